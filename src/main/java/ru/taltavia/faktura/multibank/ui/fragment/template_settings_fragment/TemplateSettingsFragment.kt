/*
 * Declares the template settings screen as a PlainScreenFragment given the
 * screens_template_settings_fragment string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.template_settings_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class TemplateSettingsFragment : PlainScreenFragment(R.string.screens_template_settings_fragment)
