package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Each message replaces progressMessage. Only the latest one is kept.
 */
object TransResultCallback : (String) -> Unit {
        override fun invoke(msg: String) {
            AudioImportViewModel.uiStateFlow.update { it.copy(progressMessage = msg) }
        }
    }
