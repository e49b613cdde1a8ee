/*
 * Shows the name input for a new profile: a hint text above a single-line outlined field. The
 * field's value lives in the caller-owned newName state, so the confirm button and its click
 * handler read the same text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CreateProfileNameField(
    private val newName: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Text("给这位关注人一个称呼（如：小张 / 学生小李 / 同事王姐），同一账号下称呼不可重复。", color = Color(0xFF5A6472), fontSize = 12.sp, lineHeight = 17.sp)
            Spacer(modifier = Modifier.height(10.dp))
            // Each keystroke goes through NameFieldChange into newName, which recomposes this
            // field and re-evaluates the confirm button's enabled check.
            OutlinedTextField(
                value = newName.value,
                onValueChange = NameFieldChange(newName),
                modifier = Modifier.fillMaxWidth(),
                placeholder = PsychHelpComposable16,
                singleLine = true, shape = RoundedCornerShape(10.dp))
        }
    }
}
