/*
 * Stand-in for the repackaged Gson tree classes (com.google.custom.patched.json), which are not
 * served. Each class wraps the matching com.google.gson class and hands every call on to it.
 */
package com.google.custom.patched.json;

public class JsonElement {
	final com.google.gson.JsonElement delegate;

	JsonElement(com.google.gson.JsonElement delegate) {
		this.delegate = delegate;
	}

	static JsonElement wrap(com.google.gson.JsonElement e) {
		if (e == null)
			return null;
		if (e.isJsonObject())
			return new JsonObject(e.getAsJsonObject());
		if (e.isJsonArray())
			return new JsonArray(e.getAsJsonArray());
		return new JsonElement(e);
	}

	static com.google.gson.JsonElement unwrap(JsonElement e) {
		return e == null ? com.google.gson.JsonNull.INSTANCE : e.delegate;
	}

	/** Parses a JSON text into a tree. */
	public static JsonElement parse(String json) {
		return wrap(com.google.gson.JsonParser.parseString(json));
	}

	public boolean isJsonNull() {
		return delegate.isJsonNull();
	}

	public boolean getAsBoolean() {
		return delegate.getAsBoolean();
	}

	public String getAsString() {
		return delegate.getAsString();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}
