/*
 * Stores Serializable objects with Java serialization, one file per key in the context's cache
 * directory. Callers get the shared instance from getInstance, then put and get read and write the
 * file named after the key. A later get with the same key returns a newly deserialized copy of
 * what was put.
 */
package com.calvimex.sejah.java.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以文件缓存对象，每个键一个文件，位于应用的缓存目录
 */
public class CacheHelper {

    private static CacheHelper instance;
    private final File dir;

    private CacheHelper(File dir) {
        this.dir = dir;
    }

    /**
     * 同一缓存目录共用一个实例
     */
    public static synchronized CacheHelper getInstance(Context context) {
        File dir = context.getCacheDir();
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new CacheHelper(dir);
        }
        return instance;
    }

    public void put(String key, Serializable value) {
        // The key becomes the file name, and any earlier file for that key is overwritten.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write is only printed, so the caller gets no sign that the value was not
            // stored.
            e.printStackTrace();
        }
    }

    public Object get(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            // Null here, after a failed read, or after storing null looks the same to the caller.
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
