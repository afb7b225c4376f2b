/*
 * Stand-in for DBFlow 2 (see FlowManager): the base of the generated definition that names the
 * database and registers one ModelAdapter for each table.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseHolder {

    final String name;
    final int version;
    final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<Class<?>, ModelAdapter<?>>();

    protected DatabaseHolder(String name, int version) {
        this.name = name;
        this.version = version;
    }

    protected void putModelAdapter(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }
}
