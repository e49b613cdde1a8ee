/*
 * Gson type token capturing List<String>, the same shape as the key-points token.
 */
package com.raltero.app.ui

import com.google.gson.reflect.TypeToken

class ScriptCardItemStepsType : TypeToken<List<String>>()
