// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** A failure of the SimulScan reader. */
public class SimulScanException extends Exception {
}
