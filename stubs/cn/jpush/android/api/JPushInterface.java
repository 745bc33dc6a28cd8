// Stand-in for the unserved JPush SDK: registration, alias and stop state are kept on the device; nothing is sent.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Gives the device a local registration id once and resumes push. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        SharedPreferences.Editor editor = sp.edit().putBoolean("stopped", false);
        if (sp.getString("registrationId", "").isEmpty()) {
            editor.putString("registrationId", UUID.randomUUID().toString().replace("-", "").substring(0, 18));
        }
        editor.apply();
    }

    /** The local registration id; empty before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    /**
     * Only stores the alias; this stub never calls onAliasOperatorResult, which JPush uses to
     * report the outcome of setAlias.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).putInt("aliasSequence", sequence).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
