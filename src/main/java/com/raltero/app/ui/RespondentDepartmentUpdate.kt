/*
 * Passes each edited value to the shared field updater, always tagged with the key "department".
 */
package com.raltero.app.ui

internal class RespondentDepartmentUpdate(private val onUpdateField: kotlin.jvm.functions.Function2<String, String, kotlin.Unit>) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(value: String) {        onUpdateField.invoke("department", value)
    }
}
