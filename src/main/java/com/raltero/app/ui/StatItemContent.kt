/*
 * Draws one header statistic as a clickable white column of icon, value and label; StatItemContent
 * stores those four arguments and renders them when called as a composable.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs StatItem with its captured arguments when its scope recomposes.
internal class StatItemContent(
    private val value: String,
    private val label: String,
    private val icon: ImageVector,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The constructor takes value, label, icon in that order, but StatItem wants the icon
        // first, so the arguments are reordered here.
        StatItem(icon, value, label, onClick)
    }
}

/** 头部数字统计的一项：图标、数值、说明，白字，点按调用 onClick。 */
@Composable
internal fun StatItem(icon: ImageVector, value: String, label: String, onClick: () -> Unit) {
    // The clickable modifier covers the whole column, so tapping the icon, number or label runs
    // onClick.
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.clickable(onClick = onClick),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        Icon(icon, contentDescription = null, tint = Color.White)
        Text(value, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The label is white at 0.8 alpha, dimmer than the full-white value.
        Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
    }
}
