// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** The template that says which fields of a document to capture. */
public class SimulScanMultiTemplate {

    public SimulScanMultiTemplate(SimulScanManager simulScanManager, String template) {
        // The stand-in reader captures the fields in front of it, whatever the template names.
    }
}
