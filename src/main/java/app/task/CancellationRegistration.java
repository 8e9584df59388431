/*
 * Watches a faulted task whose error nobody has read: if it is collected before close is called,
 * the global unobserved-exception handler is told.
 */
package app.task;

public class CancellationRegistration {

    private Task<?> task;

    public CancellationRegistration(Task<?> task) {
        this.task = task;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Task<?> faulted = task;
            Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
            if (faulted != null && handler != null) {
                handler.onUnobservedException(faulted, new UnobservedExceptionEvent(faulted.getError()));
            }
        } finally {
            super.finalize();
        }
    }

    public void close() {
        task = null;
    }
}
