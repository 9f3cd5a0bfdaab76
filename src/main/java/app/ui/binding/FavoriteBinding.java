/*
 * Binds the activity_favorite layout, rooted at a RelativeLayout, to a Button, a LinearLayout, a
 * RecyclerView and a TextView. inflate builds the view and passes it to bind. bind resolves the
 * four ids in order and throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatec.english.to.haitian.creole.translator.R;

public final class FavoriteBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button clearMarkButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView favorList;

  @NonNull
  public final TextView emptyText;

  public FavoriteBinding(@NonNull RelativeLayout root, @NonNull Button clearMarkButton,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView favorList,
      @NonNull TextView emptyText) {
    this.root = root;
    this.clearMarkButton = clearMarkButton;
    this.contentLayout = contentLayout;
    this.favorList = favorList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View view) {
    // Tracks the id of the current lookup so the error path can name whichever view was missing.
    int id;
    missingId: {

      id = R.id.btn_clear_mark;
      Button clearMarkButton = ViewBindings.findChildViewById(view, R.id.btn_clear_mark);
      if (clearMarkButton == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.ll);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rcv_favor;
      RecyclerView favorList = ViewBindings.findChildViewById(view, R.id.rcv_favor);
      if (favorList == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView emptyText = ViewBindings.findChildViewById(view, R.id.txt_nodata);
      if (emptyText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FavoriteBinding((RelativeLayout) view, clearMarkButton, contentLayout, favorList,
          emptyText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // Inflating with attach set to false still lets the parent supply layout params. It also
   // returns the layout's own root rather than the parent, which is what bind needs.
   View root = inflater.inflate(R.layout.activity_favorite, parent, false);
   if (attachToParent) {
       // Reaching this line with a null parent throws NullPointerException, so attachToParent true
       // requires a parent.
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
