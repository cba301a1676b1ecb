/*
 * Saves any object in a private SharedPreferences file and reads it back, using Java serialization
 * with the bytes Base64-encoded into a string stored under a key. Each instance is bound to the
 * context and file name given at construction. setObject and getObject both open that same file,
 * so a value written under a key is read back with the same key. I/O and class-lookup errors are
 * printed rather than thrown, so a failed write stores nothing and a failed read gives null.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 简单功能描述：SharePreference存储对象
 *
 */
public class ObjectPrefs {
    private Context context;
    private String name;

    public ObjectPrefs(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * 功能描述：向SharePreference存入一个对象的值
     *
     * @param key
     * @param value
     */
    public void setObject(String key, Object value) {
        // MODE_PRIVATE keeps the file readable only by this app; the file is opened again on every
        // call rather than cached.
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // value must be Serializable; otherwise writeObject throws an IOException, which is
            // printed below, and the key is left unchanged.
            oos.writeObject(value);
            // The bytes are Base64-encoded because SharedPreferences can only hold text; getObject
            // decodes with the same DEFAULT flag.
            String objectVal = new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectVal);
            // commit writes to disk synchronously before returning, so a getObject called straight
            // afterwards sees the new value.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能描述：取出对象
     *
     * @param key
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        Object obj = null;
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        // A missing key skips decoding, and null is returned.
        if (sp.contains(key)) {
            String objectVal = sp.getString(key, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null)
                        bais.close();
                    if (ois != null)
                        ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // clazz only fixes T and is not checked against the stored object, so a value of another
        // type fails only where the caller uses it as T.
        return (T) obj;
    }
}
