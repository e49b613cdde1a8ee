package com.raltero.app.ui

import android.media.ExifInterface
import android.net.Uri
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.viewmodel.StudentGrowthViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray

/** Growth record types: key to display label. */
val growthTypes: List<Pair<String, String>> = listOf(
    "homework" to "\u4f5c\u4e1a",
    "exam" to "\u8bd5\u5377",
    "cert" to "\u5956\u72b6",
    "note" to "\u7b14\u8bb0",
    "plan" to "\u8ba1\u5212\u8868",
    "habit" to "\u4e60\u60ef\u77ac\u95f4",
    "other" to "\u5176\u4ed6",
)

@Composable
fun StudentGrowthScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The factory passes the application context rather than the composable's context.
    val viewModel: StudentGrowthViewModel = viewModel(
        factory = viewModelFactory {
            initializer { StudentGrowthViewModel(context.applicationContext as android.app.Application) }
        }
    )
    val logs = viewModel.logs.collectAsState()
    val plans = viewModel.plans.collectAsState()
    val dimensions = viewModel.dimensions.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val deepMode = viewModel.deepReadAllowed.collectAsState()
    val draft = viewModel.draftFlow.collectAsState()
    val weekStart = viewModel.weekStart.collectAsState()
    val adviceText = viewModel.adviceText.collectAsState()
    val error = viewModel.error.collectAsState()
    val message = viewModel.message.collectAsState()
    val profile = viewModel.profile.collectAsState()

    val selectedTab = remember { mutableStateOf(0) }
    // The default has to be a key in growthTypes; "homework" is the first entry.
    val selectedType = remember { mutableStateOf("homework") }
    val draftTitle = remember { mutableStateOf("") }
    val draftNote = remember { mutableStateOf("") }
    val cameraUri = remember { mutableStateOf("") }

    // Keyed on Unit, so load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loadGrowthOnEnter(viewModel) }

    val currentMessage = message.value
    if (currentMessage.isNotEmpty()) {
        // Keyed on the message itself, so each new message is cleared once after it has been
        // composed.
        LaunchedEffect(currentMessage) { clearNoticeAfterDelay(viewModel) }
    }

    // The callbacks read the type, subject and grade as they are when the result arrives. An empty
    // cameraUri means no capture target was set, so the result is dropped.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(),
        GrowthCameraLauncherCallback(context, viewModel, cameraUri, selectedType, draftTitle, draftNote))
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
        GrowthGalleryLauncherCallback(context, viewModel, selectedType, draftTitle, draftNote))

    Scaffold(
        topBar = { StudentGrowthTopBar(onBack, viewModel)() },
        bottomBar = { StudentGrowthTabs(selectedTab)() },
    ) { padding ->
        StudentGrowthScreenBodyLambda(
            viewModel, error, selectedTab, logs, loading, deepMode, draft, selectedType, draftTitle,
            draftNote, context, cameraLauncher, cameraUri, galleryLauncher, profile, dimensions, loading,
            weekStart, plans, adviceText, loading,
        )(padding)
        if (currentMessage.isNotEmpty()) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Snackbar(Modifier.padding(16.dp)) { Text(currentMessage) }
            }
        }
    }
}

@Composable
fun captionTextStyle(): TextStyle = TextStyle(fontSize = 14.sp)

@Composable
fun GrowthCoachTab(
    viewModel: StudentGrowthViewModel,
    plans: List<StudentGrowthPlan>,
    adviceText: String,
    generatingAdvice: Boolean,
    weekStart: Long,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        coachTabItems(viewModel, plans, adviceText, generatingAdvice, weekStart)
    }
}

@Composable
fun GrowthLogTab(
    viewModel: StudentGrowthViewModel,
    logs: List<StudentGrowthLog>,
    analyzing: Boolean,
    deepMode: Boolean,
    draft: StudentGrowthLog?,
    captureType: String,
    subjectCode: String,
    grade: String,
    onCaptureTypeChange: (String) -> Unit,
    onSubjectChange: (String) -> Unit,
    onGradeChange: (String) -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        growthLogItems(
            draft,
            logs,
            deepMode,
            captureType,
            subjectCode,
            onSubjectChange,
            grade,
            onGradeChange,
            onCaptureTypeChange,
            onCameraClick,
            onGalleryClick,
            analyzing,
            viewModel,
        )
    }
}

@Composable
fun GrowthProfileTab(
    viewModel: StudentGrowthViewModel,
    dimensions: List<StudentGrowthDimension>,
    prevDimensions: List<StudentGrowthDimension>,
    loading: Boolean,
    weekStart: Long,
    logs: List<StudentGrowthLog>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        growthProfileItems(logs, viewModel, weekStart, dimensions, prevDimensions, loading)
    }
}

@Composable
fun TypeChip(key: String, label: String, selected: Boolean, onSelect: () -> Unit) {
    FilterChip(selected = selected, onClick = onSelect, label = { Text(label) })
}

/**
 * A key not listed in growthTypes is shown as the raw key.
 */
fun typeLabel(key: String): String = growthTypes.firstOrNull { it.first == key }?.second ?: key

fun uriToBase64(context: android.content.Context, uri: Uri): String {
    return try {
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        val rawBytes = input.use { it.readBytes() }

        // 读取 EXIF orientation 判断旋转角度
        val rotationDegrees = try {
            // EXIF is read from the in-memory copy because the input stream is already consumed. A
            // missing or unreadable tag counts as 0 degrees, and mirrored orientations also map to
            // 0.
            val exif = ExifInterface(java.io.ByteArrayInputStream(rawBytes))
            when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (_: Exception) { 0f }

        // Bytes that BitmapFactory cannot decode give an empty string, the same result as an
        // unopenable uri or any exception below.
        val original = android.graphics.BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size) ?: return ""
        val oriented = if (rotationDegrees != 0f) {
            val matrix = android.graphics.Matrix().apply { postRotate(rotationDegrees) }
            // The source is recycled only when createBitmap returned a new instance, so the bitmap
            // still in use is never recycled.
            android.graphics.Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
                .also { if (it != original) original.recycle() }
        } else original

        val maxDim = 1600
        // Scale is capped at 1, so small images are never enlarged. For example, 4000x3000 gives
        // 1600/4000 = 0.4, which scales the image to 1600x1200.
        val scale = minOf(1f, maxDim.toFloat() / maxOf(oriented.width, oriented.height))
        val bitmap = if (scale < 1f) {
            // coerceAtLeast(1) keeps a very thin image from scaling to a zero size.
            val w = (oriented.width * scale).toInt().coerceAtLeast(1)
            val h = (oriented.height * scale).toInt().coerceAtLeast(1)
            android.graphics.Bitmap.createScaledBitmap(oriented, w, h, true).also { if (it != oriented) oriented.recycle() }
        } else oriented

        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out)
        // Recycling is safe here because compress has already written the JPEG bytes into out.
        bitmap.recycle()
        // NO_WRAP yields a single-line base64 string with no line breaks.
        android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)
    } catch (e: Exception) {
        Log.e("StudentGrowth", "uriToBase64 failed: ${e.message}")
        ""
    }
}
