/*
 * A property delegate for fragments that holds a value only while the fragment's view exists. A
 * chain of lifecycle observers clears it: the fragment's onCreate starts observing
 * viewLifecycleOwnerLiveData, and each new view owner gets an observer that nulls the value when
 * that view is destroyed. getValue throws while nothing is held.
 */
package ru.taltavia.faktura.multibank.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's value that lives as long as its view: it is dropped when the view is destroyed. */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    /**
     * Even a delegate made after onCreate still gets onCreate, since a newly added observer is
     * brought up to the lifecycle's current state.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so it lasts as long as the fragment. After
                // the view is destroyed the live data emits null, hence the safe calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Runs when the view's lifecycle ends, so the value never outlives the
                            // view it usually refers to.
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Throws instead of returning null, both before the first set and after the view is destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read while the view does not exist")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/**
 * Usage: a fragment declares var x by autoCleared<SomeType>() and assigns it once its view exists.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
