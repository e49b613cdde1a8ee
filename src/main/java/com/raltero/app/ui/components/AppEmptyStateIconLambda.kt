/*
 * Shows a loading placeholder in one of two modes: a vertical stack of pulsing SkeletonCard
 * placeholders, or a circular progress spinner with a caption under it. The showSkeleton flag
 * picks the mode, and title is only used in the spinner mode.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.ThemeColors

/**
 * 加载状态指示器
 */
@Composable
fun AppLoadingState(
    title: String = "加载中...",
    modifier: Modifier = Modifier,
    showSkeleton: Boolean = false,
    skeletonCount: Int = 3
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.mediumSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In skeleton mode the title is never drawn. A skeletonCount of zero or less renders
        // nothing, because repeat runs no iterations for a non-positive count.
        if (showSkeleton) {
            // 显示骨架屏
            repeat(skeletonCount) {
                SkeletonCard()
                // A spacer follows every card, including the last one. With the default count of
                // 3, that gives 3 cards and 3 gaps, so there is trailing space at the bottom of
                // the column.
                Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
            }
        } else {
            // 圆形进度指示器
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ThemeColors.wordColor(),
                strokeWidth = 3.dp
            )
            // This spacer and the caption below it exist only in the spinner branch. They keep the
            // title one medium gap below the 48dp indicator.
            Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
            Text(
                text = title,
                style = TextStyles.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
