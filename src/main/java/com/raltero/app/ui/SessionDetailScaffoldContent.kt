/*
 * Chooses one of three full-screen states for a session record's detail page from the flags the
 * caller passes. Loading takes precedence over error, and error over content. In the content state
 * it builds a single width-capped lazy list in a fixed order: the session info card, the
 * role-filter header, one bubble per filtered message, an optional block of confirmed-role rows,
 * and finally the respondent card. All edit and save state lives in MutableState holders owned by
 * the caller. This function keeps none of that state itself and only forwards the holders to the
 * header and respondent card.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

/**
 * 会话记录详情页脚手架内容 —— 加载/错误/消息列表。
 */
@Composable
internal fun SessionDetailScaffoldContent(
    loading: Boolean,
    error: String?,
    filteredMessages: List<RecordMessage>,
    detail: SessionDetail,
    availableRoles: List<String>,
    currentRoleFilter: String,
    roleLabel: (String) -> String,
    context: Context,
    roleFilter: MutableState<String>,
    isEditingRespondent: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    saveSuccess: MutableState<Boolean>,
    saveError: MutableState<String?>,
    editName: MutableState<String>,
    editPhone: MutableState<String>,
    editAge: MutableState<String>,
    editGender: MutableState<String>,
    editPosition: MutableState<String>,
    editDepartment: MutableState<String>,
    editAddress: MutableState<String>,
    scope: CoroutineScope,
    backend: BackendMarker,
    padding: PaddingValues,
) {
    // Branches are tested top to bottom, so when loading is true the spinner shows even if error
    // is also set; the error text only appears once loading is false.
    when {
        loading -> {
            // Every branch applies the caller's padding before anything else, so each state is
            // laid out inside the same area the scaffold leaves free.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        error != null -> {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no content description, so the error text beneath it is the
                    // only readable explanation of the failure.
                    Icon(Icons.Default.Error, null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.error)
                    Spacer(Modifier.height(8.dp))
                    Text(error, color = MaterialTheme.colorScheme.error)
                }
            }
        }
        else -> {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopCenter) {
                // The list is capped at 600dp and centred by the outer Box's TopCenter alignment,
                // so on wide screens it stays a single column instead of stretching edge to edge.
                LazyColumn(
                    modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // This runs directly on the LazyColumn's list scope rather than inside an item
                    // block.
                    sessionInfoCardItem(detail)

                    item {
                        // SessionDetailHeaderContent returns a function that is invoked at once
                        // with this item's scope as its argument. The roleFilter holder is passed
                        // along with its current value in currentRoleFilter.
                        SessionDetailHeaderContent(
                            availableRoles = availableRoles,
                            currentRoleFilter = currentRoleFilter,
                            roleLabel = roleLabel,
                            filteredMessages = filteredMessages,
                            detail = detail,
                            context = context,
                            roleFilter = roleFilter,
                        )(this)
                    }

                    // Each message gets one bubble, and every bubble receives the same
                    // session-level learning mode, type and confirmed roles from detail.
                    items(filteredMessages) { message ->
                        MessageBubble(
                            message = message,
                            learningMode = detail.learningMode,
                            sessionType = detail.sessionType,
                            confirmedRoles = detail.confirmedRoles,
                        )
                    }

                    // The heading and rows are emitted only when the map has entries, so an empty
                    // report adds no list items at all.
                    if (detail.reportContent.isNotEmpty()) {
                        item {
                            Spacer(modifier = Modifier.size(8.dp))
                            Text("已确认角色", fontSize = 13.sp, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
                            Spacer(modifier = Modifier.size(4.dp))
                        }
                        // Each entry becomes its own lazy item together with its position; a
                        // three-entry map yields rows with indices 0, 1 and 2 after the heading
                        // item.
                        detail.reportContent.entries.forEachIndexed { index, entry ->
                            item { ConfirmedRoleRow(entry, index) }
                        }
                    }

                    // Placed last, so the respondent card sits below every message and confirmed
                    // role; it receives the coroutine scope and backend along with all the edit
                    // and save holders.
                    item {
                        SessionDetailCardItem(
                            detail = detail,
                            isEditingRespondent = isEditingRespondent,
                            saving = saving,
                            saveSuccess = saveSuccess,
                            saveError = saveError,
                            editName = editName,
                            editPhone = editPhone,
                            editAge = editAge,
                            editGender = editGender,
                            editPosition = editPosition,
                            editDepartment = editDepartment,
                            editAddress = editAddress,
                            scope = scope,
                            backend = backend,
                        )
                    }
                }
            }
        }
    }
}
