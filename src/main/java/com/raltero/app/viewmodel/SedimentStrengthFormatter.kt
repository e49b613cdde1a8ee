/*
 * Formats one strength JSON element as a dash-prefixed list line.
 */
package com.raltero.app.viewmodel

import com.google.gson.JsonElement

private object SedimentStrengthFormatter : (JsonElement) -> CharSequence {
    override fun invoke(value: JsonElement): CharSequence = "- $value"
}
