/*
 * Four Hilt-injectable classes: each view model receives its repository by constructor injection,
 * and each repository receives the ApiMOBWS client. Building either view model therefore builds
 * its repository and client along with it.
 */
package ru.taltavia.faktura.multibank.ui.fragment.notifications_fragment

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.network.ApiMOBWS

// The free-form documents' detail screens' repositories and view models as the Hilt component builds
// them; their operations come with those screens' work.

class FreeDocDetailRepository @Inject constructor(private val api: ApiMOBWS)

class FreeDocDetailViewModel @Inject constructor(private val repository: FreeDocDetailRepository) : ViewModel()

class FreeDocDetailNewRepository @Inject constructor(private val api: ApiMOBWS)

class FreeDocDetailNewViewModel @Inject constructor(private val repository: FreeDocDetailNewRepository) : ViewModel()
