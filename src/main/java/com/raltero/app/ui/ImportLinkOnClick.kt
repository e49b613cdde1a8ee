/*
 * Starts a course import from the entered link. It sets isImporting, reads a base URL and token
 * from the current backend, and runs the request on the IO dispatcher. A callback then clears
 * isImporting. On success it shows a toast, closes the dialog and calls refreshData. On failure it
 * shows the message and leaves the dialog open.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImportLinkOnClick(
    private val uiScope: CoroutineScope,
    private val context: Context,
    private val linkUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val courses: MutableState<List<Course>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        // Repeats the button's enabled check, so a click cannot start a second import while one is
        // running.
        if (linkUrl.value.isNotBlank() && !isImporting.value) {
            isImporting.value = true
            // The URL is captured before launching, so later edits to the text field do not change
            // this request.
            val importUrl = linkUrl.value
            
            // 创建回调函数
            val importCallback: (Boolean, String) -> Unit = { success, message ->
                isImporting.value = false
                if (success) {
                    Toast.makeText(context, "导入成功", Toast.LENGTH_SHORT).show()
                    showLinkImportDialog.value = false
                    refreshData(uiScope, isLoading, courses, categories, errorMessage)
                } else {
                    Toast.makeText(context, "导入失败：$message", Toast.LENGTH_SHORT).show()
                }
            }
            
            try {
                // 获取后端信息
                val backend = BackendFactory.backend
                    ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                // The token is read only from a registered CtyunBackendAdapter, never from the
                // fallback adapter made above. In every other case the token is an empty string.
                val ctyunBackend = BackendFactory.backend as? CtyunBackendAdapter
                val token = ctyunBackend?.apiClient?.token ?: ""
                val baseUrl = backend.baseUrl
                
                // 带后端参数的导入
                uiScope.launch(Dispatchers.IO) {
                    importCourseByLinkRequest(importUrl, baseUrl, token, importCallback)
                }
            } catch (e: Exception) {
                // Errors thrown while resolving the backend or launching the coroutine go through
                // the same callback, which resets isImporting and shows the error.
                Log.e("CourseCenter", "链接导入异常", e)
                importCallback(false, e.message ?: "导入失败")
            }
        }
    }
}
