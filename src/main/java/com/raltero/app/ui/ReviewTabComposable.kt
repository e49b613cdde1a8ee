/*
 * Forwards every argument of the review tab unchanged to ReviewTab: the view model, the single
 * current result, the list of string-and-result pairs, the loading and error state, the advice
 * snapshot and both pick callbacks.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PhotoCoachViewModel
import com.raltero.app.viewmodel.ReviewResult

/** 回看 Tab — 显示单条或多条回看结果 */
@Composable
private fun ReviewTabComposable(
    vm: PhotoCoachViewModel,
    review: ReviewResult?,
    reviewList: List<Pair<String, ReviewResult>>,
    reviewLoading: Boolean,
    reviewError: String?,
    adviceSnapshot: String,
    onPick: () -> Unit,
    onPickMulti: () -> Unit
) {
    ReviewTab(
        vm = vm,
        review = review,
        reviewList = reviewList,
        reviewLoading = reviewLoading,
        reviewError = reviewError,
        adviceSnapshot = adviceSnapshot,
        onPick = onPick,
        onPickMulti = onPickMulti
    )
}
