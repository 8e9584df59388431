/*
 * Turns exceptions into text for the log, and sends the log4j loggers to a file in the app's log
 * folder as well as to logcat.
 */
package com.zalvara.common.util;

import android.util.Log;

import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

import java.io.File;
import java.io.IOException;

public class ErrorReporter {

    public static String format(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static String getStackTrace(Throwable e) {
        return getStackTraceString(e);
    }

    public static void init(String logDir) {
        new File(logDir).mkdirs();
        try {
            RollingFileAppender appender = new RollingFileAppender(
                    new PatternLayout("%d - [%p::%c] - %m%n"), new File(logDir, "tgj.log").getPath());
            appender.setMaxFileSize("5MB");
            appender.setMaxBackupIndex(1);
            org.apache.log4j.Logger root = org.apache.log4j.Logger.getRootLogger();
            root.addAppender(appender);
            root.setLevel(Level.DEBUG);
        } catch (IOException e) {
            Log.e("ErrorReporter", "log file not opened", e);
        }
    }
}
