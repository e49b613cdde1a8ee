/*
 * Confirm button of the category-assignment dialog. When a category is selected, a click launches
 * one background move request per selected course, then at once clears the selection, leaves batch
 * mode and hides the dialog. A separate coroutine waits for every request and then reloads courses
 * and categories. All shared screen state arrives as MutableState objects, so these writes
 * recompose whatever reads them.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class AssignCategoryDialog(
    private val selectedCategory: MutableState<String?>,
    private val selectedCourses: MutableState<Set<String>>,
    private val uiScope: CoroutineScope,
    private val isBatchMode: MutableState<Boolean>,
    private val showAssignCategoryDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                if (selectedCategory.value != null) {
                    // Re-read after the null check above; the button is also disabled while no
                    // category is chosen.
                    val catId = selectedCategory.value!!
                    val moveJobs = mutableListOf<Job>()
                    // Each course id gets its own single-item moveCourses call, so three selected
                    // courses give three jobs and three requests.
                    for (courseId in selectedCourses.value) {
                        val callback: () -> Unit = {}
                        try {
                            // Falls back to a fresh adapter when no backend is registered
                            var backend = BackendFactory.backend
                            if (backend == null) backend = CtyunBackendAdapter(EngineConstants.BASE_TAG)
                            val token = ((BackendFactory.backend as? CtyunBackendAdapter))?.apiClient?.token ?: ""
                            val baseUrl = backend.baseUrl
                            // One request per course, launched on IO; the steps below run without
                            // waiting for them, except the refresh, which waits for all of them.
                            moveJobs += uiScope.launch(Dispatchers.IO) { runCatching { backend.moveCourses(listOf(courseId), catId) }.onFailure { Log.e("CourseCenter", "归类课件失败", it) }; callback() }
                        } catch (e2: Exception) {
                            // Catches only errors raised while picking the backend or launching; a
                            // failing request is caught by runCatching inside the job and only
                            // logged.
                            Log.e("CourseCenter", "归类课件异常", e2)
                            callback()
                        }
                    }
                    // Runs before any request finishes, so the dialog closes immediately and the
                    // user is never told of failures.
                    selectedCourses.value = emptySet()
                    isBatchMode.value = false
                    showAssignCategoryDialog.value = false
                    uiScope.launch {
                        // Resumes once each job completes, failed or not; with no selected courses
                        // the list is empty and the refresh runs at once.
                        moveJobs.joinAll()
                        refreshData(uiScope, isLoading, courses, categories, errorMessage)
                    }
                }
            },
            enabled = selectedCategory.value != null
        ) { Text("分配") }
    }
}
