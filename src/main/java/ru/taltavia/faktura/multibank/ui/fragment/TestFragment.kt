/*
 * Shows the test screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class TestFragment : PlainScreenFragment(R.string.screens_test_fragment)
