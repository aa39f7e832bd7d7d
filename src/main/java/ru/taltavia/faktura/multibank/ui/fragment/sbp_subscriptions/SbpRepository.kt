/*
 * Declares a repository around ApiMOBWS and four view models that each take it through an @Inject
 * constructor, so the graph needs only an ApiMOBWS binding to build any of them. As declared, the
 * repository is unscoped, so each view model gets its own SbpRepository instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.taltavia.faktura.multibank.network.ApiMOBWS

// The SBP subscriptions' repository and view models as the Hilt component builds them; their
// operations come with those screens' work.

class SbpRepository @Inject constructor(private val api: ApiMOBWS)

class SbpSettingsViewModel @Inject constructor(private val repository: SbpRepository) : ViewModel()

class SbpSubscriptionDetailViewModel @Inject constructor(private val repository: SbpRepository) : ViewModel()

class SbpSubscriptionsListViewModel @Inject constructor(private val repository: SbpRepository) : ViewModel()

class SubscriptionErrorViewModel @Inject constructor(private val repository: SbpRepository) : ViewModel()
