package com.galdabex.netsail;

/**
 * <strong>自動生成</strong>
 * <br />
 * AndroidManifest.xmlで使われる変数を集めたもの
 */
public final class Manifest {

    /**
     * パーミッション名
     */
    public static final class permission {

        /** Push通知 */
        public static final String C2D_MESSAGE = "com.galdabex.netsail.permission.C2D_MESSAGE";
    }
}
