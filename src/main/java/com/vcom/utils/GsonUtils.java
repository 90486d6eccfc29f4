/*
 * Wraps one shared Gson instance for converting objects to and from JSON.
 */
package com.vcom.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The type of a List of the given element type, for fromJson. */
    public static Type getListType(Class<?> type) {
        // For example, fromJson(json, getListType(Domain.class)) yields a List of Domain objects;
        // a Class alone cannot carry the element type, since generics are erased.
        return TypeToken.getParameterized(List.class, type).getType();
    }
}
