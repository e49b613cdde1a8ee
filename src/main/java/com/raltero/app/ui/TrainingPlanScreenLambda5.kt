package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.unit.sp

/**
 * The LazyItemScope receiver means it is emitted as a lazy-list item, with color q and weight
 * s_2.f from locals.
 */
internal val TrainingPlanScreenLambda5: @Composable LazyItemScope.() -> Unit = {
    Text(
        "\u4eca\u65e5\u8bad\u7ec3\u4efb\u52a1",
        color = i1_2.a.current.q,
        fontSize = 14.sp,
        fontWeight = s_2.f
    )
}
