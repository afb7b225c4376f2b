/*
 * Maps QuestionMainCategory objects to the SQLite table `QuestionMainCategory` through DBFlow's
 * ModelAdapter. The single text field qmain_category_name is bound as placeholder 1 or as a
 * ContentValues entry, with null stored as SQL NULL, and is read back by column name in
 * loadFromCursor. The auto-increment `id` is left out of insert bindings so SQLite assigns it. It
 * is then written back by updateAutoIncrement and used by exists and both WHERE builders.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class QuestionMainCategory$Adapter extends ModelAdapter<QuestionMainCategory> {

  public QuestionMainCategory$Adapter() {
  }

  @Override
  public Class<QuestionMainCategory> getModelClass() {
    return QuestionMainCategory.class;
  }

  @Override
  public String getTableName() {
    return QuestionMainCategory$Table.TABLE_NAME;
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Binds only the category name. `id` is left for AUTOINCREMENT to assign.
    return "INSERT INTO `QuestionMainCategory` (`QMAIN_CATEGORY_NAME`) VALUES (?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, QuestionMainCategory model) {
    if (model.qmain_category_name != null) {
       statement.bindString(1, model.qmain_category_name);
    } else {
       statement.bindNull(1);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, QuestionMainCategory model) {
    contentValues.put("id", model.id);
    if (model.qmain_category_name != null) {
       contentValues.put("qmain_category_name", model.qmain_category_name);
    } else {
       contentValues.putNull("qmain_category_name");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, QuestionMainCategory model) {
    if (model.qmain_category_name != null) {
       contentValues.put("qmain_category_name", model.qmain_category_name);
    } else {
       contentValues.putNull("qmain_category_name");
    }
  }

  @Override
  public boolean exists(QuestionMainCategory model) {
    return model.id > 0;
  }

  @Override
  public void loadFromCursor(Cursor cursor, QuestionMainCategory model) {
    int index = cursor.getColumnIndex("id");
    if (index != -1) {
      model.id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex("qmain_category_name");
    if (index != -1) {
      if (cursor.isNull(index)) {
         model.qmain_category_name = null;
      } else {
         model.qmain_category_name = cursor.getString(index);
      }
    }
  }

  @Override
  public void updateAutoIncrement(QuestionMainCategory model, long id) {
    model.id = (long) id;
  }

  @Override
  public long getAutoIncrementingId(QuestionMainCategory model) {
    return model.id;
  }

  @Override
  public String getAutoIncrementingColumnName() {
      return "id";
  }

  @Override
  public ConditionQueryBuilder<QuestionMainCategory> getPrimaryModelWhere(QuestionMainCategory model) {
    return new ConditionQueryBuilder<QuestionMainCategory>(QuestionMainCategory.class, Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<QuestionMainCategory> createPrimaryModelWhere() {
    // Uses "?" in place of a concrete id, whereas getPrimaryModelWhere embeds model.id.
    return new ConditionQueryBuilder<QuestionMainCategory>(QuestionMainCategory.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // Column names here must match the ContentValues keys and cursor lookups above.
    return "CREATE TABLE IF NOT EXISTS `QuestionMainCategory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `qmain_category_name` TEXT);";
  }

  @Override
  public final QuestionMainCategory newInstance() {
    return new QuestionMainCategory();
  }

}
