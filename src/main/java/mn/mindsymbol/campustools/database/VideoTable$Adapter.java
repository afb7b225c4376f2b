/*
 * Maps VideoTable objects to rows of the VideoTable SQLite table and back for DBFlow. The row key
 * is the numeric video_id, filled by SQLite's AUTOINCREMENT. id is an ordinary TEXT column that
 * the INSERT writes like the other ten string fields. bindToStatement fills the eleven INSERT
 * placeholders, and bindToContentValues and bindToInsertValues build the same values as a map,
 * with and without video_id. loadFromCursor copies a row back, and exists, updateAutoIncrement and
 * both where-clause builders use video_id, never the text id.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class VideoTable$Adapter extends ModelAdapter<VideoTable> {
  @Override
  public final Class<VideoTable> getModelClass() {
    return VideoTable.class;
  }

  @Override
  public final  String getTableName() {
    return VideoTable$Table.TABLE_NAME;
  }

  @Override
  protected final  String getInsertStatementQuery() {
    // video_id is not listed, so SQLite assigns it; these eleven columns fix the order of the
    // placeholders bound in bindToStatement, and the upper-case names match the lower-case schema
    // because SQLite ignores identifier case.
    return "INSERT INTO `VideoTable` (`ID`, `CATEGORY_NAME`, `VIDEO_NAME`, `VIDEO_IMAGE`, `VIDEO_DESCRIPTION`, `VIDEO_FILE`, `VIDEO_SIZE`, `VIDEO_DATE`, `VIDEO_UTUBE`, `VIDEO_VIEW`, `VIDEO_LENGHT`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, VideoTable model) {
    // Each field is bound either as a string or as SQL NULL, so all eleven placeholders get a
    // value.
    if (model.id != null) {
      sqLiteStatement.bindString(1, model.id);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if (model.category_name != null) {
      sqLiteStatement.bindString(2, model.category_name);
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.video_name != null) {
      sqLiteStatement.bindString(3, model.video_name);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.video_image != null) {
      sqLiteStatement.bindString(4, model.video_image);
    } else {
      sqLiteStatement.bindNull(4);
    }
    if (model.video_description != null) {
      sqLiteStatement.bindString(5, model.video_description);
    } else {
      sqLiteStatement.bindNull(5);
    }
    if (model.video_file != null) {
      sqLiteStatement.bindString(6, model.video_file);
    } else {
      sqLiteStatement.bindNull(6);
    }
    if (model.video_size != null) {
      sqLiteStatement.bindString(7, model.video_size);
    } else {
      sqLiteStatement.bindNull(7);
    }
    if (model.video_date != null) {
      sqLiteStatement.bindString(8, model.video_date);
    } else {
      sqLiteStatement.bindNull(8);
    }
    if (model.video_utube != null) {
      sqLiteStatement.bindString(9, model.video_utube);
    } else {
      sqLiteStatement.bindNull(9);
    }
    if (model.video_view != null) {
      sqLiteStatement.bindString(10, model.video_view);
    } else {
      sqLiteStatement.bindNull(10);
    }
    if (model.video_lenght != null) {
      sqLiteStatement.bindString(11, model.video_lenght);
    } else {
      sqLiteStatement.bindNull(11);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, VideoTable model) {
    // video_id goes only into this map; bindToInsertValues below builds the rest without it so the
    // insert lets SQLite choose the key.
    contentValues.put(VideoTable$Table.VIDEO_ID, model.video_id);
    // The text id is separate from video_id and may be null, in which case it is stored as NULL.
    if (model.id != null) {
      contentValues.put(VideoTable$Table.ID, model.id);
    } else {
      contentValues.putNull(VideoTable$Table.ID);
    }
    if (model.category_name != null) {
      contentValues.put(VideoTable$Table.CATEGORY_NAME, model.category_name);
    } else {
      contentValues.putNull(VideoTable$Table.CATEGORY_NAME);
    }
    if (model.video_name != null) {
      contentValues.put(VideoTable$Table.VIDEO_NAME, model.video_name);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_NAME);
    }
    if (model.video_image != null) {
      contentValues.put(VideoTable$Table.VIDEO_IMAGE, model.video_image);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_IMAGE);
    }
    if (model.video_description != null) {
      contentValues.put(VideoTable$Table.VIDEO_DESCRIPTION, model.video_description);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_DESCRIPTION);
    }
    if (model.video_file != null) {
      contentValues.put(VideoTable$Table.VIDEO_FILE, model.video_file);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_FILE);
    }
    if (model.video_size != null) {
      contentValues.put(VideoTable$Table.VIDEO_SIZE, model.video_size);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_SIZE);
    }
    if (model.video_date != null) {
      contentValues.put(VideoTable$Table.VIDEO_DATE, model.video_date);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_DATE);
    }
    if (model.video_utube != null) {
      contentValues.put(VideoTable$Table.VIDEO_UTUBE, model.video_utube);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_UTUBE);
    }
    if (model.video_view != null) {
      contentValues.put(VideoTable$Table.VIDEO_VIEW, model.video_view);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_VIEW);
    }
    if (model.video_lenght != null) {
      contentValues.put(VideoTable$Table.VIDEO_LENGHT, model.video_lenght);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_LENGHT);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, VideoTable model) {
    if (model.id != null) {
      contentValues.put(VideoTable$Table.ID, model.id);
    } else {
      contentValues.putNull(VideoTable$Table.ID);
    }
    if (model.category_name != null) {
      contentValues.put(VideoTable$Table.CATEGORY_NAME, model.category_name);
    } else {
      contentValues.putNull(VideoTable$Table.CATEGORY_NAME);
    }
    if (model.video_name != null) {
      contentValues.put(VideoTable$Table.VIDEO_NAME, model.video_name);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_NAME);
    }
    if (model.video_image != null) {
      contentValues.put(VideoTable$Table.VIDEO_IMAGE, model.video_image);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_IMAGE);
    }
    if (model.video_description != null) {
      contentValues.put(VideoTable$Table.VIDEO_DESCRIPTION, model.video_description);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_DESCRIPTION);
    }
    if (model.video_file != null) {
      contentValues.put(VideoTable$Table.VIDEO_FILE, model.video_file);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_FILE);
    }
    if (model.video_size != null) {
      contentValues.put(VideoTable$Table.VIDEO_SIZE, model.video_size);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_SIZE);
    }
    if (model.video_date != null) {
      contentValues.put(VideoTable$Table.VIDEO_DATE, model.video_date);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_DATE);
    }
    if (model.video_utube != null) {
      contentValues.put(VideoTable$Table.VIDEO_UTUBE, model.video_utube);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_UTUBE);
    }
    if (model.video_view != null) {
      contentValues.put(VideoTable$Table.VIDEO_VIEW, model.video_view);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_VIEW);
    }
    if (model.video_lenght != null) {
      contentValues.put(VideoTable$Table.VIDEO_LENGHT, model.video_lenght);
    } else {
      contentValues.putNull(VideoTable$Table.VIDEO_LENGHT);
    }
  }

  @Override
  public final boolean exists(VideoTable model) {
    // Uses video_id, not the text id: a row with id "42" but video_id 0 still reports false.
    return model.video_id > 0;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, VideoTable model) {
    int index = -1;
    // getLong is used because video_id is the INTEGER key; it is the only column not null-checked,
    // since the model field is a primitive long.
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_ID);
    if (index != -1) {
      model.video_id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex(VideoTable$Table.ID);
    if (index != -1) {
      // NULL becomes a null field; a present value is taken with getString, so every text column
      // arrives as a Java String.
      if (cursor.isNull(index)) {
        model.id = null;
      } else {
        model.id = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.CATEGORY_NAME);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.category_name = null;
      } else {
        model.category_name = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_NAME);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_name = null;
      } else {
        model.video_name = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_IMAGE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_image = null;
      } else {
        model.video_image = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_DESCRIPTION);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_description = null;
      } else {
        model.video_description = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_FILE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_file = null;
      } else {
        model.video_file = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_SIZE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_size = null;
      } else {
        model.video_size = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_DATE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_date = null;
      } else {
        model.video_date = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_UTUBE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_utube = null;
      } else {
        model.video_utube = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_VIEW);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_view = null;
      } else {
        model.video_view = cursor.getString(index);
      }
    }
    // video_lenght is looked up under the same spelling as the column and the field; the three
    // must stay identical or the lookup returns -1 and the field stays unset.
    index = cursor.getColumnIndex(VideoTable$Table.VIDEO_LENGHT);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.video_lenght = null;
      } else {
        model.video_lenght = cursor.getString(index);
      }
    }
  }

  @Override
  public final void updateAutoIncrement(VideoTable model, long id) {
    // Stores the key from an insert in video_id, leaving the text id untouched.
    model.video_id =  id;
  }

  @Override
  public final long getAutoIncrementingId(VideoTable model) {
    return model.video_id;
  }

  @Override
  public final  String getAutoIncrementingColumnName() {
    // Names video_id as the key column SQLite fills, matching the INTEGER PRIMARY KEY
    // AUTOINCREMENT in getCreationQuery.
    return VideoTable$Table.VIDEO_ID;
  }

  @Override
  public final ConditionQueryBuilder<VideoTable> getPrimaryModelWhere(VideoTable model) {
    // WHERE video_id = model.video_id; two objects with the same text id but different video_id
    // address different rows.
    return new ConditionQueryBuilder<>(VideoTable.class, Condition.column(VideoTable$Table.VIDEO_ID).is(model.video_id));
  }

  @Override
  public final ConditionQueryBuilder<VideoTable> createPrimaryModelWhere() {
    // Same key condition with "?" in place of a value, built without a model.
    return new ConditionQueryBuilder<>(VideoTable.class, Condition.column(VideoTable$Table.VIDEO_ID).is("?"));
  }

  @Override
  public final  String getCreationQuery() {
    // IF NOT EXISTS lets this run on an existing database; video_id is the only non-TEXT column,
    // so values such as video_size or video_view are stored and compared as text, where '9' sorts
    // after '10'.
    return "CREATE TABLE IF NOT EXISTS `VideoTable`(`video_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `category_name` TEXT, `video_name` TEXT, `video_image` TEXT, `video_description` TEXT, `video_file` TEXT, `video_size` TEXT, `video_date` TEXT, `video_utube` TEXT, `video_view` TEXT, `video_lenght` TEXT);";
  }

  @Override
  public final VideoTable newInstance() {
    // Gives the empty object that loadFromCursor fills; its video_id starts at 0, so exists
    // reports false for it.
    return new VideoTable();
  }
}
