// Stand-in of ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning, not served).
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
