package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Description: DBFlow model adapter for the {@link AboutTable} table.
 */
public final class AboutTable$Adapter extends ModelAdapter<AboutTable> {

  /**
   * Maps AboutTable models to and from SQLite for DBFlow, using the names in AboutTable$Table.
   */
  @Override
  public Class<AboutTable> getModelClass() {
    return AboutTable.class;
  }

  @Override
  public String getTableName() {
    return AboutTable$Table.TABLE_NAME;
  }

  /**
   * Description: Generates the table creation query.
   */
  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without raising an
    // error.
    return "CREATE TABLE IF NOT EXISTS `AboutTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT);";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it. SQLite matches column names regardless of case.
    return "INSERT INTO `AboutTable` (`CONTENT`) VALUES (?)";
  }

  @Override
  public final AboutTable newInstance() {
    return new AboutTable();
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, AboutTable aboutTable) {
    // A null content is bound as SQL NULL, because bindString does not accept null.
    if(aboutTable.content != null) {
      sqLiteStatement.bindString(1, aboutTable.content);
    } else {
      sqLiteStatement.bindNull(1);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, AboutTable aboutTable) {
    // Unlike the insert values, this includes id, so it addresses a specific row.
    contentValues.put(AboutTable$Table.ID, aboutTable.id);
    if(aboutTable.content != null) {
      contentValues.put(AboutTable$Table.CONTENT, aboutTable.content);
    } else {
      contentValues.putNull(AboutTable$Table.CONTENT);
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, AboutTable aboutTable) {
    if(aboutTable.content != null) {
      contentValues.put(AboutTable$Table.CONTENT, aboutTable.content);
    } else {
      contentValues.putNull(AboutTable$Table.CONTENT);
    }
  }

  /**
   * Description: Returns true if the model exists in the DB already.
   */
  @Override
  public boolean exists(AboutTable aboutTable) {
    // Only a positive id counts as stored, so a fresh model with id 0 is treated as new.
    return aboutTable.id > 0;
  }

  /**
   * Description: Loads the model's fields from the cursor.
   */
  @Override
  public void loadFromCursor(Cursor cursor, AboutTable aboutTable) {
    // A column missing from the cursor leaves its field unchanged. A partial projection therefore
    // keeps earlier values.
    int index_id = cursor.getColumnIndex(AboutTable$Table.ID);
    if(index_id != -1) {
      aboutTable.id = cursor.getLong(index_id);
    }
    int index_content = cursor.getColumnIndex(AboutTable$Table.CONTENT);
    if(index_content != -1) {
      if(cursor.isNull(index_content)) {
          aboutTable.content = null;
      } else {
          aboutTable.content = cursor.getString(index_content);
      }
    }
  }

  /**
   * Description: Sets the autoincrement id on the model.
   */
  @Override
  public void updateAutoIncrement(AboutTable aboutTable, long id) {
    // Receives the id that SQLite assigned on insert; any positive value makes exists() return
    // true.
    aboutTable.id =  id;
  }

  /**
   * Description: Returns the model's auto-incrementing id.
   */
  @Override
  public long getAutoIncrementingId(AboutTable aboutTable) {
    return aboutTable.id;
  }

  /**
   * Description: Returns the name of the auto-incrementing column.
   */
  @Override
  public String getAutoIncrementingColumnName() {
    return AboutTable$Table.ID;
  }

  /**
   * Description: Generates the {@link ConditionQueryBuilder} by using the primary keys
   * associated with this {@link AboutTable}
   */
  @Override
  public ConditionQueryBuilder<AboutTable> getPrimaryModelWhere(AboutTable aboutTable) {
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(AboutTable$Table.ID).is(aboutTable.id));
  }

  /**
   * Description: Generates the primary key condition with a "?" placeholder.
   */
  @Override
  public ConditionQueryBuilder<AboutTable> createPrimaryModelWhere() {
    // The "?" placeholder is filled with a key value when the statement is bound.
    return new ConditionQueryBuilder<>(getModelClass(),
        Condition.column(AboutTable$Table.ID).is("?"));
  }
}
