/*
 * Reports a created transcription task as success, passing its id as payload.
 */
package com.raltero.app.ui

@Suppress("unused")
internal suspend fun startVideoTranscribeCreated(onComplete: (Boolean, String, String?) -> Unit, taskId: String) =
    onComplete(true, "转写任务已创建", taskId)
