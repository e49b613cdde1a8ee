/*
 * Renders an inline editor that works on two states owned by the caller: reviseText holds the
 * draft and editing controls whether the editor is shown. Typing writes straight into reviseText.
 * Cancel only sets editing to false. Save passes the current draft to onRevise and then sets
 * editing to false.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Inline editor shown in a research result card: edit the text, then cancel or save it. */
@Composable
internal fun ResearchResultEditorContent(reviseText: MutableState<String>, onRevise: (String) -> Unit, editing: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(8.dp)) {
        // The hint says that after saving, the AI will continue the conversation from the revised
        // content. The 0.7 alpha dims it below the body text.
        Text("修改后保存，AI将基于修正后的内容进行对话", color = Color(0xFF6A1B9A).copy(alpha = 0.7f), fontSize = 10.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // The field starts at six lines tall, grows to twelve, then scrolls.
        OutlinedTextField(
            reviseText.value,
            { reviseText.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
            maxLines = 12,
            minLines = 6,
            shape = RoundedCornerShape(8.dp)
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // The draft in reviseText is left as typed, so it reappears if the caller shows the
            // editor again without resetting it.
            TextButton(onClick = { editing.value = false }) { Text("取消") }
            Spacer(modifier = Modifier.width(8.dp))
            // onRevise runs before the editor closes, so if it throws, editing stays true.
            Button(onClick = { onRevise(reviseText.value); editing.value = false }, shape = RoundedCornerShape(8.dp)) { Text("保存") }
        }
    }
}
