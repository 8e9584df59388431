/*
 * Tells work started with it that it is no longer wanted.
 */
package app.task;

import java.util.concurrent.CancellationException;

public class CancellationToken {

    private volatile boolean cancellationRequested;

    public void cancel() {
        cancellationRequested = true;
    }

    public void throwIfCancellationRequested() throws CancellationException {
        if (cancellationRequested) {
            throw new CancellationException();
        }
    }
}
