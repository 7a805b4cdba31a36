package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * {@link Runnable} that hands a task to the continuation of a {@link TaskSource}
 * and forwards the outcome or failure back to it.
 */
public final class ContinuationRunner implements Runnable {

    /**
     * The TaskSource that provides the continuation and receives the outcome.
     */
    public final TaskSource source;

    /**
     * The task handed to the continuation.
     */
    public final Task continuation;

    /**
     * Constructs an instance for the given TaskSource and task.
     *
     * @param source       the source providing the continuation
     * @param continuation the task handed to the continuation
     */
    public ContinuationRunner(final TaskSource source, final Task continuation) {
        this.source = source;
        this.continuation = continuation;
    }

    @Override
    public final void run() {

        final Task task;

        try {

            task = (Task) TaskSource.c(source).then(this.continuation);

        } catch (final RuntimeExecutionException failure) {

            // A wrapped Exception cause is reported unwrapped. A null or non-Exception cause
            // reports the wrapper itself.
            if (failure.getCause() instanceof Exception) {

                TaskSource.d(source).setException((Exception) failure.getCause());

            } else {

                TaskSource.d(source).setException(failure);
            }

            return;

        } catch (final Exception exception) {

            TaskSource.d(source).setException(exception);

            return;
        }

        // A null result is turned into a NullPointerException failure rather than being called on
        // below.
        if (null == task) {

            this.source.onFailure(new NullPointerException("Continuation returned null"));

        } else {

            task.addOnSuccessListener(TaskExecutors.b, source);

            task.addOnFailureListener(TaskExecutors.b, source);

            task.addOnCanceledListener(TaskExecutors.b, source);
        }
    }
}
