/*
 * Turns an upload outcome into a short toast. On success it also launches a reload of courses and
 * categories in the given UI scope; on failure it shows the message and leaves the lists
 * unchanged.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadResultCallback(
    private val context: Context,
    private val uiScope: CoroutineScope,
    private val courses: MutableState<List<CourseItem>>,
    private val categories: MutableState<List<CategoryItem>>,
    private val errorMessage: MutableState<String?>
) : Lambda<Unit>(2), (Boolean, String) -> Unit {
    override fun invoke(
        success: Boolean,
        msg: String
    ) {
        if (success) {
            Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show()
            // LoadCoursesCoroutine's invoke takes a CoroutineScope, so its bound reference fits
            // launch's block type directly.
            uiScope.launch(block = LoadCoursesCoroutine(courses, categories, errorMessage)::invoke)
        } else {
            Toast.makeText(context, "上传失败：" + msg, Toast.LENGTH_SHORT).show()
        }
    }
}
