/*
 * Stores each edited text unchanged in the publicBaseUrl state, with no trimming or validation.
 */
package com.raltero.app.ui

/** publicBaseUrl 字段 onValueChange：更新 publicBaseUrl */
private class SetPublicBaseUrl(private val publicBaseUrl: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        publicBaseUrl.value = it
    }
}
