package ru.taltavia.faktura.multibank.ui.activity

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ru.taltavia.faktura.multibank.model.LoginResponse

/**
 * The launcher activity.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {

    override fun onLogin(loginResponse: LoginResponse?, fragment: Fragment?) {
        fragment?.let { showRootFragment(it) }
    }
}
