/*
 * Maps Answer objects to and from the Answer SQLite table for DBFlow through a creation statement,
 * statement and ContentValues binding, cursor loading and id-based where clauses. Inserts leave
 * out id so that SQLite assigns it, and updateAutoIncrement then writes it back to the model.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Description: DBFlow model adapter for the {@link Answer} table.
 */
public final class Answer$Adapter extends ModelAdapter<Answer> {

  @Override
  public Class<Answer> getModelClass() {
    return Answer.class;
  }

  @Override
  public String getTableName() {
    return Answer$Table.TABLE_NAME;
  }

  /**
   * Description: Generates the table creation query.
   */
  @Override
  public String getCreationQuery() {
    // id is declared AUTOINCREMENT, so inserted rows receive positive ids, which exists relies on.
    return "CREATE TABLE IF NOT EXISTS `Answer`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `question` TEXT, `answer` TEXT);";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // The column names differ in case from the table definition, which SQLite accepts because
    // identifiers are case-insensitive; placeholder 1 is question and placeholder 2 is answer.
    return "INSERT INTO `Answer` (`QUESTION`, `ANSWER`) VALUES (?, ?)";
  }

  @Override
  public final Answer newInstance() {
    return new Answer();
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, Answer answer) {
    // Bind indices must follow the placeholder order of the insert query; null fields are bound as
    // SQL NULL instead of through bindString.
    if(answer.question != null) {
      sqLiteStatement.bindString(1, answer.question);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if(answer.answer != null) {
      sqLiteStatement.bindString(2, answer.answer);
    } else {
      sqLiteStatement.bindNull(2);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Answer answer) {
    // Unlike bindToInsertValues, this also carries id, so the values include the row key.
    contentValues.put(Answer$Table.ID, answer.id);
    if(answer.question != null) {
      contentValues.put(Answer$Table.QUESTION, answer.question);
    } else {
      contentValues.putNull(Answer$Table.QUESTION);
    }
    if(answer.answer != null) {
      contentValues.put(Answer$Table.ANSWER, answer.answer);
    } else {
      contentValues.putNull(Answer$Table.ANSWER);
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Answer answer) {
    if(answer.question != null) {
      contentValues.put(Answer$Table.QUESTION, answer.question);
    } else {
      contentValues.putNull(Answer$Table.QUESTION);
    }
    if(answer.answer != null) {
      contentValues.put(Answer$Table.ANSWER, answer.answer);
    } else {
      contentValues.putNull(Answer$Table.ANSWER);
    }
  }

  /**
   * Description: Returns true if the model exists in the DB already.
   */
  @Override
  public boolean exists(Answer answer) {
    // A model still at the default id of 0 counts as not stored.
    return answer.id > 0;
  }

  /**
   * Description: Loads the model's fields from the cursor.
   */
  @Override
  public void loadFromCursor(Cursor cursor, Answer answer) {
    // getColumnIndex returns -1 for a column missing from the cursor, and the field is then left
    // unchanged, so a partial projection keeps the earlier values.
    int index_id = cursor.getColumnIndex(Answer$Table.ID);
    if(index_id != -1) {
      answer.id = cursor.getLong(index_id);
    }
    int index_question = cursor.getColumnIndex(Answer$Table.QUESTION);
    if(index_question != -1) {
      // SQL NULL is mapped to a Java null instead of being read with getString.
      if(cursor.isNull(index_question)) {
          answer.question = null;
      } else {
          answer.question = cursor.getString(index_question);
      }
    }
    int index_answer = cursor.getColumnIndex(Answer$Table.ANSWER);
    if(index_answer != -1) {
      if(cursor.isNull(index_answer)) {
          answer.answer = null;
      } else {
          answer.answer = cursor.getString(index_answer);
      }
    }
  }

  /**
   * Description: Sets the autoincrement id on the model.
   */
  @Override
  public void updateAutoIncrement(Answer answer, long id) {
    // Receives the id that SQLite assigned, so the model matches its row after an insert.
    answer.id =  id;
  }

  /**
   * Description: Returns the model's auto-incrementing id.
   */
  @Override
  public long getAutoIncrementingId(Answer answer) {
    return answer.id;
  }

  /**
   * Description: Returns the name of the auto-incrementing column.
   */
  @Override
  public String getAutoIncrementingColumnName() {
    return Answer$Table.ID;
  }

  /**
   * Description: Generates the {@link ConditionQueryBuilder} by using the primary keys
   * associated with this {@link Answer}
   */
  @Override
  public ConditionQueryBuilder<Answer> getPrimaryModelWhere(Answer answer) {
    // Matches the row by the model's current id.
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(Answer$Table.ID).is(answer.id));
  }

  /**
   * Description: Generates the primary key condition with a "?" placeholder.
   */
  @Override
  public ConditionQueryBuilder<Answer> createPrimaryModelWhere() {
    // The "?" is bound to an id later.
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(Answer$Table.ID).is("?"));
  }
}
