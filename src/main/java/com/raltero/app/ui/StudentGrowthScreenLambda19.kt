/*
 * Builds a horizontally centered placeholder: a face icon tinted by ThemeColors.wordColor() sits
 * above a 13 sp headline and an 11 sp hint. The hint tells the user to add this week's records,
 * then refresh.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

// Empty state shown while the child has no profile data yet
internal object StudentGrowthScreenLambda19 {
    /**
     * The ColumnScope.() -> Unit type matches Material3 Card content, which is how
     * StudentGrowthScreenLambda20 uses it. The inner Column adds 16 dp of padding.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Icons.Filled.Face,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = ThemeColors.wordColor()
            )
            // An 8 dp gap separates the 32 dp icon from the headline; the two texts below have no
            // gap between them.
            Spacer(Modifier.height(8.dp))
            Text(
                text = "还没有孩子的画像数据",
                fontSize = 13.sp
            )
            Text(
                text = "先去“点滴记录”沉淀孩子本周记录，再点右上角刷新",
                color = ThemeColors.roseTone(),
                fontSize = 11.sp
            )
        }
    }
}
