/*
 * Checks that the app's layouts and view bindings all work under AppTheme. One test finds every
 * generated binding class on the test classpath and inflates it, requiring each public view field
 * to be filled; the other inflates each XML file in the layout folder by its R.layout id. An
 * inflation that fails only because a view class listed in tools/phase-in-excluded.txt is absent
 * is skipped instead of failing.
 */
package ru.taltavia.faktura.multibank

import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.rt.ebs.cryptosdk.databinding.ActivityVerificationBinding
import java.io.File
import java.lang.reflect.Modifier

/** U4: under the app theme every layout inflates and every binding finds all its views. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    /**
     * The theme is set before setup() runs onCreate, so every later inflation sees AppTheme's
     * attributes.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val inflater: LayoutInflater = activity.layoutInflater

    private fun bindingClasses(): List<Class<*>> {
        // Several classpath roots can hold this package, hence the distinct. File(URI) accepts
        // only file URLs, so the classes must sit in directories, not in a jar.
        val dirs = javaClass.classLoader!!.getResources("ru/taltavia/faktura/multibank/databinding").toList()
        return dirs.flatMap { File(it.toURI()).list()!!.toList() }.filter { it.endsWith("Binding.class") }.distinct().sorted()
            .map { Class.forName("ru.taltavia.faktura.multibank.databinding." + it.removeSuffix(".class")) } +
            ActivityVerificationBinding::class.java
    }

    @Test
    fun everyBindingInflatesAndBindsAllItsFields() {
        val classes = bindingClasses()
        // A lower bound, so that a scan finding few or no classes fails instead of passing with
        // nothing checked.
        assertTrue("bindings found: ${classes.size}", classes.size >= 76)
        for (c in classes) {
            val binding = try {
                // Bindings for <merge> layouts have no one-argument inflate, only the one taking a
                // parent, which gets a throwaway RelativeLayout here.
                c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: NoSuchMethodException) { // a <merge> layout: its views go into the parent
                c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, RelativeLayout(activity))
            } as ViewBinding
            assertNotNull(c.simpleName, binding.root)
            // Public instance fields are the bound views and nested include bindings; a null field
            // falls into else and fails as "Name.field = null".
            for (f in c.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                when (val v = f.get(binding)) {
                    is View -> {}
                    is ViewBinding -> assertNotNull("${c.simpleName}.${f.name}", v.root)
                    else -> throw AssertionError("${c.simpleName}.${f.name} = $v")
                }
            }
        }
    }

    @Test
    fun everyLayoutInflatesUnderTheAppTheme() {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        for (name in names) {
            val id = R.layout::class.java.getField(name).getInt(null)
            val parent = RelativeLayout(activity)
            // A <merge> root must be attached to a parent, so attachToRoot follows this text
            // check; other layouts only take their layout params from parent.
            val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
            try {
                assertNotNull(name, inflater.inflate(id, parent, merge))
            } catch (e: InflateException) {
                if (!namesClassLeftOut(e)) throw e
                continue
            }
            // A merge inflation returns the parent itself, so only its new children show that
            // anything was inflated.
            if (merge) assertTrue(name, parent.childCount > 0)
        }
    }

    /** Whether the view class it lacks comes from a first-commit file that the build leaves out for now. */
    private fun namesClassLeftOut(e: Throwable): Boolean {
        var cause: Throwable? = e
        // Walks the cause chain to the first ClassNotFoundException; if there is none, the failure
        // is real and is rethrown.
        while (cause != null && cause !is ClassNotFoundException) cause = cause.cause
        // Takes the message's last word and turns dots into slashes: a message ending
        // "ui.widget.FooView" gives "ui/widget/FooView", which matches a file line
        // "ui/widget/FooView.kt" once its last extension is cut.
        val missing = cause?.message?.substringAfterLast(' ')?.replace('.', '/') ?: return false
        return File("tools/phase-in-excluded.txt").readLines().any { it.substringBeforeLast('.') == missing }
    }
}
