/*
 * Sets up the on-device SQLite database and, on first open, creates its three tables, each with an
 * autoincrement _id and short text columns.
 */
package cn.com.braretro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDatabaseHelper extends SQLiteOpenHelper {

    public SearchDatabaseHelper(Context context) {
        // The null cursor factory selects the default cursors, and version 1 is the schema
        // version; onCreate runs only when the database file does not exist yet.
        super(context, "hbcbank.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 本地搜索历史
        db.execSQL("CREATE TABLE historysearch (_id integer primary key autoincrement, content VARCHAR(200))");
        // 热点搜索历史
        db.execSQL("CREATE TABLE hotkeysearch (_id integer primary key autoincrement, content VARCHAR(200))");
        // 收藏
        db.execSQL("CREATE TABLE collectgoods (_id integer primary key autoincrement, goodId VARCHAR(20),isFvor VARCHAR(10))");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
