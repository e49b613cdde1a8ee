/*
 * Builds the session-record detail. SessionRecordDetail turns a cloud record's raw message maps
 * into RecordMessage items, holds a role filter and per-record edit state, and hands all of it to
 * SessionDetailScaffoldContent. The rest are what that scaffold and its parts draw: message
 * bubbles coloured by role, confirmed-role rows, filter chips that share one MutableState holding
 * the filter, a share action that exports the filtered messages, and the respondent's display and
 * edit form. Remembered state is keyed on the detail, so opening another record resets the filter,
 * flags and fields.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope

// The session-record detail (a tapped record of session-records): the state
// SessionDetailScaffoldContent takes, and the parts it and its header, filter row and respondent
// card call that no file declares.

/** The detail of one cloud record: its messages filtered by role, the confirmed roles, the respondent. */
@Composable
internal fun SessionRecordDetail(detail: SessionDetail, context: Context, scope: CoroutineScope, backend: BackendMarker, padding: PaddingValues) {
    // Entries that aren't maps are dropped, content falls back to text, and any missing key
    // becomes an empty string. For example, {role=client, text=hi} gives RecordMessage(client, hi,
    // "").
    val messages = remember(detail) {
        detail.messages.filterIsInstance<Map<*, *>>().map { m ->
            RecordMessage(m["role"]?.toString().orEmpty(), (m["content"] ?: m["text"])?.toString().orEmpty(), m["timeText"]?.toString().orEmpty())
        }
    }
    // An empty string means no filter; any other value is compared exactly against a message's
    // role key.
    val roleFilter = remember(detail) { mutableStateOf("") }
    val roleLabel = remember(detail) { RoleLabelLambda("服务者", "服务对象", detail) }
    val filtered = if (roleFilter.value.isEmpty()) messages else messages.filter { it.role == roleFilter.value }
    // field wraps a start value in new state. Each call below is remembered per detail, so the
    // respondent fields start from the record and keep edits across recompositions.
    fun field(value: String) = mutableStateOf(value)
    // The chip roles are the distinct roles of all messages in first-seen order, so picking one
    // filter doesn't hide the other chips. The false flags and the null string are fresh state for
    // each record.
    SessionDetailScaffoldContent(false, null, filtered, detail, messages.map { it.role }.distinct(), roleFilter.value, roleLabel, context,
        roleFilter, remember(detail) { mutableStateOf(false) }, remember(detail) { mutableStateOf(false) },
        remember(detail) { mutableStateOf(false) }, remember(detail) { mutableStateOf<String?>(null) },
        remember(detail) { field(detail.respondentName) }, remember(detail) { field(detail.respondentPhone) },
        remember(detail) { field(detail.respondentAge) }, remember(detail) { field(detail.respondentGender) },
        remember(detail) { field(detail.respondentPosition) }, remember(detail) { field(detail.respondentDepartment) },
        remember(detail) { field(detail.respondentAddress) }, scope, backend, padding)
}

/** One message of the record: its role's name in the role's colour over the bubble body. */
@Composable
internal fun MessageBubble(message: RecordMessage, learningMode: String, sessionType: String, confirmedRoles: Map<*, *>) {
    // professional, client and suggestion get fixed names. Any other role uses its confirmed name,
    // or else the raw key; for example, speaker_2 with no confirmed entry shows speaker_2.
    val label = when (message.role) {
        "professional" -> "服务者"
        "client" -> "服务对象"
        "suggestion" -> "AI建议"
        else -> confirmedRoles[message.role]?.toString() ?: message.role
    }
    // client shares the secondary colour with every unlisted role; only professional and
    // suggestion get their own colours.
    val color = when (message.role) {
        "professional" -> MaterialTheme.colorScheme.primary
        "suggestion" -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.secondary
    }
    // The card background is the role colour at 8% alpha, so the bubble's tint matches its label
    // colour.
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.08f))) {
        MessageBubbleCardContent(message, label, color)
    }
}

/** A role that the session confirmed: its key and the name given to it. */
@Composable
internal fun ConfirmedRoleRow(entry: Any?, index: Int) {
    // The cast throws ClassCastException for anything that isn't a Map.Entry, so callers must pass
    // entries of a map.
    val role = entry as Map.Entry<*, *>
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        // index is zero-based and is shown from 1. The key column is fixed at 120 dp so the values
        // line up.
        Text("${index + 1}. ${role.key}", fontSize = 13.sp, modifier = Modifier.width(120.dp))
        Text(role.value?.toString().orEmpty(), fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}

/** The header's share button: the filtered messages go out as text. */
internal class SessionRoleFilterMenu(
    private val currentRoleFilter: String,
    private val roleLabel: (String) -> String,
    private val filteredMessages: List<RecordMessage>,
    private val detail: SessionDetail,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // An empty filter is passed as null; a set filter is passed as its role key, together with
        // the messages already filtered by it.
        exportRoleMessagesAction(currentRoleFilter.ifEmpty { null }, roleLabel, filteredMessages, detail, context)
    }
}

@Composable
internal fun SessionRoleFilterMenuIcon() {
    Icon(Icons.Default.Share, contentDescription = "导出角色发言")
}

/** The filter row's first chip: all roles (an empty filter). */
@OptIn(ExperimentalMaterial3Api::class)
internal fun RoleFilterLeadingItem(roleFilter: MutableState<String>): @Composable LazyItemScope.() -> Unit = {
    FilterChip(selected = roleFilter.value.isEmpty(), onClick = { roleFilter.value = "" }, label = { Text("全部", fontSize = 12.sp) })
}

/** One chip a role; tapping the chosen role again shows all. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun RoleFilterItemContent(roles: List<String>, roleFilter: MutableState<String>, roleLabel: (String) -> String):
        @Composable LazyItemScope.(Int) -> Unit = { index ->
    val role = roles[index]
    FilterChip(selected = roleFilter.value == role, onClick = { roleFilter.value = if (roleFilter.value == role) "" else role },
        label = { RoleFilterChipLabel(roleLabel, role) })
}

/** The role chips share one content type. */
internal object RoleFilterKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}

/**
 * Looks up the role at each index and asks the given function for that role's content type. With
 * RoleFilterKey as the function, every index yields null. An index outside roles throws.
 */
internal class RoleFilterContentType(private val contentType: (Any?) -> Any?, private val roles: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(roles[index])
}

@Composable
internal fun InfoRow(label: String, value: String) {
    // The label column is fixed at 80 dp so values line up across rows; long labels wrap inside
    // it.
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(label, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.width(80.dp))
        Text(value, fontSize = 13.sp)
    }
}

@Composable
internal fun EditableInfoRow(label: String, value: String, onValueChange: (String) -> Unit) {
    // Wraps the plain label in a Text and reuses the slot overload, so both forms share one field
    // layout.
    EditableInfoRow({ Text(label) }, value, onValueChange)
}

/** The same field with the label piece. */
@Composable
internal fun EditableInfoRow(label: @Composable () -> Unit, value: String, onValueChange: (String) -> Unit) {
    // singleLine keeps each field to one line, so a pasted newline does not grow the form.
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth().padding(vertical = 2.dp), label = label, singleLine = true)
}

@Composable
internal fun RespondentInfoDisplay(name: String, phone: String, age: String, gender: String, position: String, department: String, address: String) {
    Column {
        // The seven rows always appear in this order. An empty value shows an em dash, but
        // whitespace-only values are shown as they are, because ifEmpty ignores blanks.
        listOf("姓名" to name, "电话" to phone, "年龄" to age, "性别" to gender, "职务" to position, "部门/单位" to department, "地址" to address)
            .forEach { (label, value) -> InfoRow(label, value.ifEmpty { "—" }) }
    }
}

@Composable
internal fun RespondentEditForm(
    name: String, onName: (String) -> Unit, phone: String, onPhone: (String) -> Unit, age: String, onAge: (String) -> Unit,
    gender: String, onGender: (String) -> Unit, position: String, onPosition: (String) -> Unit,
    department: String, onDepartment: (String) -> Unit, address: String, onAddress: (String) -> Unit,
    saving: Boolean, onSave: () -> Unit, onCancel: () -> Unit,
) {
    Column {
        // Name and phone take plain string labels; the other five fields take prebuilt label
        // slots.
        EditableInfoRow("姓名", name, onName)
        EditableInfoRow("电话", phone, onPhone)
        EditableInfoRow(SessionRecordsScreenLambda29, age, onAge)
        EditableInfoRow(SessionRecordsScreenLambda30, gender, onGender)
        EditableInfoRow(SessionRecordsScreenLambda31, position, onPosition)
        EditableInfoRow(SessionRecordsScreenLambda32, department, onDepartment)
        EditableInfoRow(SessionRecordsScreenLambda33, address, onAddress)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Both buttons are disabled while saving, so a second save or a cancel can't start
            // during a request. The save label switches to 保存中… at the same time.
            TextButton(onClick = onCancel, enabled = !saving, content = SessionRecordsScreenLambda34)
            TextButton(onClick = onSave, enabled = !saving) { Text(if (saving) "保存中…" else "保存") }
        }
    }
}

/** The record's respondent, sent to the backend's session under "respondentInfo"; a failure throws. */
internal suspend fun BackendMarker.updateRespondent(
    detail: SessionDetail, name: String, phone: String, age: String, gender: String, position: String, department: String, address: String,
) {
    (this as CtyunBackendAdapter).updateSessionInfo(detail.sessionId, mapOf(
        "name" to name, "phone" to phone, "address" to address, "age" to age, "position" to position, "gender" to gender,
        "department" to department
    )).getOrThrow()
}

@Composable
internal fun SessionDetailTopBarTitle(detail: SessionDetail) {
    Column {
        // A blank scene name falls back to 沟通记录.
        Text(detail.sceneName.ifBlank { "沟通记录" }, fontWeight = FontWeight.SemiBold)
        // Member name and creation time are joined with " · " and have no fallback, so empty
        // values leave a bare separator.
        Text("${detail.memberName} · ${detail.createdAtStr}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
