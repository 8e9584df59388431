package com.zalvara.tgj;

import com.zalvara.server.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the back-end stand-in once for the whole test run and points the app at it, before any
 * test loads BaseApiClient, which reads the server's address once.
 */
public class BackEndListener extends RunListener {

    /** The JVM's own handler of uncaught exceptions, from before any test started the app. */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Override
    public void testRunStarted(Description description) throws Exception {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        ApiServer.startForApp();
    }

    /**
     * Every test starts the app again in this one JVM, and its CrashHandler (one instance) hands
     * on to the handler it finds at start: after the first test that would be itself. The JVM's
     * own handler is put back first, as in a new process.
     */
    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
