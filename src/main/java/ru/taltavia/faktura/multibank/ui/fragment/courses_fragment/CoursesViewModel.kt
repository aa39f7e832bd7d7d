/*
 * Holds one mutable map, shared by all rates lists, from a currency key to its flag picture.
 */
package ru.taltavia.faktura.multibank.ui.fragment.courses_fragment

import androidx.lifecycle.ViewModel

/** Lives with the activity: the currencies' flag pictures found so far, for every rates list. */
class CoursesViewModel : ViewModel() {
    val flagsMap: MutableMap<String, Int> = HashMap()
}
