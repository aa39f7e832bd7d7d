package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import ru.taltavia.faktura.multibank.storage.group_payment.SharedValueInteractor

/** The template group the client opened in the templates list. */
class SelectedGroupInteractor : SharedValueInteractor<TemplateGroupTO?>({ null })
