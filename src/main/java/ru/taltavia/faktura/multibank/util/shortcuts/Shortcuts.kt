/*
 * Rebuilds the launcher's dynamic app shortcuts from a JSON list of shortcut ids. setUp clears the
 * existing dynamic shortcuts and parses the JSON into a StringList. It then builds three candidate
 * shortcuts whose intents carry deep-link URIs and are addressed to MainActivity. It publishes
 * those whose ids appear in the list, with labels taken from getStringFromRemote.
 */
package ru.taltavia.faktura.multibank.util.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.util.getStringFromRemote

object Shortcuts {

	/**
	 * These ids serve both as ShortcutInfo ids and as the values matched against the JSON list.
	 */
	private const val shortcutPhoneId = "phone_shortcut"
	private const val shortcutQRId = "qr_shortcut"
	private const val shortcutFpsId = "fps_shortcut"

	val gson = Gson()


	fun setUp(context: Context, shortcutListStr: String) {
		val shortcutManager: ShortcutManager? = ContextCompat.getSystemService(context, ShortcutManager::class.java)
		// Clearing comes first, so a null parse result or null list leaves no dynamic shortcuts;
		// without a ShortcutManager every manager call is skipped.
		shortcutManager?.removeAllDynamicShortcuts()

		// Gson can return null here, for example for an empty string.
		val shortcutList: StringList? = gson.fromJson(shortcutListStr, StringList::class.java)

		// All three intents share the shortcut_deep_link action and differ only in their data URI,
		// which MainActivity receives.
		val fpsIntent = Intent("shortcut_deep_link").apply {
			data = Uri.parse("http://lp.bank.example/linksPage/otherOtherBankByPhone")
		}
		val payPhoneIntent = Intent("shortcut_deep_link").apply {
			data = Uri.parse("http://lp.bank.example/linksPage/transferByPhone")
		}
		val payQRIntent = Intent("shortcut_deep_link").apply {
			data = Uri.parse("http://lp.bank.example/linksPage/QRcode")
		}

		val activityCanonicalName = MainActivity::class.java.canonicalName
		val activityPackageName = context.packageName

		// Without a canonical name nothing is published, though existing shortcuts were already
		// removed.
		if (activityCanonicalName != null) {

			fpsIntent.setClassName(activityPackageName, activityCanonicalName)
			payPhoneIntent.setClassName(activityPackageName, activityCanonicalName)
			payQRIntent.setClassName(activityPackageName, activityCanonicalName)

			val fpsShortcut =
				ShortcutInfo.Builder(context, shortcutFpsId)
					.setShortLabel(getStringFromRemote(R.string.compose_shortcut_short_label_fps))
					.setLongLabel(getStringFromRemote(R.string.compose_shortcut_long_label_fps))
					.setIcon(
						Icon.createWithResource(
							context,
							R.drawable.ic_fps
						)
					)
					.setDisabledMessage(getStringFromRemote(R.string.compose_disabled_message1))
					.setIntent(fpsIntent)
					.setCategories(setOf("android.shortcut.conversation"))
					.build()
			val phoneShortcut =
				ShortcutInfo.Builder(context, shortcutPhoneId)
					.setShortLabel(getStringFromRemote(R.string.compose_shortcut_short_label_phone))
					.setLongLabel(getStringFromRemote(R.string.compose_shortcut_long_label_phone))
					.setIcon(
						Icon.createWithResource(
							context,
							R.drawable.ic_phone
						)
					)
					.setDisabledMessage(getStringFromRemote(R.string.compose_disabled_message1))
					.setIntent(payPhoneIntent)
					.setCategories(setOf("android.shortcut.conversation"))
					.build()
			val qrShortcut =
				ShortcutInfo.Builder(context,
					shortcutQRId
				)
					.setShortLabel(getStringFromRemote(R.string.with_qr))
					.setLongLabel(getStringFromRemote(R.string.payment_by_QR_code))
					.setIcon(
						Icon.createWithResource(
							context,
							R.drawable.ic_type_qr
						)
					)
					.setDisabledMessage(getStringFromRemote(R.string.compose_disabled_message1))
					.setIntent(payQRIntent)
					.setCategories(setOf("android.shortcut.conversation"))
					.build()
			// Shortcuts are added in the fixed order fps, phone, QR, whatever the JSON order, and
			// a repeated id adds nothing; e.g.
			// {"list":["qr_shortcut","fps_shortcut","qr_shortcut"]} yields [fps, qr].
			val shortcuts = mutableListOf<ShortcutInfo>()

			shortcutList?.list?.let { l ->
				if (l.contains(shortcutFpsId))
					shortcuts.add(fpsShortcut)
				if (l.contains(shortcutPhoneId))
					shortcuts.add(phoneShortcut)
				if (l.contains(shortcutQRId))
					shortcuts.add(qrShortcut)

				// Assigning dynamicShortcuts replaces the whole set, so no matching id publishes
				// an empty list.
				shortcutManager?.dynamicShortcuts = shortcuts
			}
		}

	}
}
