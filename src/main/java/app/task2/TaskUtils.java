/*
 * Helpers around Task: a guard against running on the main looper, a reader that turns an
 * unsuccessful task into ExecutionException, a latch-based listener, and runAsync, which runs a
 * Callable on an executor and reports through a TaskCompletionSource.
 */
package app.task2;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.task.OnFailureListener;
import app.task.OnSuccessListener;
import app.task.Task;
import app.task.TaskCompletionSource;

public final class TaskUtils {

  public static void throwIfMainThread(String msg) {
    // This compares the current thread's looper with the main looper, so it throws only on the
    // main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException(msg);
    }
  }

  /**
   * Reads the outcome without waiting. Any task not yet successful throws ExecutionException, with
   * its exception as the cause.
   */
  public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }

    return task.getResult();
  }

  public static final class BlockingCallbackListener<TResult>
          implements
          OnFailureListener,
          OnSuccessListener<TResult> {
    /**
     * A count of one means either outcome releases the latch once.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onFailure( Exception e) {
      latch.countDown();
    }


    @Override
    public final void onSuccess(TResult object) {
      latch.countDown();
    }

  }


  public final <TResult> Task<TResult> runAsync(Executor executor,  final Callable<TResult> callable) {
      final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    try {
      executor.execute(new Runnable() {
        public final void run() {
          try {
            // The callable's return value or thrown exception completes the task on the executor's
            // thread.
            source.setResult(callable.call());
          } catch (Exception e) {
              source.setException(e);
          }
        }
      });
    } catch (Exception e) {
        // If execute itself throws, the task fails with that exception instead of the exception
        // reaching the caller.
        source.setException(e);
    }

    return source.getTask();
  }

}
