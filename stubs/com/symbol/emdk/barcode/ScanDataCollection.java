// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

import java.util.ArrayList;

/** The codes of one read, in the order they were decoded. */
public class ScanDataCollection {

    public static class ScanData {
        private final String data;

        ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    private final ArrayList<ScanData> scanData = new ArrayList<>();

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
