package de.zenbeto.zebraemdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the React Native host's part and no more: takes the module from its package and calls it
 * as JS would, printing each answer. What stands in front of the device is given on the command
 * line as -Demdk.barcodes=... and -Demdk.simulscan=... (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RNZebraEmdkExample {

    @Test
    public void run() {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        RNZebraEmdkModule module = (RNZebraEmdkModule) new RNZebraEmdkPackage().createNativeModules(reactContext).get(0);
        System.out.println("module: " + module.getName());

        WritableNativeMap scanSettings = new WritableNativeMap();
        scanSettings.putBoolean("audioFeedback", true);
        scanSettings.putBoolean("hapticFeedback", true);
        scanSettings.putString("triggerType", "SOFT_ONCE");
        // This runs before initScanner, so it prints the not-initialized answer, which resolves
        // rather than rejects.
        module.scan(scanSettings, printing("scan before initScanner"));

        module.initScanner(printing("initScanner"));
        // The manager opens when the main looper runs.
        shadowOf(getMainLooper()).idle();

        module.scan(scanSettings, printing("scan"));
        // The imager delivers on the main looper, so the scan is answered only once it runs. With
        // emdk.barcodes unset, the read stays pending and nothing is printed.
        shadowOf(getMainLooper()).idle();

        WritableNativeMap simulScanSettings = new WritableNativeMap();
        simulScanSettings.putString("template", "order-form.xml");
        simulScanSettings.putBoolean("audioFeedback", true);
        simulScanSettings.putBoolean("hapticFeedback", false);
        simulScanSettings.putInt("identificationTimeout", 15000);
        simulScanSettings.putInt("processingTimeout", 10000);
        module.simulScan(simulScanSettings, printing("simulScan"));
        // With emdk.simulscan unset, this prints success false with the error NO DATA.
        shadowOf(getMainLooper()).idle();
    }

    private static Promise printing(String call) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                // Every resolved value must be a WritableNativeMap; any other type throws
                // ClassCastException here.
                System.out.println(call + " resolved: " + ((WritableNativeMap) value).toHashMap());
            }

            @Override
            public void reject(Throwable throwable) {
                System.out.println(call + " rejected: " + throwable.getMessage());
            }
        };
    }
}
