// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

import java.util.List;

/** The fields of one captured document, in the document's order. */
public class SimulScanData {

    private final List<SimulScanElement> elements;

    SimulScanData(List<SimulScanElement> elements) {
        this.elements = elements;
    }

    public List<SimulScanElement> getElements() {
        return elements;
    }
}
