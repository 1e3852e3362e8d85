/*
 * Drives RNZebraEmdkModule the way JS would, through the module the package registers, and checks
 * what each promise settles with. The EMDK stubs post every open and every read to the main
 * looper, so a test idles that looper before checking an asynchronous answer. Answers checked
 * without idling must arrive during the call itself. The imager and reader are static singletons
 * whose deliveries come from the emdk.barcodes and emdk.simulscan system properties, so tearDown
 * must reset them between tests. Status events are fed straight to module.onStatus to reach error
 * paths that no read produces.
 */
package de.zenbeto.zebraemdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.StatusData;
import com.symbol.emdk.simulscan.SimulScanConfig;
import com.symbol.emdk.simulscan.SimulScanManager;
import com.symbol.emdk.simulscan.SimulScanReader;
import com.symbol.emdk.simulscan.SimulScanStatusData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RNZebraEmdkModuleTest {

    /**
     * Not being initialized settles the promise with resolve, not reject: JS gets success false
     * and this message.
     */
    private static final Map<String, Object> NOT_INITIALIZED = Map.of("success", false, "error", "Not initialized");
    private static final Map<String, Object> SUCCESS = Map.of("success", true);

    private List<NativeModule> modules;
    private RNZebraEmdkModule module;
    /**
     * These are the same Scanner and SimulScanReader objects the module gets, since each stub
     * manager hands out one static device; the tests inspect them and drive their state.
     */
    private Scanner imager;
    private SimulScanReader reader;

    @Before
    public void setUp() throws Exception {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        modules = new RNZebraEmdkPackage().createNativeModules(reactContext);
        module = (RNZebraEmdkModule) modules.get(0);
        imager = new BarcodeManager().getDevice(BarcodeManager.DeviceIdentifier.INTERNAL_IMAGER1);
        reader = new SimulScanManager().getDevice(SimulScanManager.DeviceIdentifier.DEFAULT);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that codes or fields set by one test are not delivered to a read in the next.
        System.clearProperty("emdk.barcodes");
        System.clearProperty("emdk.simulscan");
        // One test sets the reader's config to null, so a fresh config restores a reader the next
        // test can use.
        reader.setConfig(new SimulScanConfig());
        // The device outlives a test: leave it disabled, which also removes this test's listeners.
        if (imager.isEnabled()) {
            imager.disable();
        }
        if (reader.isEnabled()) {
            reader.disable();
        }
    }

    @Test
    public void packageRegistersTheModuleAsRNZebraEmdk() {
        assertEquals(1, modules.size());
        assertEquals("RNZebraEmdk", modules.get(0).getName());
    }

    @Test
    public void scanNeedsTheOpenedManagerThenResolvesEachCodeOnce() {
        RecordingPromise early = new RecordingPromise();
        // Called before initScanner and without idling, so the manager has not opened yet.
        module.scan(scanSettings(true, true, "HARD"), early);
        assertEquals(List.of(NOT_INITIALIZED), early.resolved);

        RecordingPromise init = new RecordingPromise();
        module.initScanner(init);
        // onOpened is posted to the main looper, so init settles only once the looper runs.
        shadowOf(getMainLooper()).idle();
        RecordingPromise again = new RecordingPromise();
        // Once the manager is open, a second initScanner resolves during the call, with no idle
        // needed.
        module.initScanner(again);
        assertEquals(List.of(SUCCESS), init.resolved);
        assertEquals(List.of(SUCCESS), again.resolved);

        RecordingPromise first = scanFor("QR-1");
        RecordingPromise second = scanFor("QR-2");
        // Each list holds exactly one entry, which shows the promise settled once and with its own
        // code rather than the earlier one.
        assertEquals(List.of(Map.of("success", true, "data", "QR-1")), first.resolved);
        assertEquals(List.of(Map.of("success", true, "data", "QR-2")), second.resolved);
    }

    @Test
    public void scanConfiguresOnlyQrAndTheSentFeedbackAndTrigger() throws Exception {
        openManager();
        // The config is read back without idling, because scan writes it before the read is
        // delivered.
        module.scan(scanSettings(false, false, "SOFT_ONCE"), new RecordingPromise());
        ScannerConfig config = imager.getConfig();
        ScannerConfig.DecoderParams decoders = config.decoderParams;
        // All eight listed decoders must end disabled, even though a new ScannerConfig starts with
        // every decoder on.
        for (ScannerConfig.Decoder off : List.of(decoders.ean8, decoders.ean13, decoders.codaBar, decoders.code11,
                decoders.code39, decoders.code93, decoders.code128, decoders.dutchPostal)) {
            assertFalse(off.enabled);
        }
        assertTrue(decoders.qrCode.enabled);
        assertEquals(ScannerConfig.DecodeAudioFeedbackMode.DISABLE, config.scanParams.decodeAudioFeedbackMode);
        assertFalse(config.scanParams.decodeHapticFeedback);
        assertEquals(Scanner.TriggerType.SOFT_ONCE, imager.triggerType);

        // An unknown trigger name falls back to HARD, and audio on maps to LOCAL mode.
        module.scan(scanSettings(true, true, "UNKNOWN"), new RecordingPromise());
        config = imager.getConfig();
        assertEquals(ScannerConfig.DecodeAudioFeedbackMode.LOCAL, config.scanParams.decodeAudioFeedbackMode);
        assertTrue(config.scanParams.decodeHapticFeedback);
        assertEquals(Scanner.TriggerType.HARD, imager.triggerType);
    }

    @Test
    public void imagerErrorRejectsTheScanAndDisablesTheImager() {
        openManager();
        RecordingPromise promise = new RecordingPromise();
        // emdk.barcodes is unset, so the read stays pending and the error below reaches a live
        // scan.
        module.scan(scanSettings(true, true, "HARD"), promise);
        assertTrue(imager.isReadPending());

        // The imager itself only reports IDLE or DISABLED, so the ERROR state is fed to the module
        // directly.
        module.onStatus(new StatusData(StatusData.ScannerStates.ERROR, "Internal imager"));
        assertEquals(1, promise.rejected.size());
        assertFalse(imager.isReadPending());
        assertFalse(imager.isEnabled());
    }

    @Test
    public void simulScanResolvesTheFieldsInOrderWithTheSentConfig() throws Exception {
        openManager();
        // The imager takes the fields from the property only when the looper delivers the read.
        System.setProperty("emdk.simulscan", "Order=4711,Customer=Anna");
        RecordingPromise promise = new RecordingPromise();
        module.simulScan(simulScanSettings(), promise);
        SimulScanConfig config = reader.getConfig();
        shadowOf(getMainLooper()).idle();

        // List equality also checks order, so Order must come before Customer, as it does in the
        // property.
        assertEquals(List.of(Map.of("success", true, "codes", List.of(
                Map.of("name", "Order", "data", "4711"), Map.of("name", "Customer", "data", "Anna")))),
                promise.resolved);
        assertEquals(15000, config.identificationTimeout);
        assertEquals(10000, config.processingTimeout);
        assertTrue(config.audioFeedback);
        assertFalse(config.hapticFeedback);
        // autoCapture and userConfirmationOnScan are not in the sent settings, so the module sets
        // both itself.
        assertTrue(config.autoCapture);
        assertTrue(config.userConfirmationOnScan);
    }

    @Test
    public void simulScanWithNothingInFrontOrNoConfigResolvesAnError() throws Exception {
        openManager();
        RecordingPromise promise = new RecordingPromise();
        // With emdk.simulscan unset, the reader reports IDLE with IDENTIFICATION_TIMEOUT on
        // delivery, which the module resolves as NO DATA.
        module.simulScan(simulScanSettings(), promise);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(Map.of("success", false, "error", "NO DATA")), promise.resolved);

        // With no config, the call resolves at once, without idling or a read.
        reader.setConfig(null);
        RecordingPromise noConfig = new RecordingPromise();
        module.simulScan(simulScanSettings(), noConfig);
        assertEquals(List.of(Map.of("success", false, "error", "SimulScan reader not available")), noConfig.resolved);
    }

    @Test
    public void simulScanErrorRejectsUnlessTheFeatureIsUnlicensed() {
        openManager();
        RecordingPromise promise = new RecordingPromise();
        module.simulScan(simulScanSettings(), promise);

        // An unlicensed-feature error leaves the promise unsettled.
        module.onStatus(simulScanError(SimulScanStatusData.ExtendedStatus.UNLICENSED_FEATURE));
        assertTrue(promise.resolved.isEmpty());
        assertTrue(promise.rejected.isEmpty());

        // A processing-timeout error rejects the promise once and disables the reader.
        module.onStatus(simulScanError(SimulScanStatusData.ExtendedStatus.PROCESSING_TIMEOUT));
        assertEquals(1, promise.rejected.size());
        assertFalse(reader.isEnabled());
    }

    @Test
    public void scanAfterOnClosedAnswersNotInitialized() {
        openManager();
        // Called directly, as the EMDK would on closing; afterwards scan must answer as it does
        // before initScanner.
        module.onClosed();
        RecordingPromise promise = new RecordingPromise();
        module.scan(scanSettings(true, true, "HARD"), promise);

        assertEquals(List.of(NOT_INITIALIZED), promise.resolved);
    }

    /**
     * Drains the main looper so that onOpened has run before the test continues.
     */
    private void openManager() {
        module.initScanner(new RecordingPromise());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The codes are set first, since the imager reads the property only when the posted read runs
     * on idle.
     */
    private RecordingPromise scanFor(String code) {
        System.setProperty("emdk.barcodes", code);
        RecordingPromise promise = new RecordingPromise();
        module.scan(scanSettings(true, true, "HARD"), promise);
        shadowOf(getMainLooper()).idle();
        return promise;
    }

    private static WritableNativeMap scanSettings(boolean audio, boolean haptic, String triggerType) {
        WritableNativeMap settings = new WritableNativeMap();
        settings.putBoolean("audioFeedback", audio);
        settings.putBoolean("hapticFeedback", haptic);
        settings.putString("triggerType", triggerType);
        return settings;
    }

    private static WritableNativeMap simulScanSettings() {
        WritableNativeMap settings = new WritableNativeMap();
        settings.putString("template", "order-form.xml");
        settings.putBoolean("audioFeedback", true);
        settings.putBoolean("hapticFeedback", false);
        settings.putInt("identificationTimeout", 15000);
        settings.putInt("processingTimeout", 10000);
        return settings;
    }

    private static SimulScanStatusData simulScanError(SimulScanStatusData.ExtendedStatus extendedState) {
        return new SimulScanStatusData(SimulScanStatusData.SimulScanStatus.ERROR, extendedState, "SimulScan reader",
                "Error");
    }

    /** Records what the module settles, as JS would receive it. */
    private static class RecordingPromise implements Promise {
        /**
         * Values are stored as HashMaps, with arrays as ArrayLists, so they compare equal to
         * Map.of and List.of literals.
         */
        final List<Object> resolved = new ArrayList<>();
        final List<Throwable> rejected = new ArrayList<>();

        @Override
        public void resolve(Object value) {
            resolved.add(((WritableNativeMap) value).toHashMap());
        }

        @Override
        public void reject(Throwable throwable) {
            rejected.add(throwable);
        }
    }
}
