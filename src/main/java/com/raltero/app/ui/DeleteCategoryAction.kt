/*
 * Deletes one category by id on the IO dispatcher, then refreshes courses and categories through a
 * RefreshCoursesAction built from the same scope and states.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteCategoryAction(
    private val uiScope: CoroutineScope,
    private val category: CategoryItem,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        val scope = uiScope
        val categoryId = category.id
        // This is built up front so that the request and the catch block can both trigger the same
        // refresh.
        val onDone = RefreshCoursesAction(scope, isLoading, courses, categories, errorMessage)
        try {
            // Use the configured backend, or a fresh adapter when none is set
            val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            // The delete runs on the IO dispatcher, and onDone is handed to deleteCategoryRequest.
            scope.launch(Dispatchers.IO) { deleteCategoryRequest(backend, categoryId, onDone) }
        } catch (e: Exception) {
            // Only failures thrown while choosing the backend or launching reach here, not errors
            // inside the launched coroutine, and this path still refreshes the lists.
            Log.e("CourseCenter", "删除分类异常", e)
            onDone()
        }
    }
}
