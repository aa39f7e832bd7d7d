package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing;

import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment;

/**
 * Hilt's generated base of SmsInformingFragment (written by hand: no annotation processor runs). The component
 * manager and Hilt's view-model factory come from BaseFragment; the component's inject method for
 * SmsInformingFragment sets nothing, so there is nothing to inject. T is the screen's view state
 * type, as SmsInformingFragment names it.
 */
public abstract class Hilt_SmsInformingFragment<T> extends DataDroidFragment {
}
