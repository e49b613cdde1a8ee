/*
 * Maps a ButtonVariant to a container and content colour, then draws a fixed-height Material
 * Button whose content (icon, text or loading indicator) comes from AppButtonLambda1. The button
 * is disabled while loading.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.CornerRadius

/**
 * 通用按钮：[variant] 决定底色与文字色，内容（图标、文字或加载圈）由 [AppButtonLambda1] 绘制；
 * 加载中不可点击。
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    fullWidth: Boolean = false,
) {
    val scheme = MaterialTheme.colorScheme
    // The when must cover every ButtonVariant. Adding a variant requires a new colour pair here.
    val (container, content) = when (variant) {
        ButtonVariant.Primary -> scheme.primary to scheme.onPrimary
        ButtonVariant.Secondary -> scheme.secondaryContainer to scheme.onSecondaryContainer
        // Tertiary has no fill, so only its primary-coloured text shows.
        ButtonVariant.Tertiary -> Color.Transparent to scheme.primary
        ButtonVariant.Danger -> scheme.error to scheme.onError
    }
    // The caller's modifier comes first, fullWidth may add fillMaxWidth, and the 48.dp height is
    // applied last. While loading, enabled is false, so taps are ignored and the disabled colours
    // apply.
    Button(
        onClick = onClick,
        modifier = modifier.then(if (fullWidth) Modifier.fillMaxWidth() else Modifier).height(48.dp),
        enabled = enabled && !loading,
        shape = RoundedCornerShape(CornerRadius.medium),
        colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = content),
    ) {
        // The content colour is passed along so the icon and the loading indicator match the text.
        AppButtonLambda1(loading, content, icon, text)()
    }
}
