/*
 * Maps NewsTable objects to and from the SQLite table `NewsTable` through DBFlow's ModelAdapter.
 * bindToStatement fills the INSERT from getInsertStatementQuery, the two ContentValues methods
 * fill value sets keyed by column name, and loadFromCursor copies a query row back into a model.
 * The auto-increment `id` links the methods: it is left out of the insert bindings so SQLite
 * assigns it, written back by updateAutoIncrement, and read by exists and the WHERE builders. Ten
 * fields are bound as text, with null kept as SQL NULL, while isSaved passes through the Boolean
 * type converter into an INTEGER column.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class NewsTable$Adapter extends ModelAdapter<NewsTable> {

  public NewsTable$Adapter() {
  }

  @Override
  public Class<NewsTable> getModelClass() {
    return NewsTable.class;
  }

  @Override
  public String getTableName() {
    return NewsTable$Table.TABLE_NAME;
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Lists the eleven non-key columns in the same order as positions 1 to 11 in bindToStatement.
    // `id` is absent so that AUTOINCREMENT assigns it, and adding or moving a column here means
    // shifting the matching bind index.
    return "INSERT INTO `NewsTable` (`NEWSID`, `TITLE`, `BRIEF`, `IMAGE`, `SHARE`, `CONTENT`, `BREAKING`, `DATE`, `CATEGORYID`, `COUNT`, `ISSAVED`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, NewsTable model) {
    if (model.newsId != null) {
       statement.bindString(1, model.newsId);
    } else {
       statement.bindNull(1);
    }
    if (model.title != null) {
       statement.bindString(2, model.title);
    } else {
       statement.bindNull(2);
    }
    if (model.brief != null) {
       statement.bindString(3, model.brief);
    } else {
       statement.bindNull(3);
    }
    if (model.image != null) {
       statement.bindString(4, model.image);
    } else {
       statement.bindNull(4);
    }
    if (model.share != null) {
       statement.bindString(5, model.share);
    } else {
       statement.bindNull(5);
    }
    if (model.content != null) {
       statement.bindString(6, model.content);
    } else {
       statement.bindNull(6);
    }
    if (model.breaking != null) {
       statement.bindString(7, model.breaking);
    } else {
       statement.bindNull(7);
    }
    if (model.date != null) {
       statement.bindString(8, model.date);
    } else {
       statement.bindNull(8);
    }
    if (model.categoryId != null) {
       statement.bindString(9, model.categoryId);
    } else {
       statement.bindNull(9);
    }
    if (model.count != null) {
       statement.bindString(10, model.count);
    } else {
       statement.bindNull(10);
    }
    // isSaved is the one non-text value: the Boolean converter's database value is cast to int and
    // bound with bindLong at position 11, or NULL if the converter returns null.
    Object dbValIsSaved = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isSaved);
    if (dbValIsSaved != null) {
       statement.bindLong(11, (int)dbValIsSaved);
    } else {
       statement.bindNull(11);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, NewsTable model) {
    // Put unconditionally because id is a primitive long. For a model never inserted this is 0.
    contentValues.put("id", model.id);
    if (model.newsId != null) {
       contentValues.put("newsId", model.newsId);
    } else {
       contentValues.putNull("newsId");
    }
    if (model.title != null) {
       contentValues.put("title", model.title);
    } else {
       contentValues.putNull("title");
    }
    if (model.brief != null) {
       contentValues.put("brief", model.brief);
    } else {
       contentValues.putNull("brief");
    }
    if (model.image != null) {
       contentValues.put("image", model.image);
    } else {
       contentValues.putNull("image");
    }
    if (model.share != null) {
       contentValues.put("share", model.share);
    } else {
       contentValues.putNull("share");
    }
    if (model.content != null) {
       contentValues.put("content", model.content);
    } else {
       contentValues.putNull("content");
    }
    if (model.breaking != null) {
       contentValues.put("breaking", model.breaking);
    } else {
       contentValues.putNull("breaking");
    }
    if (model.date != null) {
       contentValues.put("date", model.date);
    } else {
       contentValues.putNull("date");
    }
    if (model.categoryId != null) {
       contentValues.put("categoryId", model.categoryId);
    } else {
       contentValues.putNull("categoryId");
    }
    if (model.count != null) {
       contentValues.put("count", model.count);
    } else {
       contentValues.putNull("count");
    }
    // Uses the same Boolean conversion as bindToStatement, so both write paths store the same
    // integer form.
    Object dbValIsSaved = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isSaved);
    if (dbValIsSaved != null) {
       contentValues.put("isSaved", (int)dbValIsSaved);
    } else {
       contentValues.putNull("isSaved");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, NewsTable model) {
    if (model.newsId != null) {
       contentValues.put("newsId", model.newsId);
    } else {
       contentValues.putNull("newsId");
    }
    if (model.title != null) {
       contentValues.put("title", model.title);
    } else {
       contentValues.putNull("title");
    }
    if (model.brief != null) {
       contentValues.put("brief", model.brief);
    } else {
       contentValues.putNull("brief");
    }
    if (model.image != null) {
       contentValues.put("image", model.image);
    } else {
       contentValues.putNull("image");
    }
    if (model.share != null) {
       contentValues.put("share", model.share);
    } else {
       contentValues.putNull("share");
    }
    if (model.content != null) {
       contentValues.put("content", model.content);
    } else {
       contentValues.putNull("content");
    }
    if (model.breaking != null) {
       contentValues.put("breaking", model.breaking);
    } else {
       contentValues.putNull("breaking");
    }
    if (model.date != null) {
       contentValues.put("date", model.date);
    } else {
       contentValues.putNull("date");
    }
    if (model.categoryId != null) {
       contentValues.put("categoryId", model.categoryId);
    } else {
       contentValues.putNull("categoryId");
    }
    if (model.count != null) {
       contentValues.put("count", model.count);
    } else {
       contentValues.putNull("count");
    }
    Object dbValIsSaved = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isSaved);
    if (dbValIsSaved != null) {
       contentValues.put("isSaved", (int)dbValIsSaved);
    } else {
       contentValues.putNull("isSaved");
    }
  }

  @Override
  public boolean exists(NewsTable model) {
    return model.id > 0;
  }

  @Override
  public void loadFromCursor(Cursor cursor, NewsTable model) {
    int index = cursor.getColumnIndex("id");
    if (index != -1) {
      model.id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex("newsId");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.newsId = null;
      } else {
         model.newsId = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("title");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.title = null;
      } else {
         model.title = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("brief");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.brief = null;
      } else {
         model.brief = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("image");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.image = null;
      } else {
         model.image = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("share");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.share = null;
      } else {
         model.share = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("content");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.content = null;
      } else {
         model.content = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("breaking");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.breaking = null;
      } else {
         model.breaking = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("date");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.date = null;
      } else {
         model.date = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("categoryId");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.categoryId = null;
      } else {
         model.categoryId = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("count");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.count = null;
      } else {
         model.count = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex("isSaved");
    if (index != -1) {
      // Reverses the binding conversion: the stored integer is read with getInt and turned back
      // into a Boolean by the same converter.
      model.isSaved = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index));
    }
  }

  @Override
  public void updateAutoIncrement(NewsTable model, long id) {
    model.id = (long) id;
  }

  @Override
  public long getAutoIncrementingId(NewsTable model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
      return "id";
  }

  @Override
  public ConditionQueryBuilder<NewsTable> getPrimaryModelWhere(NewsTable model) {
    // Builds a condition that matches only the row whose key equals this model's id. With id 0 no
    // AUTOINCREMENT row matches.
    return new ConditionQueryBuilder<NewsTable>(NewsTable.class, Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<NewsTable> createPrimaryModelWhere() {
    // Builds the same key condition with "?" in place of a concrete id, unlike
    // getPrimaryModelWhere, which embeds model.id.
    return new ConditionQueryBuilder<NewsTable>(NewsTable.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS makes any later run a no-op once the table exists. Every data column is TEXT
    // except isSaved, which holds the converter's integer. These names must match the
    // ContentValues keys and cursor lookups above.
    return "CREATE TABLE IF NOT EXISTS `NewsTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `newsId` TEXT, `title` TEXT, `brief` TEXT, `image` TEXT, `share` TEXT, `content` TEXT, `breaking` TEXT, `date` TEXT, `categoryId` TEXT, `count` TEXT, `isSaved` INTEGER);";
  }

  @Override
  public final NewsTable newInstance() {
    // Returns the empty model that loadFromCursor fills. Its id starts at 0, so exists stays false
    // until a row is loaded or inserted.
    return new NewsTable();
  }

}
