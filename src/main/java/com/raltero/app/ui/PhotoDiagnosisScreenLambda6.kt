/*
 * Builds the scrolling body of the homework diagnosis screen from the outer PaddingValues: a top
 * bar, the subject title, an image card, a model option card, and then a section chosen by the
 * current diagnosis state. Whether an image URI is set decides which image card appears, and the
 * camera and gallery launchers are handed down to that card's child content. The diagnosis state
 * picks the branch that shows loading, a result, an error, or an idle hint. The same state holders
 * are passed to child content classes, and reading their values here makes this body recompose
 * when they change.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.LoadingState
import com.raltero.app.viewmodel.SuccessState
import com.raltero.app.viewmodel.SyncDetailViewModel
import com.raltero.app.viewmodel.UiResult
import com.raltero.app.viewmodel.ErrorResult3
import com.raltero.app.viewmodel.ViewStateHolder

/**
 * Keeps the callbacks, launchers and state holders as fields so that invoke can pass them down;
 * because the class itself implements the composable (PaddingValues) -> Unit type, an instance can
 * be used wherever such content is expected.
 */
internal class PhotoDiagnosisScreenLambda6(
    private val onNavigateToPaywall: () -> Unit,
    private val subject: SyncSubject,
    private val viewModel: SyncDetailViewModel,
    private val imageUriDelegate: MutableState<Uri?>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val useVisionModelDelegate: MutableState<Boolean?>,
    private val diagnosisStateDelegate: State<UiResult>,
    private val imageBase64Delegate: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Modifier order matters: padding(padding) keeps the content clear of the outer bars,
        // verticalScroll makes the whole column scroll, and the inner 16 dp padding sits inside
        // the scrolled area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The top bar sits inside the scrolling column, so it scrolls away with the content.
            PhotoDiagnosisTopBar(onNavigateToPaywall)
            // For example, a subjectName of 数学 gives the title 数学 · 作业诊断.
            Text(
                text = subject.subjectName + " · 作业诊断",
                modifier = Modifier,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // When the URI is set or cleared, the screen switches between the preview card and the
            // empty picker card.
            if (imageUriDelegate.value != null) {
                // With an image, the card wraps its content's height; that content receives the
                // URI holder, the context and both launchers.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    content = PhotoDiagnosisScreenLambda6_1_1(imageUriDelegate, context, cameraLauncher, galleryLauncher),
                )
            } else {
                // Without an image, a fixed-height 200 dp tinted card is shown and a tap anywhere
                // on it runs the 6_1_2 handler, which gets the camera launcher and the URI holder;
                // the gallery launcher goes only to the inner content.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clickable(onClick = PhotoDiagnosisScreenLambda6_1_2(context, cameraLauncher, imageUriDelegate)),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.30f),
                    ),
                    content = PhotoDiagnosisScreenLambda6_1_3(galleryLauncher),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The model option card shows whatever the image or diagnosis state is, and it
            // receives only the nullable useVisionModel holder.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.30f),
                ),
                content = PhotoDiagnosisScreenLambda6_1_4(useVisionModelDelegate),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Because correctionState is collected before the when, it stays subscribed in every
            // branch, even though only the success branch reads it.
            val correctionSubmitting by viewModel.correctionState.collectAsState()
            // Binding the state to a local lets the smart casts reach stage, result and message;
            // any other UiResult falls to the empty else and draws nothing below the cards.
            when (val diagnosisState = diagnosisStateDelegate.value) {
                is LoadingState -> {
                    PhotoDiagnosisLoading(diagnosisState.stage)
                }

                is SuccessState -> {
                    val result = diagnosisState.result
                    // These two flows are collected only while the state is a success, so their
                    // collection stops when composition leaves this branch.
                    val correctionResult by viewModel.correctionResultState.collectAsState()
                    val followUpResult by viewModel.followUpResults.collectAsState()
                    // The arguments are positional, so their order must match the parameter list
                    // of PhotoDiagnosisResultContent.
                    PhotoDiagnosisResultContent(
                        result,
                        imageBase64Delegate.value,
                        PhotoDiagnosisScreenLambda6_1_5(viewModel, result, imageBase64Delegate),
                        correctionSubmitting,
                        PhotoDiagnosisScreenLambda6_1_6(viewModel, result),
                        correctionResult,
                        followUpResult,
                    )
                }

                is ErrorResult3 -> {
                    // On each composition the content builds a new 6_1_7 from the message, view
                    // model, subject and holders, then invokes it with the card's ColumnScope as
                    // receiver.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.30f),
                        ),
                        content = { PhotoDiagnosisScreenLambda6_1_7(diagnosisState.message, viewModel, subject, imageBase64Delegate, useVisionModelDelegate).invoke(this) },
                    )
                }

                is ViewStateHolder -> {
                    // In the idle state the hint shows only while no image is chosen; once a URI
                    // is set, this area stays empty until the state changes.
                    val fileUri = imageUriDelegate.value
                    if (fileUri == null) {
                        Text(
                            text = "拍下作业或试卷，AI将逐题批改、分析错因、评价学习习惯和态度",
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface
                                .copy(alpha = 0.5f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
