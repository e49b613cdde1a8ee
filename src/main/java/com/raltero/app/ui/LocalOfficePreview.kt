/*
 * Shows a centred icon and the upper-cased type for an office courseware file. It offers to open
 * the file elsewhere only when filePath names a file that exists on the device, and otherwise
 * shows a gray download hint.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * 课件播放里 ppt/doc/xls 的预览（CoursePlayScreenLambda 调用）：本机有课件文件时交给能打开它的应用
 * （openOfficeFileAction），没有时提示先下载。
 */
@Composable
internal fun ScreenComposables.LocalOfficePreview(course: CourseItem, context: Context) {
    // The lookup is remembered per filePath, so File.exists() runs once per path instead of on
    // every recomposition; a new path rebuilds the state.
    val localFile = remember(course.filePath) {
        // An empty path gives null before any exists() check.
        mutableStateOf(File(course.filePath).takeIf { course.filePath.isNotEmpty() && it.exists() })
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = getFileIcon(course.fileType), style = MaterialTheme.typography.displayMedium)
            Spacer(Modifier.height(16.dp))
            Text(text = course.fileType.uppercase(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            if (localFile.value != null) {
                // The type is lower-cased, so PPT and ppt reach openOfficeFileAction alike,
                // together with the State holder of the file rather than the File itself.
                Button(onClick = openOfficeFileAction(context, course.fileType.lowercase(), localFile)) {
                    Text(text = "用其他应用打开")
                }
            } else {
                Text(text = "请先下载课件", color = Color.Gray)
            }
        }
    }
}
