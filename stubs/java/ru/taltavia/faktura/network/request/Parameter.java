/* Stand-in for the faktura network library (not served): one form field of a request. */
package ru.taltavia.faktura.network.request;

public class Parameter {
	private final String name;
	private final String value;

	public Parameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
