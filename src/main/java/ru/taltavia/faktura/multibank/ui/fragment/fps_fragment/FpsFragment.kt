package ru.taltavia.faktura.multibank.ui.fragment.fps_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

/** The transfer to another bank by phone number (the launcher's fps shortcut opens it). */
class FpsFragment : PlainScreenFragment(R.string.compose_shortcut_long_label_fps)
