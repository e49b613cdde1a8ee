package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.m5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun CategoryNameField(
    categoryName: MutableState<String>
) {
    // The handler is remembered, and the shown text is always read back from categoryName.
    m5_2.b(
        value = categoryName.value,
        onValueChange = remember { CategoryNameChange(categoryName) },
        modifier = k1_2.e(Modifier, 1f),
        label = courseCenterLambda17,
        singleLine = true
    )
}
