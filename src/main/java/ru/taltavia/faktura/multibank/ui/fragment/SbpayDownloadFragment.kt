/*
 * Shows the Sbpay download screen as a plain titled screen.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R

class SbpayDownloadFragment : PlainScreenFragment(R.string.screens_sbpay_download_fragment)
