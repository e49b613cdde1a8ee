/*
 * Sets the super-admin flag to true only when the backend's whitelist check answers isAdmin true;
 * nothing here sets it to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlin.coroutines.cancellation.CancellationException

suspend fun checkSuperAdmin(backend: BackendMarker, isSuperAdmin: MutableState<Boolean>) {
    try {
        // A backend of another type fails this cast and lands in the generic catch, which leaves
        // the flag unchanged.
        val apiResult = (backend as CtyunBackendAdapter).checkAdminWhitelist()
        if (apiResult.isSuccess) {
            val data = apiResult.getOrNull()
            if (data?.get("isAdmin") == true) {
                isSuperAdmin.value = true
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other failure is ignored.
        throw e
    } catch (e: Exception) { }
    // Fall back to the built-in list of admin user ids, which holds none: only the server grants the rights
    if (!isSuperAdmin.value) {
        val phone = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        if (listOf<String>().contains(phone)) {
            isSuperAdmin.value = true
        }
    }
}
