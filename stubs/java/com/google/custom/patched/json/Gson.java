/* Stand-in for the repackaged Gson: hands on to com.google.gson.Gson. */
package com.google.custom.patched.json;

import java.lang.reflect.Type;

public class Gson {
	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public JsonElement toJsonTree(Object src, Type typeOfSrc) {
		return JsonElement.wrap(gson.toJsonTree(src, typeOfSrc));
	}
}
