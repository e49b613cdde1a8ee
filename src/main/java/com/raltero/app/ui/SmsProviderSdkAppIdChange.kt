/*
 * Text-change callback that writes each new value straight into the sdkAppId state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderSdkAppIdChange(
    private val sdkAppId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String): Unit { sdkAppId.value = it }
}
