/*
 * Binds the float_panel_layout view, rooted at a CardView, to its Button, ProgressBar and output
 * TextView. inflate creates the view and hands it to bind. bind looks up the three ids in order
 * and throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class FloatPanelBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView outputText;

  public FloatPanelBinding(@NonNull CardView root, @NonNull Button mainButton,
      @NonNull ProgressBar progressBar, @NonNull TextView outputText) {
    this.root = root;
    this.mainButton = mainButton;
    this.progressBar = progressBar;
    this.outputText = outputText;
  }

  @NonNull
  public static FloatPanelBinding bind(@NonNull View view) {
    // Updated before each lookup: if btn_main is found but progressBar is not, the message names
    // progressBar.
    int id;
    missingId: {

      id = R.id.btn_main;
      Button mainButton = ViewBindings.findChildViewById(view, R.id.btn_main);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_output;
      TextView outputText = ViewBindings.findChildViewById(view, R.id.txt_output);
      if (outputText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a CardView.
      return new FloatPanelBinding((CardView) view, mainButton, progressBar, outputText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FloatPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // The addView below does the attaching rather than the inflater, so the returned view is always
   // the panel root. A null parent with attachToParent true fails at addView.
   View root = inflater.inflate(R.layout.float_panel_layout, parent, false);
   if (attachToParent) {
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static FloatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }
}
