/*
 * Feeds images to BarcodeScannerProcessor through file URIs and records what reaches its
 * DecodeCallback. Each test writes a PNG with the platform's Bitmap, calls decodeImage, and then
 * idles the main looper so results posted there have arrived before the lists are checked. A QR
 * code built by ZXing must decode to its text, a blank image and a null URI must produce nothing,
 * and a missing file must produce one error.
 */
package ru.taltavia.faktura.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeScannerProcessorTest {

    /**
     * Filled by the callback below and read after idling; it is fresh for each test, since JUnit
     * makes a new instance each time.
     */
    private val decoded = mutableListOf<String>()
    private val errors = mutableListOf<String?>()
    private val callback = object : DecodeCallback {
        override fun onDecoded(text: String) { decoded += text }
        override fun onError(message: String?) { errors += message }
    }

    private fun png(bitmap: Bitmap): Uri {
        val file = File.createTempFile("code", ".png")
        // PNG is lossless, so the quality value has no effect and the decoder sees exactly the
        // painted pixels; NATIVE graphics mode makes Robolectric's Bitmap really hold and encode
        // them.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun generatedQrImageDecodesToItsText() {
        val text = "ST00012|Name=Test|PersonalAcc=40702810000000000001|Sum=12345"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // The BitMatrix is true at (x, y) for a dark module, painted black on white at one pixel
        // per cell of the 300 by 300 matrix.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val context = RuntimeEnvironment.getApplication()

        BarcodeScannerProcessor(context, callback).decodeImage(png(bitmap), context)
        // Without this the callback may not have run yet, and the lists would still be empty.
        shadowOf(context.mainLooper).idle()

        assertEquals(listOf(text), decoded)
        assertEquals(emptyList<String?>(), errors)
    }

    @Test
    fun blankImageGivesNoCodeAndAMissingUriNothing() {
        val context = RuntimeEnvironment.getApplication()
        val blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val processor = BarcodeScannerProcessor(context, callback)

        processor.decodeImage(png(blank), context)
        // A null URI must reach neither onDecoded nor onError.
        processor.decodeImage(null, context)
        shadowOf(context.mainLooper).idle()

        assertEquals(emptyList<String>(), decoded)
        assertEquals(emptyList<String?>(), errors)
    }

    @Test
    fun deletedImageFileReportsAnError() {
        val context = RuntimeEnvironment.getApplication()
        val gone = File.createTempFile("code", ".png").apply { delete() }

        BarcodeScannerProcessor(context, callback).decodeImage(Uri.fromFile(gone), context)
        shadowOf(context.mainLooper).idle()

        assertEquals(emptyList<String>(), decoded)
        // Expects one onError call with an empty message and no decoded text.
        assertEquals(listOf(""), errors)
    }
}
