/*
 * Builds the top bar of the course play screen. The title and back icon come from CoursePlayTitle
 * and CoursePlayNavigationIcon. A transcription button appears only for video courses. Its click
 * handler is a CoursePlayScreenLambda1_3_1 object given the coroutine scope, context and all four
 * transcription state holders. While isTranscribing is true, the button is disabled and shows a
 * spinner instead of its icon.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Material3's TopAppBar is marked experimental, so the opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoursePlayContent(
    course: CourseItem,
    onBack: () -> Unit,
    uiScope: CoroutineScope,
    context: Context,
    isTranscribing: androidx.compose.runtime.MutableState<Boolean>,
    transcribeStatus: androidx.compose.runtime.MutableState<String>,
    transcribeResult: androidx.compose.runtime.MutableState<String>,
    showResultDialog: androidx.compose.runtime.MutableState<Boolean>,
) {
                // The file type is lowercased before the video check, so "MP4" becomes "mp4" and
                // shows the button. "pdf" matches no entry in the list and gets no actions.
                TopAppBar(
                    title = { CoursePlayTitle(course) },
                    navigationIcon = { CoursePlayNavigationIcon(onBack) },
                    actions = {
                        val isVideo =
                                course.fileType.lowercase() in
                                        listOf(
                                                "mp4",
                                                "avi",
                                                "mov",
                                                "mkv",
                                                "webm",
                                                "flv",
                                                "wmv",
                                                "video"
                                        )
                        if (isVideo) {
                            // A new handler object is built on each recomposition. It receives the
                            // state holders that this bar reads for its enabled and busy look.
                            IconButton(
                                    onClick =
                                            CoursePlayScreenLambda1_3_1(
                                                    uiScope = uiScope,
                                                    course = course,
                                                    context = context,
                                                    isTranscribing = isTranscribing,
                                                    transcribeStatus = transcribeStatus,
                                                    transcribeResult = transcribeResult,
                                                    showResultDialog = showResultDialog
                                            ),
                                    enabled = !isTranscribing.value
                            ) {
                                // The spinner swaps in for the subtitles icon while transcription
                                // runs.
                                if (isTranscribing.value) {
                                    CircularProgressIndicator(
                                            modifier = Modifier.size(20.dp),
                                            strokeWidth = 2.dp
                                    )
                                } else {
                                    Icon(
                                            imageVector = Icons.Default.Subtitles,
                                            contentDescription = "ASR转写"
                                    )
                                }
                            }
                        }
                    }
            )

}
