/*
 * Converts WonderbookItems objects to and from rows of the SQLite table WonderbookItems through
 * DBFlow's ModelAdapter. wb_id is the auto-assigned key: inserts leave it out, and
 * updateAutoIncrement copies the new id onto the model. The four text fields pass through the bind
 * methods and loadFromCursor, with null kept as SQL NULL in both directions.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class WonderbookItems$Adapter extends ModelAdapter<WonderbookItems> {
  @Override
  protected final String getInsertStatementQuery() {
    // The uppercase column names match the lowercase ones in the creation query because SQLite
    // ignores case in identifiers. wb_id is absent so that SQLite assigns it.
    return "INSERT INTO `WonderbookItems` (`WB_TITLE`, `WB_QUESTION`, `WB_QUESTION_IMAGE`, `WB_ANSWER`) VALUES (?, ?, ?, ?)";
  }

  @Override
  public Class<WonderbookItems> getModelClass() {
    return WonderbookItems.class;
  }

  /**
   * Positions 1 to 4 follow the insert query's column list: wb_title, wb_question,
   * wb_question_image, wb_answer. Reordering either one without the other puts values in the wrong
   * columns.
   */
  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, WonderbookItems model) {
    if (model.wb_title != null) {
      sqLiteStatement.bindString(1, model.wb_title);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if (model.wb_question != null) {
      sqLiteStatement.bindString(2, model.wb_question);
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.wb_question_image != null) {
      sqLiteStatement.bindString(3, model.wb_question_image);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.wb_answer != null) {
      sqLiteStatement.bindString(4, model.wb_answer);
    } else {
      sqLiteStatement.bindNull(4);
    }
  }

  /**
   * Includes wb_id, unlike bindToInsertValues, so these values carry the key of an existing row.
   * putNull keeps a key for each null field.
   */
  @Override
  public void bindToContentValues(ContentValues contentValues, WonderbookItems model) {
    contentValues.put("wb_id", model.wb_id);
    if (model.wb_title != null) {
      contentValues.put("wb_title", model.wb_title);
    } else {
      contentValues.putNull("wb_title");
    }
    if (model.wb_question != null) {
      contentValues.put("wb_question", model.wb_question);
    } else {
      contentValues.putNull("wb_question");
    }
    if (model.wb_question_image != null) {
      contentValues.put("wb_question_image", model.wb_question_image);
    } else {
      contentValues.putNull("wb_question_image");
    }
    if (model.wb_answer != null) {
      contentValues.put("wb_answer", model.wb_answer);
    } else {
      contentValues.putNull("wb_answer");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, WonderbookItems model) {
    if (model.wb_title != null) {
      contentValues.put("wb_title", model.wb_title);
    } else {
      contentValues.putNull("wb_title");
    }
    if (model.wb_question != null) {
      contentValues.put("wb_question", model.wb_question);
    } else {
      contentValues.putNull("wb_question");
    }
    if (model.wb_question_image != null) {
      contentValues.put("wb_question_image", model.wb_question_image);
    } else {
      contentValues.putNull("wb_question_image");
    }
    if (model.wb_answer != null) {
      contentValues.put("wb_answer", model.wb_answer);
    } else {
      contentValues.putNull("wb_answer");
    }
  }

  /**
   * wb_id is 0 on a new object and AUTOINCREMENT starts at 1, so only a saved or loaded item
   * counts as existing.
   */
  @Override
  public boolean exists(WonderbookItems model) {
    return model.wb_id > 0;
  }

  /**
   * Columns absent from the cursor have index -1 and are skipped, so their fields keep their
   * current values. A NULL text column sets the field to null.
   */
  @Override
  public void loadFromCursor(final Cursor cursor, WonderbookItems model) {
    int index_wb_id = cursor.getColumnIndex("wb_id");
    if(index_wb_id != -1) {
      model.wb_id = cursor.getLong(index_wb_id);
    }
    int index_wb_title = cursor.getColumnIndex("wb_title");
    if(index_wb_title != -1) {
      if(cursor.isNull(index_wb_title)) {
        model.wb_title = null;
      } else {
        model.wb_title = cursor.getString(index_wb_title);
      }
    }
    int index_wb_question = cursor.getColumnIndex("wb_question");
    if(index_wb_question != -1) {
      if(cursor.isNull(index_wb_question)) {
        model.wb_question = null;
      } else {
        model.wb_question = cursor.getString(index_wb_question);
      }
    }
    int index_wb_question_image = cursor.getColumnIndex("wb_question_image");
    if(index_wb_question_image != -1) {
      if(cursor.isNull(index_wb_question_image)) {
        model.wb_question_image = null;
      } else {
        model.wb_question_image = cursor.getString(index_wb_question_image);
      }
    }
    int index_wb_answer = cursor.getColumnIndex("wb_answer");
    if(index_wb_answer != -1) {
      if(cursor.isNull(index_wb_answer)) {
        model.wb_answer = null;
      } else {
        model.wb_answer = cursor.getString(index_wb_answer);
      }
    }
  }

  /**
   * Records the id SQLite assigned, so later exists checks and getPrimaryModelWhere see the saved
   * row.
   */
  @Override
  public void updateAutoIncrement(WonderbookItems model, long id) {
    model.wb_id= id;
  }

  @Override
  public long getAutoIncrementingId(WonderbookItems model) {
    return model.wb_id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "wb_id";
  }

  @Override
  public String getTableName() {
    return "WonderbookItems";
  }

  /**
   * Selects the single row whose wb_id equals the model's; the key is unique, so no more than one
   * row matches.
   */
  @Override
  public ConditionQueryBuilder<WonderbookItems> getPrimaryModelWhere(WonderbookItems model) {
    return new ConditionQueryBuilder<WonderbookItems>(WonderbookItems.class, Condition.column("wb_id").is(model.wb_id));
  }

  /**
   * Uses "?" instead of a model's wb_id, so the condition is not bound to a particular row.
   */
  @Override
  public ConditionQueryBuilder<WonderbookItems> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<WonderbookItems>(WonderbookItems.class, Condition.column("wb_id").is("?"));
  }

  /**
   * IF NOT EXISTS lets this run again safely on an existing table; AUTOINCREMENT keeps ids from
   * deleted rows from being reused.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WonderbookItems`(`wb_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wb_title` TEXT, `wb_question` TEXT, `wb_question_image` TEXT, `wb_answer` TEXT);";
  }

  @Override
  public final WonderbookItems newInstance() {
    return new WonderbookItems();
  }
}
