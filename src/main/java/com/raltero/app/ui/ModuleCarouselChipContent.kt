package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 模块横滑卡片的内容：图标（模块主题色）、名称与一行说明 */
@Composable
internal fun ColumnScope.ModuleCarouselChipContent(module: ModuleItem) {
    Column(Modifier.padding(12.dp)) {
        Icon(module.icon, null, Modifier.size(24.dp), tint = module.color)
        Spacer(Modifier.height(8.dp))
        Text(module.label, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(module.desc, fontSize = 10.sp, color = neutralGrayTone(), maxLines = 1)
    }
}
