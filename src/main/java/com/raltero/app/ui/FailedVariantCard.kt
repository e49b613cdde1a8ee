/*
 * Shows an error card after variant generation fails: a fixed heading in the error colour, the
 * failure message in small text, then a retry button. The instance keeps the message, view model
 * and topic it was built with. Invoking it draws the column. The button's click handler is a
 * RetryTopicAction over that same view model and topic, so a press asks the view model to load the
 * topic.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel

class FailedVariantCard(private val msg: String, private val viewModel: SyncDetailViewModel, private val topic: OlympiadTopic) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("AI生成失败", color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.SemiBold)
            Text(msg, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(12.dp))
            // A new RetryTopicAction is created on every recomposition, each bound to the view
            // model and topic given at construction.
            TextButton(onClick = RetryTopicAction(viewModel, topic)) {
                Text("重试")
            }
        }
    }
}
