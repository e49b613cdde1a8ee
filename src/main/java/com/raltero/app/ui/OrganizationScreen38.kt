/*
 * Success callback for the upgrade dialog: it hides the dialog and shows a short toast confirming
 * the membership upgrade.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class OrganizationScreen38(
    private val context: Context,
    private val showOrgUpgradeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showOrgUpgradeDialog.value = false
        Toast.makeText(context, "会员升级成功", Toast.LENGTH_SHORT).show()
    }
}
