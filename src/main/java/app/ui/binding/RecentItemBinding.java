/*
 * Binds the item_recent card, rooted at a CardView, to fourteen child views: eight ImageButtons,
 * two flag ImageViews and four TextViews. They are split between a source side and a destination
 * side, plus close and mark buttons. inflate creates the card and calls bind. bind looks up the
 * children one by one and throws NullPointerException naming the first absent child. getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class RecentItemBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton copyDesButton;

  @NonNull
  public final ImageButton copySourceButton;

  @NonNull
  public final ImageButton markButton;

  @NonNull
  public final ImageButton shareDesButton;

  @NonNull
  public final ImageButton shareSourceButton;

  @NonNull
  public final ImageButton speakDesButton;

  @NonNull
  public final ImageButton speakSourceButton;

  @NonNull
  public final ImageView desFlagImage;

  @NonNull
  public final ImageView sourceFlagImage;

  @NonNull
  public final TextView desTitleText;

  @NonNull
  public final TextView desWordText;

  @NonNull
  public final TextView sourceTitleText;

  @NonNull
  public final TextView sourceWordText;

  /**
   * Parameter order differs from field order: the text views come as desWordText, sourceWordText,
   * desTitleText, sourceTitleText. All four are TextViews, so passing them in field order would
   * still compile and silently swap titles with words.
   */
  public RecentItemBinding(@NonNull CardView root, @NonNull ImageButton closeButton,
      @NonNull ImageButton copyDesButton, @NonNull ImageButton copySourceButton,
      @NonNull ImageButton markButton, @NonNull ImageButton shareDesButton,
      @NonNull ImageButton shareSourceButton, @NonNull ImageButton speakDesButton,
      @NonNull ImageButton speakSourceButton, @NonNull ImageView desFlagImage,
      @NonNull ImageView sourceFlagImage, @NonNull TextView desWordText,
      @NonNull TextView sourceWordText, @NonNull TextView desTitleText,
      @NonNull TextView sourceTitleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.copyDesButton = copyDesButton;
    this.copySourceButton = copySourceButton;
    this.markButton = markButton;
    this.shareDesButton = shareDesButton;
    this.shareSourceButton = shareSourceButton;
    this.speakDesButton = speakDesButton;
    this.speakSourceButton = speakSourceButton;
    this.desFlagImage = desFlagImage;
    this.sourceFlagImage = sourceFlagImage;
    // Assignments go by name, so the mismatch between parameter order and field order has no
    // effect once inside.
    this.desTitleText = desTitleText;
    this.desWordText = desWordText;
    this.sourceTitleText = sourceTitleText;
    this.sourceWordText = sourceWordText;
  }

  @NonNull
  public static RecentItemBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with it still set, for
    // the message below.
    int id;
    missingId: {

      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.btn_close);
      if (closeButton == null) {
        break missingId;
      }

      // Ids ending in _d fill the destination-side fields, and those ending in _s fill the
      // source-side fields.
      id = R.id.btn_copy_d;
      ImageButton copyDesButton = ViewBindings.findChildViewById(view, R.id.btn_copy_d);
      if (copyDesButton == null) {
        break missingId;
      }

      id = R.id.btn_copy_s;
      ImageButton copySourceButton = ViewBindings.findChildViewById(view, R.id.btn_copy_s);
      if (copySourceButton == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      ImageButton markButton = ViewBindings.findChildViewById(view, R.id.btn_mark);
      if (markButton == null) {
        break missingId;
      }

      id = R.id.btn_share_d;
      ImageButton shareDesButton = ViewBindings.findChildViewById(view, R.id.btn_share_d);
      if (shareDesButton == null) {
        break missingId;
      }

      id = R.id.btn_share_s;
      ImageButton shareSourceButton = ViewBindings.findChildViewById(view, R.id.btn_share_s);
      if (shareSourceButton == null) {
        break missingId;
      }

      id = R.id.btn_speak_des;
      ImageButton speakDesButton = ViewBindings.findChildViewById(view, R.id.btn_speak_des);
      if (speakDesButton == null) {
        break missingId;
      }

      id = R.id.btn_speak_source;
      ImageButton speakSourceButton = ViewBindings.findChildViewById(view, R.id.btn_speak_source);
      if (speakSourceButton == null) {
        break missingId;
      }

      id = R.id.img_flag_des;
      ImageView desFlagImage = ViewBindings.findChildViewById(view, R.id.img_flag_des);
      if (desFlagImage == null) {
        break missingId;
      }

      id = R.id.img_flag_source;
      ImageView sourceFlagImage = ViewBindings.findChildViewById(view, R.id.img_flag_source);
      if (sourceFlagImage == null) {
        break missingId;
      }

      id = R.id.txt_des_word;
      TextView desWordText = ViewBindings.findChildViewById(view, R.id.txt_des_word);
      if (desWordText == null) {
        break missingId;
      }

      id = R.id.txt_source_word;
      TextView sourceWordText = ViewBindings.findChildViewById(view, R.id.txt_source_word);
      if (sourceWordText == null) {
        break missingId;
      }

      // Titles are looked up after the word texts, so if both a word view and a title view are
      // missing, the word id is the one reported.
      id = R.id.txt_title_des;
      TextView desTitleText = ViewBindings.findChildViewById(view, R.id.txt_title_des);
      if (desTitleText == null) {
        break missingId;
      }

      id = R.id.txt_title_souce;
      TextView sourceTitleText = ViewBindings.findChildViewById(view, R.id.txt_title_souce);
      if (sourceTitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, words before titles. The cast requires the bound
      // view to be a CardView, or it throws ClassCastException.
      return new RecentItemBinding((CardView) view, closeButton, copyDesButton, copySourceButton,
          markButton, shareDesButton, shareSourceButton, speakDesButton, speakSourceButton,
          desFlagImage, sourceFlagImage, desWordText, sourceWordText, desTitleText,
          sourceTitleText);
    }
    // Example: with the first twelve views found and txt_title_des absent, the message ends with
    // that id's full resource name, and txt_title_souce is never checked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater is told not to attach, so it returns the card itself. Attaching, if asked,
   // happens through addView, which needs a non-null parent.
   View root = inflater.inflate(R.layout.item_recent, parent, false);
   if (attachToParent) {
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same CardView stored in root.
   */
  @NonNull
  public CardView getRoot() {
    return root;
  }
}
