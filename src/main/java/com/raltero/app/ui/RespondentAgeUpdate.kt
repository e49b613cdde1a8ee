/*
 * Forwards each new text value to the shared field updater under the fixed key "age".
 */
package com.raltero.app.ui

internal class RespondentAgeUpdate(private val onUpdateField: kotlin.jvm.functions.Function2<String, String, kotlin.Unit>) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(value: String) {        onUpdateField.invoke("age", value)
    }
}
