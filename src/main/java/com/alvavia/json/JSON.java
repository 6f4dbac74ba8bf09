package com.alvavia.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * JSON through Jackson: public fields, enums by constant name; unknown fields are ignored.
 */
public final class JSON {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JSON() {
    }

    public static <T> T decode(InputStream data, Class<T> type) throws IOException {
        return MAPPER.readValue(data, type);
    }

    /**
     * null for null, empty or malformed text.
     */
    public static <T> T decodeOrNull(String text, Class<T> type) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(text, type);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * null when the value can't be written.
     */
    public static String encodeOrNull(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (IOException e) {
            return null;
        }
    }
}
