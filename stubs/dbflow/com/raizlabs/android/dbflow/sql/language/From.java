/*
 * Stand-in for DBFlow 2 (see FlowManager): a SELECT or DELETE on one table, with its conditions
 * bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL text itself, binds each non-null condition value as an argument, and runs the
 * statement straight on the writable database; unlike DBFlow 2, where() hands back this same
 * object rather than a separate Where.
 */
public class From<ModelClass> {

    private final String verb;
    private final Class<ModelClass> table;
    private ConditionQueryBuilder<ModelClass> where;

    From(String verb, Class<ModelClass> table) {
        this.verb = verb;
        this.table = table;
        this.where = new ConditionQueryBuilder<ModelClass>(table);
    }

    public From<ModelClass> where(Condition... conditions) {
        where = new ConditionQueryBuilder<ModelClass>(table, conditions);
        return this;
    }

    private String getQuery(ModelAdapter<ModelClass> adapter) {
        String conditions = where.getQuery();
        return verb + " FROM `" + adapter.getTableName() + "`" + (conditions.isEmpty() ? "" : " WHERE " + conditions);
    }

    /** The matching rows in table order, each loaded into a new model. */
    public List<ModelClass> queryList() {
        ModelAdapter<ModelClass> adapter = FlowManager.getModelAdapter(table);
        List<ModelClass> models = new ArrayList<ModelClass>();
        Cursor cursor = FlowManager.getWritableDatabase().rawQuery(getQuery(adapter), where.getArgs());
        try {
            while (cursor.moveToNext()) {
                ModelClass model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /** Runs the statement and keeps no cursor open. */
    public void queryClose() {
        SQLiteDatabase db = FlowManager.getWritableDatabase();
        db.execSQL(getQuery(FlowManager.getModelAdapter(table)), where.getArgs());
    }
}
