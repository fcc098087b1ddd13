/*
 * Runs an OnCompleteListener on a given executor whatever the task's outcome was, including
 * failure.
 */
package app.task2;

import java.util.concurrent.Executor;

import app.task.OnCompleteListener;
import app.task.Task;
import app.task.TaskCallback;

public final class ExecutorCompleteListener<TResult> implements TaskCallback<TResult> {
  public Executor executor;
  public OnCompleteListener<TResult> listener;
  public final Object lock = new Object();

  public ExecutorCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    executor.execute(new Runnable() {
      @Override
      public final void run() {
        // The per-adapter lock keeps runs of this listener from overlapping when the executor uses
        // several threads.
        synchronized (lock) {
          if (listener != null) {
            listener.onComplete(task);
          }
        }
      }
    });
  }
}
