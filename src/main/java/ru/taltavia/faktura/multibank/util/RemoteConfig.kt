/*
 * Holds the remote-config defaults and reads texts that remote config may override.
 * remoteConfigWithDefaults installs the defaults on the shared Firebase instance;
 * getStringFromRemote uses a string resource's entry name as the key, so R.string.pay_title is
 * read under "pay_title".
 */
package ru.taltavia.faktura.multibank.util

import androidx.annotation.StringRes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote-config settings with their in-app defaults (remote config fetches nothing in
 * this build, so these are the values the app runs with).
 */
private val remoteConfigDefaults: Map<String, Any> = mapOf(
    "should_show_notification_animation" to true,
    "show_add_deposit_on_main_page" to false,
    "shortcuts" to """{"list":["fps_shortcut","phone_shortcut","qr_shortcut"]}""",
)

/** The remote config with the in-app defaults set; FakturaApp holds it. */
fun remoteConfigWithDefaults(): FirebaseRemoteConfig =
    FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(remoteConfigDefaults) }

/**
 * A text that remote config may replace: the value under the string resource's name when it has
 * one, else the resource itself; formatted with args when there are any.
 */
fun getStringFromRemote(@StringRes id: Int, vararg args: Any?): String {
    val resources = FakturaApp.getContext().resources
    val remote = FakturaApp.getInstance().firebaseRemoteConfig.getString(resources.getResourceEntryName(id))
    // An empty remote value, like a missing key, falls back to the bundled resource.
    val text = remote.ifEmpty { resources.getString(id) }
    // With no args the text is returned as is, so a literal '%' in it is not read as a format
    // specifier; formatting uses the default locale.
    return if (args.isEmpty()) text else String.format(text, *args)
}
