/*
 * Reset callback that sets the view model's fields back to empty or null values and clears its
 * history and session id. It then clears the screen's selected image and removes the temporary
 * camera file.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

/** Resets the view model state, the selected image and the temporary camera file. */
internal class PhotoHelpScreenKtPhotoHelpScreen6Lambda21(
    private val viewModel: PhotoHelpViewModel,
    private val imageUri: MutableState<Uri?>,
    private val tempPhotoFile: MutableState<File?>
) : Lambda<Unit>(0), Function0<Unit> {
        override operator fun invoke() {
            viewModel.contextItems.value = emptyList()
            viewModel.audioClips.value = emptyList()
            viewModel.selectedScenario.value = null
            viewModel.questionText.value = ""
            viewModel.photoUris.value = emptyList()
            viewModel.errorMessage.value = null
            viewModel.pendingPhotoRequest.value = null
            viewModel.sceneHint.value = null
            viewModel.lastAnswer.value = ""
            viewModel.inputText.value = ""
            viewModel.history.clear()
            viewModel.sessionId.value = null
            imageUri.value = null
            // сносим temp-файл фото при сбросе сессии
            tempPhotoFile.value?.delete()
            // The reference is nulled only after the delete above has used it. The safe call skips
            // a null file, and the state is cleared whether or not delete returns true.
            tempPhotoFile.value = null
        }
    }
