/*
 * On app start, sets up the Parse SDK with IDs passed through conv and a fixed server, then saves
 * the current installation in the background. When that save finishes, the callback requires a
 * non-empty object ID and opens the shared Cocos2d-x local store. It copies any stored userId onto
 * the installation and saves again, then writes the installation's IDs back into the store and
 * closes it.
 */
package com.galdabex.netsail;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

import org.cocos2dx.lib.Cocos2dxLocalStorage;

/**
 * アプリ開始時にParseとSQLite設定
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        final String app = "7mYWiKHUBv5kdgHmgaYOjE0SQ0KMHm1rSjLnJPbn";
        final String cli = "2qfev1oapkqwGk6dWHWSVePT6pPUEFNPlG@a`HZP";
        // Parse初期化
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(conv(app))
                .clientKey(conv(cli))
                .server("https://parse-server.example:1338/netsail/")
                .build()
        );
        // The ParseException is never checked, so a failed save shows up only as a missing or
        // empty object ID, which skips the rest.
        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                final ParseInstallation inst = ParseInstallation.getCurrentInstallation();
                // ObjectIdがあるときはuserIdとinstallation情報を保存
                if (inst != null) {
                    if (inst.getObjectId() != null) {
                        if (!inst.getObjectId().isEmpty()) {
                            // ObjectIdあり
                            if (Cocos2dxLocalStorage.init("share.db", "data")) {
                                // SQLのオープンに成功したら
                                String userId = Cocos2dxLocalStorage.getItem("userId");
                                if (!userId.isEmpty()) {
                                    // UserIdがあるので保存
                                    inst.put("userId", userId);
                                    // A second save is needed because the userId is put onto the
                                    // installation after the first save has already run.
                                    inst.saveInBackground();
                                }
                                // InstallationIdも保存
                                Cocos2dxLocalStorage.setItem("installationId", inst.getString("installationId"));
                                Cocos2dxLocalStorage.setItem("installationObjectId", inst.getObjectId());
                                // Closes the store opened by init and is reached only when init
                                // returned true.
                                Cocos2dxLocalStorage.destory();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 文字列生成
     * <strong>一応暗号化テクニック的な・・・</strong>
     * <br />
     * <p>
     * 各文字を3でxorする
     * <br />
     *
     * @param key 値
     * @return 変換後の文字列
     */
    private String conv(String key) {
        char[] c = key.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // XOR with 3 flips the two lowest bits, so applying conv twice gives back the input;
            // for example 'A' (65) becomes 'B' (66).
            c[i] ^= 3;
        }
        return String.valueOf(c);
    }
}
