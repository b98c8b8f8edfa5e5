package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (the JPush push service), whose Android SDK no reachable
 * registry serves and whose service this machine lacks. Written from this app's only caller,
 * MainActivity: it keeps what it is given and connects to nothing, so no push message ever
 * arrives and no registration id is ever assigned.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;
    private static int aliasSequence;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setAlias(Context ctx, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }

    /**
     * The id the push server would assign; without one, "".
     */
    public static String getRegistrationID(Context ctx) {
        return "";
    }
}
