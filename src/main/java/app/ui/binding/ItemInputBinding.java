/*
 * Binds an already inflated row, rooted at a LinearLayout, to copy and share ImageButtons, a flag
 * ImageView and a TextView. The class has bind but no inflate, so callers inflate the layout
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class ItemInputBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView inputText;

  public ItemInputBinding(@NonNull LinearLayout root, @NonNull ImageButton copyButton,
      @NonNull ImageButton shareButton, @NonNull ImageView flagImage, @NonNull TextView inputText) {
    this.root = root;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.flagImage = flagImage;
    this.inputText = inputText;
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View view) {
    // Holds the id being looked up, so the error path names the first child not found.
    int id;
    missingId: {

      // Uses the _d2 ids, which are separate from the btn_copy_d and btn_share_d ids that other
      // bindings look up.
      id = R.id.btn_copy_d2;
      ImageButton copyButton = ViewBindings.findChildViewById(view, R.id.btn_copy_d2);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.btn_share_d2;
      ImageButton shareButton = ViewBindings.findChildViewById(view, R.id.btn_share_d2);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.img_input_flag2;
      ImageView flagImage = ViewBindings.findChildViewById(view, R.id.img_input_flag2);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.txt_input2;
      TextView inputText = ViewBindings.findChildViewById(view, R.id.txt_input2);
      if (inputText == null) {
        break missingId;
      }

      // Casting the bound view to LinearLayout throws ClassCastException for any other root type.
      return new ItemInputBinding((LinearLayout) view, copyButton, shareButton, flagImage,
          inputText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
