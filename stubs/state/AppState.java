/*
 * Stand-in for the app's paid (ad-free) state, whose billing is not part of this project. It
 * answers unpaid; only a test's own call may set it.
 */
package state;

import android.content.Context;

public class AppState {
    private static boolean paid;

    public static boolean check(Context context) {
        return paid;
    }

    /**
     * For tests only.
     */
    public static void setPaidForTest(boolean paid) {
        AppState.paid = paid;
    }
}
