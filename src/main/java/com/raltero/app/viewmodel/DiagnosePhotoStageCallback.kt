/*
 * Receives diagnosis stage text and writes each one to progressState as a LoadingState.
 */
package com.raltero.app.viewmodel

/**
 * 阶段提示回调：把诊断的阶段文案以 LoadingState 写入 progressState。
 */
internal class DiagnosePhotoStageCallback(
    private val vm: SyncDetailViewModel
) : (String) -> Unit {
    override fun invoke(stage: String) {
        vm.progressState.value = LoadingState(stage)
    }
}
