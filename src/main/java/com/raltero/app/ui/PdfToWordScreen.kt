/*
 * Lets the user turn a PDF into a Word document, taking the PDF from the file picker, from a file
 * shared to the app, or from a pasted link. All screen state lives in remembered MutableState
 * holders that the composable owns and passes down to the helpers. The start button launches
 * startConvert, which resets that state, runs convertOnIo under a 90-second timeout and then
 * publishes either the result file with its counts or an error snackbar. While convertOnIo works
 * on the IO dispatcher, the converter's callback writes progress and stage, and the progress bar
 * reads them.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.SharedUiState
import com.raltero.app.util.ConvertResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * PDF → Word: a PDF picked here or shared to the app (SharedUiState.sharedPdfUri), or a PDF link,
 * converted by PdfToWordConverter into a .docx that the result card opens or shares.
 */
@Composable
fun PdfToWordScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // These holders use remember, not rememberSaveable, so the picked file, link and result last
    // across recompositions but are lost if the activity is recreated.
    val selectedFile = remember { mutableStateOf<java.io.File?>(null) }
    val selectedFileName = remember { mutableStateOf("") }
    val urlInput = remember { mutableStateOf("") }
    val converting = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0f) }
    val stage = remember { mutableStateOf("") }
    val resultFile = remember { mutableStateOf<java.io.File?>(null) }
    val resultInfo = remember { mutableStateOf("") }
    // OpenDocument hands back the chosen document's URI. The import is launched in a coroutine
    // because the collector's importPdf suspends.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        scope.launch { PdfImportCollector(context, snackbarHostState, selectedFile, selectedFileName).importPdf(uri) }
    }
    // A PDF shared to the app arrives here.
    LaunchedEffect(Unit) { pdfToWordCollectFile(context, snackbarHostState, selectedFile, selectedFileName) }
    // A shared link (the sheet's PDF 转 Word sets pendingPdfLink) fills the link field.
    LaunchedEffect(Unit) { pdfToWordCollectUrl(urlInput) }
    Scaffold(
        topBar = { PdfToWordTopBar(onBack) },
        snackbarHost = { PdfToWordSnackbar(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            Card(modifier = Modifier.fillMaxWidth()) { with(PdfToWordScreenLambda3) { Content() } }
            Spacer(Modifier.height(12.dp))
            Card(modifier = Modifier.fillMaxWidth()) { PdfToWordCardContent(selectedFile, selectedFileName, fileLauncher, converting) }
            Spacer(Modifier.height(12.dp))
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("方式二：粘贴 PDF 链接", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(10.dp))
                    OutlinedTextField(
                        value = urlInput.value,
                        onValueChange = { urlInput.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { PdfToWordScreenLambda6.Content() },
                        singleLine = true,
                        enabled = !converting.value,
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = {
                    scope.launch {
                        // The link is trimmed before it is passed on. If a file and a link are
                        // both present, convertOnIo takes the file and ignores the link.
                        startConvert(snackbarHostState, converting, progress, stage, resultFile, resultInfo,
                            selectedFile.value, context, urlInput.value.trim())
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !converting.value && (selectedFile.value != null || urlInput.value.isNotBlank()),
            ) { Text("开始转换") }
            // The progress bar and stage text show only while converting is true, and they follow
            // the values the converter's callback writes.
            if (converting.value) {
                Spacer(Modifier.height(12.dp))
                LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(6.dp))
                Text(stage.value, style = MaterialTheme.typography.bodySmall)
            }
            // The result card appears only after startConvert has stored a non-null file, and it
            // disappears again at the start of the next run.
            resultFile.value?.let { file ->
                Spacer(Modifier.height(16.dp))
                Card(modifier = Modifier.fillMaxWidth()) { PdfToWordResultCardContent(file, resultInfo, context)(this) }
            }
            // The page's AI assistant reads the picked file, the link and the result through PdfToWordSummaryText.
            aiAssistantPanel(pageName = "PDF 转 Word",
                extraContext = remember { PdfToWordSummaryText(selectedFileName, urlInput, resultInfo) },
                score = if (resultFile.value != null) 1 else 0)
        }
    }
}

private suspend fun startConvert(
    snackbarHostState: SnackbarHostState,
    converting: MutableState<Boolean>,
    progress: MutableState<Float>,
    stage: MutableState<String>,
    resultFile: MutableState<java.io.File?>,
    resultInfo: MutableState<String>,
    source: java.io.File?,
    context: android.content.Context,
    url: String?,
) {
    // Clearing the earlier result and progress first hides the old result card as soon as a new
    // run begins.
    converting.value = true
    progress.value = 0f
    stage.value = "准备中..."
    resultFile.value = null
    resultInfo.value = ""

    val r = try {
        // A run that takes longer than 90,000 ms cancels the block and throws
        // TimeoutCancellationException. The catch below turns that into an ordinary failed result.
        withTimeout(90_000) { // 90 秒超时
            convertOnIo(source, context, url, progress, stage)
        }
    } catch (e: TimeoutCancellationException) {
        // The file is null and all three counts are zero, so the failure branch below shows this
        // message.
        ConvertResult(null, 0, 0, 0, "转换超时：文档过大或格式过于复杂，请尝试拆分后重试")
    }
    // This is reset before the snackbars because showSnackbar suspends until the snackbar is
    // dismissed. Resetting it afterwards would keep the button disabled until then.
    converting.value = false
    // Success is judged only by a non-null file. For example, pageCount 3, tableCount 1 and
    // imageCount 2 produce the summary for 3 pages, 1 table and 2 images.
    if (r.file != null) {
        resultFile.value = r.file
        resultInfo.value = "共 ${r.pageCount} 页，检测到 ${r.tableCount} 个表格，${r.imageCount} 张图片"
        snackbarHostState.showSnackbar("转换完成！${resultInfo.value}")
    } else {
        // A failed result with a null error still shows a message, using the generic unknown-error
        // text.
        snackbarHostState.showSnackbar("转换失败：${r.error ?: "未知错误"}")
    }
}

/**
 * 把重活放到 IO 线程。
 */
private suspend fun convertOnIo(
    source: java.io.File?,
    context: android.content.Context,
    url: String?,
    progress: MutableState<Float>,
    stage: MutableState<String>,
): ConvertResult = withContext(kotlinx.coroutines.Dispatchers.IO) {
    // The picked file takes priority. The link is used only when no file has been picked.
    if (source != null) {
        // The callback passes a fraction p and a stage label s. These become the progress bar
        // value and the text under it.
        com.raltero.app.util.PdfToWordConverter.convertFromFile(source, context) { p, s ->
            progress.value = p; stage.value = s
        }
    } else if (!url.isNullOrBlank()) {
        com.raltero.app.util.PdfToWordConverter.convertFromUrl(url, context) { p, s ->
            progress.value = p; stage.value = s
        }
    } else {
        // This runs when there is no file and the link is null or blank, and it reports failure
        // with zero counts instead of throwing.
        ConvertResult(null, 0, 0, 0, "请选择 PDF 文件或输入 URL")
    }
}
