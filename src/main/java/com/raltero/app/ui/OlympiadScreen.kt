/*
 * Builds the olympiad screen from a fixed subject list, a horizontal subject selector and topic
 * cards. The selected subject and the topic list are read as state from SyncDetailViewModel.
 * OlympiadScreen starts the subject load once on entry, then hands the subject state, both
 * view-model states and the two topic callbacks to OlympiadLazyContent inside a Scaffold whose top
 * bar carries the back action. OlympiadScreenLambdas exposes the screen's composable fragments as
 * typed values, so callers can pass them where a scoped content lambda is expected.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel

/** 奥赛页的各个界面片段，序号与 OlympiadScreenLambdaN 对应 */
internal object OlympiadScreenLambdas {
    /**
     * Each value is created once, when the object is first used. lambda4 to lambda9 wrap their
     * fragment in a new lambda of the same scoped type, so it runs inside the scope the caller
     * supplies.
     */
    val lambda1: @Composable () -> Unit = OlympiadScreenLambda1
    val lambda2: @Composable () -> Unit = OlympiadScreenLambda2
    val lambda3: @Composable LazyItemScope.() -> Unit = OlympiadScreenLambda3
    val lambda4: @Composable LazyItemScope.() -> Unit = { with(OlympiadScreenLambda4) { invoke() } }
    val lambda5: @Composable LazyItemScope.() -> Unit = { with(OlympiadScreenLambda5) { invoke() } }
    val lambda6: @Composable ColumnScope.() -> Unit = { with(OlympiadScreenLambda6) { invoke() } }
    val lambda7: @Composable LazyItemScope.() -> Unit = { with(OlympiadScreenLambda7) { invoke() } }
    val lambda8: @Composable RowScope.() -> Unit = { with(OlympiadScreenLambda8) { invoke() } }
    val lambda9: @Composable RowScope.() -> Unit = { with(OlympiadScreenLambda9) { invoke() } }
}

/**
 * Five subjects in selector order, each built from an identifier, a Chinese label and an emoji.
 */
internal val olympiadSubjects = listOf(
    OlympiadSubjectInfo("math", "数学", "🔢"), OlympiadSubjectInfo("physics", "物理", "⚛️"),
    OlympiadSubjectInfo("chemistry", "化学", "🧪"), OlympiadSubjectInfo("biology", "生物", "🧬"),
    OlympiadSubjectInfo("informatics", "信息学", "💻")
)

/** sync-olympiad：选择奥赛科目，列出其知识点，进入 AI 讲解或代码提交 */
@Composable
fun OlympiadScreen(onBack: () -> Unit, onSelectTopic: (OlympiadTopic) -> Unit, onCode: (OlympiadTopic) -> Unit) {
    val viewModel: SyncDetailViewModel = viewModel()
    // Remembered once, this stays the fixed olympiadSubjects list for the life of the composition,
    // and this function never writes it.
    val subjects = remember { mutableStateOf(olympiadSubjects) }
    // Both values are State collected from the view model's flows, so a change of the selected
    // subject or of the topics recomposes the content.
    val selected = viewModel.selectedOlympiadSubject.collectAsState()
    val topics = viewModel.topics.collectAsState()
    // Keyed on Unit, the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { loadOlympiadSubjects(viewModel) }
    Scaffold(topBar = { OlympiadTopBar(onBack) }) { padding ->
        OlympiadLazyContent(padding, subjects, selected, viewModel, topics, onSelectTopic, onCode)
    }
}

/** 奥赛科目横向选择条 */
@Composable
fun OlympiadSubjectGrid(subjects: List<OlympiadSubjectInfo>, selectedSubject: String?, onSubjectClick: (String) -> Unit) {
    // Chips are composed lazily along the row with 16 dp side padding and 8 dp gaps. Highlighting
    // is left to OlympiadSubjectGridContent, which receives selectedSubject, and that value is
    // null when nothing is chosen.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = OlympiadSubjectGridContent(subjects, selectedSubject, onSubjectClick)
    )
}

/** 奥赛知识点卡片 */
@Composable
fun OlympiadTopicCard(topic: OlympiadTopic, onClick: () -> Unit, onCodeSubmit: (() -> Unit)?) {
    // The whole card is clickable through onClick. The same callback and the optional onCodeSubmit
    // are also handed to the inner content, and a null onCodeSubmit is passed through as null.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        OlympiadTopicCardContent(topic, onClick, onCodeSubmit)
    }
}
