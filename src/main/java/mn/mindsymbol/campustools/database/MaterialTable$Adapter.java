/*
 * Converts MaterialTable objects to and from the MaterialTable SQLite table, following the same
 * ModelAdapter contract as the category adapter but with six text columns plus the key. Inserts
 * either compile the six-placeholder INSERT and fill it through bindToStatement, or use
 * ContentValues from bindToInsertValues; bindToContentValues adds the id for rows that already
 * exist. Rows come back through loadFromCursor. The id SQLite assigns is written back by
 * updateAutoIncrement and then used by exists and the WHERE builders, so every other method
 * depends on that column being set after a save.
 */
package mn.mindsymbol.campustools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class MaterialTable$Adapter extends ModelAdapter<MaterialTable> {
    @Override
    public Class<MaterialTable> getModelClass() {
        return MaterialTable.class;
    }

    @Override
    public String getTableName() {
        return "MaterialTable";
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The id is omitted so that AUTOINCREMENT supplies it. The six names match the lower-case
        // columns in getCreationQuery because SQLite ignores case in identifiers. Their order
        // fixes the indexes 1 to 6 in bindToStatement.
        return "INSERT INTO `MaterialTable` (`MATERIAL_ID`, `MATERIAL_TITLE`, `MATERIAL_CATEGORY_TITLE`, `MATERIAL_SIZE`, `MATERIAL_COUNT`, `MATERIAL_FILE`) VALUES (?, ?, ?, ?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, MaterialTable materialTable) {
        // Binding follows the placeholder order, not the field order in MaterialTable: id 1, title
        // 2, category title 3, size 4, count 5, file 6. Swapping two indexes would store values in
        // the wrong columns without any error. Nulls are bound as SQL NULL.
        if (materialTable.material_id != null) {
            sqLiteStatement.bindString(1, materialTable.material_id);
        } else {
            sqLiteStatement.bindNull(1);
        }
        if (materialTable.material_title != null) {
            sqLiteStatement.bindString(2, materialTable.material_title);
        } else {
            sqLiteStatement.bindNull(2);
        }
        if (materialTable.material_category_title != null) {
            sqLiteStatement.bindString(3, materialTable.material_category_title);
        } else {
            sqLiteStatement.bindNull(3);
        }
        if (materialTable.material_size != null) {
            sqLiteStatement.bindString(4, materialTable.material_size);
        } else {
            sqLiteStatement.bindNull(4);
        }
        if (materialTable.material_count != null) {
            sqLiteStatement.bindString(5, materialTable.material_count);
        } else {
            sqLiteStatement.bindNull(5);
        }
        if (materialTable.material_file != null) {
            sqLiteStatement.bindString(6, materialTable.material_file);
        } else {
            sqLiteStatement.bindNull(6);
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, MaterialTable materialTable) {
        // Includes id, unlike bindToInsertValues, so these values can address an existing row. A
        // never-saved model contributes id 0.
        contentValues.put("id", materialTable.id);
        if (materialTable.material_id != null) {
            contentValues.put("material_id", materialTable.material_id);
        } else {
            contentValues.putNull("material_id");
        }
        if (materialTable.material_title != null) {
            contentValues.put("material_title", materialTable.material_title);
        } else {
            contentValues.putNull("material_title");
        }
        if (materialTable.material_category_title != null) {
            contentValues.put("material_category_title", materialTable.material_category_title);
        } else {
            contentValues.putNull("material_category_title");
        }
        if (materialTable.material_size != null) {
            contentValues.put("material_size", materialTable.material_size);
        } else {
            contentValues.putNull("material_size");
        }
        if (materialTable.material_count != null) {
            contentValues.put("material_count", materialTable.material_count);
        } else {
            contentValues.putNull("material_count");
        }
        if (materialTable.material_file != null) {
            contentValues.put("material_file", materialTable.material_file);
        } else {
            contentValues.putNull("material_file");
        }
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, MaterialTable materialTable) {
        // No id here, so SQLite assigns the key on insert. Every null field still gets an explicit
        // NULL entry.
        if (materialTable.material_id != null) {
            contentValues.put("material_id", materialTable.material_id);
        } else {
            contentValues.putNull("material_id");
        }
        if (materialTable.material_title != null) {
            contentValues.put("material_title", materialTable.material_title);
        } else {
            contentValues.putNull("material_title");
        }
        if (materialTable.material_category_title != null) {
            contentValues.put("material_category_title", materialTable.material_category_title);
        } else {
            contentValues.putNull("material_category_title");
        }
        if (materialTable.material_size != null) {
            contentValues.put("material_size", materialTable.material_size);
        } else {
            contentValues.putNull("material_size");
        }
        if (materialTable.material_count != null) {
            contentValues.put("material_count", materialTable.material_count);
        } else {
            contentValues.putNull("material_count");
        }
        if (materialTable.material_file != null) {
            contentValues.put("material_file", materialTable.material_file);
        } else {
            contentValues.putNull("material_file");
        }
    }

    @Override
    public boolean exists(MaterialTable materialTable) {
        // A model is stored only when its id is positive. The default 0 of a new instance makes
        // this return false until updateAutoIncrement sets a real id.
        return materialTable.id > 0;
    }

    @Override
    public void loadFromCursor(Cursor cursor, MaterialTable materialTable) {

        // Lookups are by column name, so a partial projection is fine. An absent column gives -1
        // and leaves that field as it was.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1) {
            materialTable.id = cursor.getLong(index_id);
        }

        // A NULL cell resets the field to null, so an instance refilled from another row does not
        // keep stale text.
        int index_material_id = cursor.getColumnIndex("material_id");
        if (index_material_id != -1) {
            if (cursor.isNull(index_material_id)) {
                materialTable.material_id = null;
            } else {
                materialTable.material_id = cursor.getString(index_material_id);
            }
        }

        int index_material_title = cursor.getColumnIndex("material_title");
        if (index_material_title != -1) {
            if (cursor.isNull(index_material_title)) {
                materialTable.material_title = null;
            } else {
                materialTable.material_title = cursor.getString(index_material_title);
            }
        }

        int index_material_category_title = cursor.getColumnIndex("material_category_title");
        if (index_material_category_title != -1) {
            if (cursor.isNull(index_material_category_title)) {
                materialTable.material_category_title = null;
            } else {
                materialTable.material_category_title = cursor.getString(index_material_category_title);
            }
        }

        int index_material_size = cursor.getColumnIndex("material_size");
        if (index_material_size != -1) {
            if (cursor.isNull(index_material_size)) {
                materialTable.material_size = null;
            } else {
                materialTable.material_size = cursor.getString(index_material_size);
            }
        }

        int index_material_count = cursor.getColumnIndex("material_count");
        if (index_material_count != -1) {
            if (cursor.isNull(index_material_count)) {
                materialTable.material_count = null;
            } else {
                materialTable.material_count = cursor.getString(index_material_count);
            }
        }

        // The file column is read last, but order does not matter here because each column is
        // found by name rather than by position.
        int index_material_file = cursor.getColumnIndex("material_file");
        if (index_material_file != -1) {
            if (cursor.isNull(index_material_file)) {
                materialTable.material_file = null;
            } else {
                materialTable.material_file = cursor.getString(index_material_file);
            }
        }
    }

    @Override
    public void updateAutoIncrement(MaterialTable materialTable, long id) {
        // Writes the row id SQLite assigned back to the model. For example, row 12 makes id 12,
        // after which exists is true and getPrimaryModelWhere targets that row.
        materialTable.id = id;
    }

    @Override
    public long getAutoIncrementingId(MaterialTable materialTable) {
        return materialTable.id;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        // This must stay in step with the key column named in getCreationQuery and both WHERE
        // builders.
        return "id";
    }

    @Override
    public ConditionQueryBuilder<MaterialTable> getPrimaryModelWhere(MaterialTable materialTable) {
        // Produces id = model's id to select this model's row. An unsaved model gives id = 0.
        return new ConditionQueryBuilder<MaterialTable>(MaterialTable.class, Condition.column("id").is(materialTable.id));
    }

    @Override
    public ConditionQueryBuilder<MaterialTable> createPrimaryModelWhere() {
        // Same key condition with a ? placeholder, so the id can be bound afterwards.
        return new ConditionQueryBuilder<MaterialTable>(MaterialTable.class, Condition.column("id").is("?"));
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS means this is harmless on a database that already has the table, but
        // column changes made here do not alter that existing table. Size and count are TEXT,
        // matching their String fields.
        return "CREATE TABLE IF NOT EXISTS `MaterialTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `material_id` TEXT, `material_title` TEXT, `material_category_title` TEXT, `material_size` TEXT, `material_count` TEXT, `material_file` TEXT);";
    }

    @Override
    public final MaterialTable newInstance() {
        // Empty instance (id 0, strings null) that loadFromCursor fills from a row.
        return new MaterialTable();
    }
}
