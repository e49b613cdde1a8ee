/*
 * A single-line, full-width outlined text field bound to categoryName: it shows the state's
 * current value and writes each edit back into that same state through CategoryNameChange.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun CategoryNameField(
    categoryName: MutableState<String>
) {
    // Because the callback is remembered, one CategoryNameChange is kept across recompositions,
    // and it holds the state object from the first composition.
    OutlinedTextField(
        value = categoryName.value,
        onValueChange = remember { CategoryNameChange(categoryName) },
        modifier = Modifier.fillMaxWidth(1f),
        label = { Text("分类名称") },
        singleLine = true
    )
}
