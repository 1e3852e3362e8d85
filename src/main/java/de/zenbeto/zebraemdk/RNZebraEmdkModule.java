/*
 * Exposes the device's EMDK barcode and SimulScan readers to React Native JavaScript through
 * promises. initScanner asks for the EMDK manager, which arrives later through onOpened; scan or
 * simulScan then configure a reader and start a read. Results arrive asynchronously in the
 * listener callbacks this class implements, which settle the pending promise kept in one shared
 * field. A barcode read yields one data string with only QR decoding on, while a SimulScan read
 * uses a named template and yields an array of name/data maps built by JSONEncoder. Readers are
 * disabled after a result, timeout or error, and their listeners are removed when they report
 * DISABLED.
 */
package de.zenbeto.zebraemdk;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.StatusData;
import com.symbol.emdk.simulscan.SimulScanConfig;
import com.symbol.emdk.simulscan.SimulScanData;
import com.symbol.emdk.simulscan.SimulScanElement;
import com.symbol.emdk.simulscan.SimulScanException;
import com.symbol.emdk.simulscan.SimulScanManager;
import com.symbol.emdk.simulscan.SimulScanMultiTemplate;
import com.symbol.emdk.simulscan.SimulScanReader;
import com.symbol.emdk.simulscan.SimulScanReaderInfo;
import com.symbol.emdk.simulscan.SimulScanStatusData;

import java.util.List;

/**
 * The two onData and two onStatus overloads are told apart by parameter type: ScanDataCollection
 * and StatusData come from the barcode Scanner, SimulScanData and SimulScanStatusData from the
 * SimulScanReader.
 */
public class RNZebraEmdkModule extends ReactContextBaseJavaModule implements EMDKManager.EMDKListener,
        SimulScanReader.DataListerner, SimulScanReader.StatusListerner, Scanner.DataListener, Scanner.StatusListener {

    private EMDKManager emdkManager = null;

    private SimulScanReader simulScanner = null;
    private Scanner scanner = null;
    private final ReactApplicationContext reactContext;
    /**
     * Holds the promise of the most recent scan or simulScan call; each call replaces it, so the
     * callbacks settle only the latest promise.
     */
    private Promise scanPromise = null;

    public RNZebraEmdkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void initScanner(Promise promise) {
        // Once the manager is open, further calls resolve success without asking for it again.
        WritableNativeMap map = new WritableNativeMap();
        Boolean result = true;
        if (emdkManager == null) {
            try {
                // The field is assigned only in onOpened, so scan and simulScan answer Not
                // initialized until that callback has run, even after this reports success.
                EMDKResults results = EMDKManager.getEMDKManager(reactContext.getApplicationContext(), this);
                result = results.statusCode == EMDKResults.STATUS_CODE.SUCCESS;
            } catch (Exception ex) {
                // Any exception becomes success false in a resolved map; the promise is never
                // rejected here.
                result = false;
            }
        }
        map.putBoolean("success", result);
        promise.resolve(map);
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;
    }

    @Override
    public void onClosed() {
        // Clearing the field makes the next initScanner request a new manager.
        if (emdkManager != null) {
            emdkManager.release();
            emdkManager = null;
        }
    }

    private Scanner.TriggerType getTriggerTypeByString(String triggerType) {

        switch (triggerType) {
            case "HARD":
                return Scanner.TriggerType.HARD;
            case "SOFT_ALWAYS":
                return Scanner.TriggerType.SOFT_ALWAYS;
            case "SOFT_ONCE":
                return Scanner.TriggerType.SOFT_ONCE;
            // Unknown strings fall back to HARD; a null string makes the switch throw
            // NullPointerException.
            default:
                return Scanner.TriggerType.HARD;
        }

    }

    @ReactMethod
    public void scan(ReadableMap settings, Promise promise) {
        WritableNativeMap map = new WritableNativeMap();
        // Stored before the initialization check so the early answer also goes through the shared
        // field.
        scanPromise = promise;
        if (emdkManager == null) {
            map.putBoolean("success", false);
            map.putString("error", "Not initialized");
            scanPromise.resolve(map);
            return;
        }
        // Audio stays DISABLE unless audioFeedback is true, which switches it to LOCAL.
        ScannerConfig.DecodeAudioFeedbackMode audioConfig = ScannerConfig.DecodeAudioFeedbackMode.DISABLE;

        Boolean audio = settings.getBoolean("audioFeedback");
        Boolean haptic = settings.getBoolean("hapticFeedback");
        Scanner.TriggerType trigger = getTriggerTypeByString(settings.getString("triggerType"));

        if (audio) {
            audioConfig = ScannerConfig.DecodeAudioFeedbackMode.LOCAL;
        }

        BarcodeManager barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        try {
            // The same internal imager is fetched on every call and replaces the field.
            scanner = barcodeManager.getDevice(BarcodeManager.DeviceIdentifier.INTERNAL_IMAGER1);
            //last call didn't finish yet
            if (scanner.isReadPending()) {
                scanner.cancelRead();
            }
            // Listeners are added only when the scanner is disabled; the DISABLED status removes
            // them, so each enable cycle registers them once.
            if (!scanner.isEnabled()) {
                scanner.addDataListener(this);
                scanner.addStatusListener(this);
                scanner.enable();
            }
            // Every listed symbology is turned off and only QR is on, so for example an EAN-13
            // label is not decoded.
            final ScannerConfig config = scanner.getConfig();
            config.decoderParams.ean8.enabled = false;
            config.decoderParams.ean13.enabled = false;
            config.decoderParams.codaBar.enabled = false;
            config.decoderParams.code11.enabled = false;
            config.decoderParams.code39.enabled = false;
            config.decoderParams.code93.enabled = false;
            config.decoderParams.code128.enabled = false;
            config.decoderParams.dutchPostal.enabled = false;
            config.decoderParams.qrCode.enabled = true;
            config.scanParams.decodeHapticFeedback = haptic;
            config.scanParams.decodeAudioFeedbackMode = audioConfig;
            scanner.triggerType = trigger;
            scanner.setConfig(config);

            // read starts the capture and returns; the promise stays pending until onData resolves
            // it or an ERROR status rejects it.
            scanner.read();

        } catch (ScannerException e) {
            // A ScannerException from any step above rejects the promise, whether or not the
            // listeners were already added.
            scanPromise.reject(new Throwable("Error while scanning", e));
        }
    }

    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        WritableNativeMap map = new WritableNativeMap();
        try {
            // Each element writes the same "data" key, so with two codes in one collection the map
            // keeps only the second.
            for (ScanDataCollection.ScanData scanData : scanDataCollection.getScanData()) {
                map.putString("data", scanData.getData());
            }
            map.putBoolean("success", true);
            scanPromise.resolve(map);
            // Disabling after resolving leads, once the reader reports DISABLED, to the listener
            // removal in onStatus.
            scanner.disable();
        } catch (ScannerException e) {
            // Only logged; if the failure happens before resolve, nothing settles the promise
            // here.
            Log.e("BARCODE", "An error occurred while scanning DMC", e);
        }
    }

    @Override
    public void onStatus(StatusData statusData) {
        try {
            switch (statusData.getState()) {
                case IDLE:
                    Log.v("BARCODESCAN", "Idle");
                    break;
                case SCANNING:
                    Log.v("BARCODESCAN", "Scanning");
                    break;
                // An error rejects the pending promise, then cancels and disables.
                case ERROR:
                    Log.e("BARCODESCAN", "ERROR: " + statusData.getFriendlyName());
                    scanPromise.reject(new Throwable("Error while scanning: " + statusData.getFriendlyName()));
                    scanner.cancelRead();
                    scanner.disable();
                    break;
                case WAITING:
                    Log.v("BARCODESCAN", "Waiting");
                    break;
                // Cancelling and detaching here lets the next scan call re-add the listeners when
                // it finds the scanner disabled.
                case DISABLED:
                    Log.v("BARCODESCAN", "onDisabled");
                    scanner.cancelRead();
                    scanner.removeDataListener(this);
                    scanner.removeStatusListener(this);
                    break;
                default:
                    Log.e("BARCODESCAN", statusData.getState() + "");
                    break;

            }
        } catch (ScannerException e) {
            Log.e("BARCODE", "An error occurred while scanning DMC", e);
        }
    }

    @ReactMethod
    public void simulScan(ReadableMap settings, Promise promise) {
        WritableNativeMap map = new WritableNativeMap();
        scanPromise = promise;
        if (emdkManager == null) {
            map.putBoolean("success", false);
            map.putString("error", "Not initialized");
            scanPromise.resolve(map);
            return;
        }
        String template = settings.getString("template");
        Boolean audio = settings.getBoolean("audioFeedback");
        Boolean haptic = settings.getBoolean("hapticFeedback");
        // Both timeouts are copied unchanged into the SimulScan config below.
        Integer identificationTimeout = settings.getInt("identificationTimeout");
        Integer processingTimeout = settings.getInt("processingTimeout");
        SimulScanManager simulscanManager = (SimulScanManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.SIMULSCAN);
        try {
            List<SimulScanReaderInfo> supportedDevices = simulscanManager.getSupportedDevicesInfo();
            // With no supported device, or a null reader or config, no read starts and the
            // promise resolves as not available.
            if (supportedDevices != null && !supportedDevices.isEmpty()) {
                // Unlike the barcode scanner, the SimulScan reader is fetched once and reused on
                // later calls.
                if (simulScanner == null) {
                    simulScanner = simulscanManager.getDevice(SimulScanManager.DeviceIdentifier.DEFAULT);
                }

                if (simulScanner != null) {
                    // Last call didn't finish yet
                    if (simulScanner.isReadPending()) {
                        simulScanner.cancelRead();
                    }

                    if (!simulScanner.isEnabled()) {
                        simulScanner.addDataListener(this);
                        simulScanner.addStatusListener(this);
                        simulScanner.enable();
                    }

                    final SimulScanConfig config = simulScanner.getConfig();
                    if (config != null) {
                        // The template name from settings is turned into a multi-template through
                        // the manager.
                        config.multiTemplate = new SimulScanMultiTemplate(simulscanManager, template);
                        config.identificationTimeout = identificationTimeout;
                        config.processingTimeout = processingTimeout;
                        // Capture starts automatically, but userConfirmationOnScan below asks the
                        // user to confirm before data is delivered.
                        config.autoCapture = true;
                        config.audioFeedback = audio;
                        config.hapticFeedback = haptic;
                        config.userConfirmationOnScan = true;
                        simulScanner.setConfig(config);

                        simulScanner.read();
                        // Returning skips the not-available answer below; the promise is settled
                        // later by onData or onStatus.
                        return;
                    }
                }
            }
            map.putBoolean("success", false);
            map.putString("error", "SimulScan reader not available");
            scanPromise.resolve(map);
        } catch (SimulScanException e) {
            scanPromise.reject(new Throwable("Error while scanning", e));

        }
    }

    @Override
    public void onData(SimulScanData simulScanData) {
        // Each element becomes a map of name and data in the codes array.
        List<SimulScanElement> dataSetList = simulScanData.getElements();
        WritableNativeArray codes = JSONEncoder.convertDataSets(dataSetList);
        WritableNativeMap map = new WritableNativeMap();
        map.putBoolean("success", true);
        map.putArray("codes", codes);
        // Resolving before disable means a failure to disable is only logged and does not affect
        // the result.
        scanPromise.resolve(map);
        try {
            simulScanner.disable();
        } catch (SimulScanException e) {
            Log.e("SIMULSCAN", "DISABLE ERROR", e);
        }
    }

    @Override
    public void onStatus(SimulScanStatusData simulScanStatusData) {
        try {
            switch (simulScanStatusData.getState()) {
                case IDLE:
                    SimulScanStatusData.ExtendedStatus extendedState = simulScanStatusData.getExtendedState();

                    // Only an identification or processing timeout resolves here, with success
                    // false and error NO DATA rather than a rejection; any other IDLE state leaves
                    // the promise pending.
                    if ((extendedState == SimulScanStatusData.ExtendedStatus.IDENTIFICATION_TIMEOUT) || (extendedState == SimulScanStatusData.ExtendedStatus.PROCESSING_TIMEOUT)) {
                        WritableNativeMap map = new WritableNativeMap();
                        map.putBoolean("success", false);
                        map.putString("error", "NO DATA");
                        scanPromise.resolve(map);
                        simulScanner.disable();
                    }
                    break;
                case ENABLED:
                    Log.v("SIMULSCAN", "onEnabled");
                    break;
                case SCANNING:
                    Log.v("SIMULSCAN", "Scanning");
                    break;
                case ERROR:
                    Log.e("SIMULSCAN", "ERROR: " + simulScanStatusData.getFriendlyName() + ", " + simulScanStatusData.getExtendedState() + ", " + simulScanStatusData.getStatusDescription());

                    // An UNLICENSED_FEATURE error is only logged; the promise and reader are left
                    // as they are.
                    if (simulScanStatusData.getExtendedState() != SimulScanStatusData.ExtendedStatus.UNLICENSED_FEATURE) {
                        scanPromise.reject(new Throwable("Error while doing simulscan" + simulScanStatusData.getExtendedState().toString()));
                        simulScanner.disable();
                    }
                    break;
                // Mirrors the barcode DISABLED case so simulScan re-adds listeners on its next
                // enable.
                case DISABLED:
                    Log.v("SIMULSCAN", "onDisabled");
                    simulScanner.cancelRead();
                    simulScanner.removeDataListener(this);
                    simulScanner.removeStatusListener(this);
                    break;
                default:
                    Log.v("SIMULSCAN", simulScanStatusData.getState().toString());
                    break;
            }
        } catch (SimulScanException e) {
            Log.e("SIMULSCAN", "onStatus", e);
        }
    }

    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under this name.
        return "RNZebraEmdk";
    }
}
