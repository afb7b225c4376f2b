/*
 * Maps ContactTable objects to the ContactTable SQLite table, which has an AUTOINCREMENT id and
 * one nullable TEXT column, content. bindToStatement and bindToInsertValues write only content, so
 * SQLite assigns id. bindToContentValues also writes id, and loadFromCursor reads both columns
 * back. updateAutoIncrement stores the generated key, which exists and both where builders depend
 * on.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class ContactTable$Adapter extends ModelAdapter<ContactTable> {
  public ContactTable$Adapter() {
  }

  public Class<ContactTable> getModelClass() {
    return ContactTable.class;
  }

  public String getTableName() {
    return "ContactTable";
  }

  protected final String getInsertStatementQuery() {
    // Has a single placeholder, which bindToStatement binds at position 1. SQLite resolves the
    // uppercase name to the lowercase content column.
    return "INSERT INTO `ContactTable` (`CONTENT`) VALUES (?)";
  }

  public void bindToStatement(SQLiteStatement sqLiteStatement, ContactTable contactTable) {
    if(contactTable.content != null) {
      sqLiteStatement.bindString(1, contactTable.content);
    } else {
      sqLiteStatement.bindNull(1);
    }

  }

  public void bindToContentValues(ContentValues contentValues, ContactTable contactTable) {
    // id is included here, unlike in bindToInsertValues, so the values identify an existing row.
    contentValues.put("id", Long.valueOf(contactTable.id));
    if(contactTable.content != null) {
      contentValues.put("content", contactTable.content);
    } else {
      contentValues.putNull("content");
    }

  }

  public void bindToInsertValues(ContentValues contentValues, ContactTable contactTable) {
    if(contactTable.content != null) {
      contentValues.put("content", contactTable.content);
    } else {
      contentValues.putNull("content");
    }

  }

  public boolean exists(ContactTable contactTable) {
    // id stays 0 until updateAutoIncrement or loadFromCursor sets it, so a new object reports
    // false.
    return contactTable.id > 0L;
  }

  public void loadFromCursor(Cursor cursor, ContactTable contactTable) {
    // A column absent from the cursor (index -1) leaves its field unchanged, and a NULL content
    // becomes a null field.
    int nameIndex = cursor.getColumnIndex("id");
    if(nameIndex != -1) {
      contactTable.id = cursor.getLong(nameIndex);
    }

    nameIndex = cursor.getColumnIndex("content");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        contactTable.content = null;
      } else {
        contactTable.content = cursor.getString(nameIndex);
      }
    }

  }

  public void updateAutoIncrement(ContactTable contactTable, long id) {
    contactTable.id = id;
  }

  public long getAutoIncrementingId(ContactTable contactTable) {
    return contactTable.id;
  }

  public String getAutoIncrementingColumnName() {
    return "id";
  }

  public ConditionQueryBuilder<ContactTable> getPrimaryModelWhere(ContactTable contactTable) {
    // Matches on the object's id only. An unsaved object with id 0 matches no AUTOINCREMENT row.
    return new ConditionQueryBuilder(ContactTable.class, new Condition[]{Condition.column("id").is(contactTable.id)});
  }

  public ConditionQueryBuilder<ContactTable> createPrimaryModelWhere() {
    return new ConditionQueryBuilder(ContactTable.class, new Condition[]{Condition.column("id").is("?")});
  }

  public String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its columns as they are.
    return "CREATE TABLE IF NOT EXISTS `ContactTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT);";
  }

  public final ContactTable newInstance() {
    return new ContactTable();
  }
}
