/*
 * Label of the scene grid's expand/collapse toggle: an arrow icon, a 4 dp gap and a text, with the
 * icon and the text both chosen by the shared expanded flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import common.CommonUtils
import units.TextSizes

/** 展开/收起按钮内容 */
internal class SceneGridExpandButtonContent(
    private val allScenes: List<Triple<String, String, ImageVector>>,
    private val expanded: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val icon = if (expanded.value) CommonUtils.collapseIcon() else Icons.Filled.KeyboardArrowDown
        // A null content description marks the icon as decorative, so accessibility services rely
        // on the text beside it.
        Icon(icon, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // When collapsed, the text shows the total count, e.g. 12 scenes gives "展开全部 (12)"; when
        // expanded it shows "收起".
        Text(if (expanded.value) "收起" else "展开全部 (${allScenes.size})", fontSize = TextSizes.sp(12))
    }
}
