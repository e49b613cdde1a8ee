/*
 * Renders a member name as 12 sp text, the same style FilterBarContent uses for its member chip
 * label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class FilterBarMemberLabel(private val selectedMember: String) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        Text(selectedMember, fontSize = 12.sp)
    }
}
