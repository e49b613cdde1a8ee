/*
 * Shows an inline editor for revising text, where all state belongs to the caller. The text field
 * reads reviseText and writes it back on every keystroke, and both buttons close the editor by
 * setting editing to false. Save passes the current text to onRevise before closing. Cancel only
 * closes, so reviseText keeps whatever was typed unless the caller resets it.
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

@Composable
fun ProductResearchReviseContent(reviseText: MutableState<String>, onRevise: (String) -> Unit, editing: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("修改后保存，AI将基于修正后的内容进行对话", color = Color(0xFF00695C).copy(alpha=0.7f), fontSize = 10.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // The field starts at six visible lines and grows with content up to twelve, after which
        // it scrolls internally.
        OutlinedTextField(
            value = reviseText.value,
            onValueChange = { reviseText.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
            maxLines = 12,
            minLines = 6,
            shape = RoundedCornerShape(8.dp)
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Discard the edit without saving
            TextButton(onClick = { editing.value = false }, content = PracticeScreenLambdas.cancelButtonContent)
            Spacer(modifier = Modifier.width(8.dp))
            // onRevise is called before editing is cleared, so the callback receives the latest
            // reviseText while the editor is still marked as open.
            Button(
                onClick = {
                    onRevise(reviseText.value)
                    editing.value = false
                },
                shape = RoundedCornerShape(8.dp),
                content = PracticeScreenLambdas.saveButtonContent
            )
        }
    }
}
