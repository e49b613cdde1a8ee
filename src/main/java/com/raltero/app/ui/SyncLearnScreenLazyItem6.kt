/*
 * Renders a grid of eight feature modules, each pairing an icon, a title, a subtitle and a tint
 * with a click handler. The first four handlers are action objects that are given both a
 * navigation callback and the shared subject list state. The last four are no-argument callbacks
 * forwarded unchanged. The module list and the handler list are rebuilt on every composition of
 * this item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.Route
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.raltero.app.data.SyncSubject

internal class SyncLearnScreenLazyItem6(
    private val subjectsState: MutableState<List<SyncSubject>>,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val onNavigateToPhotoQuestion: (SyncSubject) -> Unit,
    private val onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    private val onNavigateToExamPaper: () -> Unit,
    private val onNavigateToOlympiad: () -> Unit,
    private val onNavigateToEssay: () -> Unit,
    private val onNavigateToLearningPath: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Tints come either from helper functions or from literal ARGB colors written inline. Each
        // entry sits at the same index as its handler in onClicks below.
        val modules = listOf(
            ModuleItem(Icons.Filled.Lightbulb, "难点讲解", "难点突破 · 拆解详解", progressTint()),
            ModuleItem(Icons.Filled.CameraAlt, "拍照讲题", "拍题即讲 · 立等可解", Color(0xFF4527A0)),
            ModuleItem(Icons.Filled.Assignment, "作业诊断", "全科诊断 · 精准定位", cyanTone()),
            ModuleItem(Icons.AutoMirrored.Filled.TrendingUp, "拔高讲解", "拓展提升 · 更上一层", sandTone()),
            ModuleItem(Icons.Filled.Quiz, "AI试卷", "智能组卷 · 实战演练", readingErrorColor()),
            ModuleItem(Icons.Filled.EmojiEvents, "同步奥赛", "竞赛思维 · 冲刺名校", Color(0xFF37474F)),
            ModuleItem(Icons.Filled.Edit, "作文批改", "AI 精批 · 立意提升", sageTone()),
            ModuleItem(Icons.Filled.Route, "学习路径", "规划路线 · 循序渐进", Color(0xFF00BFA5))
        )
        // Both lists hold eight entries in the same order, and each handler is commented with the
        // title of the module at its position. Adding, removing or reordering a module therefore
        // means editing both lists together. ModuleChaptersAction and ModuleChaptersFallbackAction
        // are separate classes, yet both wrap the same onNavigateToChapters callback, for the
        // first and fourth modules.
        ModuleGrid(
            modules = modules,
            onClicks =
                listOf(
                    // 难点讲解
                    ModuleChaptersAction(onNavigateToChapters, subjectsState),
                    // 拍照讲题
                    ModulePhotoQuestionAction(onNavigateToPhotoQuestion, subjectsState),
                    // 作业诊断
                    ModulePhotoDiagnosisAction(onNavigateToPhotoDiagnosis, subjectsState),
                    // 拔高讲解
                    ModuleChaptersFallbackAction(onNavigateToChapters, subjectsState),
                    // AI 试卷
                    onNavigateToExamPaper,
                    // 同步奥赛
                    onNavigateToOlympiad,
                    // 作文批改
                    onNavigateToEssay,
                    // 学习路径
                    onNavigateToLearningPath
                )
        )
    }
}
