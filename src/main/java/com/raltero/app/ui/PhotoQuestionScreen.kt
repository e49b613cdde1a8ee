/*
 * Lets the user photograph a question or pick one from the gallery, hands the image to
 * SyncDetailViewModel through the launcher callbacks, and renders the analysis state that view
 * model exposes. Three remembered holders, imageUri, tempPhotoFile and isAnalyzing, are shared by
 * both launcher callbacks and by the body built in PhotoQuestionScreen5, so all of them read and
 * write the same values. ResultContent turns a finished PhotoQuestionResult into a column of cards
 * and ends with the add-to-wrong-book action.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.PhotoQuestionResult
import com.raltero.app.engine.VariantQuestion
import com.raltero.app.viewmodel.SyncDetailViewModel
import java.io.File

/** 拍照讲题：拍照或从相册选题，AI 识别并分步讲解，可加入错题本 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoQuestionScreen(subject: SyncSubject, onBack: () -> Unit, onNavigateToPaywall: () -> Unit) {
    val context = LocalContext.current
    val viewModel: SyncDetailViewModel = viewModel()
    // collectAsState subscribes for as long as this screen is composed, so each new analysis state
    // recomposes whatever reads photoState.
    val photoState = viewModel._photoAnalysisState.collectAsState()
    // 加入错题本后保持为 true（失败时复位），新的讲解会重新开始
    val wrongAdded = viewModel._addingWrongBook.collectAsState()
    // These holders use remember, not rememberSaveable, so they survive recomposition but start
    // over at null, null and false when the composition is recreated, for example on rotation.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val tempPhotoFile = remember { mutableStateOf<File?>(null) }
    val isAnalyzing = remember { mutableStateOf(false) }
    // The capture card clears imageUri as it launches the camera; the photo taken is the temp file
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok) tempPhotoFile.value?.let { imageUri.value = Uri.fromFile(it) }
        // On success imageUri is set from the temp file before the delegate runs, so the delegate
        // already sees the photo's Uri; on cancel imageUri is left as the capture card set it, and
        // the delegate still gets false.
        SyncDetailCameraLauncherCallback(imageUri, tempPhotoFile, context, isAnalyzing, viewModel, subject)(ok)
    }
    // GetContent hands back null when the picker is dismissed; the Uri, null or not, goes to
    // GalleryLauncherCallback unchanged.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        GalleryLauncherCallback(imageUri, context, isAnalyzing, viewModel, subject)(uri)
    }
    // The body is built by PhotoQuestionScreen5 from every holder and launcher above and is
    // invoked with the Scaffold's inner padding.
    Scaffold(topBar = {
        TopAppBar(title = { PhotoQuestionScreenLambda1() }, navigationIcon = { IconButton(onClick = onBack) { PhotoQuestionScreenLambda2() } })
    }) { padding ->
        PhotoQuestionScreen5(onNavigateToPaywall, subject, photoState, imageUri, context, cameraLauncher, tempPhotoFile,
            galleryLauncher, wrongAdded, viewModel).invoke(padding)
    }
}

/** 升级入口：次数用完时去开通套餐 */
@Composable
fun PaywallButton(onNavigateToPaywall: () -> Unit) {
    TextButton(onClick = onNavigateToPaywall) { Text("开通套餐 · 解锁更多次数") }
}

/** 拍照讲题的结果：识别原文、审题思路、讲解与步骤、变式练习、样题，以及加入错题本 */
@Composable
fun ResultContent(result: PhotoQuestionResult, wrongAdded: Boolean, onAddWrong: () -> Unit) {
    val full = Modifier.fillMaxWidth()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An error replaces the whole result: only its card is drawn, and return@Column skips
        // every later card and the wrong-book button.
        if (!result.error.isNullOrBlank()) {
            Card(full) { PhotoQuestionResultContent1(result).invoke(this) }
            return@Column
        }
        if (result.questionCount > 1) Card(full) { PhotoQuestionResultContent3(result).invoke(this) }
        if (result.guide.isNotBlank()) Card(full) { PhotoQuestionResultContent4(result).invoke(this) }
        if (result.recognizedText.isNotBlank()) Card(full) { Column(Modifier.padding(16.dp)) { PhotoQuestionResultContent5(result).invoke(this) } }
        result.explanation?.let { expl ->
            Card(full) { Column(Modifier.padding(16.dp), content = photoQuestionExplanationContent(expl)) }
            if (expl.steps.isNotEmpty()) Card(full) { Column(Modifier.padding(16.dp), content = photoQuestionStepsContent(expl)) }
        }
        // 变式练习：每题的答案与解析由第一版的 查看答案/隐藏答案 切换
        val variants = result.variantQuestions.filterIsInstance<VariantQuestion>()
        if (variants.isNotEmpty()) Card(full) {
            Column(Modifier.padding(16.dp)) {
                Text("变式练习", style = MaterialTheme.typography.titleSmall)
                variants.forEachIndexed { i, v ->
                    val showAnswer = remember(v) { mutableStateOf(false) }
                    Text("${i + 1}. ${v.content}", modifier = Modifier.padding(top = 8.dp))
                    TextButton(onClick = showAnswerToggle(showAnswer), content = showAnswerButtonLabel(showAnswer))
                    if (showAnswer.value) {
                        Text("答案：${v.answer}")
                        if (v.explanation.isNotBlank()) Text("解析：${v.explanation}", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        if (result.sampleQuestions.isNotEmpty()) Card(full) { Column(Modifier.padding(16.dp), content = photoQuestionSamplesContent(result)) }
        // While wrongAdded is true this card takes the button's place, so the add cannot be tapped
        // a second time.
        if (wrongAdded) Card(full, content = PhotoQuestionScreenLambda8)
        else Button(onClick = onAddWrong, modifier = full) { PhotoQuestionScreenLambda7(this) }
    }
}
