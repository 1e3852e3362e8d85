// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** A map built in Java and handed to JS; it can be read back like one JS sent. */
public class WritableNativeMap implements ReadableMap {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putBoolean(String name, boolean value) {
        values.put(name, value);
    }

    public void putString(String name, String value) {
        values.put(name, value);
    }

    public void putInt(String name, int value) {
        values.put(name, value);
    }

    public void putArray(String name, WritableNativeArray value) {
        values.put(name, value);
    }

    /**
     * A missing key throws NoSuchElementException here; React Native throws NoSuchKeyException.
     */
    private Object get(String name) {
        if (!values.containsKey(name)) {
            throw new NoSuchElementException("No such key: " + name);
        }
        return values.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) get(name);
    }

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) get(name)).intValue();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof WritableNativeArray
                    ? ((WritableNativeArray) value).toArrayList() : value);
        }
        return map;
    }
}
