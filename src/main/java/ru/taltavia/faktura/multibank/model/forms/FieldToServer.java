/*
 * Immutable key and value; FormLayout.getFields gathers one per visible control that yields it, in
 * form order.
 */
package ru.taltavia.faktura.multibank.model.forms;

/**
 * One form value as it goes to the server. Its field names are the wire format of the "fields"
 * list that ServiceRequest sends: {"reqKey": ..., "value": ...}.
 */
public class FieldToServer {
	private final String reqKey;
	private final String value;

	public FieldToServer(String reqKey, String value) {
		this.reqKey = reqKey;
		this.value = value;
	}

	public String getReqKey() {
		return reqKey;
	}

	public String getValue() {
		return value;
	}
}
