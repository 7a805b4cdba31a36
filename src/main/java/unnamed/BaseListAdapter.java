package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Joins the list adapter base with the consumer callback and adds no members.
 */
public abstract class BaseListAdapter<T>
		extends Observable<T> implements Consumer<T> {
}
