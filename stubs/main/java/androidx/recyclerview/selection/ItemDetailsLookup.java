// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not
// served): only the row details a holder gives the selection, its position and its key.
package androidx.recyclerview.selection;

/**
 * Unlike the library class, this declares no getItemDetails(MotionEvent).
 */
public abstract class ItemDetailsLookup<K> {

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
