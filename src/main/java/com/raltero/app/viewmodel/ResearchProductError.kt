/*
 * Ends product-research loading and sets a fixed error message in a single state update.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/** 产品调研异常时把 state 标到错误态。 */
internal fun PracticeViewModel.markProductError() {
    uiStateFlow.update {
        it.copy(productResearchLoading = false, errorMessage = "调研失败")
    }
}
