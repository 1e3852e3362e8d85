// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.simulscan;

import java.util.Collections;
import java.util.List;

/** The SimulScan feature: the device has one reader, whichever manager hands it out. */
public class SimulScanManager {

    public enum DeviceIdentifier { DEFAULT }

    private static final SimulScanReader READER = new SimulScanReader();

    public List<SimulScanReaderInfo> getSupportedDevicesInfo() throws SimulScanException {
        return Collections.singletonList(new SimulScanReaderInfo());
    }

    public SimulScanReader getDevice(DeviceIdentifier deviceIdentifier) throws SimulScanException {
        return READER;
    }
}
