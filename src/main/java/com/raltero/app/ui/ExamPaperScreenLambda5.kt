/*
 * Builds the generate-paper action from a 20dp AutoAwesome icon, an 8dp spacer and a semi-bold
 * 16sp Chinese label, "generate exam paper". These go into the caller's RowScope in that order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp

object ExamPaperScreenLambda5 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        // Icons.Default points to the filled icon set, and the null description leaves the label
        // as the only spoken text.
        Icon(imageVector = Icons.Default.AutoAwesome, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        // The explicit 16sp size and SemiBold weight set this label apart from the default-styled
        // Text used in the other labels.
        Text(
            "生成试卷",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
