/*
 * Composable single-line label that shows the selected role text at 11 sp in medium weight.
 * Because maxLines is 1, a long label is cut at the end with an ellipsis instead of wrapping.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import units.TextSizes

class RoleLabelText(
    private val selectedRoleLabel: String
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Text(
            text = selectedRoleLabel,
            fontSize = TextSizes.sp(11),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
