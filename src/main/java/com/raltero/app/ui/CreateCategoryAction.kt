/*
 * The click handler for creating a category. For a non-blank name, it takes the backend's base URL
 * and token, then sends the create request on an IO coroutine. CreateCategoryDismiss is the finish
 * callback, and request failures go to errorMessage.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CreateCategoryAction(
    private val uiScope: CoroutineScope,
    private val categoryName: MutableState<String>,
    private val showCreateCategoryDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        // A blank name such as "  " makes the click do nothing.
        if (!categoryName.value.isBlank()) {
        val scope = uiScope
        // The name is read once here, so edits made after the click do not change what is sent.
        val safeName = categoryName.value
        val onCreateFinished = CreateCategoryDismiss(
            showCreateCategoryDialog, uiScope, isLoading, courses, categories, errorMessage
        )
        try {
            // When no backend is set, a fallback adapter supplies only the base URL.
            val adapter = com.raltero.app.engine.backend.BackendFactory.backend
                ?: CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG)
            val ctyun = com.raltero.app.engine.backend.BackendFactory.backend
                as? CtyunBackendAdapter
            // The token is empty unless the current backend is a CtyunBackendAdapter whose client
            // has a token.
            val currentCtyunNdrsToken = ctyun?.apiClient?.token ?: ""
            val baseUrl = adapter.baseUrl
            scope.launch(Dispatchers.IO) {
                // A failure is shown through errorMessage and the dialog stays open.
                createCategoryRequest(safeName, baseUrl, currentCtyunNdrsToken, onCreateFinished) { errorMessage.value = it }
            }
        } catch (e: Exception) {
            // This catch covers only the setup steps above; launch returns at once, so errors
            // inside the coroutine never reach it.
            Log.e("CourseCenter", "创建分类异常", e)
            onCreateFinished()
        }
        }
    }
}
