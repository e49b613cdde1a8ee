package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

// Empty state shown while the child has no profile data yet
internal object StudentGrowthScreenLambda19 {
    /**
     * Stacks an icon, a headline and a hint in one column inside the caller's ColumnScope.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = androidx.compose.foundation.layout.b_2.u(Modifier, 16),
            verticalArrangement = androidx.compose.foundation.layout.l_2.c,
            horizontalAlignment = androidx.compose.ui.b_2.r
        ) {
            Icon(
                androidx.camera.core.e_2.f(),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 32),
                tint = ThemeColors.wordColor()
            )
            Text(
                text = "还没有孩子的画像数据",
                fontSize = androidx.media3.common.z0_2.C(Modifier, 8, currentComposer, 13)
            )
            // The rose-toned hint names the way out of this state: add this week's notes under
            // "点滴记录", then tap refresh at the top right.
            Text(
                text = "先去“点滴记录”沉淀孩子本周记录，再点右上角刷新",
                color = ThemeColors.roseTone(),
                fontSize = 11.sp
            )
        }
    }
}
