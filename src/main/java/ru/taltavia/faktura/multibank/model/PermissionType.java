/*
 * Each constant ties an Android manifest permission to the code its request is made with, and to
 * the resource ids of the picture, title and text shown before the request. GEO asks for fine
 * location.
 */
package ru.taltavia.faktura.multibank.model;

import android.Manifest;

import ru.taltavia.faktura.multibank.R;

/** A permission the app explains before asking for it: its picture, texts and request code. */
public enum PermissionType {
	GEO(Manifest.permission.ACCESS_FINE_LOCATION, 144, R.drawable.ic_transfer_or_pay, R.string.mainpage_geo_title, R.string.mainpage_geo_text);

	private final String manifestPermission;
	/**
	 * The request code passed when asking for this permission, so its result can be told apart
	 * from other requests.
	 */
	private final int requestPermission;
	private final int drawable;
	private final int title;
	private final int text;

	PermissionType(String manifestPermission, int requestPermission, int drawable, int title, int text) {
		this.manifestPermission = manifestPermission;
		this.requestPermission = requestPermission;
		this.drawable = drawable;
		this.title = title;
		this.text = text;
	}

	public String getManifestPermission() {
		return manifestPermission;
	}

	public int getRequestPermission() {
		return requestPermission;
	}

	public int getDrawable() {
		return drawable;
	}

	public int getTitle() {
		return title;
	}

	public int getText() {
		return text;
	}
}
