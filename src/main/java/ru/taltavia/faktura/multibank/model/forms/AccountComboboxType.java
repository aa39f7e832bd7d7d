package ru.taltavia.faktura.multibank.model.forms;

/** Which of the client's accounts an account choice offers. */
public enum AccountComboboxType {
	/** The accounts money may be sent from (in rubles or foreign currency). */
	FPS_ME2ME
}
