package app.state;

import androidx.lifecycle.ViewModelStore;

/**
 * Supplies a ViewModelStore from androidx lifecycle, selected by a string view identifier.
 */
public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore(String viewId);
}
