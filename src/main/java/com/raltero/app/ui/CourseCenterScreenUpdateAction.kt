package com.raltero.app.ui

import android.util.Log
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Click handler of the button that saves the edited course.
 */
internal class CourseCenterScreenUpdateAction(
    private val uiScope: CoroutineScope,
    private val editTitle: MutableState<String>,
    private val editingCourse: MutableState<Course?>,
    private val editDescription: MutableState<String>,
    private val showEditCourseDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {

        // A blank or whitespace-only title ignores the click: no request is sent and the dialog
        // stays open.
        if (editTitle.value.isBlank()) return

        // Title, description and id are captured here so the IO coroutine sends the values from
        // the moment of the click, not later edits.
        val scope = uiScope
        // Clicks are only valid while a course is being edited; this assertion is outside the try,
        // so a null course throws instead of reaching the completion callback.
        val course = editingCourse.value!!
        val courseId = course.id
        val title = editTitle.value
        val description = editDescription.value
        // Once saved, the dialog closes and the lists reload, as after a delete.
        val onSuccess = CourseCenterScreenConfirmDeleteAction(
            showEditCourseDialog, editingCourse, uiScope, isLoading, courses, categories, errorMessage
        )

        try {
            // With no backend set, a fresh adapter supplies the base URL, but the token below
            // still reads from the unset backend, so it ends up empty.
            val backend = BackendFactory.backend
                ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            // The token is only available when the current backend is the Ctyun adapter.
            val apiClient = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient
            val token = apiClient?.token ?: ""
            val baseUrl = backend.baseUrl
            scope.launch(Dispatchers.IO) {
                // The request goes through the backend's updateCourse; a failure is logged and shown,
                // and the dialog stays open.
                try { backend.updateCourse(courseId, title, description) } catch (e: Exception) {
                    Log.e("CourseCenter", "更新课件失败", e)
                    withContext(Dispatchers.Main) { errorMessage.value = "更新课件失败: ${e.message}" }
                    return@launch
                }
                withContext(Dispatchers.Main) { onSuccess() }
            }
        } catch (e: Exception) {
            Log.e("CourseCenter", "更新课件异常", e)
            // The same completion callback also runs when preparing the request throws.
            onSuccess()
        }
    }
}
