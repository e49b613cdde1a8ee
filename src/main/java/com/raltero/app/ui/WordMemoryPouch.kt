package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.WordMemory
import com.raltero.app.viewmodel.LessonExample
import org.json.JSONArray
import org.json.JSONObject

/**
 * 记忆锦囊: a word's memory (word_memories) and its 课文原句, folded under its header until tapped; with
 * no memory cached yet, its button has it generated.
 */
@Composable
fun WordMemoryPouch(memory: WordMemory?, isGenerating: Boolean, onGenerateMemory: () -> Unit, lessonExamples: List<LessonExample> = emptyList(), onSpeakSentence: (String) -> Unit = {}) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    val tabIndex = rememberSaveable { mutableIntStateOf(0) }
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = pouchTint().copy(alpha = 0.06f),
        modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
    ) {
        WordMemoryPouchLambda3(lessonExamples, memory, isGenerating, true, onGenerateMemory, expanded, onSpeakSentence, tabIndex).invoke()
    }
}

fun memoryPouchIcon(): ImageVector = Icons.Filled.Lightbulb

/** The word card's 标记已掌握 mark. */
fun checkCircleIcon(): ImageVector = Icons.Filled.CheckCircle

/** The objects of a JSON array text; anything else in it, or text that is no array, gives none. */
fun parseJsonObjects(text: String): List<JSONObject> = try {
    val array = JSONArray(text)
    (0 until array.length()).mapNotNull { array.optJSONObject(it) }
} catch (e: Exception) {
    emptyList()
}

@Composable
fun memoryList(items: List<JSONObject>, row: @Composable (JSONObject) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items.forEach { row(it) }
    }
}

/** One memory: its kind as a badge, the text, and the note below it when there is one. */
@Composable
fun memoryRow(type: String, text: String, note: String, color: Color) {
    Row {
        Surface(shape = RoundedCornerShape(4.dp), color = color.copy(alpha = 0.12f)) {
            Text(type, color = color, fontSize = 10.sp, modifier = Modifier.padding(6.dp, 2.dp))
        }
        Spacer(Modifier.width(6.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            if (note.isNotBlank()) Text(note, color = subtitleTone(), fontSize = 11.sp)
        }
    }
}
