/*
 * Reads and writes one Java-serialized object at a file path. Both methods catch checked I/O and
 * class-lookup errors and log them at fatal level instead of throwing them, so readObject reports
 * failure only by returning null.
 */
package com.zalvara.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import com.zalvara.common.util.ErrorReporter;

import org.apache.log4j.Logger;

public class ObjectFileStore {

    private static final Logger logger = Logger.getLogger(ObjectFileStore.class);

    /**
     * A missing file returns null at once, and so does any caught failure, which falls through to
     * the final return; a stored null object gives the same result.
     */
    public static Object readObject(String filePath) {
        File file = new File(filePath);
        if (!file.exists())
            return null;

        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            return ois.readObject();
        } catch (FileNotFoundException e) {
            logger.fatal(ErrorReporter.format(e));
        } catch (StreamCorruptedException e) {
            logger.fatal(ErrorReporter.format(e));
        } catch (IOException e) {
            logger.fatal(ErrorReporter.format(e));
        } catch (ClassNotFoundException e) {
            logger.fatal(ErrorReporter.format(e));
        } finally {
            // Closing the object stream also closes the file stream beneath it; fis is closed on
            // its own for the case where the ObjectInputStream constructor threw and ois is still
            // null.
            try {
                if (ois != null)
                    ois.close();
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                logger.fatal(ErrorReporter.format(e));
            }
        }

        return null;
    }

    /**
     * FileOutputStream creates or truncates the file before writing. Errors are logged, not
     * thrown, so the method returns normally whether or not the object was written.
     */
    public static void writeObject(String filePath, Object object) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (FileNotFoundException e) {
            logger.fatal(ErrorReporter.format(e));
        } catch (IOException e) {
            logger.fatal(ErrorReporter.format(e));
        } finally {
            try {
                if (oos != null)
                    oos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                logger.fatal(ErrorReporter.format(e));
            }
        }
    }
}
