/*
 * Captures the generic type Map of String to String for Gson, so JSON objects can be parsed into
 * string maps.
 */
package com.raltero.app.engine;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The anonymous subclass keeps the full generic type at runtime.
 */
public final class AiTextUtils$parseJsonToMap$result$1 extends TypeToken<Map<String, ? extends String>> {
}
