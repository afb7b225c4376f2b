/*
 * Stand-in for DBFlow 2 (see FlowManager): new Select().from(X.class), then an optional
 * where(condition), then queryList().
 */
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    public <ModelClass> From<ModelClass> from(Class<ModelClass> table) {
        return new From<ModelClass>("SELECT *", table);
    }
}
