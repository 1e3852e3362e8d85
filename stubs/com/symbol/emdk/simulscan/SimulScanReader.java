// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SimulScan reader. A read captures the document in front of it, the system property
 * emdk.simulscan (comma-separated name=value fields), and delivers it on the main looper; with
 * nothing there it reports IDLE with IDENTIFICATION_TIMEOUT.
 */
public class SimulScanReader {

    public interface DataListerner {
        void onData(SimulScanData simulScanData);
    }

    public interface StatusListerner {
        void onStatus(SimulScanStatusData simulScanStatusData);
    }

    private final List<DataListerner> dataListeners = new ArrayList<>();
    private final List<StatusListerner> statusListeners = new ArrayList<>();
    private SimulScanConfig config = new SimulScanConfig();
    private boolean enabled = false;
    private boolean readPending = false;
    // Counts the reads, so that a delivery belongs only to the read that posted it.
    private int reads = 0;

    SimulScanReader() {
    }

    public void addDataListener(DataListerner listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListerner listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListerner listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListerner listener) {
        statusListeners.remove(listener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadPending() {
        return readPending;
    }

    public void enable() throws SimulScanException {
        enabled = true;
        report(SimulScanStatusData.SimulScanStatus.ENABLED, null, "Enabled");
    }

    public void disable() throws SimulScanException {
        enabled = false;
        readPending = false;
        report(SimulScanStatusData.SimulScanStatus.DISABLED, null, "Disabled");
    }

    public SimulScanConfig getConfig() throws SimulScanException {
        return config;
    }

    public void setConfig(SimulScanConfig config) throws SimulScanException {
        this.config = config;
    }

    /**
     * The config, its template and its timeouts are never consulted here, unlike a real reader,
     * which captures with its camera under them.
     */
    public void read() throws SimulScanException {
        readPending = true;
        final int read = ++reads;
        new Handler(Looper.getMainLooper()).post(() -> deliver(read));
    }

    public void cancelRead() throws SimulScanException {
        readPending = false;
    }

    private void deliver(int read) {
        if (!readPending || read != reads) {
            return;
        }
        readPending = false;
        String fields = System.getProperty("emdk.simulscan", "");
        // With nothing set, this stub reports the timeout as soon as the looper runs, where a real
        // reader waits out the configured identificationTimeout.
        if (fields.isEmpty()) {
            report(SimulScanStatusData.SimulScanStatus.IDLE,
                    SimulScanStatusData.ExtendedStatus.IDENTIFICATION_TIMEOUT, "No document identified");
            return;
        }
        List<SimulScanElement> elements = new ArrayList<>();
        for (String field : fields.split(",")) {
            String[] nameAndValue = field.split("=", 2);
            elements.add(new SimulScanElement(nameAndValue[0], nameAndValue[1]));
        }
        SimulScanData data = new SimulScanData(elements);
        for (DataListerner listener : new ArrayList<>(dataListeners)) {
            listener.onData(data);
        }
    }

    private void report(SimulScanStatusData.SimulScanStatus state, SimulScanStatusData.ExtendedStatus extendedState,
            String statusDescription) {
        SimulScanStatusData status = new SimulScanStatusData(state, extendedState, "SimulScan reader",
                statusDescription);
        for (StatusListerner listener : new ArrayList<>(statusListeners)) {
            listener.onStatus(status);
        }
    }
}
