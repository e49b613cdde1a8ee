/*
 * Renders a one-line confirmation row inside a column. The row holds a check-circle icon, an 8 dp
 * gap, then text saying the item was added to the mistake notebook and saved into the knowledge
 * base. The lambda has a ColumnScope receiver, so it fits only where column content is expected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle

internal val PhotoQuestionScreenLambda8: @Composable ColumnScope.() -> Unit = {
                Row(
                            modifier = Modifier.padding(14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The null content description makes accessibility services skip the
                            // icon, leaving the text to carry the meaning. The icon and the text
                            // both take their color from ThemeColors.cyanTone(), so the two stay
                            // matched.
                            Icon(Icons.Default.CheckCircle, null, Modifier.size(20.dp), tint = ThemeColors.cyanTone())
                            Spacer(Modifier.width(8.dp))
                            Text("已加入错题本并沉淀到知识库", color = ThemeColors.cyanTone(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        }
}
