package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.rememberAsyncImagePainter
import com.raltero.app.engine.PhotoDiagnosisResult
import com.raltero.app.ui.components.MarkdownText
import com.raltero.app.viewmodel.ErrorResult3
import com.raltero.app.viewmodel.UiResult
import java.io.File

/** 升级入口：与拍照讲题相同的开通按钮 */
@Composable
internal fun PhotoDiagnosisTopBar(onNavigateToPaywall: () -> Unit) {
    PaywallButton(onNavigateToPaywall)
}

/** 已选图片：预览，下方“重新拍照”与“从相册选择” */
internal fun PhotoDiagnosisScreenLambda6_1_1(
    imageUri: MutableState<Uri?>,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(12.dp)) {
        androidx.compose.foundation.Image(
            rememberAsyncImagePainter(imageUri.value), null,
            Modifier.fillMaxWidth().height(200.dp), contentScale = ContentScale.Fit
        )
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.Center) {
            OutlinedButton(onClick = PhotoDiagnosisScreenLambda6_1_2(context, cameraLauncher, imageUri), content = PhotoDiagnosisScreenLambda5)
            Spacer(Modifier.width(12.dp))
            Button(onClick = { galleryLauncher.launch("image/*") }, content = PhotoDiagnosisAlbumLabel)
        }
    }
}

/** 拍照：照片写入缓存文件，imageUri 指向它 */
internal class PhotoDiagnosisScreenLambda6_1_2(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() = takePhoto(context, cameraLauncher, imageUri)
}

internal fun takePhoto(context: Context, cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, imageUri: MutableState<Uri?>) {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(context.cacheDir, "diagnosis_photo.jpg"))
    imageUri.value = uri
    cameraLauncher.launch(uri)
}

/** 未选图片：整张卡片点按拍照，内含“从相册选择” */
internal fun PhotoDiagnosisScreenLambda6_1_3(
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        Icon(Icons.Default.CameraAlt, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
        Spacer(Modifier.height(12.dp))
        Text("点击拍照", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
        Button(onClick = { galleryLauncher.launch("image/*") }, content = PhotoDiagnosisScreenLambda7)
    }
}

/** 识别方式：视觉模型直接看图，关闭时先 OCR 再批改 */
internal fun PhotoDiagnosisScreenLambda6_1_4(
    useVisionModel: MutableState<Boolean?>,
): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth().padding(12.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("视觉模型识别", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(checked = useVisionModel.value != false, onCheckedChange = { useVisionModel.value = it })
    }
}

/** 诊断进行中：进度与当前阶段 */
@Composable
internal fun PhotoDiagnosisLoading(stage: String) {
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp),
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f))) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(Modifier.size(32.dp))
            Spacer(Modifier.height(12.dp))
            Text(stage.ifBlank { "AI正在分析..." }, color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** 错因类型的显示名：空时归为“其他” */
internal fun formatErrorType(errorType: String): String = errorType.ifBlank { "其他" }

/** 诊断结果：得分、逐题错因、薄弱点、总评，以及修正诊断与追问 */
@Composable
internal fun PhotoDiagnosisResultContent(
    result: PhotoDiagnosisResult,
    imageBase64: String,
    onCorrection: (String) -> Unit,
    correctionSubmitting: Boolean,
    onAsk: (String) -> Unit,
    correctionResult: UiResult,
    followUpResult: List<Pair<String, String>>,
) {
    val correction = remember(result) { mutableStateOf("") }
    val question = remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("总题数 ${result.totalQuestions}  正确 ${result.correctCount}  得分 ${result.score}/${result.maxScore}",
            style = MaterialTheme.typography.titleMedium)
        if (result.wrongDetails.isEmpty()) Card(Modifier.fillMaxWidth(), content = PhotoDiagnosisScreenLambda9)
        else Column { DiagnosisResultContent9(result).invoke(this) }
        Column { DiagnosisWrongDetailsSection(result) }
        if (result.weakPoints.isNotEmpty()) {
            Card(Modifier.fillMaxWidth()) { DiagnosisSectionCard1({ DiagnosisFindingsSection(result) }, Icons.Default.Warning, "薄弱知识点").invoke() }
        }
        result.habitEvaluation?.let { habit ->
            Card(Modifier.fillMaxWidth()) { DiagnosisSectionCard1({ HabitSectionContent(habit) }, Icons.Default.Edit, "做题习惯").invoke() }
        }
        result.attitudeEvaluation?.let { attitude ->
            Card(Modifier.fillMaxWidth()) { DiagnosisSectionCard1({ AttitudeSectionContent(attitude) }, Icons.Default.ThumbUp, "答题态度").invoke() }
        }
        if (result.overallComment.isNotBlank()) MarkdownText(result.overallComment)
        OutlinedTextField(correction.value, { correction.value = it }, Modifier.fillMaxWidth(),
            label = { Row(verticalAlignment = Alignment.CenterVertically, content = PhotoDiagnosisScreenLambda12) },
            placeholder = PhotoDiagnosisScreenLambda14)
        if (correctionSubmitting) CircularProgressIndicator(Modifier.size(24.dp))
        else OutlinedButton(onClick = { onCorrection(correction.value) }) { PhotoDiagnosisScreenLambda13() }
        (correctionResult as? ErrorResult3)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        followUpResult.forEach { (q, a) ->
            Text("问：$q", fontWeight = FontWeight.Bold)
            MarkdownText(a)
        }
        OutlinedTextField(question.value, { question.value = it }, Modifier.fillMaxWidth(), placeholder = PhotoDiagnosisScreenLambda10)
        Button(onClick = { onAsk(question.value); question.value = "" }, content = PhotoDiagnosisScreenLambda11)
    }
}

/**
 * 作业诊断 as the routes call it (PhotoDiagnosisRoute, PhotoDiagnosisWithPaywallRoute,
 * PhotoDiagnosisDestination): the sync diagnosis screen of the open subject. Nothing shows until a
 * subject is open; history and summary do nothing unless the caller hands them. AppNavigationLambda101
 * also hands onNavigateToDispatch, which the sync diagnosis screen has no step for.
 */
@Composable
fun PhotoDiagnosisScreen(
    onBack: () -> Unit, onUpgrade: () -> Unit = {}, onHistory: () -> Unit = {}, onSummary: () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") onNavigateToDispatch: () -> Unit = {}
) {
    val subject = currentSubject ?: return
    syncDiagnosisScreen(subject, onBack, onHistory, onSummary, onUpgrade)
}
