// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The imager. A read decodes what stands in front of it, the system property emdk.barcodes
 * (comma-separated codes), and delivers it on the main looper; with nothing there it stays pending.
 */
public class Scanner {

    public enum TriggerType { HARD, SOFT_ALWAYS, SOFT_ONCE }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    public TriggerType triggerType = TriggerType.HARD;

    private final List<DataListener> dataListeners = new ArrayList<>();
    private final List<StatusListener> statusListeners = new ArrayList<>();
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled = false;
    private boolean readPending = false;
    // Counts the reads, so that a delivery belongs only to the read that posted it.
    private int reads = 0;

    Scanner() {
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadPending() {
        return readPending;
    }

    public void enable() throws ScannerException {
        enabled = true;
        report(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        enabled = false;
        readPending = false;
        report(StatusData.ScannerStates.DISABLED);
    }

    public ScannerConfig getConfig() throws ScannerException {
        return config;
    }

    public void setConfig(ScannerConfig config) throws ScannerException {
        this.config = config;
    }

    /**
     * A Zebra imager decodes what its camera sees under the set trigger and decoders; this stub
     * posts the delivery at once and ignores triggerType and the config, so a disabled decoder
     * does not stop its code.
     */
    public void read() throws ScannerException {
        readPending = true;
        final int read = ++reads;
        new Handler(Looper.getMainLooper()).post(() -> deliver(read));
    }

    public void cancelRead() throws ScannerException {
        readPending = false;
    }

    private void deliver(int read) {
        String codes = System.getProperty("emdk.barcodes", "");
        if (!readPending || read != reads || codes.isEmpty()) {
            return;
        }
        readPending = false;
        ScanDataCollection collection = new ScanDataCollection();
        for (String code : codes.split(",")) {
            collection.getScanData().add(new ScanDataCollection.ScanData(code));
        }
        for (DataListener listener : new ArrayList<>(dataListeners)) {
            listener.onData(collection);
        }
    }

    private void report(StatusData.ScannerStates state) {
        StatusData status = new StatusData(state, "Internal imager");
        for (StatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatus(status);
        }
    }
}
