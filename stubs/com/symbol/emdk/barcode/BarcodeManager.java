// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

/** The barcode feature: the device has one imager, whichever manager hands it out. */
public class BarcodeManager {

    public enum DeviceIdentifier { INTERNAL_IMAGER1 }

    private static final Scanner IMAGER = new Scanner();

    public Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        return IMAGER;
    }
}
