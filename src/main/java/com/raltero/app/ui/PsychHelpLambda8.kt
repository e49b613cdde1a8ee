package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.unit.dp
import androidx.media3.common.z0_2

/**
 * Loading row for the list, shown while the analysis text is displayed.
 */
internal object PsychHelpLambda8 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyListScope: LazyItemScope) {
        Row(androidx.compose.foundation.layout.b_2.u(k1_2.e(Modifier, 1.0f), 8f), l_2.e, androidx.compose.ui.b_2.n) {
            var s = k1_2.s(Modifier, 20f)
            // The spinner gets a thin 2 dp stroke and is sized with 20f in both calls, so it sits
            // beside one line of text.
            CircularProgressIndicator(k1_2.g(s, 20f), strokeWidth = 2.dp)
            Text("正在分析关注人情况…", color = s_2.d, fontSize = z0_2.e(Modifier, 10, currentComposer, 12))
        }
    }
}
