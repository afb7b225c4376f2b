/*
 * Maps DownloadVideo objects to the DownloadVideo SQLite table, whose key is the AUTOINCREMENT
 * column video_id. The separate id column is ordinary nullable TEXT, like the ten others. Inserts
 * go through bindToStatement or bindToInsertValues, which write the eleven TEXT columns but not
 * video_id, so SQLite picks the key and updateAutoIncrement copies it back. bindToContentValues
 * also writes video_id, and loadFromCursor fills an object from whichever columns a cursor has.
 * exists and both where builders use video_id alone. Column order and names repeat across the
 * queries, bind methods and loadFromCursor, so all must change together.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DownloadVideo$Adapter extends ModelAdapter<DownloadVideo> {
  public DownloadVideo$Adapter() {
  }

  public Class<DownloadVideo> getModelClass() {
    return DownloadVideo.class;
  }

  public String getTableName() {
    return "DownloadVideo";
  }

  protected final String getInsertStatementQuery() {
    // The placeholder list covers the eleven TEXT columns in creation order and leaves out
    // video_id. SQLite compares identifiers case-insensitively, so `ID` here is the `id` TEXT
    // column, not the key.
    return "INSERT INTO `DownloadVideo` (`ID`, `CATEGORY_NAME`, `VIDEO_NAME`, `VIDEO_IMAGE`, `VIDEO_DESCRIPTION`, `VIDEO_FILE`, `VIDEO_SIZE`, `VIDEO_DATE`, `VIDEO_UTUBE`, `VIDEO_VIEW`, `VIDEO_LENGHT`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Binds 1-based positions in the order of getInsertStatementQuery: id 1, category_name 2,
   * video_name 3, video_image 4, video_description 5, video_file 6, video_size 7, video_date 8,
   * video_utube 9, video_view 10, video_lenght 11. Each null field becomes SQL NULL because
   * bindString does not accept null. Swapping two blocks would put values into the wrong columns
   * without any error, since all of them are TEXT.
   */
  public void bindToStatement(SQLiteStatement sqLiteStatement, DownloadVideo downloadVideo) {
    // id is a String stored as text. It is independent of the generated video_id key, and no
    // uniqueness is enforced on it.
    if(downloadVideo.id != null) {
      sqLiteStatement.bindString(1, downloadVideo.id);
    } else {
      sqLiteStatement.bindNull(1);
    }

    if(downloadVideo.category_name != null) {
      sqLiteStatement.bindString(2, downloadVideo.category_name);
    } else {
      sqLiteStatement.bindNull(2);
    }

    if(downloadVideo.video_name != null) {
      sqLiteStatement.bindString(3, downloadVideo.video_name);
    } else {
      sqLiteStatement.bindNull(3);
    }

    if(downloadVideo.video_image != null) {
      sqLiteStatement.bindString(4, downloadVideo.video_image);
    } else {
      sqLiteStatement.bindNull(4);
    }

    if(downloadVideo.video_description != null) {
      sqLiteStatement.bindString(5, downloadVideo.video_description);
    } else {
      sqLiteStatement.bindNull(5);
    }

    if(downloadVideo.video_file != null) {
      sqLiteStatement.bindString(6, downloadVideo.video_file);
    } else {
      sqLiteStatement.bindNull(6);
    }

    // Size, date, view and length values are all bound as strings exactly as they stand, with no
    // parsing or conversion here.
    if(downloadVideo.video_size != null) {
      sqLiteStatement.bindString(7, downloadVideo.video_size);
    } else {
      sqLiteStatement.bindNull(7);
    }

    if(downloadVideo.video_date != null) {
      sqLiteStatement.bindString(8, downloadVideo.video_date);
    } else {
      sqLiteStatement.bindNull(8);
    }

    if(downloadVideo.video_utube != null) {
      sqLiteStatement.bindString(9, downloadVideo.video_utube);
    } else {
      sqLiteStatement.bindNull(9);
    }

    if(downloadVideo.video_view != null) {
      sqLiteStatement.bindString(10, downloadVideo.video_view);
    } else {
      sqLiteStatement.bindNull(10);
    }

    if(downloadVideo.video_lenght != null) {
      sqLiteStatement.bindString(11, downloadVideo.video_lenght);
    } else {
      sqLiteStatement.bindNull(11);
    }

  }

  /**
   * Writes video_id as a boxed Long plus all eleven TEXT columns, so the values describe a whole
   * existing row. bindToInsertValues writes the same list without video_id.
   */
  public void bindToContentValues(ContentValues contentValues, DownloadVideo downloadVideo) {
    // video_id is a primitive long, so it is never null here. A new object contributes 0.
    contentValues.put("video_id", Long.valueOf(downloadVideo.video_id));
    if(downloadVideo.id != null) {
      contentValues.put("id", downloadVideo.id);
    } else {
      contentValues.putNull("id");
    }

    if(downloadVideo.category_name != null) {
      contentValues.put("category_name", downloadVideo.category_name);
    } else {
      contentValues.putNull("category_name");
    }

    if(downloadVideo.video_name != null) {
      contentValues.put("video_name", downloadVideo.video_name);
    } else {
      contentValues.putNull("video_name");
    }

    if(downloadVideo.video_image != null) {
      contentValues.put("video_image", downloadVideo.video_image);
    } else {
      contentValues.putNull("video_image");
    }

    if(downloadVideo.video_description != null) {
      contentValues.put("video_description", downloadVideo.video_description);
    } else {
      contentValues.putNull("video_description");
    }

    if(downloadVideo.video_file != null) {
      contentValues.put("video_file", downloadVideo.video_file);
    } else {
      contentValues.putNull("video_file");
    }

    if(downloadVideo.video_size != null) {
      contentValues.put("video_size", downloadVideo.video_size);
    } else {
      contentValues.putNull("video_size");
    }

    if(downloadVideo.video_date != null) {
      contentValues.put("video_date", downloadVideo.video_date);
    } else {
      contentValues.putNull("video_date");
    }

    if(downloadVideo.video_utube != null) {
      contentValues.put("video_utube", downloadVideo.video_utube);
    } else {
      contentValues.putNull("video_utube");
    }

    if(downloadVideo.video_view != null) {
      contentValues.put("video_view", downloadVideo.video_view);
    } else {
      contentValues.putNull("video_view");
    }

    if(downloadVideo.video_lenght != null) {
      contentValues.put("video_lenght", downloadVideo.video_lenght);
    } else {
      contentValues.putNull("video_lenght");
    }

  }

  /**
   * Leaves out video_id so an insert from these values lets SQLite assign the key. Null fields are
   * written as explicit NULLs rather than skipped, so each of the eleven columns is always present
   * in the values.
   */
  public void bindToInsertValues(ContentValues contentValues, DownloadVideo downloadVideo) {
    if(downloadVideo.id != null) {
      contentValues.put("id", downloadVideo.id);
    } else {
      contentValues.putNull("id");
    }

    if(downloadVideo.category_name != null) {
      contentValues.put("category_name", downloadVideo.category_name);
    } else {
      contentValues.putNull("category_name");
    }

    if(downloadVideo.video_name != null) {
      contentValues.put("video_name", downloadVideo.video_name);
    } else {
      contentValues.putNull("video_name");
    }

    if(downloadVideo.video_image != null) {
      contentValues.put("video_image", downloadVideo.video_image);
    } else {
      contentValues.putNull("video_image");
    }

    if(downloadVideo.video_description != null) {
      contentValues.put("video_description", downloadVideo.video_description);
    } else {
      contentValues.putNull("video_description");
    }

    if(downloadVideo.video_file != null) {
      contentValues.put("video_file", downloadVideo.video_file);
    } else {
      contentValues.putNull("video_file");
    }

    if(downloadVideo.video_size != null) {
      contentValues.put("video_size", downloadVideo.video_size);
    } else {
      contentValues.putNull("video_size");
    }

    if(downloadVideo.video_date != null) {
      contentValues.put("video_date", downloadVideo.video_date);
    } else {
      contentValues.putNull("video_date");
    }

    if(downloadVideo.video_utube != null) {
      contentValues.put("video_utube", downloadVideo.video_utube);
    } else {
      contentValues.putNull("video_utube");
    }

    if(downloadVideo.video_view != null) {
      contentValues.put("video_view", downloadVideo.video_view);
    } else {
      contentValues.putNull("video_view");
    }

    if(downloadVideo.video_lenght != null) {
      contentValues.put("video_lenght", downloadVideo.video_lenght);
    } else {
      contentValues.putNull("video_lenght");
    }

  }

  /**
   * Existence is judged only from video_id. A new object has 0, and SQLite AUTOINCREMENT keys
   * start at 1, so video_id 0 gives false; after an insert assigns 7, the result is true. The id
   * text column plays no part.
   */
  public boolean exists(DownloadVideo downloadVideo) {
    return downloadVideo.video_id > 0L;
  }

  public void loadFromCursor(Cursor cursor, DownloadVideo downloadVideo) {
    // getColumnIndex yields -1 when the cursor lacks a column, so a query that selects only some
    // columns updates just those fields and leaves the rest as they were. video_id is read without
    // a null check.
    int nameIndex = cursor.getColumnIndex("video_id");
    if(nameIndex != -1) {
      downloadVideo.video_id = cursor.getLong(nameIndex);
    }

    nameIndex = cursor.getColumnIndex("id");
    if(nameIndex != -1) {
      // isNull is tested before getString so a NULL column clears the field to null instead of
      // leaving an old value.
      if(cursor.isNull(nameIndex)) {
        downloadVideo.id = null;
      } else {
        downloadVideo.id = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("category_name");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.category_name = null;
      } else {
        downloadVideo.category_name = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_name");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_name = null;
      } else {
        downloadVideo.video_name = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_image");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_image = null;
      } else {
        downloadVideo.video_image = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_description");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_description = null;
      } else {
        downloadVideo.video_description = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_file");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_file = null;
      } else {
        downloadVideo.video_file = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_size");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_size = null;
      } else {
        downloadVideo.video_size = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_date");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_date = null;
      } else {
        downloadVideo.video_date = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_utube");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_utube = null;
      } else {
        downloadVideo.video_utube = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_view");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_view = null;
      } else {
        downloadVideo.video_view = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("video_lenght");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        downloadVideo.video_lenght = null;
      } else {
        downloadVideo.video_lenght = cursor.getString(nameIndex);
      }
    }

  }

  /**
   * Called with the key SQLite generated. For example, 7 makes exists true and makes
   * getPrimaryModelWhere match video_id = 7.
   */
  public void updateAutoIncrement(DownloadVideo downloadVideo, long id) {
    downloadVideo.video_id = id;
  }

  public long getAutoIncrementingId(DownloadVideo downloadVideo) {
    return downloadVideo.video_id;
  }

  /**
   * Names the column that getAutoIncrementingId and updateAutoIncrement work with. It must stay
   * equal to the key column in getCreationQuery and the key used in both where builders.
   */
  public String getAutoIncrementingColumnName() {
    return "video_id";
  }

  public ConditionQueryBuilder<DownloadVideo> getPrimaryModelWhere(DownloadVideo downloadVideo) {
    // Keyed on video_id, not on the id text column, so two objects with the same id text but
    // different video_id values address different rows.
    return new ConditionQueryBuilder(DownloadVideo.class, new Condition[]{Condition.column("video_id").is(downloadVideo.video_id)});
  }

  public ConditionQueryBuilder<DownloadVideo> createPrimaryModelWhere() {
    // Same condition as getPrimaryModelWhere, with "?" in place of the object's video_id.
    return new ConditionQueryBuilder(DownloadVideo.class, new Condition[]{Condition.column("video_id").is("?")});
  }

  public String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table exists, so it never adds new columns to an
    // existing table. Only video_id has a type other than TEXT, and no column is declared NOT
    // NULL.
    return "CREATE TABLE IF NOT EXISTS `DownloadVideo`(`video_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `category_name` TEXT, `video_name` TEXT, `video_image` TEXT, `video_description` TEXT, `video_file` TEXT, `video_size` TEXT, `video_date` TEXT, `video_utube` TEXT, `video_view` TEXT, `video_lenght` TEXT);";
  }

  public final DownloadVideo newInstance() {
    return new DownloadVideo();
  }
}
