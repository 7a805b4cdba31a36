/*
 * Implements the success, failure and cancel listeners, so when attached to the task the
 * continuation returns, it settles result the same way. A cancel goes through the token that
 * result was created with, not through result itself.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds a continuation that returns the next task, and the result task that ends the way that
 * next task ends (success, failure or cancellation).
 */
public final class TaskSource<TResult, TContinuationResult>
        implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener {

    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    /**
     * Built on the token from cancellation, so cancelling that source also cancels this task.
     */
    public final TaskCompletionSource<TContinuationResult> result =
            new TaskCompletionSource<>(cancellation.getToken());

    public TaskSource(Continuation<TResult, Task<TContinuationResult>> continuation) {
        this.continuation = continuation;
    }

    /**
     * Raw-typed static accessors for callers that hold the source without its type arguments.
     */
    public static Continuation getContinuation(TaskSource source) {
        return source.continuation;
    }

    public static TaskCompletionSource getResult(TaskSource source) {
        return source.result;
    }

    @Override
    public void onSuccess(TContinuationResult value) {
        // setResult throws if result is already settled, so each source takes exactly one outcome.
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public void onCanceled() {
        // Cancels the token, and result becomes cancelled through that token.
        cancellation.cancel();
    }
}
