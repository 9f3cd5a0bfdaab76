/*
 * Binds an already inflated input panel, rooted at a LinearLayout, to four ImageButtons, a flag
 * ImageView, a RelativeLayout and an EditText. bind checks seven ids in order and throws
 * NullPointerException naming the first one not found. No inflate is offered, so the caller
 * supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class TranslatorInputBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton goButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final EditText inputText;

  public TranslatorInputBinding(@NonNull LinearLayout root,
      @NonNull ImageButton clearTextButton, @NonNull ImageButton copyButton,
      @NonNull ImageButton goButton, @NonNull ImageButton shareButton,
      @NonNull ImageView flagImage, @NonNull RelativeLayout endLayout,
      @NonNull EditText inputText) {
    this.root = root;
    this.clearTextButton = clearTextButton;
    this.copyButton = copyButton;
    this.goButton = goButton;
    this.shareButton = shareButton;
    this.flagImage = flagImage;
    this.endLayout = endLayout;
    this.inputText = inputText;
  }

  @NonNull
  public static TranslatorInputBinding bind(@NonNull View view) {
    // Holds the id under lookup; the labeled break leaves it set for the message when a view is
    // absent.
    int id;
    missingId: {

      id = R.id.btn_clear_text;
      ImageButton clearTextButton = ViewBindings.findChildViewById(view, R.id.btn_clear_text);
      if (clearTextButton == null) {
        break missingId;
      }

      // Reuses the btn_copy_d and btn_share_d ids that RecentItemBinding also looks up.
      // findChildViewById searches only inside the given view, so each binding finds the button in
      // its own layout.
      id = R.id.btn_copy_d;
      ImageButton copyButton = ViewBindings.findChildViewById(view, R.id.btn_copy_d);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.btn_go;
      ImageButton goButton = ViewBindings.findChildViewById(view, R.id.btn_go);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.btn_share_d;
      ImageButton shareButton = ViewBindings.findChildViewById(view, R.id.btn_share_d);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.img_input_flag;
      ImageView flagImage = ViewBindings.findChildViewById(view, R.id.img_input_flag);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout endLayout = ViewBindings.findChildViewById(view, R.id.rl_end);
      if (endLayout == null) {
        break missingId;
      }

      // The view with this id must be an EditText. The generic result of findChildViewById is cast
      // at this assignment and throws ClassCastException otherwise.
      id = R.id.txt_input;
      EditText inputText = ViewBindings.findChildViewById(view, R.id.txt_input);
      if (inputText == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new TranslatorInputBinding((LinearLayout) view, clearTextButton, copyButton, goButton,
          shareButton, flagImage, endLayout, inputText);
    }
    // Example: if btn_go is absent, id is R.id.btn_go and the message gives its full resource
    // name; later ids are not checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
