/*
 * A small key-value cache kept in the app's cache folder: each value is written under its key
 * with Java serialization, so it lives across starts, and is read back from there as a copy.
 * Values that are not Serializable stay in memory only.
 */
package com.zalvara.common.util;

import android.content.Context;

import com.zalvara.api.ObjectFileStore;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CacheStore {
    private static CacheStore instance;
    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    private CacheStore(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "CacheStore");
        dir.mkdirs();
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    public static CacheStore get(Context context) {
        return getInstance(context);
    }

    public static CacheStore from(Context context) {
        return getInstance(context);
    }

    private File fileOf(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    public synchronized void put(String key, Object value) {
        memory.put(key, value);
        if (value instanceof Serializable) {
            ObjectFileStore.writeObject(fileOf(key).getPath(), value);
        } else {
            fileOf(key).delete();
        }
    }

    /**
     * A Serializable value comes back as a fresh copy read from its file, as from a disk cache,
     * so changing it changes no object a caller already holds until it is put again.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        Object stored = ObjectFileStore.readObject(fileOf(key).getPath());
        return (T) (stored != null ? stored : memory.get(key));
    }

    public Object getAsObject(String key) {
        return get(key);
    }

    public Object getObject(String key) {
        return get(key);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public String getString(String key) {
        return get(key);
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        fileOf(key).delete();
    }
}
