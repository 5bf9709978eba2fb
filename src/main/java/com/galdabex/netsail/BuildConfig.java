package com.galdabex.netsail;

/**
 * <strong>自動生成</strong>
 * <br />
 * ビルド設定値を保持するもの
 */
public final class BuildConfig {
    /** デバッグモードかリリースモードか */
    public static final boolean DEBUG = false;
}
