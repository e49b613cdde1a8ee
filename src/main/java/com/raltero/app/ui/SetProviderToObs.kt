/*
 * No-argument callback that sets the shared provider state to the value obs.
 */
package com.raltero.app.ui

/** 将存储 provider 设为 obs */
private class SetProviderToObs(private val provider: androidx.compose.runtime.MutableState<String>) : () -> Unit {
    override fun invoke() {
        provider.value = "obs"
    }
}
