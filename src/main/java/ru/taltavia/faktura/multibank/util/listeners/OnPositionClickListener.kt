/*
 * Click callback with position and view; default body does nothing.
 */
package ru.taltavia.faktura.multibank.util.listeners

import android.view.View

interface OnPositionClickListener {

    fun onPositionClick(position: Int, view: View) {}
}
