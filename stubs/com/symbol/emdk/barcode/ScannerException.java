// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

/** A failure of the imager. */
public class ScannerException extends Exception {
}
