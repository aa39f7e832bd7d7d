// Stand-in of ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning, not served): hands the
// decoding on to ZXing (com.google.zxing:core) and answers with a play-services Task.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements Closeable {

    private volatile boolean closed;

    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("BarcodeScanner is closed"));
        try {
            // Decoding runs on the calling thread, and the Task is already complete when returned,
            // whereas ML Kit detects in the background.
            return Tasks.forResult(decode(image.getBitmapInternal()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static List<Barcode> decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints)) {
                // Both values are the decoded text, whereas ML Kit may format the display value
                // for the code's type.
                barcodes.add(new Barcode(result.getText(), result.getText()));
            }
        } catch (NotFoundException e) {
            // no code in the image: an empty list, as the scanner answers for such an image
        }
        return barcodes;
    }

    @Override
    public void close() {
        closed = true;
    }
}
