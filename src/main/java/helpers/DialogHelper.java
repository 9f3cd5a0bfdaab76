/*
 * Builds and shows a confirmation dialog in a single call.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirmation dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * The positive button runs the listener; an empty negative label leaves that button out.
     */
    public static AlertDialog showConfirm(Context context, String title, String message, String positive,
                                          String negative, boolean cancelable, DialogInterface.OnClickListener listener) {
        // With cancelable false, back presses and outside taps do not close the dialog; only the
        // buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, listener);
        // Null and empty both count as empty here, which gives a dialog with one button.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (dialog, which) -> dialog.dismiss());
        }
        // show creates and displays the dialog and returns it, so the caller can dismiss it later.
        return builder.show();
    }
}
