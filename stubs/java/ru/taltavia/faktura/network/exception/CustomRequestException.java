/*
 * Stand-in for the faktura network library (not served): the error a server answers with a
 * non-zero result code. details carries data that came with the error.
 */
package ru.taltavia.faktura.network.exception;

import android.os.Bundle;

public class CustomRequestException extends Exception {
	private final int errorCode;
	private Bundle details = new Bundle();

	public CustomRequestException(int errorCode) {
		this(errorCode, null);
	}

	public CustomRequestException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public Bundle getDetails() {
		return details;
	}

	public void setDetails(Bundle details) {
		this.details = details == null ? new Bundle() : details;
	}
}
