/*
 * Renders the body of a collapsible word-memory card as a Compose content lambda, drawing its data
 * from constructor values and from two MutableState holders shared with the caller. The header row
 * is always drawn, and everything else appears only while expanded.value is true. The expanded
 * part first shows numbered lesson sentences with speak buttons. After that it shows either a
 * generation state, when memory is null, or four tabs whose selection is kept in tabIndex. Because
 * expanded and tabIndex are Compose state, a write to either from here or from the caller
 * recomposes invoke.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.WordMemory
import com.raltero.app.viewmodel.LessonExample

/** Content of the memory pouch card: header, lesson sentences and the memory tabs. */
internal class WordMemoryPouchLambda3(
    private val lessonExamples: List<LessonExample>,
    private val memory: WordMemory?,
    private val isGenerating: Boolean,
    private val allowAi: Boolean,
    private val onGenerateMemory: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val onSpeakSentence: (String) -> Unit,
    private val tabIndex: MutableState<Int>,
) {
        /**
         * Declared as an operator so an instance can be handed over and called like a composable
         * lambda; it must run inside a composition.
         */
        @Composable
        operator fun invoke() {
            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(memoryPouchIcon(), contentDescription = null, tint = pouchTint(), modifier = Modifier.size(15.dp))
                    Spacer(Modifier.width(6.dp))
                    Text("记忆锦囊", color = pouchTint(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(6.dp))
                    // The badge depends on memory.source: exactly "ai" or "preset" gets a badge,
                    // while any other value or a null memory shows none and leaves only the
                    // spacers.
                    if (memory?.source == "ai") Text("AI生成·已缓存", color = forestTone(), fontSize = 9.sp, fontWeight = FontWeight.Medium)
                    else if (memory?.source == "preset") Text("预置记忆法", color = progressTint(), fontSize = 9.sp, fontWeight = FontWeight.Medium)
                    // This weighted spacer takes up the leftover width, which pushes the
                    // expand/collapse label to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        if (expanded.value) "收起▲" else "展开▼",
                        color = neutralGrayTone(),
                        fontSize = 10.sp,
                    )
                }
                // Nothing below this point is composed while collapsed, so lesson sentences, the
                // spinner and the tabs all depend on expanded.value.
                if (expanded.value) {
                    Spacer(Modifier.height(6.dp))

                    // With no examples, the section title, the list and the trailing spacer at 82
                    // are all skipped.
                    if (lessonExamples.isNotEmpty()) {
                        Text("课文原句", color = classicalPoemColor(), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        lessonExamples.forEachIndexed { index, example ->
                            Spacer(Modifier.height(4.dp))
                            Row {
                                Surface(shape = RoundedCornerShape(4.dp), color = classicalPoemColor().copy(alpha = 0.12f)) {
                                    // Numbering is one-based, so the example at index 0 is
                                    // labelled 1.
                                    Text("${index + 1}", color = subtitleTone(), fontSize = 10.sp, modifier = Modifier.padding(10.dp, 4.dp))
                                }
                                Spacer(Modifier.width(6.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(example.en, color = subtitleTone(), fontSize = 13.sp, lineHeight = 18.sp)
                                    // A blank translation is left out, so an example takes one or
                                    // two text lines.
                                    if (example.zh.isNotBlank()) {
                                        Text(example.zh, color = pickThemeColor(0xFF757575L, 0xFFBDBDBDL), fontSize = 12.sp, lineHeight = 17.sp)
                                    }
                                }
                                // remember is keyed on onSpeakSentence and example, so the same
                                // click lambda is reused across recompositions and rebuilt when
                                // either key changes; a click speaks example.en, never zh.
                                IconButton(onClick = remember(onSpeakSentence, example) { { onSpeakSentence(example.en) } }, modifier = Modifier.size(22.dp), content = WordDetailScreenLambda5)
                            }
                        }
                        Spacer(Modifier.height(6.dp))
                    }
                    // A null memory has three outcomes: a spinner while isGenerating, the generate
                    // button plus the cache note only when allowAi, and otherwise nothing below
                    // the examples.
                    if (memory == null) {
                        if (isGenerating) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = pouchTint(), strokeWidth = 2.dp)
                                Spacer(Modifier.width(8.dp))
                                Text("AI 正在生成记忆法…", color = pouchTint(), fontSize = 12.sp)
                            }
                        } else {
                            if (allowAi) {
                                // clip comes before clickable so the touch area and ripple follow
                                // the rounded shape; a click only calls onGenerateMemory and
                                // leaves any state change to the caller.
                                Surface(
                                    shape = RoundedCornerShape(8.dp),
                                    color = pouchTint(),
                                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onGenerateMemory),
                                 ) { Text("AI 生成记忆法", color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(12.dp, 6.dp)) }
                                Text(
                                    "生成后将持久缓存，下次打开直接展示，不重复消耗AI配额",
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = neutralGrayTone(),
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    } else {
                        // Tab positions 0 to 3 line up with the branches of the when at 124.
                        val tabs = listOf("关联记忆", "词缀记忆", "延伸记忆", "语法诀窍")
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            tabs.forEachIndexed { index, title ->
                                val active = tabIndex.value == index
                                Surface(
                                    shape = RoundedCornerShape(12.dp),
                                    color = if (active) pouchTint() else pouchTint().copy(alpha = 0.08f),
                                    modifier = Modifier
                                        .weight(1f)
                                        .clip(RoundedCornerShape(12.dp))
                                        .clickable(onClick = remember(index) { { tabIndex.value = index } }),
                                ) {
                                    Text(title, color = if (active) Color.White else pouchTint())
                                }
                            }
                        }
                        Spacer(Modifier.height(6.dp))
                        // Each branch parses one string field of memory with parseJsonObjects and
                        // passes the result to memoryList with its own per-item renderer; else
                        // covers index 3 and any out-of-range value, so a tabIndex of 5 shows
                        // grammar tips with no tab highlighted.
                        when (tabIndex.value) {
                            0 -> memoryList(parseJsonObjects(memory.associations)) { WordDetailScreenLambda7(it) }
                            1 -> memoryList(parseJsonObjects(memory.affixes)) { WordDetailScreenLambda8(it) }
                            2 -> memoryList(parseJsonObjects(memory.extensions)) { WordDetailScreenLambda9(it) }
                            else -> memoryList(parseJsonObjects(memory.grammarTips)) { WordDetailScreenLambda10(it) }
                        }
                    }
                }
            }
        }
    }
