/* Stand-in for the repackaged Gson JsonObject: hands on to com.google.gson.JsonObject. */
package com.google.custom.patched.json;

public class JsonObject extends JsonElement {

	public JsonObject() {
		this(new com.google.gson.JsonObject());
	}

	JsonObject(com.google.gson.JsonObject delegate) {
		super(delegate);
	}

	private com.google.gson.JsonObject object() {
		return (com.google.gson.JsonObject) delegate;
	}

	public void add(String property, JsonElement value) {
		object().add(property, unwrap(value));
	}

	public void addProperty(String property, String value) {
		object().addProperty(property, value);
	}

	public void addProperty(String property, Boolean value) {
		object().addProperty(property, value);
	}

	public void addProperty(String property, Number value) {
		object().addProperty(property, value);
	}

	/** The member's value, or null when the member is absent. */
	public JsonElement get(String memberName) {
		return wrap(object().get(memberName));
	}

	public boolean has(String memberName) {
		return object().has(memberName);
	}
}
