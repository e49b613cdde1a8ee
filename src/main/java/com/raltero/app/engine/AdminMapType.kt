/*
 * Gson TypeToken that captures Map<String, Any>, so JSON text decodes into a string-keyed map.
 */
package com.raltero.app.engine

import com.google.gson.reflect.TypeToken

internal class AdminMapType : TypeToken<Map<String, Any>>()
