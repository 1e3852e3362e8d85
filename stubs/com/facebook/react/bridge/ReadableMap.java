// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map that JS sent; each getter throws when the key is missing. */
public interface ReadableMap {

    /**
     * No hasKey here, unlike React Native's ReadableMap.
     */
    boolean getBoolean(String name);

    String getString(String name);

    int getInt(String name);

    /** What JS receives: nested maps and arrays as HashMap and ArrayList. */
    HashMap<String, Object> toHashMap();
}
