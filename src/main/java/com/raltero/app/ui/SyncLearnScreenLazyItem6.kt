package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.mlkit_vision_common.a7_2
import com.google.android.gms.internal.mlkit_vision_common.e9_2
import com.google.android.gms.internal.mlkit_vision_common.g7
import com.google.android.gms.internal.mlkit_vision_common.h7_2
import com.google.android.gms.internal.mlkit_vision_common.q6_2
import com.google.android.gms.internal.mlkit_vision_common.t7_2
import com.google.android.gms.internal.mlkit_vision_common.v6_2
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.raltero.app.data.SyncSubject

/**
 * Renders the module grid: eight tiles, each opening one feature.
 */
internal class SyncLearnScreenLazyItem6(
    private val subjectsState: MutableState<List<SyncSubject>>,
    private val onNavigateToChapters: (SyncSubject) -> Unit,
    private val onNavigateToPhotoQuestion: (SyncSubject) -> Unit,
    private val onNavigateToPhotoDiagnosis: (SyncSubject) -> Unit,
    private val onNavigateToExamPaper: () -> Unit,
    private val onNavigateToOlympiad: () -> Unit,
    private val onNavigateToEssay: () -> Unit,
    private val onNavigateToLearningPath: () -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keep this order matched to onClicks below. ModuleGrid pairs tiles and handlers by
        // position, so adding, removing or moving an entry means editing both lists.
        val modules = listOf(
            ModuleItem(q6_2.b(), "难点讲解", "难点突破 · 拆解详解", progressTint()),
            ModuleItem(t7_2.a(), "拍照讲题", "拍题即讲 · 立等可解", Color(0xFF4527A0)),
            ModuleItem(a7_2.a(), "作业诊断", "全科诊断 · 精准定位", cyanTone()),
            ModuleItem(y8_2.b(), "拔高讲解", "拓展提升 · 更上一层", sandTone()),
            ModuleItem(v6_2.a(), "AI试卷", "智能组卷 · 实战演练", readingErrorColor()),
            ModuleItem(e9_2.a(), "同步奥赛", "竞赛思维 · 冲刺名校", Color(0xFF37474F)),
            ModuleItem(g7.a(), "作文批改", "AI 精批 · 立意提升", sageTone()),
            ModuleItem(h7_2.b(), "学习路径", "规划路线 · 循序渐进", Color(0xFF00BFA5))
        )
        // Only the first four handlers also get subjectsState. 拔高讲解 reuses onNavigateToChapters,
        // the same callback as 难点讲解, through its own action class.
        ModuleGrid(
            modules = modules,
            onClicks =
                listOf(
                    // 难点讲解
                    SyncLearnScreenAction1(onNavigateToChapters, subjectsState),
                    // 拍照讲题
                    SyncLearnScreenAction2(onNavigateToPhotoQuestion, subjectsState),
                    // 作业诊断
                    SyncLearnScreenAction3(onNavigateToPhotoDiagnosis, subjectsState),
                    // 拔高讲解
                    SyncLearnScreenAction4(onNavigateToChapters, subjectsState),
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
