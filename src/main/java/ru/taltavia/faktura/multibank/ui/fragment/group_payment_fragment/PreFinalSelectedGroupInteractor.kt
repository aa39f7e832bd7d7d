package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import ru.taltavia.faktura.multibank.storage.group_payment.SharedValueInteractor

/** The template group being paid, if the group payment came from one. */
class PreFinalSelectedGroupInteractor : SharedValueInteractor<TemplateGroupTO?>({ null })
