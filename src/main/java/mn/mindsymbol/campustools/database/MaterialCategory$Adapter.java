/*
 * Maps MaterialCategory objects to and from the MaterialCategory SQLite table for DBFlow's
 * ModelAdapter. Writes use either the prepared INSERT, whose three placeholders bindToStatement
 * fills, or ContentValues built with the id (bindToContentValues) or without it
 * (bindToInsertValues). Reads come back through loadFromCursor. SQLite assigns the id on insert,
 * updateAutoIncrement stores it on the model, and that id then drives exists and both primary-key
 * WHERE builders. The creation query, insert query, binders and cursor reader must all name the
 * same columns for every field to survive a round trip.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class MaterialCategory$Adapter extends ModelAdapter<MaterialCategory> {
    @Override
    public Class<MaterialCategory> getModelClass() {
        return MaterialCategory.class;
    }

    @Override
    public String getTableName() {
        return "MaterialCategory";
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The id column is left out so that AUTOINCREMENT picks it. The upper-case names still
        // match the lower-case columns in getCreationQuery because SQLite compares identifiers
        // without regard to case. The placeholder order sets the 1-based indexes used in
        // bindToStatement.
        return "INSERT INTO `MaterialCategory` (`MATERIAL_CATEGORY_ID`, `MATERIAL_CATEGORY_TITLE`, `MATERIAL_CATEGORY_COUNT`) VALUES (?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, MaterialCategory materialCategory) {
        // Each field goes to its placeholder's index (id 1, title 2, count 3). A null field is
        // bound with bindNull rather than bindString, so the column is stored as SQL NULL.
        if (materialCategory.material_category_id != null) {
            sqLiteStatement.bindString(1, materialCategory.material_category_id);
        } else {
            sqLiteStatement.bindNull(1);
        }
        if (materialCategory.material_category_title != null) {
            sqLiteStatement.bindString(2, materialCategory.material_category_title);
        } else {
            sqLiteStatement.bindNull(2);
        }
        if (materialCategory.material_category_count != null) {
            sqLiteStatement.bindString(3, materialCategory.material_category_count);
        } else {
            sqLiteStatement.bindNull(3);
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, MaterialCategory materialCategory) {
        // Unlike bindToInsertValues, this also copies id, so the values can describe a row that
        // already exists. A model that was never saved still carries id 0 here.
        contentValues.put("id", materialCategory.id);
        if (materialCategory.material_category_id != null) {
            contentValues.put("material_category_id", materialCategory.material_category_id);
        } else {
            contentValues.putNull("material_category_id");
        }
        if (materialCategory.material_category_title != null) {
            contentValues.put("material_category_title", materialCategory.material_category_title);
        } else {
            contentValues.putNull("material_category_title");
        }
        if (materialCategory.material_category_count != null) {
            contentValues.put("material_category_count", materialCategory.material_category_count);
        } else {
            contentValues.putNull("material_category_count");
        }
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, MaterialCategory materialCategory) {
        // Omits id so that an insert from these values lets SQLite assign the key. Null fields
        // become explicit NULL entries rather than missing keys.
        if (materialCategory.material_category_id != null) {
            contentValues.put("material_category_id", materialCategory.material_category_id);
        } else {
            contentValues.putNull("material_category_id");
        }
        if (materialCategory.material_category_title != null) {
            contentValues.put("material_category_title", materialCategory.material_category_title);
        } else {
            contentValues.putNull("material_category_title");
        }
        if (materialCategory.material_category_count != null) {
            contentValues.put("material_category_count", materialCategory.material_category_count);
        } else {
            contentValues.putNull("material_category_count");
        }
    }

    @Override
    public boolean exists(MaterialCategory materialCategory) {
        // A model counts as stored only once it has a positive id. A fresh instance keeps the long
        // default 0, so id 0 gives false and id 7 gives true.
        return materialCategory.id > 0;
    }

    @Override
    public void loadFromCursor(Cursor cursor, MaterialCategory materialCategory) {

        // Columns are looked up by name, so a cursor over only some columns still works. A missing
        // column yields -1, and its field keeps whatever value it already had.
        int index_id = cursor.getColumnIndex("id");
        // The id is read without a NULL check; as an INTEGER PRIMARY KEY it holds a value in every
        // stored row.
        if (index_id != -1) {
            materialCategory.id = cursor.getLong(index_id);
        }

        int index_material_category_id = cursor.getColumnIndex("material_category_id");
        if (index_material_category_id != -1) {
            // A NULL in the row resets the field to null rather than keeping an older value, so
            // reusing one instance across rows does not carry data over.
            if (cursor.isNull(index_material_category_id)) {
                materialCategory.material_category_id = null;
            } else {
                materialCategory.material_category_id = cursor.getString(index_material_category_id);
            }
        }

        int index_material_category_title = cursor.getColumnIndex("material_category_title");
        if (index_material_category_title != -1) {
            if (cursor.isNull(index_material_category_title)) {
                materialCategory.material_category_title = null;
            } else {
                materialCategory.material_category_title = cursor.getString(index_material_category_title);
            }
        }

        int index_material_category_count = cursor.getColumnIndex("material_category_count");
        if (index_material_category_count != -1) {
            if (cursor.isNull(index_material_category_count)) {
                materialCategory.material_category_count = null;
            } else {
                materialCategory.material_category_count = cursor.getString(index_material_category_count);
            }
        }
    }

    @Override
    public void updateAutoIncrement(MaterialCategory materialCategory, long id) {
        // Stores the given row id on the model. For example, after an insert that produced row 5,
        // id becomes 5 and exists returns true.
        materialCategory.id = id;
    }

    @Override
    public long getAutoIncrementingId(MaterialCategory materialCategory) {
        return materialCategory.id;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        // This name must match the key column in getCreationQuery and in both WHERE builders
        // below.
        return "id";
    }

    @Override
    public ConditionQueryBuilder<MaterialCategory> getPrimaryModelWhere(MaterialCategory materialCategory) {
        // Builds the condition id = model's id, which selects this model's row. For an unsaved
        // model this is id = 0.
        return new ConditionQueryBuilder<MaterialCategory>(MaterialCategory.class, Condition.column("id").is(materialCategory.id));
    }

    @Override
    public ConditionQueryBuilder<MaterialCategory> createPrimaryModelWhere() {
        // Same key condition, but with a ? in place of a value so the id can be bound later.
        return new ConditionQueryBuilder<MaterialCategory>(MaterialCategory.class, Condition.column("id").is("?"));
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so editing the columns here does not
        // change a table that was already created. The count is stored as TEXT, matching the
        // String field.
        return "CREATE TABLE IF NOT EXISTS `MaterialCategory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `material_category_id` TEXT, `material_category_title` TEXT, `material_category_count` TEXT);";
    }

    @Override
    public final MaterialCategory newInstance() {
        // Returns an empty instance (id 0, all strings null) for loadFromCursor to fill.
        return new MaterialCategory();
    }
}
