/*
 * Maps Question objects to the SQLite table `Question` through DBFlow's ModelAdapter. Two text
 * fields, qsub_category_name and question, are bound to statements or ContentValues, with null
 * kept as SQL NULL, and read back from cursors by column name. The auto-increment `id` is omitted
 * from insert bindings so SQLite assigns it, stored back by updateAutoIncrement, and used by
 * exists and the WHERE builders to identify the row.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Question$Adapter extends ModelAdapter<Question> {

  public Question$Adapter() {
  }

  @Override
  public Class<Question> getModelClass() {
    return Question.class;
  }

  @Override
  public String getTableName() {
    return Question$Table.TABLE_NAME;
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Placeholder 1 is the sub-category name and 2 is the question text, matching bindToStatement.
    // `id` is omitted so AUTOINCREMENT fills it.
    return "INSERT INTO `Question` (`QSUB_CATEGORY_NAME`, `QUESTION`) VALUES (?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, Question model) {
    if (model.qsub_category_name != null) {
       statement.bindString(1, model.qsub_category_name);
    } else {
       statement.bindNull(1);
    }
    if (model.question != null) {
       statement.bindString(2, model.question);
    } else {
       statement.bindNull(2);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Question model) {
    contentValues.put("id", model.id);
    if (model.qsub_category_name != null) {
       contentValues.put("qsub_category_name", model.qsub_category_name);
    } else {
       contentValues.putNull("qsub_category_name");
    }
    if (model.question != null) {
       contentValues.put("question", model.question);
    } else {
       contentValues.putNull("question");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Question model) {
    if (model.qsub_category_name != null) {
       contentValues.put("qsub_category_name", model.qsub_category_name);
    } else {
       contentValues.putNull("qsub_category_name");
    }
    if (model.question != null) {
       contentValues.put("question", model.question);
    } else {
       contentValues.putNull("question");
    }
  }

  @Override
  public boolean exists(Question model) {
    return model.id > 0;
  }

  @Override
  public void loadFromCursor(Cursor cursor, Question model) {
    int index = cursor.getColumnIndex("id");
    if (index != -1) {
      model.id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex("qsub_category_name");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.qsub_category_name = null;
      } else {
         model.qsub_category_name = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("question");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.question = null;
      } else {
         model.question = cursor.getString(index);
      }
    }
  }

  @Override
  public void updateAutoIncrement(Question model, long id) {
    model.id = (long) id;
  }

  @Override
  public long getAutoIncrementingId(Question model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
      return "id";
  }

  @Override
  public ConditionQueryBuilder<Question> getPrimaryModelWhere(Question model) {
    return new ConditionQueryBuilder<Question>(Question.class, Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<Question> createPrimaryModelWhere() {
    // Same key condition as getPrimaryModelWhere, but with "?" in place of the model's id.
    return new ConditionQueryBuilder<Question>(Question.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // Both data columns are TEXT, and IF NOT EXISTS keeps repeated runs from failing once the
    // table exists.
    return "CREATE TABLE IF NOT EXISTS `Question`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `qsub_category_name` TEXT, `question` TEXT);";
  }

  @Override
  public final Question newInstance() {
    return new Question();
  }

}
