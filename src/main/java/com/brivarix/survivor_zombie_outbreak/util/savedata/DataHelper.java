package com.brivarix.survivor_zombie_outbreak.util.savedata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Key/value store of the save data in one SQLite table. Values are kept as text, so a stored
 * boolean reads back as "true" or "false".
 */
public class DataHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "zombie_outbreak.db";
    /**
     * Raising the version runs onUpgrade, which drops every saved value.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "save_data";

    private final Context context;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // code_key is the primary key, so there is one row per key. setCode's CONFLICT_REPLACE
        // relies on it.
        db.execSQL("CREATE TABLE " + TABLE + " (code_key TEXT PRIMARY KEY, code_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Returns the stored text for the key, or the default when the key was never stored.
     */
    public Object getCode(String key, Object defaultValue) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "code_value" }, "code_key = ?",
                new String[] { key }, null, null, null);
        try {
            // A stored value always comes back as a String. The default comes back as it was
            // passed, with its type unchanged.
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores String.valueOf(value) under the key, replacing any earlier value.
     */
    public void setCode(String key, Object value) {
        ContentValues values = new ContentValues();
        values.put("code_key", key);
        // A null value is stored as the text "null", and later reads return that text, not the
        // default.
        values.put("code_value", String.valueOf(value));
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deletes the whole database; the caller makes a new DataHelper afterwards.
     */
    public void deleteDatabase() {
        // The open connection is closed before the file is deleted.
        close();
        context.deleteDatabase(DATABASE_NAME);
    }
}
