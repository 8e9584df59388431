/*
 * Wraps what an executor threw when it refused a task's work.
 */
package app.task;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Exception cause) {
        super(cause);
    }
}
