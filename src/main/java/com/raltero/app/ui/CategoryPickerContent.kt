/*
 * Renders a prompt and one radio row per category, bound to two caller-owned MutableState holders:
 * it reads the list from categories and writes the chosen id into selectedCategory, so the caller
 * sees the choice through that state instead of a callback. Selection is matched by id, so a
 * preloaded id marks its row and an id matching no row leaves all radios unselected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 分类选择列表：点击整行或单选按钮都会选中该分类
@Composable
internal fun CategoryPickerContent(
    categories: MutableState<List<CategoryItem>>,
    selectedCategory: MutableState<String>
) {
    Column {
        Text(
            text = "选择要归类到的分类：",
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Rows follow list order and are rebuilt when categories.value is replaced; an empty list
        // leaves only the prompt.
        for (category in categories.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedCategory.value = category.id }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedCategory.value == category.id,
                    onClick = { selectedCategory.value = category.id }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = category.name)
            }
        }
    }
}
