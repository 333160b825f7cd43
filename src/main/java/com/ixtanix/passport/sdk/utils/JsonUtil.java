/*
 * Every method goes through one shared Jackson ObjectMapper, logs any failure through PLog and
 * returns null instead of throwing, so callers must check for null.
 */
package com.ixtanix.passport.sdk.utils;

import java.util.Collection;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON to and from the SDK's public-field entities (LoginMsg, FriendList, ...).
 */
public class JsonUtil {
	/**
	 * Getters and setters are ignored and fields of any visibility are read and written, so
	 * entities map by field name only.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** null for null or bad JSON; keys the class lacks are skipped */
	public static <T> T parseObject(String json, Class<T> clazz) {
		if (json == null) {
			return null;
		}
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			PLog.e("JsonUtil", "parseObject: " + e.getMessage());
			return null;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> Collection<T> parseCollection(String json,
			Class<? extends Collection> collectionClass, Class<T> elementClass) {
		if (json == null) {
			return null;
		}
		try {
			// The generic type is built from both classes: for example, ArrayList and LoginMsg
			// give an ArrayList of LoginMsg.
			return MAPPER.readValue(json, MAPPER.getTypeFactory()
					.constructCollectionType(collectionClass, elementClass));
		} catch (Exception e) {
			PLog.e("JsonUtil", "parseCollection: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Unlike the parsers, this has no null check for obj, so Jackson writes a null obj as the text
	 * null.
	 */
	public static String toJSON(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			PLog.e("JsonUtil", "toJSON: " + e.getMessage());
			return null;
		}
	}
}
