/*
 * Stand-in for DBFlow 2 (see FlowManager): Delete.table(X.class) empties a table, and
 * new Delete().from(X.class).where(condition).queryClose() removes the matching rows.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public static <ModelClass> void table(Class<ModelClass> table) {
        new Delete().from(table).queryClose();
    }

    public <ModelClass> From<ModelClass> from(Class<ModelClass> table) {
        return new From<ModelClass>("DELETE", table);
    }
}
