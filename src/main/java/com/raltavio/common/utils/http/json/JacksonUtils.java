/*
 * Shares one Jackson ObjectMapper through a single instance and turns objects into JSON strings.
 * Serialization failures are rethrown as unchecked IllegalArgumentException.
 */
package com.raltavio.common.utils.http.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class JacksonUtils {
	/**
	 * Created eagerly, so every caller gets this same mapper.
	 */
	private static final JacksonUtils INSTANCE = new JacksonUtils();
	private final ObjectMapper mapper = new ObjectMapper();

	public static JacksonUtils shareJacksonUtils() {
		return INSTANCE;
	}

	public String parseObj2Json(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
