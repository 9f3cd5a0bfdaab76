/*
 * Wraps a plain Dialog around an inflated loading layout that shows the given title. Both show and
 * dismiss check state before acting, so callers need not check the activity or the dialog
 * themselves.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.binding.LoadingBinding;

import com.valtatec.english.to.haitian.creole.translator.R;

/**
 * A progress dialog with a title, shown while a translation runs.
 */
public class LoadingDialog {
    private final Activity activity;
    private final Dialog dialog;

    public LoadingDialog(Activity activity, String title, boolean cancelable) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        LoadingBinding.bind(view).titleText.setText(title);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
    }

    public void show() {
        // Skips showing once the activity is finishing, since its window may already be going
        // away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
