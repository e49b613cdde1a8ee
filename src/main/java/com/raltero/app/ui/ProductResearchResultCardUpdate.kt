/*
 * Shows a collapsible card for a product research reply held as a JSON string, and lets the user
 * correct it as plain text. The card parses the JSON through parseProductResearch and, when
 * expanded, draws each non-empty field with ResearchField or ResearchList. The edit button swaps
 * in ReviseSourceEditor, seeded with sectioned text that appendStringField and appendArrayField
 * build from the same JSON. Saving passes that edited text, not JSON, to onRevise, while clearing
 * is only forwarded to onClear.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.Circle
import com.google.gson.JsonArray
import com.google.gson.JsonParser

@Composable
private fun ProductResearchResultCard(
    json: String, onClear: () -> Unit, onRevise: (String) -> Unit,
) {
    // Both flags start false and reset whenever the card leaves the composition, because they use
    // remember rather than saved state.
    var expanded by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }

    // Keyed on json, so a new reply is parsed again. Any exception, such as malformed JSON or a
    // key of the wrong type, falls back to ProductResearchData() with its defaults, so the header
    // still draws.
    val data = remember(json) {
        try { parseProductResearch(json) } catch (e: Exception) { ProductResearchData() }
    }

    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Circle /* placeholder: the art is missing */, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFF00695C))
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(text = "AI产品方案调研", color = Color(0xFF00695C), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
                Row {
                    // Toggles the body, and the arrow points up while the body is open.
                    IconButton(onClick = { expanded = !expanded }, modifier = Modifier.size(24.dp)) {
                        Icon(
                            if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    }
                    IconButton(onClick = onClear, modifier = Modifier.size(24.dp)) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            if (expanded) {
                Spacer(modifier = Modifier.height(8.dp))
                // A section draws only when it has content, so a reply with only productOverview
                // shows a single block. The order matches the edit text built below.
                if (data.productOverview.isNotEmpty()) ResearchField("方案定位", data.productOverview, Color(0xFF00695C))
                if (data.keyFeatures.isNotEmpty()) ResearchList("核心特点", data.keyFeatures, Color(0xFF00695C))
                if (data.capabilities.isNotEmpty()) ResearchList("关键能力", data.capabilities, Color(0xFF00897B))
                if (data.solutions.isNotEmpty()) ResearchList("解决方案", data.solutions, Color(0xFF00897B))
                if (data.differentiators.isNotEmpty()) ResearchList("差异化优势", data.differentiators, Color(0xFFFF6F00))
                if (data.talkingPoints.isNotEmpty()) ResearchList("可强调要点", data.talkingPoints, Color(0xFFFF6F00))
                if (data.openingAngle.isNotEmpty()) ResearchField("开场切入角度", data.openingAngle, Color(0xFF1E88E5))
                Spacer(modifier = Modifier.height(8.dp))

                // Collapsing hides the editor but leaves editing true. Because the text state is
                // remembered inside the expanded branch, reopening rebuilds it from json and drops
                // unsaved edits.
                if (!editing) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(
                            onClick = { editing = true },
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                        ) {
                            Icon(Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(16.dp))
                        }
                    }
                } else {
                    // Readable sectioned text built from the JSON; the raw JSON is kept if it can't be parsed
                    var formattedJson by remember(json, editing) {
                        // Rebuilt whenever json or editing changes, so entering edit mode always
                        // starts from the current reply and not from an earlier session's edits.
                        mutableStateOf(run {
                            try {
                                val research = JsonParser.parseString(json).asJsonObject
                                val sb = StringBuilder()
                                // Worked case: productOverview "A" with keyFeatures ["x","y"]
                                // gives "方案定位\nA\n\n核心特点\n- x\n- y" after the trim below.
                                appendStringField(sb, "方案定位", research.get("productOverview")?.asString ?: "")
                                appendArrayField(sb, "核心特点", research.get("keyFeatures")?.asJsonArray)
                                appendArrayField(sb, "关键能力", research.get("capabilities")?.asJsonArray)
                                appendArrayField(sb, "解决方案", research.get("solutions")?.asJsonArray)
                                appendArrayField(sb, "差异化优势", research.get("differentiators")?.asJsonArray)
                                appendArrayField(sb, "可强调要点", research.get("talkingPoints")?.asJsonArray)
                                appendStringField(sb, "开场切入角度", research.get("openingAngle")?.asString ?: "")
                                // The trim drops the blank line that the last section leaves. If
                                // every field is empty or absent, the editor starts with no text.
                                sb.toString().trim()
                            } catch (_: Exception) {
                                json
                            }
                        })
                    }
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = Color.White,
                    ) {
                        // Each keystroke writes back into formattedJson so the field can display
                        // it. onSubmit reads that same state, sends it to onRevise, and then
                        // leaves edit mode.
                        ReviseSourceEditor(
                            title = "AI产品方案调研",
                            finalText = formattedJson,
                            onTextChange = { formattedJson = it },
                            onSubmit = {
                                onRevise(formattedJson)
                                editing = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/** The product research reply's JSON as the card's fields; a missing key is empty. */
internal fun parseProductResearch(json: String): ProductResearchData {
    // Throws if the root is not a JSON object, and the card catches it. Only absent keys become
    // empty, while a key holding JSON null or another type throws.
    val research = JsonParser.parseString(json).asJsonObject
    // Each item goes through asString, so numbers become their text and an object item throws; for
    // example, ["a", 2] gives ["a", "2"].
    fun list(key: String) = research.get(key)?.asJsonArray?.map { it.asString } ?: emptyList()
    // Arguments are positional, so their order must match the ProductResearchData constructor.
    return ProductResearchData(
        research.get("productOverview")?.asString ?: "", list("keyFeatures"), list("capabilities"), list("solutions"),
        list("differentiators"), list("talkingPoints"), research.get("openingAngle")?.asString ?: "",
    )
}

/** One section of the edit text: its label on a line, then the value. */
private fun appendStringField(sb: StringBuilder, label: String, value: String) {
    // A blank value adds nothing, so a label never appears without content. Each section ends with
    // an empty line that separates it from the next one.
    if (value.isNotBlank()) sb.append(label).append('\n').append(value).append("\n\n")
}

/** One list section of the edit text: its label on a line, then an item a line. */
private fun appendArrayField(sb: StringBuilder, label: String, items: JsonArray?) {
    // A null or empty array adds nothing. As in parseProductResearch, a non-primitive item throws,
    // and the caller's catch then shows the raw JSON.
    if (items == null || items.size() == 0) return
    sb.append(label).append('\n')
    items.forEach { sb.append("- ").append(it.asString).append('\n') }
    sb.append('\n')
}

/** The card's edit box: the title, the text being corrected and 保存修正. */
@Composable
private fun ReviseSourceEditor(title: String, finalText: String, onTextChange: (String) -> Unit, onSubmit: () -> Unit) {
    Column(modifier = Modifier.padding(8.dp)) {
        Text(title, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The field grows from 6 to 12 lines and then scrolls, and its value is owned by the
        // caller through onTextChange.
        OutlinedTextField(value = finalText, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth(), minLines = 6, maxLines = 12)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Saving is enabled even when the text is empty.
            Button(onClick = onSubmit) { Text("保存修正") }
        }
    }
}
