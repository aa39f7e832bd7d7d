package ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class GreetingsFragment : PlainScreenFragment(R.string.screens_greetings_fragment)
