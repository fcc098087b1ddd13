/*
 * Runs an OnSuccessListener on a given executor, and only when the task completed with no
 * exception and was not canceled.
 */
package app.task2;

import java.util.concurrent.Executor;

import app.task.OnSuccessListener;
import app.task.Task;
import app.task.TaskCallback;

public final class ExecutorSuccessListener<TResult> implements TaskCallback<TResult> {
  public Executor executor;
  public final Object lock = new Object();
  public OnSuccessListener<TResult> listener;

  public ExecutorSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Successful implies no stored exception, so getResult in the runnable returns the value
    // instead of throwing.
    if (task.isSuccessful() && !task.isCanceled()) {
      executor.execute(new Runnable() {
        public final void run() {
          // The lock serialises calls to this listener across executor threads.
          synchronized (lock) {
            if (listener != null) {
              listener.onSuccess(task.getResult());
            }
          }
        }
      });
    }

  }
}
