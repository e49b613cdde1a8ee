/*
 * A text button that runs CreateCategoryAction on click, passing along the name, the dialog flag
 * and the shared screen states.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CreateCategoryConfirmButton(
    uiScope: CoroutineScope,
    categoryName: MutableState<String>,
    showCreateCategoryDialog: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    courses: MutableState<List<Course>>,
    categories: MutableState<List<CategoryItem>>,
    errorMessage: MutableState<String?>
) {
    // The action is not remembered, so a new CreateCategoryAction is built on each recomposition
    // and always holds the current arguments.
    TextButton(
        onClick = CreateCategoryAction(
            uiScope, categoryName, showCreateCategoryDialog, isLoading, courses, categories, errorMessage
        ),
        content = { Text("创建") }
    )
}
