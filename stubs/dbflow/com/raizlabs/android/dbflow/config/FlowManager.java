/*
 * Stand-in for DBFlow 2's FlowManager (com.raizlabs.android.dbflow), which no registry serves.
 * It holds the one database that the project's GeneratedDatabaseHolder names, creates its tables
 * from each registered adapter's creation query, and hands the adapters and the Boolean type
 * converter to the generated code.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {

    /** The class the project generates beside its tables; it names the database and its adapters. */
    static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static DatabaseHolder holder;
    private static SQLiteOpenHelper helper;

    private static final TypeConverter BOOLEAN_CONVERTER = new TypeConverter() {
        @Override
        public Object getDBValue(Object model) {
            return model == null ? null : (((Boolean) model) ? 1 : 0);
        }

        @Override
        public Object getModelValue(Object data) {
            return data == null ? null : ((Integer) data) != 0;
        }
    };

    public static synchronized void init(Context context) {
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + HOLDER + " in the application", e);
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), holder.name, null, holder.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : holder.adapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    public static SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            throw new IllegalStateException("FlowManager.init has not run");
        }
        return helper.getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) holder.adapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No adapter registered for " + table.getName());
        }
        return adapter;
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return clazz == Boolean.class ? BOOLEAN_CONVERTER : null;
    }
}
