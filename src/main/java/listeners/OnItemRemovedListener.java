package listeners;

/**
 * Told the position of a card the user closed.
 */
public interface OnItemRemovedListener {
    void onItemRemoved(int position);
}
