/*
 * Holds a single task outcome, a result or an exception, that is set once under a shared lock;
 * later setResult or setException calls are ignored. Listeners added before completion are queued
 * and fired by notifyListeners when the outcome lands. Listeners added afterwards fire at once.
 * The success, failure and complete variants wrap user callbacks in executor adapters, and by
 * default they use TaskExecutors.defaultExecutor().
 */
package app.task2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.task.OnCompleteListener;
import app.task.OnFailureListener;
import app.task.OnSuccessListener;
import app.task.Task;
import app.task.TaskCallback;
import app.task.TaskExecutors;

/** Default implementation of a Task. */
public final class CompletableTask<TResult> extends Task<TResult> {

  /**
   * Guards completed, result, exception and listeners, and is also used as the monitor that
   * notifyAll wakes.
   */
  public final Object lock = new Object();

  public boolean completed;
  /**
   * Volatile so isCanceled can read it without taking the lock.
   */
  public volatile boolean cancelled;
  public TResult result;
  public Exception exception;
  public List<TaskCallback<TResult>> listeners = new ArrayList<>();

  @Override
  public final boolean isComplete() {
    synchronized (lock) {
      return completed;
    }
  }

  @Override
  public final boolean isCanceled() {
    return cancelled;
  }

  @Override
  public final boolean isSuccessful() {
    synchronized (lock) {
      return completed && !isCanceled() && exception == null;
    }
  }

  @Override
  public final TResult getResult() {
    synchronized (lock) {
      // A failed task throws on read, and the RuntimeException wraps the stored exception.
      if (exception != null) {
        throw new RuntimeException(exception);
      }

      return result;
    }
  }

  @Override
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  @Override
  public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
    return addOnSuccessListener(TaskExecutors.defaultExecutor(), listener);
  }


  @Override
  public final Task<TResult> addOnFailureListener( OnFailureListener listener) {
    return addOnFailureListener(TaskExecutors.defaultExecutor(), listener);
  }

  @Override
  public final Task<TResult> addOnCompleteListener( OnCompleteListener<TResult> listener) {
    return addOnCompleteListener(TaskExecutors.defaultExecutor(), listener);
  }

  public final Task<TResult> addListener( TaskCallback<TResult> listener) {
    boolean complete;
    synchronized (this.lock) {
      // The check and the enqueue happen under one lock, so a listener cannot be added after
      // notifyListeners has run and then be missed.
      complete = this.isComplete();
      if (!complete) {
        this.listeners.add(listener);
      }
    }

    if (complete) {
      // This is called outside the lock, so a late listener never runs while holding it.
      listener.onComplete(this);
    }

    return this;
  }

  public final void setException( Exception exception) {
    synchronized (this.lock) {
      // First completion wins; a second set call, of either kind, does nothing.
      if (!this.completed) {
        this.completed = true;
        this.exception = exception;
        this.lock.notifyAll();
        // This runs while the lock is held. The adapters only post to their executors, so user
        // callbacks run later, outside this lock.
        this.notifyListeners();
      }
    }
  }

  public final void setResult( TResult result) {
    synchronized (this.lock) {
      if (!this.completed) {
        this.completed = true;
        this.result = result;
        this.lock.notifyAll();
        this.notifyListeners();
      }
    }
  }

  public final Task<TResult> addOnSuccessListener(Executor executor,  OnSuccessListener<TResult> listener) {
    return addListener(new ExecutorSuccessListener<>(executor, listener));
  }

  public final Task<TResult> addOnFailureListener(Executor executor,  OnFailureListener listener) {
    return addListener(new ExecutorFailureListener<>(executor, listener));
  }

  public final Task<TResult> addOnCompleteListener(Executor executor,  OnCompleteListener<TResult> listener) {
    return addListener(new ExecutorCompleteListener<>(executor, listener));
  }
  /** Notifies every pending listener once, then drops the list. */
  public final void notifyListeners() {
    synchronized (lock) {
      for (TaskCallback<TResult> listener : listeners) {
        try {
          listener.onComplete(this);
        } catch (RuntimeException re) {
          // The first listener that throws stops the loop, and the remaining listeners are not
          // called.
          throw re;
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      // The list is nulled once it has fired. addListener never reaches it again because completed
      // is already true.
      listeners = null;
    }
  }
}
