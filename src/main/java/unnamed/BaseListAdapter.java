package unnamed;

/**
 * Joins the list adapter base with the consumer callback and adds no members.
 */
public abstract class BaseListAdapter<T>
		extends ListAdapterBase<T> implements ConsumerCallback<T> {
}
