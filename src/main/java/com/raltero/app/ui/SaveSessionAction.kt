/*
 * Saves edited respondent details for a session and reports the outcome through shared Compose
 * states. Invoking it sets the saving flag, clears any earlier error, then sends the seven edited
 * values to the backend in a coroutine.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveSessionAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val saveError: MutableState<String?>,
    private val backend: BackendMarker,
    private val detail: SessionDetail,
    private val editName: MutableState<String>,
    private val editPhone: MutableState<String>,
    private val editAge: MutableState<String>,
    private val editGender: MutableState<String>,
    private val editPosition: MutableState<String>,
    private val editDepartment: MutableState<String>,
    private val editAddress: MutableState<String>,
    private val isEditingRespondent: MutableState<Boolean>,
    private val saveSuccess: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        saving.value = true
        saveError.value = null
        // Invoke returns at once, so callers learn the outcome only by watching saving, saveError
        // and saveSuccess.
        scope.launch {
            try {
                // Any other backend type throws ClassCastException here, and the catch below
                // reports it as saveError.
                backend as CtyunBackendAdapter
                val fields = mapOf(
                    "name" to editName.value,
                    "phone" to editPhone.value,
                    "age" to editAge.value,
                    "gender" to editGender.value,
                    "position" to editPosition.value,
                    "department" to editDepartment.value,
                    "address" to editAddress.value
                )
                val result = backend.updateSessionInfo(detail.sessionId, fields)
                // A success closes respondent editing; saveSuccess is set here but never reset.
                if (result.isSuccess) {
                    isEditingRespondent.value = false
                    saveSuccess.value = true
                } else {
                    saveError.value = result.exceptionOrNull()?.message ?: "保存失败"
                }
            } catch (e: Exception) {
                saveError.value = e.message ?: "网络错误"
            } finally {
                // Runs on every path, so the saving flag clears after success, a failed result or
                // a thrown exception.
                saving.value = false
            }
        }
    }
}
