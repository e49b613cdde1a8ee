/*
 * Closes the sub-organization creation dialog and then shows a short toast, both steps on every
 * invoke.
 */
package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class CreateSubOrgSuccessAction(
    private val context: android.content.Context,
    private val showCreateSubOrgDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateSubOrgDialog.value = false
        Toast.makeText(context, "子组织创建成功", Toast.LENGTH_SHORT).show()
    }
}
