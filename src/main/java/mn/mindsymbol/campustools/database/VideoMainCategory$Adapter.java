/*
 * Maps VideoMainCategory objects to rows of the VideoMainCategory SQLite table and back for
 * DBFlow. All four data fields, including category_count and category_id, are stored as TEXT and
 * bound as strings. They are kept apart from the numeric id key that SQLite assigns on insert.
 * Inserts use the prepared statement filled by bindToStatement or the map from bindToInsertValues,
 * and loadFromCursor reads rows back. updateAutoIncrement, exists and the two where-clause
 * builders all work off id.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class VideoMainCategory$Adapter extends ModelAdapter<VideoMainCategory> {
  @Override
  public final Class<VideoMainCategory> getModelClass() {
    return VideoMainCategory.class;
  }

  @Override
  public final  String getTableName() {
    return VideoMainCategory$Table.TABLE_NAME;
  }

  @Override
  protected final  String getInsertStatementQuery() {
    // Leaves out id so AUTOINCREMENT supplies it; bindToStatement fills the four placeholders in
    // this column order.
    return "INSERT INTO `VideoMainCategory` (`CATEGORY_NAME`, `CATEGORY_IMG`, `CATEGORY_COUNT`, `CATEGORY_ID`) VALUES (?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, VideoMainCategory model) {
    if (model.category_name != null) {
      sqLiteStatement.bindString(1, model.category_name);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if (model.category_img != null) {
      sqLiteStatement.bindString(2, model.category_img);
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.category_count != null) {
      sqLiteStatement.bindString(3, model.category_count);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.category_id != null) {
      sqLiteStatement.bindString(4, model.category_id);
    } else {
      sqLiteStatement.bindNull(4);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, VideoMainCategory model) {
    // Only this map includes id; bindToInsertValues builds the same map without it.
    contentValues.put(VideoMainCategory$Table.ID, model.id);
    if (model.category_name != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_NAME, model.category_name);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_NAME);
    }
    if (model.category_img != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_IMG, model.category_img);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_IMG);
    }
    if (model.category_count != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_COUNT, model.category_count);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_COUNT);
    }
    if (model.category_id != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_ID, model.category_id);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_ID);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, VideoMainCategory model) {
    if (model.category_name != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_NAME, model.category_name);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_NAME);
    }
    if (model.category_img != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_IMG, model.category_img);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_IMG);
    }
    if (model.category_count != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_COUNT, model.category_count);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_COUNT);
    }
    if (model.category_id != null) {
      contentValues.put(VideoMainCategory$Table.CATEGORY_ID, model.category_id);
    } else {
      contentValues.putNull(VideoMainCategory$Table.CATEGORY_ID);
    }
  }

  @Override
  public final boolean exists(VideoMainCategory model) {
    // The default id 0 of a fresh object, or any negative value, counts as not stored; only an id
    // of 1 or more, as SQLite assigns, gives true.
    return model.id > 0;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, VideoMainCategory model) {
    int index = -1;
    // Each column is looked up by name and skipped when getColumnIndex returns -1, so a query that
    // selects only some columns fills only those fields.
    index = cursor.getColumnIndex(VideoMainCategory$Table.ID);
    if (index != -1) {
      model.id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex(VideoMainCategory$Table.CATEGORY_NAME);
    if (index != -1) {
      // A NULL cell is stored as a null field rather than read through getString.
      if (cursor.isNull(index)) {
        model.category_name = null;
      } else {
        model.category_name = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoMainCategory$Table.CATEGORY_IMG);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.category_img = null;
      } else {
        model.category_img = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoMainCategory$Table.CATEGORY_COUNT);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.category_count = null;
      } else {
        model.category_count = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(VideoMainCategory$Table.CATEGORY_ID);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.category_id = null;
      } else {
        model.category_id = cursor.getString(index);
      }
    }
  }

  @Override
  public final void updateAutoIncrement(VideoMainCategory model, long id) {
    // Called with the row id of a fresh insert; after it, exists reports true and
    // getPrimaryModelWhere targets that row.
    model.id =  id;
  }

  @Override
  public final long getAutoIncrementingId(VideoMainCategory model) {
    return model.id;
  }

  @Override
  public final  String getAutoIncrementingColumnName() {
    return VideoMainCategory$Table.ID;
  }

  @Override
  public final ConditionQueryBuilder<VideoMainCategory> getPrimaryModelWhere(
      VideoMainCategory model) {
    // Builds WHERE id = model.id, so with an unset id of 0 it matches no row that SQLite numbered.
    return new ConditionQueryBuilder<>(VideoMainCategory.class, Condition.column(VideoMainCategory$Table.ID).is(model.id));
  }

  @Override
  public final ConditionQueryBuilder<VideoMainCategory> createPrimaryModelWhere(
      ) {
    // Same condition as above, but with "?" as the value instead of a model id, so it can be built
    // before any model is known.
    return new ConditionQueryBuilder<>(VideoMainCategory.class, Condition.column(VideoMainCategory$Table.ID).is("?"));
  }

  @Override
  public final  String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; the column set must match the constants in
    // VideoMainCategory$Table and the fields read in loadFromCursor.
    return "CREATE TABLE IF NOT EXISTS `VideoMainCategory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_name` TEXT, `category_img` TEXT, `category_count` TEXT, `category_id` TEXT);";
  }

  @Override
  public final VideoMainCategory newInstance() {
    return new VideoMainCategory();
  }
}
