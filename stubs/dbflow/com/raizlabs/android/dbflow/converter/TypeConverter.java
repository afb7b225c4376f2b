/*
 * Stand-in for DBFlow 2 (see FlowManager): turns a model field into the value stored in its
 * column and back.
 */
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter {

    public abstract Object getDBValue(Object model);

    public abstract Object getModelValue(Object data);
}
