/*
 * Opening only sets the shared flag to true; closing is left to CloseTypeDropdown and
 * SelectPlanType, which set it false, so dropdown visibility hangs on this one state.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Icon button that opens the plan type dropdown
@Composable
internal fun TypeDropdownMenu(
    typeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>
) {
    IconButton(
        onClick = { typeDropdownExpanded.value = true }
    ) {
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
