/*
 * Stand-in for DBFlow 2 (see FlowManager): one "column = value" condition. The value is bound as
 * a text parameter, so an int such as 0 finds the rows stored as "0".
 */
package com.raizlabs.android.dbflow.sql.builder;

public class Condition {

    final String column;
    Object value;

    private Condition(String column) {
        this.column = column;
    }

    public static Condition column(String column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    public Condition eq(Object value) {
        return is(value);
    }
}
