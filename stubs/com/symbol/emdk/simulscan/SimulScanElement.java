// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

/** One captured field of a document. */
public class SimulScanElement {

    private final String name;
    private final Object data;

    SimulScanElement(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
