/*
 * Renders the dislike reason input: a prompt asking which part of the AI's reply is factually
 * wrong, then an outlined text field two to three lines tall. The field is controlled. It shows
 * reasonText.value, and PracticeMessageBubbleReasonChange writes each edit back. The same state is
 * later read by PracticeMessageBubbleDislikeConfirm, so it holds what the user typed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PracticeMessageBubbleReasonField(
    private val reasonText: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Text(
                "请说明AI说的哪点与事实不符，AI将修正表述：",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(8.dp))
            // Reading the value here subscribes this composable to reasonText, so each keystroke
            // recomposes the field with the new text. Without the write-back in onChange, the
            // field would never change.
            val reason = reasonText.value
            val onChange = remember {
                PracticeMessageBubbleReasonChange(reasonText)
            }
            OutlinedTextField(
                value = reason,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text3() },
                maxLines = 3,
                minLines = 2,
                shape = RoundedCornerShape(10.dp),
            )
        }
    }
}
