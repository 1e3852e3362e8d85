// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

/** A state the imager reports to its status listeners. */
public class StatusData {

    public enum ScannerStates { IDLE, WAITING, SCANNING, DISABLED, ERROR }

    private final ScannerStates state;
    private final String friendlyName;

    public StatusData(ScannerStates state, String friendlyName) {
        this.state = state;
        this.friendlyName = friendlyName;
    }

    public ScannerStates getState() {
        return state;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
