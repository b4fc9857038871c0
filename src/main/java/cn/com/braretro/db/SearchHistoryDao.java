/*
 * Stores local search history and a cached hot-keyword list in the SQLite tables that
 * SearchDatabaseHelper creates. The constructor opens one writable connection, which every method
 * shares until close is called. History rows hold plain strings, while hot keys are written from
 * and rebuilt into HotKeyInfo objects using only their content field.
 */
package cn.com.braretro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.braretro.entity.HotKeyInfo;

import java.util.ArrayList;

public class SearchHistoryDao {
    private SQLiteDatabase database = null;
    private SearchDatabaseHelper helper = null;

    /**
     * Opens or creates the database at construction time, so the first instance can run onCreate
     * on the calling thread.
     */
    public SearchHistoryDao(Context context) {
        helper = new SearchDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Returns the new row id, or -1 if the insert fails; the same text can be stored any number of
     * times because no uniqueness is enforced.
     */
    public long insertHistory(String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        return database.insert("historysearch", null, values);
    }

    /**
     * With no orderBy the row order is whatever SQLite returns. The result is null only if the
     * cursor is null, and an empty table gives an empty list.
     */
    public ArrayList getHistory() {
        Cursor cursor = database.query("historysearch", null, null, null,
                null, null, null, null);
        ArrayList list = null;
        if (cursor != null) {
            list = new ArrayList();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("content")));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Adds rows without removing earlier ones, so a refresh needs clearHotKeys first. Any element
     * that is not a HotKeyInfo throws ClassCastException.
     */
    public void insertHotKeys(ArrayList list) {
        for (int j = 0; j < list.size(); j++) {
            HotKeyInfo hotkey = (HotKeyInfo) list.get(j);
            ContentValues values = new ContentValues();
            values.put("content", hotkey.getCONTENT());
            database.insert("hotkeysearch", null, values);
        }
    }

    public ArrayList getHotKeys() {
        Cursor cursor = database.query("hotkeysearch", null, null, null,
                null, null, null, null);
        ArrayList list = null;
        if (cursor != null) {
            list = new ArrayList();
            while (cursor.moveToNext()) {
                HotKeyInfo key = new HotKeyInfo();
                String content = cursor.getString(cursor.getColumnIndex("content"));
                key.setCONTENT(content);
                list.add(key);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * A null where clause deletes every row, but autoincrement ids keep counting up afterwards.
     */
    public void clearHistory() {
        database.delete("historysearch", null, null);
    }

    public void clearHotKeys() {
        database.delete("hotkeysearch", null, null);
    }

    /**
     * Closes the shared connection, so no other method of this instance can be used afterwards.
     */
    public void close() {
        database.close();
    }
}
