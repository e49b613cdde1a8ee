/*
 * Inserts a merged message, silently discarding any exception the insert throws.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

internal suspend fun SessionViewModel.insertMergedMessage(mergedMsg: Message) {
        try { database.messageDao().insertMessage(mergedMsg) } catch (_: Exception) {}
    }
