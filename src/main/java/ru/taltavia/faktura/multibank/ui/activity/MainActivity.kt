package ru.taltavia.faktura.multibank.ui.activity

import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity()
