/*
 * Represents an asynchronous operation that completes at most once with a result, an error or
 * cancellation, and chains further work onto that completion. All state sits behind lock. The
 * trySet* methods set it only the first time, wake threads waiting on lock, and run the registered
 * continuations on the completing thread, after which the list is dropped. continueWith and
 * continueWithTask either queue a wrapper on a pending task or dispatch at once on a completed
 * one, and each returns a new Task fed through a TaskCompletionSource. An error that no
 * continuation reads gets an unobservedErrorNotifier when a global handler is set, and the first
 * getError closes it.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 表示异步操作。
 *
 * @param <TResult>结果类型
 */
public class Task<TResult>
{
  //----------------------------------------------------------------------------------------------
  //
  // 静态变量
  //
  //----------------------------------------------------------------------------------------------
  public static final ExecutorService BACKGROUND_EXECUTOR=TaskExecutors.background();
  /**
   * Used by the one-argument continueWith and continueWithTask overloads, including the
   * continuation that runContinuationTask attaches to an inner task.
   */
  private static final Executor IMMEDIATE_EXECUTOR=TaskExecutors.immediate();
  /**
   * UI线程执行器
   */
  public static final Executor UI_EXECUTOR=MainThreadExecutors.ui();
  /**
   * 空结果的任务实例
   */
  private static Task<?> NULL_RESULT_TASK=new Task<Object>((Object)null);
  /**
   * 表示已完成的TRUE任务
   */
  private static Task<Boolean> TRUE_TASK=new Task<Boolean>(Boolean.TRUE);
  /**
   * 表示已完成的FALSE任务
   */
  private static Task<Boolean> FALSE_TASK=new Task<Boolean>(Boolean.FALSE);

  static
  {
    // 创建一个已取消的任务（未保存）
    new Task<Object>(true);
  }
  //----------------------------------------------------------------------------------------------
  //
  // 变量
  //
  //----------------------------------------------------------------------------------------------
  private final Object lock=new Object();
  /**
   * 任务结果值
   */
  private TResult result;
  /**
   * 任务错误
   */
  private Exception error;
  /**
   * 表示任务是否完成
   */
  private boolean isCompleted;
  /**
   * 表示任务是否已取消
   */
  private boolean isCancelled;

  /**
   * False from the moment an error is set until getError reads it; trySetError checks it after the
   * continuations run, to see whether any of them read the error.
   */
  private boolean errorHandled;
  /**
   * Created in trySetError only when an error went unread and a handler is installed; the first
   * getError closes it and clears the field.
   */
  private CancellationRegistration unobservedErrorNotifier;
  /**
   * 任务连接
   */
  private List<Continuation<TResult,Void>> continuations=new ArrayList<Continuation<TResult,Void>>();

  //----------------------------------------------------------------------------------------------
  //
  // 静态方法
  //
  //----------------------------------------------------------------------------------------------

  /**
   * 调用callable
   * @param callable
   * @param executor
   * @param <TResult>
   * @return
   */
  public static <TResult> Task<TResult> call(final Callable<TResult> callable,Executor executor)
  {
    return callWithCancellation(callable,executor,null);
  }
  /**
   * 调用callable
   * @param callable
   * @param executor
   * @param ct
   * @param <TResult>
   * @return
   */
  public static <TResult> Task<TResult> callWithCancellation(final Callable<TResult> callable,Executor executor,final CancellationToken ct)
  {
    // The returned task is the one inside tcs, so it completes only when the runnable sets a
    // result, an error or cancellation.
    final TaskCompletionSource<TResult> tcs=new TaskCompletionSource<TResult>();
    try
    {
      executor.execute(new Runnable()
      {
        public void run()
        {
          if (ct != null)
          {
            ct.throwIfCancellationRequested();
          }
          try
          {
            // The callable's return value, null included, becomes the result; a
            // CancellationException marks the task cancelled rather than faulted, and any other
            // Exception becomes its error.
            tcs.setResult(callable.call());
          }
          catch(CancellationException e)
          {
            tcs.setCancelled();
          }
          catch(Exception e)
          {
            tcs.setError(e);
          }
        }
      });
    }
    catch(Exception e)
    {
      // If the executor refuses the runnable, the task faults with the cause wrapped in
      // TaskExecutionException, and the caller receives no exception.
      tcs.setError(new TaskExecutionException(e));
    }
    return tcs.getTask();
  }
  /**
   * 运行连接体
   * @param tcs
   * @param continuation
   * @param task
   * @param executor
   * @param ct
   * @param <TContinuationResult>
   * @param <TResult>
   */
  private static <TContinuationResult,TResult> void runContinuationTask(final TaskCompletionSource<TContinuationResult> tcs,final Continuation<TResult,Task<TContinuationResult>> continuation,final Task<TResult> task,Executor executor,final CancellationToken ct)
  {
    try
    {
      executor.execute(new Runnable()
      {
        public void run()
        {
          if (ct != null)
          {
            ct.throwIfCancellationRequested();
          }
          try
          {
            Task<TContinuationResult> result=continuation.then(task);
            // A continuation that returns null instead of a task completes the chained task at
            // once with a null result.
            if (result == null)
            {
              tcs.setResult(null);
            }
            else
            {
              // Otherwise the chained task mirrors the inner task's outcome once that task
              // completes, through the one-argument continueWith and so on the immediate executor.
              result.continueWith(new Continuation<TContinuationResult,Void>()
              {
                public Void then(Task<TContinuationResult> task)
                {
                  if (ct != null)
                  {
                    ct.throwIfCancellationRequested();
                  }
                  // Cancellation is checked before the error, and isFaulted reads the error
                  // through getError, which marks the inner task's error as handled.
                  if (task.isCancelledState())
                  {
                    tcs.setCancelled();
                  }
                  else if (task.isFaulted())
                  {
                    tcs.setError(task.getError());
                  }
                  else
                  {
                    tcs.setResult(task.getResult());
                  }
                  return null;
                }
              });
            }
          }
          catch(CancellationException e)
          {
            // Catches only what continuation.then throws itself; failures of the inner task arrive
            // through the continuation attached above.
            tcs.setCancelled();
          }
          catch(Exception e)
          {
            tcs.setError(e);
          }
        }
      });
    }
    catch(Exception e)
    {
      tcs.setError(new TaskExecutionException(e));
    }
  }
  /**
   * 运行连接
   * @param tcs
   * @param continuation
   * @param task
   * @param executor
   * @param ct
   * @param <TContinuationResult>
   * @param <TResult>
   */
  private static <TContinuationResult,TResult> void runContinuation(final TaskCompletionSource<TContinuationResult> tcs,final Continuation<TResult,TContinuationResult> continuation,final Task<TResult> task,Executor executor,final CancellationToken ct)
  {
    try
    {
      executor.execute(new Runnable()
      {
        public void run()
        {
          if (ct != null)
          {
            ct.throwIfCancellationRequested();
          }
          try
          {
            // The continuation receives the completed source task, so it decides how to treat that
            // task's result, error or cancellation; whatever it returns, null included, becomes
            // the new task's result.
            TContinuationResult result=continuation.then(task);
            tcs.setResult(result);
          }
          catch(CancellationException e)
          {
            tcs.setCancelled();
          }
          catch(Exception e)
          {
            tcs.setError(e);
          }
        }
      });
    }
    catch(Exception e)
    {
      tcs.setError(new TaskExecutionException(e));
    }
  }
  /**
   * 为错误创建Task
   * @param error
   * @param <TResult>
   * @return
   */
  public static <TResult> Task<TResult> forError(Exception error)
  {
    TaskCompletionSource<TResult> tcs=new TaskCompletionSource<TResult>();
    // The error is stored as given; a null error leaves the task completed with neither error nor
    // cancellation, so it reads as a successful null result.
    tcs.setError(error);
    return tcs.getTask();
  }
  /**
   * 为结果创建Task
   * @param result
   * @param <TResult>
   * @return
   */
  public static <TResult> Task<TResult> forResult(TResult result)
  {
    // Null results share one completed task instead of allocating a new one.
    if (result == null)
    {
      return (Task<TResult>)NULL_RESULT_TASK;
    }
    else if (result instanceof Boolean)
    {
      // Booleans map to two shared tasks, built through the TResult constructor because
      // Boolean.TRUE matches it without unboxing, so they hold a result and are not cancelled.
      return ((Boolean)result) ? (Task<TResult>)TRUE_TASK : (Task<TResult>)FALSE_TASK;
    }
    TaskCompletionSource<TResult> tcs=new TaskCompletionSource<TResult>();
    tcs.setResult(result);
    return tcs.getTask();
  }
  /**
   * 获取未捕获异常处理程序
   * @return
   */
  public static UnobservedExceptionHandler getUnobservedExceptionHandler()
  {
    return unobservedExceptionHandler;
  }

  /**
   * Volatile, so a handler stored by one thread is seen by trySetError on another.
   */
  private static volatile UnobservedExceptionHandler unobservedExceptionHandler;
  //----------------------------------------------------------------------------------------------
  //
  // 构造函数
  //
  //----------------------------------------------------------------------------------------------
  Task()
  {
  }
  /**
   * 为 true 时创建已取消的任务，否则创建空结果的任务
   * @param result
   */
  private Task(boolean result)
  {
    // true completes the task as cancelled, false as a null result; either way the instance is
    // already completed when construction ends.
    if (result)
    {
      trySetCancelled();
    }
    else
    {
      trySetResult(null);
    }
  }
  /**
   * 结果执行任务
   * @param result
   */
  private Task(TResult result)
  {
    trySetResult(result);
  }
  //----------------------------------------------------------------------------------------------
  //
  // 方法
  //
  //----------------------------------------------------------------------------------------------
  /**
   * 执行连接
   */
  private void runContinuations()
  {
    // Called only from the trySet* methods while they hold lock with isCompleted already true, so
    // a continueWith made from inside a continuation takes the completed path and never adds to
    // the list being iterated.
    synchronized(lock)
    {
      for(Continuation<TResult,Void> continuation : continuations)
      {
        try
        {
          continuation.then(this);
        }
        catch(RuntimeException e)
        {
          // The first continuation that throws ends the loop; checked exceptions are wrapped, and
          // the exception leaves through the trySet* method that completed the task.
          throw e;
        }
        catch(Exception e)
        {
          throw new RuntimeException(e);
        }
      }
      // Dropping the list is safe because isCompleted stays true, so no later call adds to it.
      continuations=null;
    }
  }
  /**
   * 连接操作
   * @param continuation 已完成任务之后异步操作要执行的那些延续。
   * @param <TContinuationResult>
   * @return
   */
  public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult,TContinuationResult> continuation)
  {
    return continueWith(continuation,IMMEDIATE_EXECUTOR,null);
  }
  /**
   * 连接操作
   * @param continuation 已完成任务之后异步操作要执行的那些延续。
   * @param executor     要在其上再次执行该操作的执行程序。
   * @param ct           取消。
   * @param <TContinuationResult>
   * @return
   */
  public <TContinuationResult> Task<TContinuationResult> continueWith(final Continuation<TResult,TContinuationResult> continuation,final Executor executor,final CancellationToken ct)
  {
    final TaskCompletionSource<TContinuationResult> tcs=new TaskCompletionSource<TContinuationResult>();
    boolean completed;
    // The completion check and the queueing share one lock, so a concurrent completion either
    // finds the wrapper in its list or this call sees the task completed; the continuation is
    // neither lost nor run twice.
    synchronized(lock)
    {
      completed=isCompletedState();
      if (!completed)
      {
        continuations.add(new Continuation<TResult,Void>()
        {
          public Void then(Task<TResult> task)
          {
            runContinuation(tcs,continuation,task,executor,ct);
            return null;
          }
        });
      }
    }
    if (completed)
    {
      // Dispatched after the lock is released; runContinuation only submits work to the executor.
      runContinuation(tcs,continuation,this,executor,ct);
    }
    return tcs.getTask();
  }
  /**
   * 连接操作
   * @param continuation 已完成任务之后异步操作要执行的那些延续。
   * @param <TContinuationResult>
   * @return
   */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult,Task<TContinuationResult>> continuation)
  {
    return continueWithTask(continuation,IMMEDIATE_EXECUTOR,null);
  }
  /**
   * 连接操作
   * @param continuation 已完成任务之后异步操作要执行的那些延续。
   * @param executor     要在其上再次执行该操作的执行程序。
   * @param ct           取消。
   * @param <TContinuationResult>
   * @return
   */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(final Continuation<TResult,Task<TContinuationResult>> continuation,final Executor executor,final CancellationToken ct)
  {
    // Same check-then-queue pattern as continueWith, except that the wrapper calls
    // runContinuationTask, so the new task follows the task the continuation returns.
    final TaskCompletionSource<TContinuationResult> tcs=new TaskCompletionSource<TContinuationResult>();
    boolean completed;
    synchronized(lock)
    {
      completed=isCompletedState();
      if (!completed)
      {
        continuations.add(new Continuation<TResult,Void>()
        {
          public Void then(Task<TResult> task)
          {
            runContinuationTask(tcs,continuation,task,executor,ct);
            return null;
          }
        });
      }
    }
    if (completed)
    {
      runContinuationTask(tcs,continuation,this,executor,ct);
    }
    return tcs.getTask();
  }

  /**
   * Reading a non-null error counts as observing it: errorHandled is set and any pending notifier
   * is closed and cleared.
   */
  public Exception getError()
  {
    synchronized(lock)
    {
      if (error != null)
      {
        errorHandled=true;
        if (unobservedErrorNotifier != null)
        {
          unobservedErrorNotifier.close();
          unobservedErrorNotifier=null;
        }
      }
      return error;
    }
  }

  public TResult getResult()
  {
    synchronized(lock)
    {
      return result;
    }
  }

  public boolean isCancelledState()
  {
    synchronized(lock)
    {
      return isCancelled;
    }
  }

  public boolean isCompletedState()
  {
    synchronized(lock)
    {
      return isCompleted;
    }
  }

  /**
   * Goes through getError, so asking whether the task faulted also marks its error as handled.
   */
  public boolean isFaulted()
  {
    synchronized(lock)
    {
      return getError() != null;
    }
  }
  boolean trySetCancelled()
  {
    synchronized(lock)
    {
      // The first completion wins; any later trySet* call returns false and changes nothing.
      if(isCompleted)
      {
        return false;
      }
      isCompleted=true;
      isCancelled=true;
      lock.notifyAll();
      runContinuations();
      return true;
    }
  }
  boolean trySetError(Exception error)
  {
    synchronized(lock)
    {
      if(isCompleted)
      {
        return false;
      }
      isCompleted=true;
      this.error=error;
      // Reset so that the check below reflects only reads made by this task's continuations.
      this.errorHandled=false;
      lock.notifyAll();
      runContinuations();
      // Example: a task with no continuations fails while a handler is installed; nothing called
      // getError, so errorHandled is still false and a notifier is created.
      if(!errorHandled && Task.getUnobservedExceptionHandler() != null)
      {
        unobservedErrorNotifier=new CancellationRegistration(this);
      }
      return true;
    }
  }
  boolean trySetResult(TResult result)
  {
    synchronized(lock)
    {
      if(isCompleted)
      {
        return false;
      }
      isCompleted=true;
      this.result=result;
      lock.notifyAll();
      runContinuations();
      return true;
    }
  }

  /**
   * 在任务遇到了没有处理程序处理的异常情况下执行操作。
   */
  public static interface UnobservedExceptionHandler
  {
    /**
     * 在任务出现未被捕获的异常时执行
     * @param task 发生未捕获异常的任务。
     * @param unobservedExceptionEvent 未捕获异常事件。
     */
    void onUnobservedException(Task<?> task,UnobservedExceptionEvent unobservedExceptionEvent);
  }
}
