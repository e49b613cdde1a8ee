/*
 * Turns a JSON element into text: a primitive's string, otherwise empty.
 */
package com.raltero.app.viewmodel

import com.google.gson.JsonElement

object ReviewImprovementText : (JsonElement) -> CharSequence {
    override fun invoke(element: JsonElement): CharSequence = if (element.isJsonPrimitive) element.asString ?: "" else ""
}
