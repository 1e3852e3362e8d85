// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** The SimulScan reader's settings. */
public class SimulScanConfig {
    public SimulScanMultiTemplate multiTemplate;
    public int identificationTimeout;
    public int processingTimeout;
    public boolean autoCapture;
    public boolean audioFeedback;
    public boolean hapticFeedback;
    public boolean userConfirmationOnScan;
}
