/*
 * A thin SQLiteOpenHelper whose create and upgrade callbacks do nothing, so the schema comes only
 * from statements callers pass in.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. Tables are created by QueryData calls, not in onCreate.
 */
public class Database extends SQLiteOpenHelper {

    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs one statement with no arguments and no result; the first call opens or creates the
     * file.
     */
    public void QueryData(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so raising the version changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
