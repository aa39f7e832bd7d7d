/*
 * A PlainScreenFragment given only its string resource, with no behaviour of its own.
 */
package ru.taltavia.faktura.multibank.ui.fragment.fps_settings_fragment.customization_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class FpsCustomizationFragment : PlainScreenFragment(R.string.screens_fps_customization_fragment)
