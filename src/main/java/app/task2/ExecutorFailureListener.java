/*
 * Runs an OnFailureListener on a given executor, and only when the task ended unsuccessfully
 * without being canceled.
 */
package app.task2;

import java.util.concurrent.Executor;

import app.task.OnFailureListener;
import app.task.Task;
import app.task.TaskCallback;

public final class ExecutorFailureListener<TResult> implements TaskCallback<TResult> {
  public Executor executor;
  public OnFailureListener listener;
  public final Object lock = new Object();

  public ExecutorFailureListener(Executor executor, OnFailureListener listener) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // The outcome is checked on the calling thread; the exception is read later, inside the posted
    // runnable.
    if (!task.isSuccessful() && !task.isCanceled()) {
      executor.execute(new Runnable() {
        public final void run() {
          // The lock serialises calls to this listener across executor threads.
          synchronized (lock) {
            if (listener != null) {
              listener.onFailure(task.getException());
            }
          }
        }
      });
    }

  }
}
