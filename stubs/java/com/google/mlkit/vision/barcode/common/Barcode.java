// Stand-in of ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served): one decoded code.
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String rawValue;
    private final String displayValue;

    public Barcode(String rawValue, String displayValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
