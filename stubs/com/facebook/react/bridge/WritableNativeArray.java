// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array built in Java and handed to JS. */
public class WritableNativeArray {

    private final List<WritableNativeMap> maps = new ArrayList<>();

    public void pushMap(WritableNativeMap map) {
        maps.add(map);
    }

    /** What JS receives: each map as a HashMap, in the order pushed. */
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (WritableNativeMap map : maps) {
            list.add(map.toHashMap());
        }
        return list;
    }
}
