// Stand-in for the cocos2d-x engine's local storage: the game's key-value pairs in memory.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLocalStorage {

    private static final Map<String, String> sItems = new HashMap<>();

    /**
     * Always true here; the engine's init opens an SQLite database.
     */
    public static boolean init(String dbName, String tableName) {
        return true;
    }

    public static String getItem(String key) {
        return sItems.getOrDefault(key, "");
    }

    public static void setItem(String key, String value) {
        sItems.put(key, value);
    }

    public static void destory() {
    }
}
