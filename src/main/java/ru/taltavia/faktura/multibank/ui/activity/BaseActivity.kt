/*
 * Runs the single-container screen stack that the app's activities share. Screens arrive through
 * addToBackStack, replaceLastFragment or showRootFragment. Each path sets the current screen tag,
 * which also picks which of the two toolbars shows, and the back-stack listener sets it again
 * after a pop. Back presses go first to the screen on top, and subclasses supply onLogin.
 */
package ru.taltavia.faktura.multibank.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.LoginResponse
import ru.taltavia.faktura.multibank.ui.BackInterface
import ru.taltavia.faktura.multibank.ui.IMakeSomeActionBeforeCloseFragment

/**
 * The activity base: the screens' container and back stack, the toolbar and the current screen tag.
 * Every screen is added on top of the one below it (which is hidden), under its class's simple name
 * as tag and back-stack name, so supportFragmentManager.fragments lists the screens in order.
 * It holds Hilt's activity component manager, as the generated Hilt base would.
 */
@AndroidEntryPoint
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private lateinit var oldToolbar: Toolbar
    private lateinit var newToolbar: Toolbar

    /** The toolbar the current screen shows: the new one for the screens NewToolbar lists. */
    val toolbar: Toolbar
        get() = if (newToolbar.visibility == View.VISIBLE) newToolbar else oldToolbar

    /** Simple class name of the screen on top. */
    var currentScreenTag: String = ""
        private set

    /**
     * The container's most recently added fragment, which addToBackStack makes the screen on top
     * even while the ones below stay added but hidden.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.shell_fragment_container)

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shell_activity_main)
        oldToolbar = findViewById(R.id.shell_toolbar)
        newToolbar = findViewById(R.id.shell_new_toolbar)
        // After a pop, this takes the tag from the screen now on top, so the toolbar follows back
        // navigation too; for additions it repeats the tag already set.
        supportFragmentManager.addOnBackStackChangedListener {
            currentFragment?.let { updateCurrentScreenTag(it.javaClass.simpleName) }
        }
        // a screen hides the one under it: a screen's view without a background of its own gets the window's colour
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The id check limits this to screens in the container, and a view that already
                // has a background keeps it.
                if (f.id == R.id.shell_fragment_container && v.background == null) v.setBackgroundResource(R.color.white)
            }
        }, false)
    }

    /**
     * A screen that handles the back press itself (BackInterface) has it first; one that has
     * something to do before it closes (IMakeSomeActionBeforeCloseFragment) does it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (currentFragment as? IMakeSomeActionBeforeCloseFragment)?.makeSomeActionBeforeCloseFragment()
        // A null or false result both fall through to the default pop, so only true keeps the
        // press. The before-close action runs even when the screen then keeps it.
        if ((currentFragment as? BackInterface)?.customBackBehaviour() != true) super.onBackPressed()
    }

    /** Opens the screen on top of the current one; target (if any) gets its result. */
    fun innerClick(fragment: Fragment, target: Fragment?) {
        addToBackStack(fragment, target)
    }

    fun addToBackStack(fragment: Fragment, target: Fragment?) {
        if (target != null) {
            @Suppress("DEPRECATION")
            fragment.setTargetFragment(target, 0)
        }
        // The simple class name is both tag and back-stack name, so two screens of one class share
        // a tag.
        val tag = fragment.javaClass.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding rather than removing keeps the old screen's view and state, so popping this
        // transaction shows it again.
        currentFragment?.let { transaction.hide(it) }
        transaction.add(R.id.shell_fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        // Set now instead of after the asynchronous commit, so the toolbar switches before the new
        // screen's view exists.
        updateCurrentScreenTag(tag)
    }

    /** Puts the screen in the place of the top one (the top one leaves the back stack). */
    fun replaceLastFragment(fragment: Fragment) {
        // With entries, the top screen pops at once, so currentFragment is the screen below when
        // the new one is added over it. With none, the top is the root, which only a root
        // replacement can change.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            addToBackStack(fragment, null)
        } else {
            showRootFragment(fragment)
        }
    }

    /** Clears the back stack and shows the screen as its root. */
    fun showRootFragment(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        // The pops are queued and the replace runs after them. With root A under screens B and C,
        // the pops leave A, and the replace swaps A for the new screen.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
                .replace(R.id.shell_fragment_container, fragment, tag)
                .commit()
        updateCurrentScreenTag(tag)
    }

    /**
     * The user has logged in: opens the first page after log-in, then [fragment] (if any) on top of
     * it.
     */
    abstract fun onLogin(loginResponse: LoginResponse?, fragment: Fragment?)

    /** The screen on top is now [tag]: the screens NewToolbar lists get the new toolbar, the others the old one. */
    open fun updateCurrentScreenTag(tag: String) {
        currentScreenTag = tag
        val showNew = tag in NewToolbar.FRAGMENTS_WHERE_NEED_SHOW_NEW_TOOLBAR
        // Acts only when the choice changes, so moving between screens of one kind leaves the
        // toolbars alone.
        if ((newToolbar.visibility == View.VISIBLE) != showNew) {
            // Reads the title from the toolbar still shown and copies it to the one shown after
            // the swap, since toolbar follows visibility.
            val title = toolbar.title
            newToolbar.visibility = if (showNew) View.VISIBLE else View.GONE
            oldToolbar.visibility = if (showNew) View.GONE else View.VISIBLE
            toolbar.title = title
        }
    }
}
