/*
 * Declares the calls a payment request accepts to set its template options and commission type.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

/**
 * A payment that can also save or change a template and ask for the commission first.
 */
public interface IPayRequest {
	void setParams(String templateName, boolean onlySaveTemplate, boolean onlyChangeTemplateParam, boolean hideCommission);

	void setCommissionType(String commissionType);
}
