/*
 * Sends the chosen organization's id and trimmed message through onApply, then clears the chosen
 * organization.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Organization

/** 应用组织申请按钮的 lambda 实现（替代 lambda）。 */
internal class ApplyOrgAction(
    private val onApply: (String, String) -> Unit,
    private val applyingOrg: MutableState<Organization?>,
    private val applyMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Throws if either state is null at click time.
        onApply(applyingOrg.value!!.id, applyMessage.value!!.trim())
        applyingOrg.value = null
    }
}
