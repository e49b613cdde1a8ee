/*
 * Formats one improvement JSON element as a dash-prefixed list line.
 */
package com.raltero.app.viewmodel

import com.google.gson.JsonElement

private object SedimentImprovementFormatter : (JsonElement) -> CharSequence {
    /**
     * Gson's toString gives the element's JSON text, so a string value keeps its quotes.
     */
    override fun invoke(value: JsonElement): CharSequence = "- $value"
}
