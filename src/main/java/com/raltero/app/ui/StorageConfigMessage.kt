package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 渲染消息文本，颜色按 success 选择 */
private class StorageConfigMessage(
    private val success: Boolean,
    private val message: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.padding(12.dp)
        // Style and colors are read from composition locals at composition time.
        val style = (x8_2.a.current as v8_2).l
        // success picks one color of the same scheme object, and any failure picks the other.
        val color = if (success) (i1_2.a.current as g1_2).d else (i1_2.a.current as g1_2).z
        Text(text = message, style = style, color = color, modifier = modifier)
    }
}
