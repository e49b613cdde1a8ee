/*
 * Draws a short text on a coloured, rounded background, with the text laid out by
 * AppTagContentLambda in the given content colour.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 小标签：底色上的一段短文字（列表项标题旁的徽章）；文字由 AppTagContentLambda 排版。 */
@Composable
fun AppTag(text: String, backgroundColor: Color, contentColor: Color, modifier: Modifier = Modifier) {
    // The caller's modifier sets size and placement, while the 4.dp corner radius is fixed.
    Surface(modifier = modifier, shape = RoundedCornerShape(4.dp), color = backgroundColor) {
        AppTagContentLambda(text, contentColor).invoke()
    }
}
