/*
 * Maps Book2Page objects to and from the SQLite table Book2Page for the DBFlow ModelAdapter base
 * class. Writes take three routes: bindToStatement fills the five placeholders of the insert
 * query, bindToContentValues puts every column including id, and bindToInsertValues puts every
 * column except id so SQLite can assign it. loadFromCursor reads a row back, updateAutoIncrement
 * stores the generated key, and exists and both where builders key on id alone. The column list is
 * repeated in the insert query, the creation query, each bind method and loadFromCursor, so any
 * column change must be made in all of them, in the same order.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Book2Page$Adapter extends ModelAdapter<Book2Page> {
  public Book2Page$Adapter() {
  }

  public Class<Book2Page> getModelClass() {
    return Book2Page.class;
  }

  public String getTableName() {
    return "Book2Page";
  }

  protected final String getInsertStatementQuery() {
    // id is left out so the AUTOINCREMENT key is assigned by SQLite. SQLite matches identifiers
    // case-insensitively, so these uppercase names reach the lowercase columns created in
    // getCreationQuery.
    return "INSERT INTO `Book2Page` (`TITLE`, `TITLE_NUM`, `CONTEXT`, `BG`, `FOOTER`) VALUES (?, ?, ?, ?, ?)";
  }

  /**
   * Positions are 1-based and follow the placeholder order of getInsertStatementQuery: title 1,
   * title_num 2, context 3, bg 4, footer 5. Null fields are bound as SQL NULL because bindString
   * does not accept null. For example, title "A" with the rest null binds "A" at 1 and NULL at 2
   * to 5.
   */
  public void bindToStatement(SQLiteStatement sqLiteStatement, Book2Page book2Page) {
    if(book2Page.title != null) {
      sqLiteStatement.bindString(1, book2Page.title);
    } else {
      sqLiteStatement.bindNull(1);
    }

    if(book2Page.title_num != null) {
      sqLiteStatement.bindString(2, book2Page.title_num);
    } else {
      sqLiteStatement.bindNull(2);
    }

    if(book2Page.context != null) {
      sqLiteStatement.bindString(3, book2Page.context);
    } else {
      sqLiteStatement.bindNull(3);
    }

    if(book2Page.bg != null) {
      sqLiteStatement.bindString(4, book2Page.bg);
    } else {
      sqLiteStatement.bindNull(4);
    }

    if(book2Page.footer != null) {
      sqLiteStatement.bindString(5, book2Page.footer);
    } else {
      sqLiteStatement.bindNull(5);
    }

  }

  public void bindToContentValues(ContentValues contentValues, Book2Page book2Page) {
    // Unlike bindToInsertValues, this includes id, so the values describe an existing row. The
    // long is boxed because ContentValues stores objects.
    contentValues.put("id", Long.valueOf(book2Page.id));
    if(book2Page.title != null) {
      contentValues.put("title", book2Page.title);
    } else {
      contentValues.putNull("title");
    }

    if(book2Page.title_num != null) {
      contentValues.put("title_num", book2Page.title_num);
    } else {
      contentValues.putNull("title_num");
    }

    if(book2Page.context != null) {
      contentValues.put("context", book2Page.context);
    } else {
      contentValues.putNull("context");
    }

    if(book2Page.bg != null) {
      contentValues.put("bg", book2Page.bg);
    } else {
      contentValues.putNull("bg");
    }

    if(book2Page.footer != null) {
      contentValues.put("footer", book2Page.footer);
    } else {
      contentValues.putNull("footer");
    }

  }

  /**
   * Writes the same columns as bindToContentValues but without id, so an insert built from these
   * values leaves the key to SQLite.
   */
  public void bindToInsertValues(ContentValues contentValues, Book2Page book2Page) {
    if(book2Page.title != null) {
      contentValues.put("title", book2Page.title);
    } else {
      contentValues.putNull("title");
    }

    if(book2Page.title_num != null) {
      contentValues.put("title_num", book2Page.title_num);
    } else {
      contentValues.putNull("title_num");
    }

    if(book2Page.context != null) {
      contentValues.put("context", book2Page.context);
    } else {
      contentValues.putNull("context");
    }

    if(book2Page.bg != null) {
      contentValues.put("bg", book2Page.bg);
    } else {
      contentValues.putNull("bg");
    }

    if(book2Page.footer != null) {
      contentValues.put("footer", book2Page.footer);
    } else {
      contentValues.putNull("footer");
    }

  }

  /**
   * A new Book2Page has id 0, the default for a long, and SQLite AUTOINCREMENT keys start at 1. So
   * id > 0 means the object was saved or loaded, and a negative id also counts as not existing.
   */
  public boolean exists(Book2Page book2Page) {
    return book2Page.id > 0L;
  }

  public void loadFromCursor(Cursor cursor, Book2Page book2Page) {
    // getColumnIndex returns -1 for a column missing from the cursor's projection, so a field is
    // overwritten only when its column was queried. A partial row leaves the other fields with
    // their previous values.
    int nameIndex = cursor.getColumnIndex("id");
    if(nameIndex != -1) {
      book2Page.id = cursor.getLong(nameIndex);
    }

    nameIndex = cursor.getColumnIndex("title");
    if(nameIndex != -1) {
      // isNull is checked first so a NULL column clears the field to null instead of going through
      // getString.
      if(cursor.isNull(nameIndex)) {
        book2Page.title = null;
      } else {
        book2Page.title = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("title_num");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        book2Page.title_num = null;
      } else {
        book2Page.title_num = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("context");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        book2Page.context = null;
      } else {
        book2Page.context = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("bg");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        book2Page.bg = null;
      } else {
        book2Page.bg = cursor.getString(nameIndex);
      }
    }

    nameIndex = cursor.getColumnIndex("footer");
    if(nameIndex != -1) {
      if(cursor.isNull(nameIndex)) {
        book2Page.footer = null;
      } else {
        book2Page.footer = cursor.getString(nameIndex);
      }
    }

  }

  /**
   * Receives the key SQLite generated for an insert, so exists and getPrimaryModelWhere work on
   * the same object afterwards. For example, an insert that gets rowid 7 sets id to 7.
   */
  public void updateAutoIncrement(Book2Page book2Page, long id) {
    book2Page.id = id;
  }

  public long getAutoIncrementingId(Book2Page book2Page) {
    return book2Page.id;
  }

  public String getAutoIncrementingColumnName() {
    return "id";
  }

  public ConditionQueryBuilder<Book2Page> getPrimaryModelWhere(Book2Page book2Page) {
    // Matches the single row whose id equals this object's id. With id 0, no AUTOINCREMENT row can
    // match.
    return new ConditionQueryBuilder(Book2Page.class, new Condition[]{Condition.column("id").is(book2Page.id)});
  }

  public ConditionQueryBuilder<Book2Page> createPrimaryModelWhere() {
    // Uses the same column as getPrimaryModelWhere but puts "?" where that method puts the
    // object's id.
    return new ConditionQueryBuilder(Book2Page.class, new Condition[]{Condition.column("id").is("?")});
  }

  public String getCreationQuery() {
    // IF NOT EXISTS makes the statement a no-op when the table already exists, so it never changes
    // the columns of an existing table. Every column but id is nullable TEXT.
    return "CREATE TABLE IF NOT EXISTS `Book2Page`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `title_num` TEXT, `context` TEXT, `bg` TEXT, `footer` TEXT);";
  }

  public final Book2Page newInstance() {
    return new Book2Page();
  }
}
