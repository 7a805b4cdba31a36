package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Callback that turns the result of a task into a new {@link Task}.
 *
 * @param <TResult>             The type of the incoming result.
 * @param <TContinuationResult> The type of result of the {@code Task} returned by {@code then}.
 * @see Task
 */
public interface ResultContinuation<TResult, TContinuationResult> {

    /**
     * Called with the result to continue from.
     *
     * @return The {@code Task} that continues from the given result.
     */
    Task<TContinuationResult> then(TResult result) throws Exception;
}
