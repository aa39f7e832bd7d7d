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

open class ValueStorage<T>(private val initial: T) : IValueInteractor<T> {
    @Volatile
    private var current: T = initial
    private val data by lazy { MutableLiveData(current) }

    override fun getValue(): T = current

    override fun setValue(value: T) {
        current = value
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    override fun valueData(): LiveData<T> = data

    override fun clear() = setValue(initial)
}
