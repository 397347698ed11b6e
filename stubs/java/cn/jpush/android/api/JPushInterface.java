// Stands in for JPush's JPushInterface (cn.jpush.android.api). No push service can be reached: the alias and
// tags are kept in the app's SharedPreferences ("jpush") and code 0 is reported to the callback, if given.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String PREFS = "jpush";

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit().putString("alias", alias);
        if (tags == null) {
            editor.remove("tags");
        } else {
            editor.putStringSet("tags", new HashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** A null alias clears it; the tags stay. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, prefs(context).getStringSet("tags", null));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
