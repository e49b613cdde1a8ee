/*
 * Provides placeholder screens for empty, error and loading content. AppEmptyState and
 * AppErrorState share one layout: an icon inside a rounded, tinted surface, then a title, an
 * optional description and an optional button, all centred in a padded column. Each optional block
 * brings its own spacer and is drawn only when its inputs are present, so a missing part leaves no
 * gap. AppErrorState also adds the exception message and a retry button. SkeletonCard runs one
 * infinite alpha animation that all three of its grey bars read, so they pulse together.
 */
package com.raltero.app.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import com.raltero.app.ui.CornerRadius
import com.raltero.app.ui.AppTokens
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.ThemeColors

/**
 * 空状态提示
 */
@Composable
fun AppEmptyState(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    iconTint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    iconBackgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant
) {
    // Arrangement.Center only has a visible effect when the caller's modifier gives the column
    // extra height. Otherwise the content simply stacks from the top inside the extra-large
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.extraLargeSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 图标背景
        Surface(
            shape = RoundedCornerShape(CornerRadius.large),
            color = iconBackgroundColor
        ) {
            // The title doubles as the icon's content description, so accessibility services
            // announce the title for the icon as well as for the text below it.
            Icon(
                imageVector = icon,
                contentDescription = title,
                modifier = Modifier.padding(Dimens.largeSpacing),
                tint = iconTint
            )
        }

        Spacer(modifier = Modifier.height(Dimens.largeSpacing))

        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = AppTokens.typography.titleMedium
        )

        // A null description skips both the spacer and the text. An empty string still adds the
        // small gap and an empty line.
        if (description != null) {
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = TextStyles.bodySmall
            )
        }

        // The button is drawn only when both actionText and onActionClick are non-null. If only
        // one is given, neither the button nor its large spacer appears.
        if (actionText != null && onActionClick != null) {
            Spacer(modifier = Modifier.height(Dimens.largeSpacing))
            // AppButton is called with its default variant here, unlike the Secondary variant used
            // for retry in the error state.
            AppButton(
                text = actionText,
                onClick = onActionClick
            )
        }
    }
}

/**
 * 错误状态提示
 */
@Composable
fun AppErrorState(
    title: String = "加载失败",
    modifier: Modifier = Modifier,
    description: String? = null,
    retryText: String = "重试",
    onRetry: (() -> Unit)? = null,
    error: Throwable? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.extraLargeSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 错误图标
        Surface(
            shape = RoundedCornerShape(CornerRadius.large),
            color = ThemeColors.errorColor().copy(alpha = 0.1f)
        ) {
            // The icon is always Warning. Its background is the same error colour at 10% alpha, so
            // the surface is a faint tint of the icon colour.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = title,
                modifier = Modifier.padding(Dimens.largeSpacing),
                tint = ThemeColors.errorColor()
            )
        }

        Spacer(modifier = Modifier.height(Dimens.largeSpacing))

        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = AppTokens.typography.titleMedium
        )

        if (description != null) {
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = TextStyles.bodySmall
            )
        }

        // 异常详情
        if (error != null) {
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            // The "错误信息: " prefix is always shown when an error is passed. A null message falls
            // back to "未知错误", so a Throwable with no message still gets a line.
            Text(
                text = "错误信息: " + (error.message ?: "未知错误"),
                color = ThemeColors.errorColor(),
                textAlign = TextAlign.Center,
                style = TextStyles.captionStyle
            )
        }

        // The retry button depends only on onRetry, because retryText has a default. Passing a
        // callback is enough to show a labelled button.
        if (onRetry != null) {
            Spacer(modifier = Modifier.height(Dimens.largeSpacing))
            // The Secondary variant with a Refresh icon sets retry apart from the empty state's
            // action button.
            AppButton(
                text = retryText,
                onClick = onRetry,
                variant = ButtonVariant.Secondary,
                icon = Icons.Default.Refresh
            )
        }
    }
}

/**
 * 加载骨架屏
 */
@Composable
fun SkeletonCard(
    modifier: Modifier = Modifier
) {
    // 骨架闪烁透明度
    val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
    // The value climbs from 0.3 to 0.7 over 1000 ms, then Reverse runs it back down, so one full
    // pulse takes 2000 ms. Reading it through "by" makes the bars redraw on every animation frame.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "skeletonAlpha"
    )

    Card(modifier = modifier) {
        // Each bar is clipped to 4dp rounded corners before its background is drawn. That is why
        // the RectangleShape fill still shows rounded ends.
        Column(
            modifier = Modifier.padding(Dimens.mediumSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题骨架
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        ThemeColors.neutralGrayTone().copy(alpha = alpha),
                        shape = RectangleShape
                    )
            )

            // The two content bars below use alpha × 0.8, so they range from 0.24 to 0.56 and
            // always stay dimmer than the title bar's 0.3 to 0.7.
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))

            // 内容骨架行
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        ThemeColors.neutralGrayTone().copy(alpha = alpha * 0.8f),
                        shape = RectangleShape
                    )
            )

            // The last bar is narrower (80% width) and sits only an extra-small gap below the
            // full-width row. This makes it read as the end of the same block rather than a new
            // section.
            Spacer(modifier = Modifier.height(Dimens.extraSmallSpacing))

            // 底部骨架栏
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        ThemeColors.neutralGrayTone().copy(alpha = alpha * 0.8f),
                        shape = RectangleShape
                    )
            )
        }
    }
}
