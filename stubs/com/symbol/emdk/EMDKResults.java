// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk;

/** The answer to a request to the EMDK. */
public class EMDKResults {

    public enum STATUS_CODE { SUCCESS }

    public final STATUS_CODE statusCode;

    EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
