/*
 * Supplies the body of the start-simulated-visit button: a play icon, an 8dp gap, then a bold 16sp
 * label, placed left to right by the enclosing Row scope.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object PracticeScreenLambda10 {
    val content: @Composable RowScope.() -> Unit = {
        val modifier = Modifier.size(22.dp)
        Icon(

            Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = modifier,

            )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            "开始模拟拜访",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

}
