package com.zendabex.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads a Boolean written as true/false, as a number (0 is false) or as a string ("true" or "1").
 */
public class BooleanSerializer implements JsonDeserializer<Boolean> {

	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonPrimitive value = json.getAsJsonPrimitive();
		if (value.isBoolean()) {
			return value.getAsBoolean();
		}
		if (value.isNumber()) {
			return value.getAsDouble() != 0;
		}
		String text = value.getAsString().trim();
		return "true".equalsIgnoreCase(text) || "1".equals(text);
	}
}
