package ru.taltavia.faktura.multibank.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A drawer row: its title, icon and the screen class it opens. onlyForLogged rows show only after
 * log-in.
 */
open class DrawerMenuItem(
        @StringRes var name: Int,
        @DrawableRes var icon: Int,
        var fragment: Class<*>,
        val onlyForLogged: Boolean = false
)
