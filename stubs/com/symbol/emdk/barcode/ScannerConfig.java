// Stand-in for the EMDK of a Zebra device (no registry serves it): see README.
package com.symbol.emdk.barcode;

/** The imager's settings: every decoder and both kinds of feedback are on until set otherwise. */
public class ScannerConfig {

    public enum DecodeAudioFeedbackMode { DISABLE, LOCAL }

    public static class Decoder {
        public boolean enabled = true;
    }

    public static class DecoderParams {
        public final Decoder ean8 = new Decoder();
        public final Decoder ean13 = new Decoder();
        public final Decoder codaBar = new Decoder();
        public final Decoder code11 = new Decoder();
        public final Decoder code39 = new Decoder();
        public final Decoder code93 = new Decoder();
        public final Decoder code128 = new Decoder();
        public final Decoder dutchPostal = new Decoder();
        public final Decoder qrCode = new Decoder();
    }

    public static class ScanParams {
        public boolean decodeHapticFeedback = true;
        public DecodeAudioFeedbackMode decodeAudioFeedbackMode = DecodeAudioFeedbackMode.LOCAL;
    }

    public final DecoderParams decoderParams = new DecoderParams();
    public final ScanParams scanParams = new ScanParams();
}
