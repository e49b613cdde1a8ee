/*
 * Lays out the body of the add-standard dialog as a radio list of categories followed by two
 * single-line text fields. Every control writes straight into a state holder passed in by the
 * caller, so anything else holding the same holders sees each edit. The selected category is kept
 * as a list index. The text fields store raw input and never parse or check it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each category pairs an id with a display name. Only the name is shown here.
 */
internal class AddStandardDialogContent(
    private val categories: List<Pair<String, String>>,
    private val selectedCategory: MutableIntState,
    private val passingScore: MutableState<String>,
    private val minPracticeCount: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "选择维度",
                style = MaterialTheme.typography.titleSmall
            )
            // Row i shows as selected when selectedCategory equals i. With an empty list no rows
            // appear, and selectedCategory is left unchanged.
            categories.forEachIndexed { index, (_, name) ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clicking stores this row's index, so the previously selected row turns off
                    // on the next recomposition.
                    RadioButton(
                        selected = selectedCategory.intValue == index,
                        onClick = { selectedCategory.intValue = index }
                    )
                    Text(name)
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Any typed text is kept as it is, including non-numbers. Converting it is left to
            // whoever reads passingScore.
            OutlinedTextField(
                value = passingScore.value,
                onValueChange = { passingScore.value = it },
                label = { Text("达标分数（满分10）") },
                singleLine = true
            )
            // Like the score field, this stores raw text with no numeric filtering.
            OutlinedTextField(
                value = minPracticeCount.value,
                onValueChange = { minPracticeCount.value = it },
                label = { Text("最少练习次数") },
                singleLine = true
            )
        }
    }
}
