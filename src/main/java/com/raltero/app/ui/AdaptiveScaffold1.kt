/*
 * Lays out scaffold body content. The padding it receives is applied by an outer full-size Box,
 * which places its child at the top center. An inner Box caps the width using the window size
 * class. The content is drawn inside that capped Box with zero padding, because the outer Box has
 * already applied the insets.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class AdaptiveScaffold1(
    private val wsc: WindowSizeClass,
    private val content: @Composable (PaddingValues) -> Unit
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, p2: Composer, p3: Int) {
        // TopCenter matters only when the window is wider than the cap: the narrower inner Box
        // then sits centered horizontally, flush with the top padding.
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopCenter
        ) {
            // 内层 Box 按窗口尺寸类别限制内容最大宽度
            Box(
                modifier = Modifier.widthIn(max = maxContentWidth(wsc)).fillMaxSize()
            ) {
                // content 在约束后的 Box 内渲染
                content(PaddingValues(0.dp))
            }
        }
    }
}
