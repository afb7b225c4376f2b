/*
 * Stand-in for DBFlow 2 (see FlowManager): joins conditions into a WHERE clause with "?" for each
 * value (IS NULL for a null one), and gives the values to bind in the same order.
 */
package com.raizlabs.android.dbflow.sql.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConditionQueryBuilder<ModelClass> {

    private final List<Condition> conditions = new ArrayList<Condition>();

    public ConditionQueryBuilder(Class<ModelClass> table, Condition... conditions) {
        this.conditions.addAll(Arrays.asList(conditions));
    }

    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (Condition condition : conditions) {
            query.append(query.length() == 0 ? "" : " AND ").append('`').append(condition.column)
                    .append(condition.value == null ? "` IS NULL" : "`=?");
        }
        return query.toString();
    }

    public String[] getArgs() {
        List<String> args = new ArrayList<String>();
        for (Condition condition : conditions) {
            if (condition.value != null) {
                args.add(String.valueOf(condition.value));
            }
        }
        return args.toArray(new String[0]);
    }
}
