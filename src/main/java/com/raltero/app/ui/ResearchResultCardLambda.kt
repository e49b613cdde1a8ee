/*
 * Renders a Compose edit panel whose text field reads and writes the caller-owned editedText
 * state, so the draft persists across recompositions. Cancel only clears the editing flag and
 * leaves the draft in editedText. Save trims the draft, passes it to onRevise, then clears the
 * flag. Whether the panel is shown depends on the caller reading editing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Edit panel of the research result card: the result text can be corrected and passed on to onRevise.
internal class ResearchResultCardLambda(
    private val accentColor: Color,
    private val editedText: MutableState<String>,
    private val onRevise: (String) -> Unit,
    private val editing: MutableState<Boolean>,
) {
    /**
     * The invoke operator lets an instance be called like a composable function, for example
     * panel(), so it must be called from composition.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                "修改后保存，AI将基于修正后的内容进行对话",
                color = accentColor.copy(alpha = 0.7f),
                fontSize = 10.sp
            )
            Spacer(Modifier.height(4.dp))
            // Each keystroke writes editedText and triggers recomposition; the field shows 6 to 12
            // lines and scrolls beyond that.
            OutlinedTextField(
                value = readEditedText(editedText),
                onValueChange = { newValue -> editedText.value = newValue },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
                singleLine = false,
                maxLines = 12,
                minLines = 6,
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // editedText is not reset here, so the unsaved draft remains in the shared state
                // after cancelling.
                TextButton(onClick = { editing.value = false }) {
                    Text("取消")
                }
                Spacer(Modifier.width(8.dp))
                // onRevise runs before editing is cleared and receives the trimmed text, for
                // example "  abc \n" becomes "abc"; an all-blank draft arrives as an empty string.
                Button(
                    onClick = {
                        onRevise(readEditedText(editedText).trim())
                        editing.value = false
                    },
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Text("保存")
                }
            }
        }
    }

    /**
     * This reads the state passed as a parameter, which in both calls is the same object as the
     * field.
     */
    private fun readEditedText(editedText: MutableState<String>): String {
        return editedText.value
    }
}
