/* Stand-in for the repackaged Gson JsonArray: hands on to com.google.gson.JsonArray. */
package com.google.custom.patched.json;

public class JsonArray extends JsonElement {

	public JsonArray() {
		this(new com.google.gson.JsonArray());
	}

	JsonArray(com.google.gson.JsonArray delegate) {
		super(delegate);
	}

	public void add(JsonElement element) {
		((com.google.gson.JsonArray) delegate).add(unwrap(element));
	}
}
