package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun CloseCreateCategoryDialogButton(
    showCreateCategoryDialog: MutableState<Boolean>
) {
    // Remembered, so the same handler instance is kept across recompositions.
    j_2.y(
        onClick = remember { CloseCreateCategoryDialog(showCreateCategoryDialog) },
        content = courseCenterLambda15
    )
}
