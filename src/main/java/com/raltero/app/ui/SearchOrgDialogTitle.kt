/*
 * Title naming the organization being applied to; applyingOrg must be non-null while composed, or
 * the !! throws.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.Organization

@Composable
private fun SearchOrgDialogTitle(
    applyingOrg: MutableState<Organization?>
) {
    Text("申请加入「" + applyingOrg.value!!.name + "」")
}
