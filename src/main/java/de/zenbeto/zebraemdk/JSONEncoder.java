package de.zenbeto.zebraemdk;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.symbol.emdk.simulscan.SimulScanElement;

import java.util.List;

/**
 * Static helpers that turn EMDK SimulScan results into React Native bridge maps and arrays that
 * can be resolved to JS.
 */
public class JSONEncoder {

    // Convert a single simulscan data set to react-native map
    public static WritableNativeMap convertDataSet(SimulScanElement dataSet) {

        WritableNativeMap singleMap = new WritableNativeMap();

        singleMap.putString("name", dataSet.getName());
        // The data is sent as its toString() text, so JS always receives a string whatever object
        // type getData returns.
        singleMap.putString("data", dataSet.getData().toString());

        return singleMap;
    }

    // Creates an array of multiple simulscan datasets
    // This readable array can be added to the WritableMap passed to js
    public static WritableNativeArray convertDataSets(List<SimulScanElement> dataSets) {

        WritableNativeArray writableNativeArray = new WritableNativeArray();

        // An empty list gives an empty array; a null list throws before anything is pushed.
        for (SimulScanElement dataSet : dataSets) {
            writableNativeArray.pushMap(convertDataSet(dataSet));
        }

        return writableNativeArray;
    }
}
