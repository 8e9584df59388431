/*
 * Work that runs once a Task completes, receiving that task and producing the next result.
 */
package app.task;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
