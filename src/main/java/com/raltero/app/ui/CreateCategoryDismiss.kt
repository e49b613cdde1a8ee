package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class CreateCategoryDismiss(
    private val showCreateCategoryDialog: MutableState<Boolean>,
    private val uiScope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Function0<Unit> {
    /**
     * Used both after a category is created and when the create's setup throws: hides the dialog,
     * then reloads courses and categories.
     */
    override fun invoke() {
        showCreateCategoryDialog.value = false
        refreshData(uiScope, isLoading, courses, categories, errorMessage)
    }
}
