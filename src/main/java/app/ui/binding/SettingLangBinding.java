/*
 * Holds typed references to the language bar's two spinners and its swap button. bind builds the
 * binding only once every child is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

/**
 * Binds the language bar: source and target spinners with the swap button between them.
 */
public final class SettingLangBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Spinner sourceSpinner;

  @NonNull
  public final Spinner targetSpinner;

  @NonNull
  public final ImageButton swapButton;

  public SettingLangBinding(@NonNull LinearLayout root, @NonNull Spinner sourceSpinner,
      @NonNull Spinner targetSpinner, @NonNull ImageButton swapButton) {
    this.root = root;
    this.sourceSpinner = sourceSpinner;
    this.targetSpinner = targetSpinner;
    this.swapButton = swapButton;
  }

  @NonNull
  public static SettingLangBinding bind(@NonNull View view) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view, checked in
    // the order source spinner, target spinner, swap button.
    missingId: {

      id = R.id.sp_source;
      Spinner sourceSpinner = ViewBindings.findChildViewById(view, R.id.sp_source);
      if (sourceSpinner == null) {
        break missingId;
      }

      id = R.id.sp_des;
      Spinner targetSpinner = ViewBindings.findChildViewById(view, R.id.sp_des);
      if (targetSpinner == null) {
        break missingId;
      }

      id = R.id.btn_swap_lang;
      ImageButton swapButton = ViewBindings.findChildViewById(view, R.id.btn_swap_lang);
      if (swapButton == null) {
        break missingId;
      }

      // The bar's root view must be a LinearLayout, or this cast throws.
      return new SettingLangBinding((LinearLayout) view, sourceSpinner, targetSpinner, swapButton);
    }
    String missingId = view.getResources().getResourceName(id);
    // For example, a layout missing only sp_des reports that name, and the swap button is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
