/*
 * Suspends until SystemMessageManager has fetched and stored the system messages.
 */
package com.raltero.app.viewmodel

import com.raltero.app.SystemMessageManager

suspend fun refreshSystemMessages() {
    SystemMessageManager.fetchAndStore()
}
