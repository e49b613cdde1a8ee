/*
 * Stacks an introductory block: a faded trophy icon, a bold title in the primary colour, then a
 * dimmer two-line description. Because the receiver is ColumnScope, it can only be called where
 * such a scope exists, as in the Card content of OlympiadScreenLambda7.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents

internal object OlympiadScreenLambda6 {
    @Composable
    operator fun ColumnScope.invoke() {
        // This nested Column adds 20dp padding on every side and centres each child horizontally.
        // The outer ColumnScope receiver is not used for placement.
        Column(modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            // The content description is null, so accessibility services treat the icon as
            // decoration. The tint is the primary colour at half opacity.
            Icon(Icons.Filled.EmojiEvents, contentDescription = null,
                modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
            // The 12dp and 8dp spacers set the gaps between icon, title and description.
            Spacer(modifier = Modifier.height(12.dp))
            Text("奥赛知识殿堂", color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(8.dp))
            // The embedded newline splits the description into two lines. onSurface at 0.6 alpha
            // marks it as secondary to the title.
            Text("选择科目开始学习，所有内容由AI实时生成\n小学奥数趣味化讲解，中学奥赛竞赛级深度",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
