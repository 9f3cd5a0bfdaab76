/*
 * Binds the activity_main layout, rooted at a LinearLayout, to an input CardView, a
 * FragmentContainerView and two nested bindings. bind looks up four children in order. For the
 * settings and bottom-bar children, it finds the container by id and hands it to that section's
 * own bind, so the result holds ready bindings for both sections. inflate creates the view and
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class MainBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView inputCard;

  @NonNull
  public final SettingLangBinding settingLang;

  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public MainBinding(@NonNull LinearLayout root, @NonNull CardView inputCard,
      @NonNull SettingLangBinding settingLang, @NonNull BottomBarBinding bottomBar,
      @NonNull FragmentContainerView navHostFragment) {
    this.root = root;
    this.inputCard = inputCard;
    this.settingLang = settingLang;
    this.bottomBar = bottomBar;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static MainBinding bind(@NonNull View view) {
    int id;
    missingId: {

      id = R.id.layot_input;
      CardView inputCard = ViewBindings.findChildViewById(view, R.id.layot_input);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.layout_setting_lang;
      // Found as a plain View because it is passed straight to SettingLangBinding.bind rather than
      // stored.
      View layoutSettingLang = ViewBindings.findChildViewById(view, R.id.layout_setting_lang);
      if (layoutSettingLang == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves MainBinding.bind at once, before ll_bottom_bar and
      // nav_host_fragment are checked.
      SettingLangBinding settingLang = SettingLangBinding.bind(layoutSettingLang);

      id = R.id.ll_bottom_bar;
      View llBottomBar = ViewBindings.findChildViewById(view, R.id.ll_bottom_bar);
      if (llBottomBar == null) {
        break missingId;
      }
      // BottomBarBinding.bind casts llBottomBar to LinearLayout and throws its own
      // NullPointerException naming whichever of its seven buttons is missing.
      BottomBarBinding bottomBar = BottomBarBinding.bind(llBottomBar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout, or this cast throws ClassCastException.
      return new MainBinding((LinearLayout) view, inputCard, settingLang, bottomBar, navHostFragment);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflates unattached and attaches through addView, so the returned view is the layout root.
   // attachToParent true needs a non-null parent.
   View root = inflater.inflate(R.layout.activity_main, parent, false);
   if (attachToParent) {
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
