/*
 * Base for image processors: a subclass supplies detectInImage and the two result handlers, and
 * processImage starts detection and routes the Task outcome to one of them. One volatile flag, set
 * by stop and never cleared, gates both starting work and delivering results.
 */
package ru.taltavia.faktura

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import ru.taltavia.faktura.barcode.DecodeCallback

/**
 * Runs each frame through [detectInImage] and hands the result to [onSuccess] or [onFailure];
 * after [stop] frames are dropped and late results are not delivered.
 */
abstract class VisionProcessorBase<T>(context: Context, protected val decodeCallback: DecodeCallback) {

    /**
     * Volatile because stop may run on a different thread from the Task callbacks, which run on
     * the main thread by default.
     */
    @Volatile
    private var isShutdown = false

    fun processImage(image: InputImage) {
        if (isShutdown) return
        detectInImage(image)
            .addOnSuccessListener { results -> if (!isShutdown) onSuccess(results) }
            .addOnFailureListener { e -> if (!isShutdown) onFailure(e) }
    }

    open fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T)

    protected abstract fun onFailure(e: Exception)
}
