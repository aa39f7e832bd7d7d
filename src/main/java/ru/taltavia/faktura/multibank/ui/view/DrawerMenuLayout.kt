/*
 * Implements a side-drawer view that inflates its layout, builds a fixed list of menu entries for
 * a RecyclerView adapter, and turns taps into new fragment instances handed to the hosting context
 * through the Host interface. The last menu entry serves as the entry/exit item: its label and
 * target fragment class are recomputed from saved preferences whenever logged() or unLogged()
 * changes the login state. Three switches read and write boolean flags in the preferences returned
 * by FakturaApp.getPrefs(). Login state and the selected position survive recreation by being
 * packed into a Bundle together with the parent view state.
 */
package ru.taltavia.faktura.multibank.ui.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.DrawerBinding
import ru.taltavia.faktura.multibank.ui.DrawerMenuItem
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
import ru.taltavia.faktura.multibank.ui.fragment.MainPageFragment
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.MoreFragment
import ru.taltavia.faktura.multibank.ui.fragment.PinCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.TestFragment
import ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment.GreetingsFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment
import ru.taltavia.faktura.multibank.ui.wish_maker.WishMaker
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class DrawerMenuLayout : RelativeLayout {

    /**
     * Contract with the surrounding context; host is set only when the inflating Context
     * implements it.
     */
    interface Host {
        fun onDrawerItemClick(fragment: Fragment, mainFragment: Boolean, count: Int)

        fun showDialog(dialog: DialogFragment)
    }

    private lateinit var binding: DrawerBinding
    private lateinit var drawerMenuAdapter: DrawerMenuAdapter
    /**
     * Stays null if the context is not a Host; onDrawerItemClick and setSelectedItem dereference
     * it with !!, so they require a Host context.
     */
    private var host: Host? = null
    private val sharedPreferences: SharedPreferences = FakturaApp.getPrefs()
    var isLogged = false
    var isNeedRequestParentLayout = false
    var userName: String? = null

    /**
     * Handles a tap: logs the resolved item title, creates the item's fragment class reflectively,
     * and forwards it as a non-root fragment; if creation returns null, it records an analytics
     * event instead.
     */
    private val callback = object : DrawerMenuAdapter.Callback {
        override fun selectItem(selectItem: DrawerMenuItem) {
            Analytics.logEventPush("click", "menu", resources.getString(selectItem.name))
            val fragment = getFragment(selectItem.fragment)
            if (fragment != null) {
                onDrawerItemClick(
                        fragment,
                        false)
            } else {
                Analytics.logEventWithInfo("unexpected_problem", "fragment in null then click on drawerMenu")
            }
        }
    }

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        // The check stops a repeated call from inflating and attaching the drawer layout a second
        // time.
        if (!::binding.isInitialized) {
            binding = DrawerBinding.inflate(LayoutInflater.from(context), this)
        }
        // Set before the menu is filled, so later child view changes inside this layout are
        // animated.
        layoutTransition = LayoutTransition()
        // These three steps must follow inflation, since each reads views from binding; host is
        // assigned afterwards, which still works because the listeners run only on later user
        // actions.
        initFeatureToggles()
        initButtons()
        initRecyclerView()

        if (context is Host) {
            host = context
        }
    }

    private fun initFeatureToggles() {
        // логика переключения режима автономности
        binding.autonomousModeToggle.isChecked = sharedPreferences.getBoolean("autonomous_mode", false)
        // Each change is persisted with apply(), an asynchronous write, and confirmed with a toast
        // that uses host as its Context.
        binding.autonomousModeToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences.edit().putBoolean("autonomous_mode", true).apply()
                Toast.makeText(host as Context, getStringFromRemote(R.string.autonomous_mode_on), Toast.LENGTH_SHORT).show()
            } else {
                sharedPreferences.edit().putBoolean("autonomous_mode", false).apply()
                Toast.makeText(host as Context, getStringFromRemote(R.string.autonomous_mode_off), Toast.LENGTH_SHORT).show()
            }
        }

        // логика включения фичи групповой оплаты
        binding.groupPaymentFeatureToggle.isChecked = sharedPreferences.getBoolean(GROUP_PAYMENT_FEATURE, false)
        binding.groupPaymentFeatureToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sharedPreferences.edit().putBoolean(GROUP_PAYMENT_FEATURE, true).apply()
            } else {
                sharedPreferences.edit().putBoolean(GROUP_PAYMENT_FEATURE, false).apply()
            }
        }

        // логика включения фичи перевода в Китай
        binding.drawerTransferToChinaToggle.isChecked = sharedPreferences.getBoolean(CHINA_TRANSFER, false)
        // Writes isChecked directly, which has the same effect as the two-branch listeners above.
        binding.drawerTransferToChinaToggle.setOnCheckedChangeListener { _, isChecked -> sharedPreferences.edit().putBoolean(CHINA_TRANSFER, isChecked).apply() }
    }

    private fun initButtons() {
        // Does nothing when no Host is attached.
        binding.desiredActionButton.setOnClickListener { host?.let { WishMaker.executeDesired(it) } }
    }

    private fun initRecyclerView() {
        drawerMenuAdapter = DrawerMenuAdapter(callback)
        binding.menuItems.adapter = drawerMenuAdapter
        drawerMenuAdapter.items = items
    }

    /**
     * Builds a new list on every read. Position matters: selectPreviousView selects index 0, and
     * changeEntryFragment and setLoginItemText always edit the last element, the entry/exit item.
     */
    private val items: ArrayList<DrawerMenuItem>
        get() {
            val list = ArrayList<DrawerMenuItem>(INITIAL_CAPACITY)
            list.add(DrawerMenuItem(R.string.main_page, R.drawable.ic_drawer_main, MainPageFragment::class.java, true))
            list.add(DrawerMenuItem(R.string.desired_screen, R.drawable.ic_add_product,PreFinalServiceListFragment::class.java, true))
            // Anonymous subclass created through the constructor without the trailing boolean
            // argument.
            list.add(object : DrawerMenuItem(R.string.main_page, R.drawable.ic_drawer_main, TestFragment::class.java) {})
            list.add(DrawerMenuItem(R.string.other_drawer_more, R.drawable.ic_additional_info, MoreFragment::class.java, true))
            list.add(DrawerMenuItem(R.string.exit, R.drawable.ic_drawer_exit, entryFragment))
            return list
        }

    val firstPageAfterLogin: Fragment
        get() = MainPageFragment.newInstance(true)

    /**
     * Returns PinCodeFragment when a saved login and the PIN flag both exist. Otherwise it returns
     * GreetingsFragment while the greetings flag is true, which is its default when absent, and
     * EnterModeFragment in all other cases. Example: login saved, PIN flag false, greetings flag
     * false gives EnterModeFragment.
     */
    private val entryFragment: Class<*>
        get() {
            val prefs = FakturaApp.getPrefs()
            val hasLogin = prefs.contains(EnterModeFragment.LOGIN_KEY)
            val hasUserPinCode = prefs.getBoolean("has_user_pin_code?", false)
            // сборка сравнивается с dev-сборкой
            val onlyRemember = "prod" == "dev" && FakturaApp.isDefault()
            val greeting = prefs.getBoolean(GreetingsFragment.SHOW_GREETINGS_KEY, true)
            return if (hasLogin && hasUserPinCode) PinCodeFragment::class.java
            else if (onlyRemember || greeting) GreetingsFragment::class.java
            else EnterModeFragment::class.java
        }

    /**
     * Changes only the stored class on the adapter's item, so the new target is used on the next
     * tap or selection.
     */
    fun changeEntryFragment() {
        drawerMenuAdapter.items[drawerMenuAdapter.items.size - 1].fragment = entryFragment
    }

    /**
     * Resets the login state, relabels the last item as the entry action, and marks it as
     * selected. The entry screen is opened only when needCreateFragment is true; restoring state
     * passes false so that no fragment is created.
     */
    fun unLogged(needCreateFragment: Boolean) {
        isLogged = false
        changeEntryFragment()
        userName = null
        val entryItemPos = drawerMenuAdapter.items.size - 1

        setLoginItemText(R.string.enter)

        drawerMenuAdapter.setLogged(false)
        // With the five items built above, this is position 4.
        drawerMenuAdapter.currentSelectedPos = entryItemPos
        if (needCreateFragment) {
            setSelectedItem(entryItemPos)
        }
        isNeedRequestParentLayout = false
    }

    /**
     * Mirrors unLogged: the last item becomes the exit action, and its target is recomputed from
     * the now-current preferences.
     */
    fun logged() {
        isLogged = true
        setLoginItemText(R.string.exit)
        drawerMenuAdapter.setLogged(true)
        changeEntryFragment()
    }

    private fun setLoginItemText(@StringRes text: Int) {
        drawerMenuAdapter.items[drawerMenuAdapter.items.size - 1].name = text
    }

    fun selectPreviousView() {
        drawerMenuAdapter.currentSelectedPos = 0
    }

    /**
     * Unlike taps from the callback, the fragment is sent as a root fragment.
     */
    private fun setSelectedItem(pos: Int) {
        val item = drawerMenuAdapter.items[pos]
        if (item.fragment != null) {
            val fragment = getFragment(item.fragment)
            if (fragment != null) {
                host!!.onDrawerItemClick(fragment, true, 0)
            }
        }
    }

    fun onDrawerItemClick(fr: Fragment, isRootFragment: Boolean) {
        host!!.onDrawerItemClick(fr, isRootFragment, 0)
    }

    /**
     * Calls the class's public no-argument constructor. It reports InstantiationException and
     * IllegalAccessException to Crashlytics and returns null. A class that is not a Fragment fails
     * the cast with ClassCastException, which is not caught here.
     */
    private fun getFragment(clazz: Class<*>): Fragment? {
        try {
            return clazz.newInstance() as Fragment
        } catch (e: InstantiationException) {
            FakturaApp.crashlytics.recordException(e)
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            FakturaApp.crashlytics.recordException(e)
            e.printStackTrace()
        }
        return null
    }

    /**
     * The parent state is nested under INSTANCE_STATE so that onRestoreInstanceState can unwrap
     * it.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putInt(CURRENT_VIEW_KEY, drawerMenuAdapter.currentSelectedPos)
        bundle.putBoolean(LOGGED_KEY, isLogged)
        return bundle
    }

    /**
     * Replays logged() or unLogged(false) first, so the label and entry target match the restored
     * state. The position is restored next and falls back to -1 when absent. Any non-Bundle state
     * goes unchanged to the parent.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            isLogged = state.getBoolean(LOGGED_KEY)
            if (isLogged) {
                logged()
            } else {
                unLogged(false)
            }
            drawerMenuAdapter.currentSelectedPos = state.getInt(CURRENT_VIEW_KEY, -1)
            super.onRestoreInstanceState(state.getParcelable(INSTANCE_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Reflectively creates a new instance on every read rather than returning a fragment already
     * shown.
     */
    val currentSelectedFragment: Fragment?
        get() = getFragment(drawerMenuAdapter.items[drawerMenuAdapter.currentSelectedPos].fragment)

    companion object {

        const val GROUP_PAYMENT_FEATURE = "group_payment_feature"
        const val CHINA_TRANSFER = "china_transfer_enable"
        // This value is only the starting capacity hint for the ArrayList, which grows as items
        // are added.
        const val INITIAL_CAPACITY = 3
        const val INSTANCE_STATE = "instanceState"
        private const val CURRENT_VIEW_KEY = "currentViewKey"
        private const val LOGGED_KEY = "loggedKey"
    }
}
