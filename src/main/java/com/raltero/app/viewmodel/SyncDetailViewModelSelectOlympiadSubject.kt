/*
 * Loads the olympiad topics for a subject code from the local database into topics, logging errors
 * instead of rethrowing them.
 */
package com.raltero.app.viewmodel


import com.raltero.app.util.LogLines
/**
 * Select an olympiad subject and load its topics.
 */
suspend fun SyncDetailViewModel.selectOlympiadSubject(code: String) {
    try {
        // collect suspends while the flow emits, so each new list replaces topics and the call
        // returns only when the flow ends or fails.
        database.olympiadTopicDao().getTopicsBySubject(code).collect { topicList ->
            topics.value = topicList
        }
    } catch (e: Exception) {
        LogLines.error("selectOlympiadSubject error: ", e.message, tag)
    }
}
