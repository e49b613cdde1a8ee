/*
 * Forwards each new text value to the shared field updater, always under the fixed key "name".
 */
package com.raltero.app.ui

internal class RespondentNameUpdate(private val onUpdateField: kotlin.jvm.functions.Function2<String, String, kotlin.Unit>) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(value: String) {        onUpdateField.invoke("name", value)
    }
}
