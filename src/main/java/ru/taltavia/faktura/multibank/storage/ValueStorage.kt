/*
 * Holds values and valueless events that several screens share. ValueStorage keeps the value in a
 * field for direct reads and pushes each new one to its LiveData, while EventStorage only pushes
 * Unit. Both publish through post, so callers may set them from any thread.
 */
package ru.taltavia.faktura.multibank.storage

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** One value that several screens share: they read it, replace it and observe its changes. */
interface IValueInteractor<T> {
    fun getValue(): T
    fun setValue(value: T)
    fun valueData(): LiveData<T>
    /** Puts back the value the storage started with (on log-out). */
    fun clear()
}

/** Observers see each value set after they start observing (the starting value is not sent). */
open class ValueStorage<T>(private val initial: T) : IValueInteractor<T> {
    /**
     * Volatile because getValue reads this field from any thread rather than the LiveData, whose
     * posted value arrives later.
     */
    @Volatile
    private var current: T = initial
    private val data = MutableLiveData<T>()

    override fun getValue(): T = current

    override fun setValue(value: T) {
        current = value
        data.post(value)
    }

    override fun valueData(): LiveData<T> = data

    override fun clear() = setValue(initial)
}

/** An event that several screens wait for (a request to reload something): it carries no value. */
interface IEventInteractor {
    fun sendEvent()
    fun eventData(): LiveData<Unit?>
}

open class EventStorage : IEventInteractor {
    private val data = MutableLiveData<Unit?>()

    override fun sendEvent() = data.post(Unit)

    override fun eventData(): LiveData<Unit?> = data
}

/** Sets the value at once on the main thread, else posts it there. */
internal fun <T> MutableLiveData<T>.post(value: T) {
    // Off the main thread, postValue delivers later, and several quick posts may reach observers
    // as only the last one.
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
