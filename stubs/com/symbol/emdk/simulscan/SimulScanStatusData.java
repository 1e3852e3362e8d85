// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** A state the SimulScan reader reports to its status listeners, with its cause where it has one. */
public class SimulScanStatusData {

    public enum SimulScanStatus { IDLE, ENABLED, SCANNING, ERROR, DISABLED }

    public enum ExtendedStatus { IDENTIFICATION_TIMEOUT, PROCESSING_TIMEOUT, UNLICENSED_FEATURE }

    private final SimulScanStatus state;
    private final ExtendedStatus extendedState;
    private final String friendlyName;
    private final String statusDescription;

    public SimulScanStatusData(SimulScanStatus state, ExtendedStatus extendedState, String friendlyName,
            String statusDescription) {
        this.state = state;
        this.extendedState = extendedState;
        this.friendlyName = friendlyName;
        this.statusDescription = statusDescription;
    }

    public SimulScanStatus getState() {
        return state;
    }

    public ExtendedStatus getExtendedState() {
        return extendedState;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
