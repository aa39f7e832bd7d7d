/*
 * Runs ML Kit barcode detection and hands each decoded string to the DecodeCallback held by
 * VisionProcessorBase. Images reach detectInImage either from the base class or from decodeImage
 * for a file Uri; results go to onSuccess and failures to onError. stop closes the scanner client
 * after the base class stops.
 */
package ru.taltavia.faktura.barcode

import android.content.Context
import android.net.Uri
import java.io.IOException

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import ru.taltavia.faktura.VisionProcessorBase

class BarcodeScannerProcessor(context: Context, decodeCallback: DecodeCallback) : VisionProcessorBase<List<Barcode>>(context, decodeCallback) {

    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

    override fun stop() {
        super.stop()
        barcodeScanner.close()
    }

    override fun detectInImage(image: InputImage): Task<List<Barcode>> {
        return barcodeScanner.process(image)
    }

    override fun onSuccess(results: List<Barcode>) {
        for (barcode in results) {
            // displayValue is preferred over rawValue, and barcodes with neither are skipped, so
            // one image may trigger several onDecoded calls or none.
            val text = barcode.displayValue ?: barcode.rawValue
            if (text != null) {
                decodeCallback.onDecoded(text)
            }
        }
    }

    override fun onFailure(e: Exception) {
        decodeCallback.onError(e.localizedMessage)
    }

    /**
     * Does nothing if either argument is null; scan failures on this path report an empty message
     * instead of the exception's text.
     */
    fun decodeImage(uri: Uri?, context: Context?) {
        if (uri != null && context != null) {
            // A file that is gone or unreadable reports the same empty message as a failed scan.
            val image = try {
                InputImage.fromFilePath(context, uri)
            } catch (e: IOException) {
                decodeCallback.onError("")
                return
            }
            detectInImage(image)
                    .addOnSuccessListener { barcodes ->
                        onSuccess(barcodes)
                    }
                    .addOnFailureListener {
                        decodeCallback.onError("")
                    }
        }
    }

}
