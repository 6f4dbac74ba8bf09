/*
 * A Gson adapter for a location's property map that picks a concrete type for each key.
 * Serialising writes contact and opening hours as ContactModule and OpeningHoursModule and writes
 * every other value by its runtime type. Deserialising reads contact and opening hours into those
 * modules, aliases into a list of strings, categories into a string map, fields into a map of
 * DataField, and any other key into a String. Both directions build a fresh default Gson instead
 * of using the context, so adapters registered on the calling Gson do not reach the values.
 */
package com.zendabex.models;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for reflecting Maps of strong unknown types of objects
 * @see GSON library
 */
public class ObjectMapSerializer implements JsonSerializer<Map<String, Object>>,
		JsonDeserializer<Map<String, Object>> {

	/**
	 * Contact and opening hours are serialised as their module types. Every other value is written
	 * as its own JSON form, so lists and maps stay lists and maps and a null value is left out.
	 */
	@Override
	public JsonElement serialize(Map<String, Object> map, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        Gson gson = new Gson();
        for (String key : map.keySet()) {
            Type newType = new TypeToken<String>() {}.getType();
            if (LocationPropertyType.CONTACT.equals(key)) {
                newType = new TypeToken<ContactModule>(){}.getType();
                json.add(key, gson.toJsonTree(map.get(key), newType));
            }
            else if (LocationPropertyType.OPENING_HOURS.equals(key)) {
                newType = new TypeToken<OpeningHoursModule>(){}.getType();
                json.add(key, gson.toJsonTree(map.get(key), newType));
            }
        	else json.add(key, gson.toJsonTree(map.get(key)));
        }
        return json;
	}

	@Override
	public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object; getAsJsonObject throws otherwise, before any entry is
        // read.
        Set<Map.Entry<String, JsonElement>> set = json.getAsJsonObject()
                .entrySet();
        Map<String, Object> output = new HashMap<String, Object>();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> entry : set) {
            Type newType = new TypeToken<String>() {}.getType();
            try
            {
	            if (entry.getKey().equals(LocationPropertyType.CONTACT)) {
	                newType = new TypeToken<ContactModule>(){}.getType();
	                output.put(entry.getKey().toString(), gson.fromJson(entry.getValue(), newType));
	            } 
	            else if (entry.getKey().equals(LocationPropertyType.OPENING_HOURS)) {
	                newType = new TypeToken<OpeningHoursModule>(){}.getType();
	                output.put(entry.getKey().toString(),gson.fromJson(entry.getValue(), newType));
	            } 
	            else if (entry.getKey().equals("aliases")) {
	                newType = new TypeToken<List<String>>(){}.getType();
	                output.put(entry.getKey().toString(),gson.fromJson(entry.getValue(), newType));
	            } 
	            else if (entry.getKey().equals("categories")) {
	                newType = new TypeToken<HashMap<String, String>>(){}.getType();
	                output.put(entry.getKey().toString(),gson.fromJson(entry.getValue(), newType));
	            }
	            else if (entry.getKey().equals("fields")) {
	                newType = new TypeToken<HashMap<String, DataField>>(){}.getType();
	                output.put(entry.getKey().toString(),gson.fromJson(entry.getValue(), newType));
	            } 
	            else {
	            	// Primitive values such as 5 or true come back as the strings "5" and "true";
	            	// an object or array cannot be read as a String, so it lands in the catch and
	            	// the key is left out.
	            	output.put(entry.getKey().toString(), gson.fromJson(entry.getValue(), newType));
	            }
            } catch (Exception ex) {
            	ex.printStackTrace();
            }
        }
        return output;
	}

}
