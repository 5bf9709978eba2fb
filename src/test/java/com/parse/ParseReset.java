package com.parse;

// Parse.destroy's resets: destroy itself fails where the host gave no network permission.
public final class ParseReset {

    public static void reset() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
