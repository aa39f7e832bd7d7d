/*
 * Captures User.USER_FIO once and publishes it through LiveData that callers can't write.
 */
package ru.taltavia.faktura.multibank.ui.fragment.profile_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.model.User

/** The client's profile as the activity's screens share it: the client's name. */
class ProfileViewModel : ViewModel() {
    /**
     * A null name becomes an empty string; later changes to USER_FIO aren't picked up.
     */
    val userNameLiveData: LiveData<String> = MutableLiveData(User.USER_FIO ?: "")
}
