/*
 * Maps QuestionSubCategory objects to rows of the QuestionSubCategory SQLite table and back for
 * DBFlow. Writes go either through the prepared INSERT, whose two placeholders bindToStatement
 * fills, or through ContentValues, while loadFromCursor copies a row back into a model. SQLite
 * assigns the id column on insert, and updateAutoIncrement writes it back into the object. exists
 * and both where-clause builders key on that id, so a model whose id is still 0 counts as not yet
 * stored.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class QuestionSubCategory$Adapter extends ModelAdapter<QuestionSubCategory> {
  @Override
  public final Class<QuestionSubCategory> getModelClass() {
    return QuestionSubCategory.class;
  }

  @Override
  public final  String getTableName() {
    return QuestionSubCategory$Table.TABLE_NAME;
  }

  @Override
  protected final  String getInsertStatementQuery() {
    // The id column is left out so AUTOINCREMENT picks it; the upper-case names still match the
    // lower-case columns because SQLite compares identifiers case-insensitively.
    return "INSERT INTO `QuestionSubCategory` (`QMAIN_CATEGORY_NAME`, `QSUB_CATEGORY_NAME`) VALUES (?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, QuestionSubCategory model) {
    if (model.qmain_category_name != null) {
      sqLiteStatement.bindString(1, model.qmain_category_name);
    } else {
      sqLiteStatement.bindNull(1);
    }
    if (model.qsub_category_name != null) {
      sqLiteStatement.bindString(2, model.qsub_category_name);
    } else {
      sqLiteStatement.bindNull(2);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, QuestionSubCategory model) {
    // This map includes the id, which bindToInsertValues leaves out so SQLite can assign it.
    contentValues.put(QuestionSubCategory$Table.ID, model.id);
    if (model.qmain_category_name != null) {
      contentValues.put(QuestionSubCategory$Table.QMAIN_CATEGORY_NAME, model.qmain_category_name);
    } else {
      contentValues.putNull(QuestionSubCategory$Table.QMAIN_CATEGORY_NAME);
    }
    if (model.qsub_category_name != null) {
      contentValues.put(QuestionSubCategory$Table.QSUB_CATEGORY_NAME, model.qsub_category_name);
    } else {
      contentValues.putNull(QuestionSubCategory$Table.QSUB_CATEGORY_NAME);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, QuestionSubCategory model) {
    if (model.qmain_category_name != null) {
      contentValues.put(QuestionSubCategory$Table.QMAIN_CATEGORY_NAME, model.qmain_category_name);
    } else {
      contentValues.putNull(QuestionSubCategory$Table.QMAIN_CATEGORY_NAME);
    }
    if (model.qsub_category_name != null) {
      contentValues.put(QuestionSubCategory$Table.QSUB_CATEGORY_NAME, model.qsub_category_name);
    } else {
      contentValues.putNull(QuestionSubCategory$Table.QSUB_CATEGORY_NAME);
    }
  }

  @Override
  public final boolean exists(QuestionSubCategory model) {
    // A new object keeps the default id 0, so it reports false until an insert has set an id: id 0
    // gives false, id 7 gives true.
    return model.id > 0;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QuestionSubCategory model) {
    int index = -1;
    // getColumnIndex gives -1 for a column the cursor lacks, so a partial projection leaves the
    // matching fields unchanged instead of failing.
    index = cursor.getColumnIndex(QuestionSubCategory$Table.ID);
    if (index != -1) {
      model.id = cursor.getLong(index);
    }
    index = cursor.getColumnIndex(QuestionSubCategory$Table.QMAIN_CATEGORY_NAME);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.qmain_category_name = null;
      } else {
        model.qmain_category_name = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(QuestionSubCategory$Table.QSUB_CATEGORY_NAME);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.qsub_category_name = null;
      } else {
        model.qsub_category_name = cursor.getString(index);
      }
    }
  }

  @Override
  public final void updateAutoIncrement(QuestionSubCategory model, long id) {
    // Stores the key SQLite assigned on insert, which is what makes exists report true afterwards.
    model.id =  id;
  }

  @Override
  public final long getAutoIncrementingId(QuestionSubCategory model) {
    return model.id;
  }

  @Override
  public final  String getAutoIncrementingColumnName() {
    return QuestionSubCategory$Table.ID;
  }

  @Override
  public final ConditionQueryBuilder<QuestionSubCategory> getPrimaryModelWhere(
      QuestionSubCategory model) {
    return new ConditionQueryBuilder<>(QuestionSubCategory.class, Condition.column(QuestionSubCategory$Table.ID).is(model.id));
  }

  @Override
  public final ConditionQueryBuilder<QuestionSubCategory> createPrimaryModelWhere(
      ) {
    return new ConditionQueryBuilder<>(QuestionSubCategory.class, Condition.column(QuestionSubCategory$Table.ID).is("?"));
  }

  @Override
  public final  String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without error.
    return "CREATE TABLE IF NOT EXISTS `QuestionSubCategory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `qmain_category_name` TEXT, `qsub_category_name` TEXT);";
  }

  @Override
  public final QuestionSubCategory newInstance() {
    return new QuestionSubCategory();
  }
}
