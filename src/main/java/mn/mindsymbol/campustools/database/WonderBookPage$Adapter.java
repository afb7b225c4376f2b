/*
 * Converts WonderBookPage objects to and from rows of the SQLite table WonderBookPage for DBFlow's
 * ModelAdapter. Writes use either the compiled insert that bindToStatement fills or ContentValues
 * from the two bind methods. Inserts leave id out so SQLite assigns it, and updateAutoIncrement
 * puts that id back on the model. loadFromCursor copies a row into a model, and exists and the
 * where builders find a stored row by id.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class WonderBookPage$Adapter extends ModelAdapter<WonderBookPage> {
  @Override
  protected final String getInsertStatementQuery() {
    // The column list leaves out id so AUTOINCREMENT assigns it. The uppercase names still match
    // the lowercase columns because SQLite compares identifiers without regard to case.
    return "INSERT INTO `WonderBookPage` (`TITLE`, `TITLE_NUM`, `CONTEXT`, `BG`, `FOOTER`) VALUES (?, ?, ?, ?, ?)";
  }

  @Override
  public Class<WonderBookPage> getModelClass() {
    return WonderBookPage.class;
  }

  /**
   * Binds by 1-based position, so the numbers must follow the insert query's column order, from
   * title at 1 to footer at 5. A null field is bound as SQL NULL, because bindString is never
   * handed a null.
   */
  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, WonderBookPage model) {
    if (model.title != null) {
      sqLiteStatement.bindString(1, model.title);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if (model.title_num != null) {
      sqLiteStatement.bindString(2, model.title_num);
    } else {
      sqLiteStatement.bindNull(2);
    }
    if (model.context != null) {
      sqLiteStatement.bindString(3, model.context);
    } else {
      sqLiteStatement.bindNull(3);
    }
    if (model.bg != null) {
      sqLiteStatement.bindString(4, model.bg);
    } else {
      sqLiteStatement.bindNull(4);
    }
    if (model.footer != null) {
      sqLiteStatement.bindString(5, model.footer);
    } else {
      sqLiteStatement.bindNull(5);
    }
  }

  /**
   * Fills every column including id, so the values can target an existing row. Null strings go in
   * with putNull, so the key is still present and the column is cleared rather than left out.
   */
  @Override
  public void bindToContentValues(ContentValues contentValues, WonderBookPage model) {
    contentValues.put("id", model.id);
    if (model.title != null) {
      contentValues.put("title", model.title);
    } else {
      contentValues.putNull("title");
    }
    if (model.title_num != null) {
      contentValues.put("title_num", model.title_num);
    } else {
      contentValues.putNull("title_num");
    }
    if (model.context != null) {
      contentValues.put("context", model.context);
    } else {
      contentValues.putNull("context");
    }
    if (model.bg != null) {
      contentValues.put("bg", model.bg);
    } else {
      contentValues.putNull("bg");
    }
    if (model.footer != null) {
      contentValues.put("footer", model.footer);
    } else {
      contentValues.putNull("footer");
    }
  }

  /**
   * The same values without id, so an insert leaves the key to SQLite, as the compiled insert
   * does.
   */
  @Override
  public void bindToInsertValues(ContentValues contentValues, WonderBookPage model) {
    if (model.title != null) {
      contentValues.put("title", model.title);
    } else {
      contentValues.putNull("title");
    }
    if (model.title_num != null) {
      contentValues.put("title_num", model.title_num);
    } else {
      contentValues.putNull("title_num");
    }
    if (model.context != null) {
      contentValues.put("context", model.context);
    } else {
      contentValues.putNull("context");
    }
    if (model.bg != null) {
      contentValues.put("bg", model.bg);
    } else {
      contentValues.putNull("bg");
    }
    if (model.footer != null) {
      contentValues.put("footer", model.footer);
    } else {
      contentValues.putNull("footer");
    }
  }

  /**
   * A new model keeps the long default 0, and AUTOINCREMENT ids start at 1, so 0 means not yet
   * saved; a model loaded with id 7 returns true.
   */
  @Override
  public boolean exists(WonderBookPage model) {
    return model.id > 0;
  }

  /**
   * Looks each column up by name, so column order does not matter. A column missing from the
   * cursor gives index -1 and leaves its field unchanged, so a cursor holding only title updates
   * only title.
   */
  @Override
  public void loadFromCursor(final Cursor cursor, WonderBookPage model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1) {
      model.id = cursor.getLong(index_id);
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1) {
      if(cursor.isNull(index_title)) {
        model.title = null;
      } else {
        model.title = cursor.getString(index_title);
      }
    }
    int index_title_num = cursor.getColumnIndex("title_num");
    if(index_title_num != -1) {
      if(cursor.isNull(index_title_num)) {
        model.title_num = null;
      } else {
        model.title_num = cursor.getString(index_title_num);
      }
    }
    int index_context = cursor.getColumnIndex("context");
    if(index_context != -1) {
      if(cursor.isNull(index_context)) {
        model.context = null;
      } else {
        model.context = cursor.getString(index_context);
      }
    }
    int index_bg = cursor.getColumnIndex("bg");
    if(index_bg != -1) {
      if(cursor.isNull(index_bg)) {
        model.bg = null;
      } else {
        model.bg = cursor.getString(index_bg);
      }
    }
    int index_footer = cursor.getColumnIndex("footer");
    if(index_footer != -1) {
      if(cursor.isNull(index_footer)) {
        model.footer = null;
      } else {
        model.footer = cursor.getString(index_footer);
      }
    }
  }

  /**
   * Stores the row id assigned on insert, which exists and getPrimaryModelWhere rely on.
   */
  @Override
  public void updateAutoIncrement(WonderBookPage model, long id) {
    model.id= id;
  }

  @Override
  public long getAutoIncrementingId(WonderBookPage model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public String getTableName() {
    return "WonderBookPage";
  }

  /**
   * Matches the row whose id equals the model's. With id 0 it matches no row that AUTOINCREMENT
   * assigned.
   */
  @Override
  public ConditionQueryBuilder<WonderBookPage> getPrimaryModelWhere(WonderBookPage model) {
    return new ConditionQueryBuilder<WonderBookPage>(WonderBookPage.class, Condition.column("id").is(model.id));
  }

  /**
   * The same condition with "?" in place of a model's id, so it is not tied to one row.
   */
  @Override
  public ConditionQueryBuilder<WonderBookPage> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<WonderBookPage>(WonderBookPage.class, Condition.column("id").is("?"));
  }

  /**
   * IF NOT EXISTS makes this a no-op on an existing database. AUTOINCREMENT stops SQLite from
   * reusing the ids of deleted rows.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `WonderBookPage`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `title_num` TEXT, `context` TEXT, `bg` TEXT, `footer` TEXT);";
  }

  @Override
  public final WonderBookPage newInstance() {
    return new WonderBookPage();
  }
}
