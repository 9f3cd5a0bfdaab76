/*
 * Binds an already inflated view, rooted at a RelativeLayout, to its ProgressBar and title
 * TextView. There is no inflate, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class LoadingBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public LoadingBinding(@NonNull RelativeLayout root, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText) {
    this.root = root;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View view) {
    // If progress is found but tv_title is not, this ends as R.id.tv_title and the message names
    // it.
    int id;
    missingId: {

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, or it throws ClassCastException.
      return new LoadingBinding((RelativeLayout) view, progressBar, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
