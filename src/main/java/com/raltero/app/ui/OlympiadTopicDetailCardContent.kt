/*
 * Renders the body of a topic detail card as a padded column of three rows: a subject and module
 * label, the bold topic name, and a row of difficulty stars followed by the grade range. Every
 * value comes from the given OlympiadTopic except the subject label, which the caller passes in.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OlympiadTopic
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

/**
 * 专题详情信息卡片内容
 */
@Composable
internal fun ColumnScope.OlympiadTopicDetailCardContent(subjectCn: String, topic: OlympiadTopic) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "$subjectCn · ${topic.module}",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            topic.topicName,
            modifier = Modifier.padding(top = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Clamps difficulty so the star count stays between one and five: zero or a negative
            // value draws 1 star, 7 draws 5, and 3 draws 3.
            repeat(topic.difficulty.coerceIn(1, 5)) {
                Icon(Icons.Filled.Star, null, modifier = Modifier.size(14.dp), tint = warmTone())
            }
            Spacer(Modifier.width(8.dp))
            Text(
                "学段: ${topic.gradeRange}",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
