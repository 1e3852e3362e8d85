// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** A SimulScan reader that the device has. */
public class SimulScanReaderInfo {
}
