/*
 * Keeps the full List<Map<String, String>> type available to Gson at runtime.
 */
package com.raltero.app.ui

import com.google.gson.reflect.TypeToken

class ExerciseListTypeToken : TypeToken<List<Map<String, String>>>()
