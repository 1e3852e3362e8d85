// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.simulscan.SimulScanManager;

/** Opens the device's features for an app: the manager reaches the listener later, on the main looper. */
public class EMDKManager {

    public enum FEATURE_TYPE { BARCODE, SIMULSCAN }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private EMDKManager() {
    }

    public static EMDKResults getEMDKManager(Context context, EMDKListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOpened(new EMDKManager()));
        return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS);
    }

    public Object getInstance(FEATURE_TYPE featureType) {
        return featureType == FEATURE_TYPE.BARCODE ? new BarcodeManager() : new SimulScanManager();
    }

    public void release() {
        // The feature managers hold nothing of their own: the devices stay with the device.
    }
}
