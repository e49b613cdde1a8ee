/*
 * Shows a loading row as a lazy-list item while the person of concern is being analysed: a small
 * spinner beside a gray 12sp status text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object PsychHelpLambda8 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyListScope: LazyItemScope) {
        // fillMaxWidth(1.0f) together with Arrangement.Center centres the pair across the full
        // list width, and CenterVertically lines up the 20dp spinner with the shorter text line.
        Row(Modifier.fillMaxWidth(1.0f).padding(8.dp), Arrangement.Center, Alignment.CenterVertically) {
            var s = Modifier.width(20.dp)
            // Width and height are both 20dp, so the indeterminate indicator stays round, and a
            // 2dp stroke keeps it light at that size.
            CircularProgressIndicator(s.height(20.dp), strokeWidth = 2.dp)
            Text("正在分析关注人情况…", color = Color.Gray, fontSize = 12.sp)
        }
    }
}
