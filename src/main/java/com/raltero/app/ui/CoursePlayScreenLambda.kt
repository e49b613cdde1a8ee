/*
 * Shows one CourseItem inside a Scaffold. It picks a viewer from the lowercased file type and puts
 * an optional info bar below it. For a PDF, a LaunchedEffect keyed on the course id checks that
 * the file exists, then hands it to a PDFView; a reference to that view is kept for page jumps and
 * recycled on dispose. Office types go to ScreenComposables.LocalOfficePreview, video types to a
 * VideoView, HTML to a WebView, and any other type to a placeholder card. The transcription status
 * is a MutableState owned by the caller, so changes to it recompose the info bar.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.VideoView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileNotFoundException

/** Composable lambda for CoursePlayScreen's Scaffold */
internal class CoursePlayScreenLambda(
    private val course: CourseItem,
    private val context: Context,
    private val transcribeStatus: MutableState<String>
) {
    /**
     * Because invoke is an operator, an instance can be passed where Scaffold expects its content
     * lambda and called with the Scaffold's padding; the three constructor values are captured for
     * the whole composition.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Course content area
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Matching on the lowercased type means "PDF", "Pdf" and "pdf" all take the same
                // branch; the viewer is chosen only by this string, never by the file's contents.
                when (course.fileType.lowercase()) {
                    "pdf" -> {
                        // These states are remembered without a key, so they belong to this
                        // branch's place in the composition; isLoading starts true so the spinner
                        // shows until the effect below finishes.
                        var isLoading by remember { mutableStateOf(true) }
                        var loadError by remember { mutableStateOf<String?>(null) }
                        var pdfCacheFile by remember { mutableStateOf<File?>(null) }
                        // Holds the PDFView built in the factory so the jump button and the
                        // dispose handler can reach it; it stays null until the view is first
                        // created.
                        var pdfView by remember { mutableStateOf<PDFView?>(null) }
                        var pageInput by remember { mutableStateOf("") }
                        // Read from the Context configuration on each recomposition and passed to
                        // nightMode when the view is built.
                        val isDarkMode = (context.resources.configuration.uiMode and 48) == 32
                        // Keyed on the course id, so it reruns when a different course arrives. A
                        // missing file throws FileNotFoundException, whose message is the path,
                        // and the catch stores that in loadError; any other failure is stored the
                        // same way, with a fixed fallback text when the message is null.
                        LaunchedEffect(course.id) {
                            try {
                                val file = File(course.filePath)
                                if (!file.exists()) throw FileNotFoundException(file.path)
                                pdfCacheFile = file
                            } catch (e: Exception) {
                                loadError = e.message ?: "加载异常"
                            } finally {
                                // Runs on success and failure alike, so the spinner never remains
                                // once the check ends.
                                isLoading = false
                            }
                        }
                        // Recycles the PDFView when this branch leaves composition; the safe call
                        // skips it if the view was never created.
                        DisposableEffect(Unit) { onDispose { pdfView?.recycle() } }
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Page jump bar, shown once the PDF file is ready
                            if (!isLoading && pdfCacheFile != null) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    OutlinedTextField(
                                        value = pageInput,
                                        onValueChange = { pageInput = it },
                                        modifier = Modifier.width(120.dp),
                                        label = { Text(text = "页码") },
                                        singleLine = true
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    // The field takes a 1-based page and jumpTo a 0-based index,
                                    // so typing 3 jumps to index 2. Text that is not an integer
                                    // gives null and the click does nothing.
                                    Button(onClick = {
                                        pageInput.toIntOrNull()?.let { page -> pdfView?.jumpTo(page - 1) }
                                    }) {
                                        Text(text = "跳转")
                                    }
                                }
                            }
                            Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                                // Order matters: loading wins over an error, and an error wins
                                // over a ready file, so an error reported later by onError
                                // replaces the viewer even though pdfCacheFile is still set.
                                if (isLoading) {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                            CircularProgressIndicator()
                                            Spacer(Modifier.height(16.dp))
                                            Text(text = "正在加载PDF...", color = Color.Gray)
                                        }
                                    }
                                } else if (loadError != null) {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(32.dp)) {
                                            Text(text = "📄", style = MaterialTheme.typography.displayMedium)
                                            Spacer(Modifier.height(16.dp))
                                            Text(text = loadError!!, color = Color.Red, textAlign = TextAlign.Center)
                                        }
                                    }
                                } else if (pdfCacheFile != null) {
                                    // The factory runs when the view is first created; it stores
                                    // the view in pdfView and starts loading pdfCacheFile with the
                                    // night-mode flag. Rendering errors are written to loadError,
                                    // which switches this Box to the error branch above.
                                    AndroidView(factory = { ctx ->
                                        PDFView(ctx, null).also { view ->
                                            pdfView = view
                                            pdfCacheFile?.let { file ->
                                                view.fromFile(file)
                                                    .nightMode(isDarkMode)
                                                    .onError { e -> loadError = e.message ?: "加载异常" }
                                                    .load()
                                            }
                                        }
                                    }, modifier = Modifier.fillMaxSize())
                                }
                            }
                        }
                    }
                    "ppt", "pptx" -> { ScreenComposables.LocalOfficePreview(course = course, context = context) }
                    "doc", "docx" -> { ScreenComposables.LocalOfficePreview(course = course, context = context) }
                    "xls", "xlsx" -> { ScreenComposables.LocalOfficePreview(course = course, context = context) }
                    "mp4", "webm", "avi", "mov", "flv", "mkv", "wmv", "video" -> {
                        // A non-empty local path takes precedence, and zosUrl is used only when
                        // filePath is empty.
                        val videoUrl = course.filePath.takeIf { it.isNotEmpty() } ?: course.zosUrl
                        // If both filePath and zosUrl are empty, the placeholder card below is
                        // shown instead of a player.
                        if (videoUrl.isNotEmpty()) {
                            // setVideoPath and start are called inside the factory, so playback is
                            // set up once when the VideoView is created, not on each
                            // recomposition.
                            AndroidView(factory = { VideoView(it).apply { setVideoPath(videoUrl); start() } }, modifier = Modifier.fillMaxSize())
                        } else {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(text = "🎬", style = MaterialTheme.typography.displayMedium)
                                    Spacer(Modifier.height(16.dp))
                                    Text(text = "视频课件", fontWeight = FontWeight.Bold)
                                    Spacer(Modifier.height(8.dp))
                                    Text(text = "暂无视频地址", color = Color.Gray)
                                }
                            }
                        }
                    }
                    "htm", "html" -> {
                        // htmlContent starts empty and is filled from the description by the
                        // effect, so the first frame shows the spinner rather than an empty page.
                        var htmlContent by remember { mutableStateOf("") }
                        var isLoading by remember { mutableStateOf(true) }
                        LaunchedEffect(course.id) {
                            htmlContent = course.description
                            isLoading = false
                        }
                        if (isLoading) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        } else if (course.filePath.isNotEmpty()) {
                            AndroidView(factory = {
                                WebView(it).apply {
                                    // A path beginning with a slash is treated as a local absolute
                                    // file: it becomes a file URI via Uri.fromFile, and file
                                    // access is enabled before loading. Any other non-empty value,
                                    // such as an http address, is passed to loadUrl unchanged.
                                    if (course.filePath.startsWith("/")) {
                                        settings.allowFileAccess = true
                                        loadUrl(Uri.fromFile(File(course.filePath)).toString())
                                    } else {
                                        loadUrl(course.filePath)
                                    }
                                }
                            }, modifier = Modifier.fillMaxSize())
                        } else {
                            // With no file path, the description is rendered as inline HTML; with
                            // a null base URL, relative links in it have nothing to resolve
                            // against.
                            AndroidView(factory = { WebView(it).apply { loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null) } }, modifier = Modifier.fillMaxSize())
                        }
                    }
                    else -> {
                        // Used for any type not matched above: the icon comes from getFileIcon and
                        // the type is shown in upper case, so "epub" appears as "EPUB".
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(text = getFileIcon(course.fileType), style = MaterialTheme.typography.displayMedium)
                                Spacer(Modifier.height(16.dp))
                                Text(text = course.fileType.uppercase(), fontWeight = FontWeight.Bold)
                                Spacer(Modifier.height(8.dp))
                                Text(text = "暂不支持此格式预览", color = Color.Gray)
                            }
                        }
                    }
                }
            }
            // Info bar with description, tags and transcription status
            val hasContent = course.description.isNotEmpty() || course.tags.isNotEmpty() || transcribeStatus.value.isNotEmpty()
            // The bar is left out when description, tags and status are all empty, so it takes no
            // height. Reading transcribeStatus.value during composition subscribes to it, so a
            // status change made by the caller recomposes this bar.
            if (hasContent) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                ) {
                    // Each line appears only when its own text is non-empty, so a course with tags
                    // but no description shows just the grey tags line.
                    Column(modifier = Modifier.padding(12.dp)) {
                        if (course.description.isNotEmpty()) Text(text = course.description)
                        if (course.tags.isNotEmpty()) Text(text = course.tags, color = Color.Gray)
                        if (transcribeStatus.value.isNotEmpty()) Text(text = transcribeStatus.value)
                    }
                }
            }
        }
    }
}
