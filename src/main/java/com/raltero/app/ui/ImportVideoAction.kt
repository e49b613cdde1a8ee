/*
 * Starts a video import from the URL and title held in shared state. It checks the input, marks
 * the import as running, picks a backend with its base URL and key, and then sends the request on
 * the IO dispatcher. Results and errors go to an ImportVideoCallback built over the same state
 * holders.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImportVideoAction(
    private val uiScope: CoroutineScope,
    private val context: Context,
    private val videoUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>,
    private val videoTitle: MutableState<String>,
    private val showVideoImportDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<CtyunCourse>>,
    private val categories: MutableState<List<String>>,
    private val errorMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // A blank URL, or a click while an import is already running, does nothing, and the
        // button's enabled flag uses the same test.
        if (videoUrl.value.isNotBlank() && !isImporting.value) {
            // This is set before launching, so a second click that arrives before the request
            // starts is rejected by the check above.
            isImporting.value = true
            // The values are read now, so edits to the fields after the click do not change the
            // request.
            val url = videoUrl.value
            val title = videoTitle.value
            val callback = ImportVideoCallback(
                context = context,
                isImporting = isImporting,
                showVideoImportDialog = showVideoImportDialog,
                uiScope = uiScope,
                isLoading = isLoading,
                courses = courses,
                categories = categories,
                errorMessage = errorMessage
            )
            try {
                // If no backend is registered in BackendFactory, a new Ctyun adapter built from
                // EngineConstants is used.
                val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants)
                // The API key is only available when the active backend is the Ctyun adapter
                val apiKey = (backend as? CtyunBackendAdapter)?.config?.apiKey ?: ""
                val baseUrl = backend.baseUrl
                uiScope.launch(Dispatchers.IO) {
                    requestVideoImport(url, title, baseUrl, apiKey, callback)
                }
            } catch (e: Exception) {
                Log.e("CourseCenter", "视频导入异常", e)
                // Only failures in picking the backend or launching the coroutine reach this
                // block, and errors thrown inside the launched coroutine are not caught here.
                callback(false, e.message ?: "导入失败")
            }
        }
    }
}
