/*
 * Callable that resets the shared applying-organization state to null, for use as a cancel
 * handler.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Organization

/** 清除 applyingOrg 的 lambda 实现（替代 lambda）。 */
internal class ClearApplyingOrgAction(
    private val applyingOrg: MutableState<Organization?>
) : () -> Unit {
    override fun invoke() {
        applyingOrg.value = null
    }
}
