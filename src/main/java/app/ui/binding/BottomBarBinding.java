/*
 * Turns an already inflated bottom-bar view, whose root is a LinearLayout, into one object holding
 * its seven button containers. bind looks up each child by id in a fixed order and stops at the
 * first one missing. It turns that id into a resource name for the thrown NullPointerException.
 * MainBinding uses it this way for its ll_bottom_bar child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class BottomBarBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout deleteAllButton;

  @NonNull
  public final LinearLayout favorButton;

  @NonNull
  public final LinearLayout floatButton;

  @NonNull
  public final LinearLayout historyButton;

  @NonNull
  public final LinearLayout infoButton;

  @NonNull
  public final LinearLayout micButton;

  @NonNull
  public final LinearLayout openOrcOptionButton;

  public BottomBarBinding(@NonNull LinearLayout root, @NonNull LinearLayout deleteAllButton,
      @NonNull LinearLayout favorButton, @NonNull LinearLayout floatButton,
      @NonNull LinearLayout historyButton, @NonNull LinearLayout infoButton,
      @NonNull LinearLayout micButton, @NonNull LinearLayout openOrcOptionButton) {
    this.root = root;
    this.deleteAllButton = deleteAllButton;
    this.favorButton = favorButton;
    this.floatButton = floatButton;
    this.historyButton = historyButton;
    this.infoButton = infoButton;
    this.micButton = micButton;
    this.openOrcOptionButton = openOrcOptionButton;
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View view) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code, so the return
    // inside it runs only when all seven views were found.
    missingId: {

      id = R.id.btn_delete_all;
      LinearLayout deleteAllButton = ViewBindings.findChildViewById(view, R.id.btn_delete_all);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.btn_favor;
      LinearLayout favorButton = ViewBindings.findChildViewById(view, R.id.btn_favor);
      if (favorButton == null) {
        break missingId;
      }

      id = R.id.btn_float_button;
      LinearLayout floatButton = ViewBindings.findChildViewById(view, R.id.btn_float_button);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout historyButton = ViewBindings.findChildViewById(view, R.id.btn_history);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btn_info;
      LinearLayout infoButton = ViewBindings.findChildViewById(view, R.id.btn_info);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      LinearLayout micButton = ViewBindings.findChildViewById(view, R.id.btn_mic);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.btn_open_orc_option;
      LinearLayout openOrcOptionButton = ViewBindings.findChildViewById(view, R.id.btn_open_orc_option);
      if (openOrcOptionButton == null) {
        break missingId;
      }

      // The bound view itself becomes root, so it must be a LinearLayout or this cast throws
      // ClassCastException.
      return new BottomBarBinding((LinearLayout) view, deleteAllButton, favorButton, floatButton,
          historyButton, infoButton, micButton, openOrcOptionButton);
    }
    // Example: with btn_delete_all present but btn_favor absent, id is R.id.btn_favor here and its
    // full resource name goes into the message. Any later missing ids go unreported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
