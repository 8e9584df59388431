/*
 * The error of a task that faulted while nothing read it.
 */
package app.task;

public class UnobservedExceptionEvent extends RuntimeException {
    public UnobservedExceptionEvent(Exception cause) {
        super(cause);
    }
}
