/*
 * Handles flow emissions of pending shared items, and the constructor used decides whether each
 * value is a knowledge-import request or an image uri. For a non-null value it first clears the
 * matching holder in SharedUiState and then launches the work in the supplied scope. Null values
 * are ignored.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.KbImportRequest
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.PhotoHelpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects pending knowledge-import requests (branch 0) and pending photo-help images (branch 1).
 */
class HelpScreenCollector : FlowCollector<Any?> {
    /**
     * Only the constructors set this: 0 takes the import path in emit, and 1 falls to the else
     * arm.
     */
    private val branch: Int
    private val scope: CoroutineScope
    private val context: Context
    /**
     * Holds the import state or the view model, and emit casts it according to branch, so the two
     * must stay paired.
     */
    private val target: Any

    constructor(scope: CoroutineScope, context: Context, importState: MutableState<*>) {
        branch = 0
        this.scope = scope
        this.context = context
        target = importState
    }

    constructor(scope: CoroutineScope, viewModel: PhotoHelpViewModel, context: Context) {
        branch = 1
        this.scope = scope
        target = viewModel
        this.context = context
    }

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val request = value as KbImportRequest?
                if (request != null) {
                    // The holder is cleared inside emit before the upload is launched, so the
                    // request is consumed at once even though the upload runs later.
                    SharedUiState.kbImportRequest.value = null
                    scope.launch {
                        @Suppress("UNCHECKED_CAST")
                        sharedFileUpload(context, request, target as MutableState<String>)
                    }
                }
            }
            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    // VisualAssistantCollector clears this same sharedImageUri holder, so a uri
                    // taken here is no longer pending for that collector.
                    SharedUiState.sharedImageUri.value = null
                    // Unlike the import path, this work runs on Dispatchers.IO, and the built
                    // lambda object is invoked with this coroutine scope.
                    scope.launch(Dispatchers.IO) {
                        PhotoHelpScreenKtPhotoHelpScreen5Lambda11(uri, target as PhotoHelpViewModel, context)(this)
                    }
                }
            }
        }
    }
}
