package ru.taltavia.faktura.multibank.ui.dialog

import androidx.annotation.StringRes
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

/** A screen that offers the ways to do one thing; it opens with no target fragment. */
abstract class ModeDialog(@StringRes ownTitle: Int) : PlainScreenFragment(ownTitle)
