package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Stores every string it receives into editAddress as is, without trimming or checking it.
 */
class SetEditAddress(
    private val editAddress: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        editAddress.value = string
    }
}
