/*
 * Receives values from a flow and routes each non-null String by the branch fixed at construction.
 * Branch 0 drives an AudioImportViewModel, and any other branch writes into a
 * MutableState<String>. Each path also sets one SharedUiState slot to null, and a null value
 * changes nothing.
 */
package com.raltero.app.ui;

import android.util.Log;

import com.raltero.app.SharedUiState;
import com.raltero.app.viewmodel.AudioImportViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShareLinkCollector implements FlowCollector {
    /**
     * Chooses the route in onShareLinkReceived. The target must be an AudioImportViewModel when
     * this is 0 and a MutableState<String> otherwise, or the cast there throws ClassCastException.
     */
    public final int branch;
    public final Object target;

    public ShareLinkCollector(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    // branch 0：导入分享链接；其他：把分享文本写入目标状态
    public final Object onShareLinkReceived(String link) {
        Unit result = Unit.INSTANCE;
        int branch = this.branch;
        Object target = this.target;

        switch (branch) {
            case 0:
                if (link != null) {
                    // Slot 2 is cleared before the view model is touched, so it is already null
                    // when importFromLink starts.
                    SharedUiState.mutableSlot2.setValue(null);
                    Log.i("AudioImportScreen", "Detected share link: ".concat(link));
                    AudioImportViewModel viewModel = (AudioImportViewModel) target;
                    viewModel.setSummaryText(link);
                    com.raltero.app.viewmodel.ImportFromLinkCoroutineKt.importFromLink(viewModel, link);
                }
                break;
            default:
                if (link != null) {
                    androidx.compose.runtime.MutableState<String> state = (androidx.compose.runtime.MutableState<String>) target;
                    state.setValue(link);
                    SharedUiState.mutableSlot5.setValue(null);
                }
                break;
        }
        return result;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int branch = this.branch;
        switch (branch) {
            case 0:
                {
                    String link = (String) value;
                    return onShareLinkReceived(link);
                }
            default:
                {
                    String link = (String) value;
                    return onShareLinkReceived(link);
                }
        }
    }
}
