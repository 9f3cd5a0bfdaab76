/*
 * Opens one private SharedPreferences file, named after the package plus "_preferences", for every
 * caller.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file.
 */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
