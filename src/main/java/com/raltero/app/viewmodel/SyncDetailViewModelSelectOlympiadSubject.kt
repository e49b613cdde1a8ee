package com.raltero.app.viewmodel

import androidx.camera.camera2.internal.n_2

/**
 * Select an olympiad subject and load its topics.
 */
suspend fun SyncDetailViewModel.selectOlympiadSubject(code: String) {
    try {
        // Each emitted list replaces topics. This call returns only when the flow ends or throws.
        database.olympiadTopicDao().getTopicsBySubject(code).collect { topicList ->
            topics.value = topicList
        }
    } catch (e: Exception) {
        n_2.A("selectOlympiadSubject error: ", e.message, tag)
    }
}
