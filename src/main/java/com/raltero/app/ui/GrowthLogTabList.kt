/*
 * Adds the growth-log tab's rows to a lazy column in a fixed order: the capture header always
 * comes first, then the draft card when one exists, then an empty-state row when there are no logs
 * and no analysis is running, and finally one card per log keyed by its id.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.viewmodel.StudentGrowthViewModel

/**
 * 「成长日志」Tab — 拍照识别入口 + 解析结果 + 历史记录。
 *
 * 入口区（拍照 / 选择题型 / 从相册选）+ 智能识别草稿 + 日志列表。
 */
internal class GrowthLogTabList(
    private val draft: StudentGrowthLog?,
    private val logs: List<StudentGrowthLog>,
    private val analyzing: Boolean,
    private val captureType: String,
    private val subjectCode: String,
    private val onSubjectChange: (String) -> Unit,
    private val grade: String,
    private val onGradeChange: (String) -> Unit,
    private val onTypeChange: (String) -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onPickGallery: () -> Unit,
    private val deepMode: Boolean,
    private val viewModel: StudentGrowthViewModel,
) {

    operator fun invoke(lazyColumn: LazyListScope) {
        // ── 入口区 ────────────────────────────────────────────────
        lazyColumn.item {
            GrowthLogTabHeaderItem(
                captureType, subjectCode, onSubjectChange, grade, onGradeChange,
                analyzing, onTypeChange, onTakePhoto, onPickGallery,
            )(this)
        }

        // ── 智能识别草稿 ────────────────────────────────────────
        if (draft != null) {
            lazyColumn.item { GrowthLogDraftItem(draft, deepMode, viewModel)(this) }
        }

        // ── 历史记录为空态 ────────────────────────────────────────
        if (logs.isEmpty() && !analyzing) {
            // While analyzing is true, the empty state stays hidden even with zero logs; for
            // example, empty logs with analyzing true show only the header plus any draft.
            lazyColumn.item(content = StudentGrowthScreenLambda15.content)
        }

        // ── 历史 feed ────────────────────────────────────────────
        val list = logs
        // Count, key, contentType and itemContent all index the same list, so with three logs,
        // indices 0 to 2 resolve to the same log in each.
        lazyColumn.items(
            count = list.size,
            key = GrowthLogKeyAt(GrowthLogKeySelector, list),
            contentType = GrowthLogContentTypeAt(GrowthLogNullContentType, list),
            itemContent = { GrowthLogItemContent(list, viewModel)(this, it) },
        )
    }
}
