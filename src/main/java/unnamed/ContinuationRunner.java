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
    public final Task completedTask;

    /**
     * Constructs an instance for the given TaskSource and task.
     *
     * @param source       the source providing the continuation
     * @param completedTask the task handed to the continuation
     */
    public ContinuationRunner(final TaskSource source, final Task completedTask) {
        this.source = source;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {

        final Task task;

        try {

            task = (Task) TaskSource.getContinuation(source).then(this.completedTask);

        } catch (final RuntimeExecutionException failure) {

            // A wrapped Exception cause is reported unwrapped. A null or non-Exception cause
            // reports the wrapper itself.
            if (failure.getCause() instanceof Exception) {

                TaskSource.getResult(source).setException((Exception) failure.getCause());

            } else {

                TaskSource.getResult(source).setException(failure);
            }

            return;

        } catch (final Exception exception) {

            TaskSource.getResult(source).setException(exception);

            return;
        }

        // A null result is turned into a NullPointerException failure rather than being called on
        // below.
        if (null == task) {

            this.source.onFailure(new NullPointerException("Continuation returned null"));

        } else {

            task.addOnSuccessListener(TaskExecutors.IMMEDIATE, source);

            task.addOnFailureListener(TaskExecutors.IMMEDIATE, source);

            task.addOnCanceledListener(TaskExecutors.IMMEDIATE, source);
        }
    }
}
