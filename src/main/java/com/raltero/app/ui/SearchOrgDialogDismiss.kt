/*
 * Cancel button that clears the applying organization through ClearApplyingOrgAction.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.data.Organization

/** 弹窗关闭按钮。 */
@Composable
private fun SearchOrgDialogDismiss(
    applyingOrg: MutableState<Organization?>
) {
    // remember has no key, so the first applyingOrg state is kept across recompositions.
    TextButton(onClick = remember { ClearApplyingOrgAction(applyingOrg) }) {
        Text("取消")
    }
}
