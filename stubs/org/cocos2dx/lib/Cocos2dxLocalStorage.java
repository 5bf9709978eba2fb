// Stand-in for the cocos2d-x engine's local storage: a key-value table in SQLite.
package org.cocos2dx.lib;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class Cocos2dxLocalStorage {

    private static SQLiteDatabase sDb;
    private static String sTable;

    public static boolean init(String dbName, String tableName) {
        if (Cocos2dxActivity.sContext == null) {
            return false;
        }
        sDb = Cocos2dxActivity.sContext.openOrCreateDatabase(dbName, 0, null);
        sTable = tableName;
        sDb.execSQL("CREATE TABLE IF NOT EXISTS " + sTable + " (key PRIMARY KEY, value)");
        return true;
    }

    public static String getItem(String key) {
        return DatabaseUtils.stringForQuery(sDb,
                "SELECT IFNULL(MAX(value), '') FROM " + sTable + " WHERE key = ?", new String[]{key});
    }

    public static void setItem(String key, String value) {
        sDb.execSQL("REPLACE INTO " + sTable + " VALUES (?, ?)", new Object[]{key, value});
    }

    public static void destory() {
        sDb.close();
    }
}
