/*
 * Gson type token capturing List<String> so the element type survives erasure.
 */
package com.raltero.app.ui

import com.google.gson.reflect.TypeToken

class ScriptCardItemKeyPointsType : TypeToken<List<String>>()
