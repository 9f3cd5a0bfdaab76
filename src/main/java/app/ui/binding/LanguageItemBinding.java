/*
 * Binds the item_language view, rooted at a LinearLayout, to a flag ImageView and a name TextView.
 * inflate creates the view and calls bind. bind finds img_flag, then txt_lang_name, and throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class LanguageItemBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView langNameText;

  public LanguageItemBinding(@NonNull LinearLayout root, @NonNull ImageView flagImage,
      @NonNull TextView langNameText) {
    this.root = root;
    this.flagImage = flagImage;
    this.langNameText = langNameText;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View view) {
    // After a failed lookup, the labeled break skips the return and leaves this id for the error
    // message.
    int id;
    missingId: {

      id = R.id.img_flag;
      ImageView flagImage = ViewBindings.findChildViewById(view, R.id.img_flag);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.txt_lang_name;
      TextView langNameText = ViewBindings.findChildViewById(view, R.id.txt_lang_name);
      if (langNameText == null) {
        break missingId;
      }

      // The view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LanguageItemBinding((LinearLayout) view, flagImage, langNameText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // Passing false returns the inflated item root rather than the parent; the optional addView
   // below does the attaching.
   View root = inflater.inflate(R.layout.item_language, parent, false);
   if (attachToParent) {
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
