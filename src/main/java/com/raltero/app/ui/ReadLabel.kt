/*
 * Composable button label that reads isReading on each composition, so it switches between 停止朗读
 * (stop reading aloud) while reading and 朗读 (read aloud) otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

internal class ReadLabel(
    private val isReading: State<Boolean>,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        p2: Int,
    ) {
        Text(text = if (isReading.value) "停止朗读" else "朗读")
    }
}
