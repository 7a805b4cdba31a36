package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Joins Observable with Consumer and adds no members.
 */
public abstract class BaseListAdapter<T>
		extends Observable<T> implements Consumer<T> {
}
