/*
 * Renders the session's respondent card, which switches between a read-only view of the detail's
 * respondent fields and an edit form. All state is owned by the caller and passed in as
 * MutableState objects; this composable reads them to choose what to show and writes them from
 * clicks and typing. Edit turns on editing and clears old status, the form writes each field into
 * its edit state, and Save calls backend.updateRespondent with those values on the caller's scope,
 * then closes the form or records an error. The Edit button does not copy the detail's values into
 * the edit states, so the form starts with whatever the caller already holds there.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 会话详情中的沟通对象信息卡片：查看或编辑 */
@Composable
internal fun LazyItemScope.SessionDetailCardItem(
    detail: SessionDetail,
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
) {
    // Top gap that separates this card from the item above it in the lazy list.
    Spacer(Modifier.height(8.dp))
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Default.Person,
                        null,
                        Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("沟通对象信息", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
                // 非编辑且未在保存时显示编辑按钮
                if (!isEditingRespondent.value && !saving.value) {
                    // Entering edit mode clears the last success and error lines so the form opens
                    // with no status shown, and remember keeps the same handler across
                    // recompositions.
                    TextButton(
                        onClick = remember {
                            {
                                isEditingRespondent.value = true
                                saveSuccess.value = false
                                saveError.value = null
                            }
                        },
                    ) {
                        Text("编辑")
                    }
                }
            }
            // The success line stays visible after the form closes. It is reset only by pressing
            // Edit again.
            if (saveSuccess.value) {
                Spacer(Modifier.height(4.dp))
                Text("已保存", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
            }
            // After a failed save the error stays visible until Save is pressed again or Cancel is
            // pressed, since Edit is hidden while editing.
            if (saveError.value != null) {
                Spacer(Modifier.height(4.dp))
                Text(saveError.value!!, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            }
            Spacer(Modifier.height(8.dp))
            if (isEditingRespondent.value) {
                // Each field gets its current text and a remembered setter that writes back into
                // the matching caller state, so every keystroke recomposes the form with the new
                // value.
                RespondentEditForm(
                    editName.value,
                    remember { { value: String -> editName.value = value } },
                    editPhone.value,
                    remember { { value: String -> editPhone.value = value } },
                    editAge.value,
                    remember { { value: String -> editAge.value = value } },
                    editGender.value,
                    remember { { value: String -> editGender.value = value } },
                    editPosition.value,
                    remember { { value: String -> editPosition.value = value } },
                    editDepartment.value,
                    remember { { value: String -> editDepartment.value = value } },
                    editAddress.value,
                    remember { { value: String -> editAddress.value = value } },
                    saving.value,
                    {
                        // The save runs in the caller's scope, not one tied to this composable, so
                        // it keeps running even if this item leaves composition.
                        scope.launch {
                            // Setting saving first also hides the Edit button. The old error is
                            // cleared so a retry shows only its own result.
                            saving.value = true
                            saveError.value = null
                            try {
                                backend.updateRespondent(
                                    detail,
                                    editName.value,
                                    editPhone.value,
                                    editAge.value,
                                    editGender.value,
                                    editPosition.value,
                                    editDepartment.value,
                                    editAddress.value,
                                )
                                // Reached only if updateRespondent returns without throwing. The
                                // card then switches back to the display view and shows the
                                // success line.
                                saveSuccess.value = true
                                isEditingRespondent.value = false
                            } catch (e: Exception) {
                                // On failure the form stays open with its values kept. A null
                                // message falls back to a generic error text.
                                saveError.value = e.message ?: "保存失败"
                            } finally {
                                // In finally, so the saving flag drops whether the call succeeded
                                // or threw.
                                saving.value = false
                            }
                        }
                    },
                    remember {
                        {
                            // Cancel only leaves edit mode and clears the error. The typed values
                            // stay in the edit states and saveSuccess is left as it was.
                            isEditingRespondent.value = false
                            saveError.value = null
                        }
                    },
                )
            } else {
                // The read-only view shows the detail's stored fields, not the edit states.
                RespondentInfoDisplay(
                    detail.respondentName,
                    detail.respondentPhone,
                    detail.respondentAge,
                    detail.respondentGender,
                    detail.respondentPosition,
                    detail.respondentDepartment,
                    detail.respondentAddress,
                )
            }
        }
    }
}
