// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection is not
// served): the keys selected in a list; select adds a key, deselect removes it (a tap on a row
// selects its key through the row's ItemDetails).
package androidx.recyclerview.selection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Concrete here, while the library's tracker is abstract and notifies observers of changes.
 */
public class SelectionTracker<K> {

    private final Set<K> selection = new LinkedHashSet<>();

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        return selection.add(key);
    }

    public boolean deselect(K key) {
        return selection.remove(key);
    }
}
