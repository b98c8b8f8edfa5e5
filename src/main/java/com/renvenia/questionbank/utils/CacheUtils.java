/*
 * Reads and writes the session values and one flag in a single private SharedPreferences file,
 * which is fetched through the application context on each call. Writes use apply, so a later read
 * in the same process sees the new value at once while the disk write finishes in the background.
 */
package com.renvenia.questionbank.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenia.questionbank.base.BaseApplication;

/**
 * The login session and a few app values, kept in SharedPreferences so they survive restarts.
 * Getters return "" for a value never stored, never null.
 */
public class CacheUtils {

    private static final String SP_NAME = "questionbank_cache";

    private static final String USER_ID = "user_id";
    private static final String TOKEN = "token";
    private static final String PHONE = "phone";
    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String REGISTER_TIME = "register_time";
    /**
     * putIsBiaoqian stores this key as a boolean, so reading it through getString would throw
     * ClassCastException.
     */
    private static final String IS_BIAOQIAN = "is_biaoqian";

    /**
     * Relies on BaseApplication.getContext() being available; Android returns the same
     * SharedPreferences instance for a given name, so repeated calls do not reopen the file.
     */
    private static SharedPreferences getSP() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return getSP().getString(key, "");
    }

    /**
     * Accepts any key, so it shares one namespace with the constants above; a caller's key equal
     * to one of them overwrites that value.
     */
    public static void putString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static void putUserId(String userId) {
        putString(USER_ID, userId);
    }

    /**
     * An empty token means nobody is logged in.
     */
    public static String getToken() {
        return get(TOKEN);
    }

    public static void putToken(String token) {
        putString(TOKEN, token);
    }

    /**
     * This is the only way to read back phone, name and register time; the caller passes the same
     * key text.
     */
    public static String getString(String key) {
        return get(key);
    }

    public static String getIcon() {
        return get(ICON);
    }

    public static void putIcon(String icon) {
        putString(ICON, icon);
    }

    public static void putPhone(String phone) {
        putString(PHONE, phone);
    }

    public static void putName(String name) {
        putString(NAME, name);
    }

    public static void putRegisterTime(String registerTime) {
        putString(REGISTER_TIME, registerTime);
    }

    public static void putIsBiaoqian(boolean isBiaoqian) {
        getSP().edit().putBoolean(IS_BIAOQIAN, isBiaoqian).apply();
    }

    /**
     * Removes every stored value, the session included (log-out).
     */
    public static void clearSPCache() {
        // Also removes values stored under caller-chosen keys and is_biaoqian, so every getter
        // returns "" afterwards.
        getSP().edit().clear().apply();
    }
}
