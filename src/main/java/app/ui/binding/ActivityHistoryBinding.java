/*
 * Holds typed references to the history screen's views after checking that each one exists. bind
 * looks up the three children in order and builds the binding only when all of them are found.
 * inflate creates the layout and then passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valtatec.english.to.haitian.creole.translator.R;

/**
 * Binds the history screen: the list, its clear button and the empty view.
 */
public final class ActivityHistoryBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView emptyView;

  public ActivityHistoryBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull Button clearButton, @NonNull TextView emptyView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View view) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the first
    // view that was missing.
    missingId: {

      id = R.id.rcv_history;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rcv_history);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_clear_history;
      Button clearButton = ViewBindings.findChildViewById(view, R.id.btn_clear_history);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView emptyView = ViewBindings.findChildViewById(view, R.id.txt_empty);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityHistoryBinding((LinearLayout) view, recyclerView, clearButton, emptyView);
    }
    String missingId = view.getResources().getResourceName(id);
    // For example, a layout that has the list but no clear button reports the btn_clear_history
    // resource name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
   // The layout is inflated unattached and added to the parent afterwards, so bind always receives
   // the layout's own root rather than the parent.
   View root = inflater.inflate(R.layout.activity_history, parent, false);
   if (attachToParent) {
       parent.addView(root);
   }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
