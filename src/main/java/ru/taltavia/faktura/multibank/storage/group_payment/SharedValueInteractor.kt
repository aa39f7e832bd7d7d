/*
 * Wraps one LiveData that starts from the factory's value and is reset by a fresh factory call.
 * With a list factory, each clear therefore gives a new list rather than emptying the old one.
 */
package ru.taltavia.faktura.multibank.storage.group_payment

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One value of the group payment in progress that its screens share (the Hilt component holds one
 * of each): get() to observe it, value() to read it, update() to replace it, clear() to start over
 * from a new starting value.
 */
open class SharedValueInteractor<T>(private val initial: () -> T) {
    /**
     * Seeded at construction, so value() has something to return before any update.
     */
    private val data = MutableLiveData(initial())

    fun get(): LiveData<T> = data

    @Suppress("UNCHECKED_CAST")
    fun value(): T = data.value as T

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    /** Sends the value again to the observers (after its content changed in place). */
    fun refresh() = update(value())

    fun clear() = update(initial())
}
