/*
 * Builds the body of the respondent card, a header row with a title and action buttons followed by
 * the field rows. The single isEditing flag picks the mode for both the header and the body. In
 * edit mode, Cancel and Save buttons appear and seven editable rows read from editRespondent, with
 * each change sent to onUpdateField through a per-field callback. Otherwise, one edit button
 * appears and read-only rows show respondentInfo, or a placeholder line when every field is empty.
 * The class holds only fixed constructor values, so changing mode or saving edits happens only
 * through the callbacks it is given.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.RespondentInfo

/**
 * Every property is a val, so showing new data or switching mode needs a new instance.
 */
internal class RespondentCardContentLambda(
    private val isEditing: Boolean,
    private val editRespondent: RespondentInfo,
    private val onUpdateField: (String, String) -> Unit,
    private val respondentInfo: RespondentInfo,
    private val onStartEdit: () -> Unit,
    private val onCancel: () -> Unit,
    private val onSave: () -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp inner padding applies to both the header and the rows below it.
        Column(modifier = Modifier.padding(16.dp)) {
            // Header: title on the left, edit / cancel + save actions on the right
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon has a null contentDescription, so accessibility services skip it
                    // and the title text that follows is what gets announced.
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The title reads "respondent information" and is the same in both modes.
                    Text(
                        "受访者信息",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // This checks the same flag as the body below, so the Save and Cancel buttons
                // appear only while the rows are editable.
                if (isEditing) {
                    Row {
                        // Button contents come from shared ReportScreenSingletons values, and
                        // Cancel sits to the left of Save.
                        TextButton(onClick = onCancel, content = ReportScreenSingletons.cancelButtonContent)
                        TextButton(onClick = onSave, content = ReportScreenSingletons.saveButtonContent)
                    }
                } else {
                    IconButton(onClick = onStartEdit, content = ReportScreenSingletons.editButtonContent)
                }
            }
            if (isEditing) {
                // remember is keyed on onUpdateField, so each wrapper survives recomposition and
                // is rebuilt only when a different onUpdateField is passed in.
                val onNameChange = remember(onUpdateField) { NameFieldCallback(onUpdateField) }
                // Values come from editRespondent rather than respondentInfo, so unsaved typing
                // stays visible until Save or Cancel.
                val name = editRespondent.name
                EditableInfoRow("姓名", name, onNameChange)
                val onPhoneChange = remember(onUpdateField) { PhoneFieldCallback(onUpdateField) }
                val phone = editRespondent.phone
                EditableInfoRow("电话", phone, onPhoneChange)
                val onAgeChange = remember(onUpdateField) { AgeFieldCallback(onUpdateField) }
                val age = editRespondent.age
                // Age is held as text like the other fields, so no number parsing happens here.
                EditableInfoRow("年龄", age, onAgeChange)
                val onGenderChange = remember(onUpdateField) { GenderFieldCallback(onUpdateField) }
                val gender = editRespondent.gender
                EditableInfoRow("性别", gender, onGenderChange)
                val onPositionChange = remember(onUpdateField) { PositionFieldCallback(onUpdateField) }
                val position = editRespondent.position
                EditableInfoRow("职务", position, onPositionChange)
                val onDepartmentChange = remember(onUpdateField) { DepartmentFieldCallback(onUpdateField) }
                val department = editRespondent.department
                EditableInfoRow("部门/单位", department, onDepartmentChange)
                val onAddressChange = remember(onUpdateField) { AddressFieldCallback(onUpdateField) }
                val address = editRespondent.address
                EditableInfoRow("地址", address, onAddressChange)
            } else {
                // hasInfo is true if any one of the seven fields is non-empty. For example, with
                // only a phone number set, all seven rows still show, and six of them hold the
                // dash.
                val hasInfo = respondentInfo.name.length > 0 || respondentInfo.phone.length > 0 ||
                        respondentInfo.age.length > 0 || respondentInfo.gender.length > 0 ||
                        respondentInfo.position.length > 0 || respondentInfo.department.length > 0 ||
                        respondentInfo.address.length > 0
                if (hasInfo) {
                    // An empty field shows "—" instead of a blank, so every row keeps visible
                    // content.
                    val name = if (respondentInfo.name.length > 0) respondentInfo.name else "—"
                    InfoRow("姓名", name)
                    val phone = if (respondentInfo.phone.length > 0) respondentInfo.phone else "—"
                    InfoRow("电话", phone)
                    val age = if (respondentInfo.age.length > 0) respondentInfo.age else "—"
                    InfoRow("年龄", age)
                    val gender = if (respondentInfo.gender.length > 0) respondentInfo.gender else "—"
                    InfoRow("性别", gender)
                    val position = if (respondentInfo.position.length > 0) respondentInfo.position else "—"
                    InfoRow("职务", position)
                    val department = if (respondentInfo.department.length > 0) respondentInfo.department else "—"
                    InfoRow("部门/单位", department)
                    val address = if (respondentInfo.address.length > 0) respondentInfo.address else "—"
                    InfoRow("地址", address)
                } else {
                    // This branch runs only when all seven fields are empty, and it replaces the
                    // rows with one centered "no respondent information" line.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Using onSurface at 40% alpha dims the placeholder while still following
                        // the theme's colors.
                        Text(
                            "暂无受访者信息",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
