/*
 * Turns a one-argument text callback into a call to the shared field updater, always under the key
 * "address".
 */
package com.raltero.app.ui

internal class RespondentAddressUpdate(private val onUpdateField: kotlin.jvm.functions.Function2<String, String, kotlin.Unit>) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(value: String) {        onUpdateField.invoke("address", value)
    }
}
