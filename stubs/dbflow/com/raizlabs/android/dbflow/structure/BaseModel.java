/*
 * Stand-in for DBFlow 2 (see FlowManager): the base of every table model. Each insert() adds a
 * new row with the fields as they stand, even when the same object is inserted again.
 */
package com.raizlabs.android.dbflow.structure;

import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel {

    @SuppressWarnings("unchecked")
    public void insert() {
        ModelAdapter<BaseModel> adapter = (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
        SQLiteStatement statement = FlowManager.getWritableDatabase().compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToStatement(statement, this);
            adapter.updateAutoIncrement(this, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
