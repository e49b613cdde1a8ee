package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.viewmodel.PhotoCoachViewModel
import com.raltero.app.viewmodel.ReviewResult

/**
 * 回看 Tab, from its pieces: the pick buttons with loading and error (ReviewTabLambda1), the advice
 * the photos are reviewed against, the single photo's details (ReviewTab4Lambda1), the list (ReviewTabLambda3).
 */
@Composable
internal fun ReviewTab(
    vm: PhotoCoachViewModel,
    review: ReviewResult?,
    reviewList: List<Pair<String, ReviewResult>>,
    reviewLoading: Boolean,
    reviewError: String?,
    adviceSnapshot: String,
    onPick: () -> Unit,
    onPickMulti: () -> Unit,
) {
    val context = LocalContext.current
    Column {
        ReviewTabLambda1(onPick, onPickMulti, reviewLoading, reviewError).invoke()
        if (adviceSnapshot.isNotBlank()) ReviewTabLambda2(adviceSnapshot).invoke()
        if (reviewList.size > 1) ReviewTabLambda3(reviewList, vm, context).invoke() else review?.let { ReviewTab4Lambda1(it).invoke() }
    }
}
