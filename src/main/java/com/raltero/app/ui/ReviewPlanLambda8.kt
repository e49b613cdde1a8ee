/*
 * Draws an eye icon followed by the label 显示答案 ("show answer") as a RowScope extension, so it can
 * only be called inside a row, which places the two items side by side in call order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ReviewPlanLambda8 {
    @Composable
    operator fun RowScope.invoke() {
        // The null content description makes accessibility services skip the icon, leaving the
        // medium-weight text beside it to carry the meaning.
        Icon(
            Icons.Filled.Visibility,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Text(
            "显示答案",
            fontSize = 15.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
        )
    }
}
