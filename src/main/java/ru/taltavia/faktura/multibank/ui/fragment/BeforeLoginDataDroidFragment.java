package ru.taltavia.faktura.multibank.ui.fragment;

/**
 * A screen that sends requests and is open before log-in too (rates, contacts...).
 */
public abstract class BeforeLoginDataDroidFragment extends DataDroidFragment {
}
