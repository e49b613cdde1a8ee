/*
 * Builds one quick-entry tile for the organisation page: a Material 3 card with 12 dp corners,
 * filled with the caller's background colour. Helper objects built from the parameters supply its
 * click handler and its body.
 */
package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** 组织页快捷入口：浅色底卡片，点击转交 onClick。 */
@Composable
internal fun OrgQuickEntry(
    icon: ImageVector,
    label: String,
    desc: String,
    bgColor: Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        onClick = OrgQuickEntryClickLambda(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor)
    ) {
        // The helper yields a content function that takes the card's ColumnScope, so it is applied
        // to this inside the card.
        OrgQuickEntryCardLambda(label, iconTint, desc, icon)(this)
    }
}
