package ru.taltavia.faktura.multibank.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets. */
open class BaseAnalyticBottomSheetDialogFragment : BottomSheetDialogFragment()
