package com.raltero.app.viewmodel

// Left out of the build (build-excludes.txt): ReportViewModel's start-up block calls a load job
// that no file declares; the report screen loads through loadReport(sessionId) instead.

    /**
     * Starts initialLoadJob as soon as the view model exists; because it runs in viewModelScope it
     * is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            initialLoadJob()
        }
    }

