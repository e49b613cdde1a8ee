package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A review card listing items (strengths, improvements…) under an icon title, in the card's accent colour. */
@Composable
fun ReviewListCard(title: String, icon: ImageVector, accentColor: Color, bgColor: Color, items: List<String>) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = bgColor)) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = accentColor, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text(title, color = accentColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
            items.forEach { Text("• $it", fontSize = 13.sp, lineHeight = 19.sp, modifier = Modifier.padding(top = 4.dp)) }
        }
    }
}

/** One icon-led fact of a review's header (time, duration, scene). */
@Composable
fun ReviewMetaItem(icon: ImageVector, label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("$label：$value", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A report skill's score as a labelled bar. */
@Composable
fun ReportSkillBar(label: String, score: Double, maxScore: Double) {
    Column(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, fontSize = 13.sp)
            Text("%.1f/%.0f".format(score, maxScore), fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
        }
        LinearProgressIndicator(
            progress = { if (maxScore > 0) (score / maxScore).toFloat().coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().padding(top = 2.dp)
        )
    }
}

/** A small coloured label. */
@Composable
fun StatusBadge(label: String, color: Color) {
    Surface(shape = RoundedCornerShape(6.dp), color = color.copy(alpha = 0.12f)) {
        Text(label, color = color, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}

/** The respondent's saved details, one labelled line each. */
@Composable
fun RespondentDisplay(name: String, phone: String, age: String, gender: String, position: String, department: String, address: String) {
    Column {
        listOf("姓名" to name, "电话" to phone, "年龄" to age, "性别" to gender, "职位" to position, "部门" to department, "地址" to address)
            .forEach { (label, value) -> ReportRow(label, value) }
    }
}

/** The respondent's details as fields, with save (disabled while saving) and cancel. */
@Composable
fun EditableRespondentForm(
    name: String, onName: (String) -> Unit, phone: String, onPhone: (String) -> Unit,
    age: String, onAge: (String) -> Unit, gender: String, onGender: (String) -> Unit,
    position: String, onPosition: (String) -> Unit, department: String, onDepartment: (String) -> Unit,
    address: String, onAddress: (String) -> Unit, saving: Boolean, onSave: () -> Unit, onCancel: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        listOf(
            Triple("姓名", name, onName), Triple("电话", phone, onPhone), Triple("年龄", age, onAge),
            Triple("性别", gender, onGender), Triple("职位", position, onPosition),
            Triple("部门", department, onDepartment), Triple("地址", address, onAddress)
        ).forEach { (label, value, onChange) ->
            OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onCancel) { Text("取消") }
            Button(onClick = onSave, enabled = !saving) { Text(if (saving) "保存中..." else "保存") }
        }
    }
}
