/*
 * Maps Book2Itempage objects to and from the Book2Itempage SQLite table for DBFlow. It supplies
 * the creation and insert statements, binds the four text fields to statements and ContentValues,
 * loads them back from cursors and builds where clauses on wb_id. Inserts leave out wb_id so that
 * SQLite assigns it, and updateAutoIncrement then copies the new key into the model, after which
 * exists treats it as stored.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Description: DBFlow model adapter for the {@link Book2Itempage} table.
 */
public final class Book2Itempage$Adapter extends ModelAdapter<Book2Itempage> {

  @Override
  public Class<Book2Itempage> getModelClass() {
    return Book2Itempage.class;
  }

  @Override
  public String getTableName() {
    return Book2Itempage$Table.TABLE_NAME;
  }

  /**
   * Description: Generates the table creation query.
   */
  @Override
  public String getCreationQuery() {
    // wb_id is the AUTOINCREMENT key, and all four content columns are TEXT, matching the String
    // fields of the model.
    return "CREATE TABLE IF NOT EXISTS `Book2Itempage`(`wb_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wb_title` TEXT, `wb_question` TEXT, `wb_question_image` TEXT, `wb_answer` TEXT);";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // wb_id is left out so that SQLite assigns it; placeholders 1 to 4 are title, question,
    // question image and answer, in that order.
    return "INSERT INTO `Book2Itempage` (`WB_TITLE`, `WB_QUESTION`, `WB_QUESTION_IMAGE`, `WB_ANSWER`) VALUES (?, ?, ?, ?)";
  }

  @Override
  public final Book2Itempage newInstance() {
    return new Book2Itempage();
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, Book2Itempage book2Itempage) {
    // Each index must match its placeholder: 1 is wb_title, 2 is wb_question, 3 is
    // wb_question_image and 4 is wb_answer; a null field binds SQL NULL.
    if(book2Itempage.wb_title != null) {
      sqLiteStatement.bindString(1, book2Itempage.wb_title);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if(book2Itempage.wb_question != null) {
      sqLiteStatement.bindString(2, book2Itempage.wb_question);
    } else {
      sqLiteStatement.bindNull(2);
    }
    // Each field is checked on its own; for example, an item with a question but no image binds
    // index 3 as NULL while 1, 2 and 4 still get strings.
    if(book2Itempage.wb_question_image != null) {
      sqLiteStatement.bindString(3, book2Itempage.wb_question_image);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if(book2Itempage.wb_answer != null) {
      sqLiteStatement.bindString(4, book2Itempage.wb_answer);
    } else {
      sqLiteStatement.bindNull(4);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, Book2Itempage book2Itempage) {
    // Carries wb_id as well as the four text columns, which bindToInsertValues leaves out.
    contentValues.put(Book2Itempage$Table.WB_ID, book2Itempage.wb_id);
    if(book2Itempage.wb_title != null) {
      contentValues.put(Book2Itempage$Table.WB_TITLE, book2Itempage.wb_title);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_TITLE);
    }
    if(book2Itempage.wb_question != null) {
      contentValues.put(Book2Itempage$Table.WB_QUESTION, book2Itempage.wb_question);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_QUESTION);
    }
    if(book2Itempage.wb_question_image != null) {
      contentValues.put(Book2Itempage$Table.WB_QUESTION_IMAGE, book2Itempage.wb_question_image);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_QUESTION_IMAGE);
    }
    if(book2Itempage.wb_answer != null) {
      contentValues.put(Book2Itempage$Table.WB_ANSWER, book2Itempage.wb_answer);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_ANSWER);
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Book2Itempage book2Itempage) {
    // Writes all four text columns and puts an explicit NULL for null fields, so every insert sets
    // each column.
    if(book2Itempage.wb_title != null) {
      contentValues.put(Book2Itempage$Table.WB_TITLE, book2Itempage.wb_title);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_TITLE);
    }
    if(book2Itempage.wb_question != null) {
      contentValues.put(Book2Itempage$Table.WB_QUESTION, book2Itempage.wb_question);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_QUESTION);
    }
    if(book2Itempage.wb_question_image != null) {
      contentValues.put(Book2Itempage$Table.WB_QUESTION_IMAGE, book2Itempage.wb_question_image);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_QUESTION_IMAGE);
    }
    if(book2Itempage.wb_answer != null) {
      contentValues.put(Book2Itempage$Table.WB_ANSWER, book2Itempage.wb_answer);
    } else {
      contentValues.putNull(Book2Itempage$Table.WB_ANSWER);
    }
  }

  /**
   * Description: Returns true if the model exists in the DB already.
   */
  @Override
  public boolean exists(Book2Itempage book2Itempage) {
    // A wb_id of 0, the default for a new model, means the row is not stored yet.
    return book2Itempage.wb_id > 0;
  }

  /**
   * Description: Loads the model's fields from the cursor.
   */
  @Override
  public void loadFromCursor(Cursor cursor, Book2Itempage book2Itempage) {
    // A column missing from the cursor gives index -1, and that field then keeps its previous
    // value; this lets a query that selects only some columns fill just those fields.
    int index_wb_id = cursor.getColumnIndex(Book2Itempage$Table.WB_ID);
    if(index_wb_id != -1) {
      book2Itempage.wb_id = cursor.getLong(index_wb_id);
    }
    int index_wb_title = cursor.getColumnIndex(Book2Itempage$Table.WB_TITLE);
    if(index_wb_title != -1) {
      // SQL NULL becomes a Java null instead of being read with getString.
      if(cursor.isNull(index_wb_title)) {
          book2Itempage.wb_title = null;
      } else {
          book2Itempage.wb_title = cursor.getString(index_wb_title);
      }
    }
    int index_wb_question = cursor.getColumnIndex(Book2Itempage$Table.WB_QUESTION);
    if(index_wb_question != -1) {
      if(cursor.isNull(index_wb_question)) {
          book2Itempage.wb_question = null;
      } else {
          book2Itempage.wb_question = cursor.getString(index_wb_question);
      }
    }
    int index_wb_question_image = cursor.getColumnIndex(Book2Itempage$Table.WB_QUESTION_IMAGE);
    if(index_wb_question_image != -1) {
      if(cursor.isNull(index_wb_question_image)) {
          book2Itempage.wb_question_image = null;
      } else {
          book2Itempage.wb_question_image = cursor.getString(index_wb_question_image);
      }
    }
    int index_wb_answer = cursor.getColumnIndex(Book2Itempage$Table.WB_ANSWER);
    if(index_wb_answer != -1) {
      if(cursor.isNull(index_wb_answer)) {
          book2Itempage.wb_answer = null;
      } else {
          book2Itempage.wb_answer = cursor.getString(index_wb_answer);
      }
    }
  }

  /**
   * Description: Sets the autoincrement id on the model.
   */
  @Override
  public void updateAutoIncrement(Book2Itempage book2Itempage, long id) {
    // Receives the key that SQLite assigned on insert, so the model then matches its row.
    book2Itempage.wb_id =  id;
  }

  /**
   * Description: Returns the model's auto-incrementing id.
   */
  @Override
  public long getAutoIncrementingId(Book2Itempage book2Itempage) {
    return book2Itempage.wb_id;
  }

  /**
   * Description: Returns the name of the auto-incrementing column.
   */
  @Override
  public String getAutoIncrementingColumnName() {
    return Book2Itempage$Table.WB_ID;
  }

  /**
   * Description: Generates the {@link ConditionQueryBuilder} by using the primary keys
   * associated with this {@link Book2Itempage}
   */
  @Override
  public ConditionQueryBuilder<Book2Itempage> getPrimaryModelWhere(Book2Itempage book2Itempage) {
    // Matches the row by the model's current wb_id.
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(Book2Itempage$Table.WB_ID).is(book2Itempage.wb_id));
  }

  /**
   * Description: Generates the primary key condition with a "?" placeholder.
   */
  @Override
  public ConditionQueryBuilder<Book2Itempage> createPrimaryModelWhere() {
    // The "?" is bound to a wb_id later.
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(Book2Itempage$Table.WB_ID).is("?"));
  }
}
