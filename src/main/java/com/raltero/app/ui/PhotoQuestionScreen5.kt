/*
 * Builds a Compose screen where the user photographs or picks a question image, then sees the
 * analysis status and result for it. The class keeps no state of its own. Every State and
 * MutableState it holds is passed in by the caller, and invoke reads them on each recomposition.
 * The camera path first stores a cache File in tempPhotoFile, then launches the camera with a
 * FileProvider Uri for that file. The gallery path launches with an image MIME filter. Once
 * photoState holds Success, that result feeds three things: ResultContent, the viewModel action
 * that adds a wrong question, and the text context given to aiAssistantPanel, which is enabled
 * only in that state.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel
import com.raltero.app.viewmodel.ErrorEffect
import com.raltero.app.viewmodel.IdleEffect
import com.raltero.app.viewmodel.ResetEffect
import com.raltero.app.viewmodel.Success
import com.raltero.app.viewmodel.UiEvent
import java.io.File

/**
 * Both launchers must already be registered by the caller's composable. Because imageUri,
 * tempPhotoFile, photoState and wrongAdded are Compose state objects, reading their values inside
 * invoke makes the screen recompose whenever they change.
 */
class PhotoQuestionScreen5(
    private val onNavigateToPaywall: () -> Unit,
    private val subject: SyncSubject,
    private val photoState: androidx.compose.runtime.State<UiEvent>,
    private val imageUri: androidx.compose.runtime.MutableState<Uri?>,
    private val context: Context,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempPhotoFile: androidx.compose.runtime.MutableState<File?>,
    private val galleryLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Uri?>,
    private val wrongAdded: androidx.compose.runtime.State<Boolean>,
    private val viewModel: SyncDetailViewModel
) {
    /**
     * Declared as operator invoke, so an instance can be called like a composable function, as
     * screen(padding).
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Modifier order matters here. The caller's padding is applied before verticalScroll, so
        // the insets stay outside the scrolling area. The later 16.dp padding is applied after it,
        // so that spacing scrolls with the content.
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(androidx.compose.foundation.rememberScrollState())
                .padding(16.dp),
            Arrangement.Top,
            androidx.compose.ui.Alignment.Start
        ) {
            PaywallButton(onNavigateToPaywall)

            androidx.compose.material3.Text(
                "${subject.subjectName} · 拍照讲题",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(12.dp))

            // The image area depends only on whether imageUri is set. The status section below it
            // depends separately on photoState.
            if (imageUri.value != null) {
                androidx.compose.material3.Card(
                    Modifier.fillMaxWidth(),
                    androidx.compose.foundation.shape.RoundedCornerShape(14.dp)
                ) {
                    androidx.compose.foundation.layout.Column(
                        androidx.compose.ui.Modifier.padding(12.dp)
                    ) {
                        // Coil loads imageUri asynchronously with a crossfade. ContentScale.Fit
                        // inside the 200.dp-high box keeps the whole image visible, scaled down
                        // and letterboxed rather than cropped.
                        androidx.compose.foundation.Image(
                            rememberAsyncImagePainter(
                                ImageRequest.Builder(context).data(imageUri.value)
                                    .crossfade(true).build()
                            ),
                            null,
                            Modifier.fillMaxWidth().height(200.dp),
                            contentScale = ContentScale.Fit
                        )
                        Row(
                            Modifier.fillMaxWidth()
                                .padding(top = 8.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Retaking uses the file name photo_retry.jpg, which differs from the
                            // photo_q.jpg used for the first capture. tempPhotoFile is assigned
                            // before launch so that whoever handles the camera result can tell
                            // which file was written. Because the name is fixed, each retake
                            // overwrites the previous retry file.
                            androidx.compose.material3.OutlinedButton(
                                onClick = {
                                    val tf = File(context.cacheDir, "photo_retry.jpg")
                                    tempPhotoFile.value = tf
                                    cameraLauncher.launch(
                                        FileProvider.getUriForFile(
                                            context,
                                            "${context.packageName}.fileprovider",
                                            tf
                                        )
                                    )
                                }
                            ) {
                                Icon(Icons.Default.Refresh, "重拍", Modifier.size(18.dp))
                                androidx.compose.material3.Text(" 重拍")
                            }
                            Spacer(Modifier.width(12.dp))
                            androidx.compose.material3.Button(
                                onClick = { galleryLauncher.launch("image/*") }
                            ) {
                                androidx.compose.material3.Text("从相册选择")
                            }
                        }
                    }
                }
            } else {
                // The whole 200.dp card is the tap target for the first camera capture when no
                // image is chosen yet.
                androidx.compose.material3.Card(
                    Modifier.fillMaxWidth().height(200.dp)
                        .clickable {
                            // The first capture is written to photo_q.jpg in cacheDir.
                            // tempPhotoFile is set before launch for the same reason as on the
                            // retake path.
                            val tf = File(context.cacheDir, "photo_q.jpg")
                            tempPhotoFile.value = tf
                            cameraLauncher.launch(
                                FileProvider.getUriForFile(
                                    context,
                                    "${context.packageName}.fileprovider",
                                    tf
                                )
                            )
                            imageUri.value = null
                        },
                    androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
                    CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                    )
                ) {
                    androidx.compose.foundation.layout.Column(
                        Modifier.fillMaxSize(),
                        Arrangement.Center,
                        androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        Icon(
                            Icons.Default.CameraAlt,
                            null,
                            Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                        )
                        Spacer(Modifier.height(12.dp))
                        androidx.compose.material3.Text(
                            "点击拍照",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(4.dp))
                        androidx.compose.material3.Text(
                            "支持一道题或多道题，AI 自动识别并逐步讲解",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // This gallery button sits inside the clickable card. A tap on the button
                        // goes to its own onClick, so it opens the gallery rather than the camera.
                        androidx.compose.material3.Button(
                            onClick = { galleryLauncher.launch("image/*") }
                        ) {
                            androidx.compose.material3.Text("从相册选择")
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))

            // Only four UiEvent cases draw anything. ResetEffect is shown as analysis in progress,
            // with a spinner. Any other UiEvent subtype falls to the empty else branch and shows
            // nothing here.
            when (photoState.value) {
                is ResetEffect -> {
                    androidx.compose.material3.Card(
                        Modifier.fillMaxWidth(),
                        androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
                        CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                        )
                    ) {
                        androidx.compose.foundation.layout.Column(
                            androidx.compose.ui.Modifier.padding(24.dp),
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ) {
                            androidx.compose.material3.CircularProgressIndicator(Modifier.size(32.dp))
                            Spacer(Modifier.height(12.dp))
                            androidx.compose.material3.Text(
                                "AI 讲题中...",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                is Success -> {
                    // Reading wrongAdded.value here makes ResultContent recompose when the flag
                    // changes. The trailing lambda passes subject and the Success result to
                    // viewModel.addWrongQuestion.
                    ResultContent((photoState.value as Success).result, wrongAdded.value) {
                        viewModel.addWrongQuestion(
                            subject,
                            (photoState.value as Success).result
                        )
                    }
                }
                is ErrorEffect -> {
                    androidx.compose.material3.Card(
                        Modifier.fillMaxWidth(),
                        androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
                        CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                        )
                    ) {
                        // The error card shows the ErrorEffect message as given, in the theme's
                        // error color.
                        androidx.compose.material3.Text(
                            (photoState.value as ErrorEffect).message,
                            Modifier.padding(16.dp),
                            MaterialTheme.colorScheme.error
                        )
                    }
                }
                is IdleEffect -> {
                    // In the idle state, having an image selects the short waiting text. Without
                    // an image, the longer usage hint is shown instead.
                    if (imageUri.value != null) {
                        androidx.compose.material3.Text(
                            "等待AI分析...",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
                        )
                    } else {
                        androidx.compose.material3.Text(
                            "拍下一道或多道题，AI将识别题目、引导思考、一步一步讲清解题过程，可一键加入错题本并提炼到知识库",
                            Modifier.padding(top = 8.dp),
                            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                else -> {}
            }
            // getContext is a lambda, so the summary is built from whatever photoState holds when
            // the panel asks for it. The panel is enabled only in the Success state, and the
            // lambda returns an empty string in every other state.
            aiAssistantPanel(
                subjectLabel = "拍照讲题",
                getContext = {
                    // Summary of the current explanation handed to the assistant
                    val sb = StringBuilder()
                    if (photoState.value is Success) {
                        // Each section is cut to a limit so the context stays bounded. For
                        // example, 1000 characters of recognized text contribute 300, a
                        // 900-character analysis contributes 400, and seven knowledge points
                        // contribute the first five.
                        val r = (photoState.value as Success).result
                        // Only this first section has no leading newline. If recognizedText is
                        // blank, it is skipped and the string starts with "\n" from the analysis
                        // or solution line.
                        if (r.recognizedText.isNotBlank()) sb.append("题目：${r.recognizedText.take(300)}")
                        // A null explanation leaves only the question line, if any. Blank analysis
                        // or solution strings, and an empty knowledge point list, are each skipped
                        // on their own.
                        r.explanation?.let { exp ->
                            if (exp.analysis.isNotBlank()) sb.append("\n分析：${exp.analysis.take(400)}")
                            if (exp.solution.isNotBlank()) sb.append("\n解法：${exp.solution.take(400)}")
                            // The knowledge points are joined with the Chinese enumeration comma,
                            // so ["a","b"] becomes "a、b".
                            if (exp.knowledgePoints.isNotEmpty()) sb.append("\n知识点：${exp.knowledgePoints.take(5).joinToString("、")}")
                        }
                    }
                    sb.toString()
                },
                enabled = photoState.value is Success
            )
        }
    }
}
