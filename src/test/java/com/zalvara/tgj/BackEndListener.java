package com.zalvara.tgj;

import com.zalvara.server.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the back-end stand-in once for the whole test run and points the app at it, before any
 * test loads ApiClient2, which reads the server's address once.
 */
public class BackEndListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.startForApp();
    }
}
