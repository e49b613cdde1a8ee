/*
 * Renders the student growth screen body inside the scaffold padding: an error card when the error
 * state holds a message, then one of three tabs picked by the tab index. Each State is read during
 * invoke, so changes to it recompose this body. The capture type, subject and grade MutableStates
 * are written back through tab 0's callbacks. The camera path stores the new file's URI string in
 * pendingImage before launching the camera.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.viewmodel.StudentGrowthViewModel

// Scaffold content of StudentGrowthScreen: optional error banner followed by the selected tab.
internal class StudentGrowthScreenBodyLambda(
    private val viewModel: StudentGrowthViewModel,
    private val error: State<String?>,
    private val tab: MutableState<Int>,
    private val logs: State<List<StudentGrowthLog>>,
    private val analyzing: State<Boolean>,
    private val deepMode: State<Boolean>,
    private val draft: State<StudentGrowthLog?>,
    private val captureType: MutableState<String>,
    private val subjectCode: MutableState<String>,
    private val grade: MutableState<String>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val pendingImage: MutableState<String>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val dimensions: State<List<StudentGrowthDimension>>,
    private val prevDims: State<List<StudentGrowthDimension>>,
    private val loading: State<Boolean>,
    private val weekStart: State<Long>,
    private val plans: State<List<StudentGrowthPlan>>,
    private val adviceText: State<String>,
    private val generatingAdvice: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Padding comes before fillMaxSize, so the insets passed in are removed from the area the
        // column fills.
        val bodyModifier = Modifier.padding(padding).fillMaxSize()
        Column(bodyModifier) {
            // error banner
            val err = error.value
            // err is a local copy so the smart cast to String holds, and any non-null message
            // shows the card.
            if (err != null) {
                // The card is tinted with the theme prose color at 12% alpha.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.proseColor().copy(alpha = 0.12f)),
                ) {
                    // Retry and dismiss both only clear the view model's error, and nothing is
                    // re-requested; the card goes away once the error state turns null.
                    ZytErrorBanner(
                        message = err,
                        onRetry = { viewModel.clearError() },
                        onDismiss = { viewModel.clearError() },
                    )
                }
            }
            // A tab index other than 0, 1 or 2 matches no branch, so only the banner, if any, is
            // shown.
            when (tab.value) {
                // For the camera, the callback creates an images folder under the cache directory
                // and names the file with the current millisecond time, for example
                // grade_photo_1700000000000.jpg. FileProvider.getUriForFile uses the
                // packageName.fileprovider authority and throws IllegalArgumentException if no
                // provider declares that authority and path.
                0 -> GrowthLogTab(
                    viewModel = viewModel,
                    logs = logs.value,
                    analyzing = analyzing.value,
                    deepMode = deepMode.value,
                    draft = draft.value,
                    captureType = captureType.value,
                    subjectCode = subjectCode.value,
                    grade = grade.value,
                    onCaptureTypeChange = { captureType.value = it },
                    onSubjectChange = { subjectCode.value = it },
                    onGradeChange = { grade.value = it },
                    onCameraClick = {
                        // The camera writes into a FileProvider URI that is remembered in pendingImage
                        val cacheDir = java.io.File(context.cacheDir, "images").also { it.mkdirs() }
                        val file = java.io.File(cacheDir, "grade_photo_${System.currentTimeMillis()}.jpg")
                        val uri = androidx.core.content.FileProvider.getUriForFile(
                            context, "${context.packageName}.fileprovider", file
                        )
                        pendingImage.value = uri.toString()
                        cameraLauncher.launch(uri)
                        Unit
                    },
                    onGalleryClick = { galleryLauncher.launch("image/*"); Unit },
                )
                // Tab 1 gets the current and previous dimension lists, the loading flag, weekStart
                // and the same logs as tab 0.
                1 -> GrowthProfileTab(
                    viewModel = viewModel,
                    dimensions = dimensions.value,
                    prevDimensions = prevDims.value,
                    loading = loading.value,
                    weekStart = weekStart.value,
                    logs = logs.value,
                )
                // Tab 2 reads the same weekStart state as tab 1, so both tabs show the same week.
                2 -> GrowthCoachTab(
                    viewModel = viewModel,
                    plans = plans.value,
                    adviceText = adviceText.value,
                    generatingAdvice = generatingAdvice.value,
                    weekStart = weekStart.value,
                )
            }
        }
    }
}
