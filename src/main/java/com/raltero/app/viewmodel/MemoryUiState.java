package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import checks.NullChecks;

import java.util.List;

public final class MemoryUiState {
    public final boolean loading;
    public final List memories;
    public final String searchQuery;
    public final String filterCategory;
    public final boolean showAddDialog;

    public MemoryUiState(boolean loading, List memories, String searchQuery, String filterCategory, boolean showAddDialog) {
        NullChecks.requireParameter(memories, "memories");
        NullChecks.requireParameter(searchQuery, "searchQuery");
        // memories and searchQuery are checked above, but filterCategory may be null.
        this.loading = loading;
        this.memories = memories;
        this.searchQuery = searchQuery;
        this.filterCategory = filterCategory;
        this.showAddDialog = showAddDialog;
    }

    /**
     * A set mask bit keeps the current field and a clear bit takes the argument: 1 loading, 2
     * memories, 4 searchQuery, 8 filterCategory, 16 showAddDialog. For example, mask 30 replaces
     * only loading.
     */
    public static MemoryUiState copy(MemoryUiState memoryUiState, boolean loading, List memories, String searchQuery, String filterCategory, boolean showAddDialog, int mask) {
        boolean newLoading = (mask & 1) != 0 ? memoryUiState.loading : loading;
        List newMemories = (mask & 2) != 0 ? memoryUiState.memories : memories;
        String newQuery = (mask & 4) != 0 ? memoryUiState.searchQuery : searchQuery;
        String newCategory = (mask & 8) != 0 ? memoryUiState.filterCategory : filterCategory;
        boolean newShowAddDialog = (mask & 16) != 0 ? memoryUiState.showAddDialog : showAddDialog;
        // A null source state throws here even when mask is 0 and no field was read.
        memoryUiState.getClass();
        // The checks apply to the resolved values, so null is rejected only when it would be
        // stored.
        NullChecks.requireParameter(newMemories, "memories");
        NullChecks.requireParameter(newQuery, "searchQuery");
        return new MemoryUiState(newLoading, newMemories, newQuery, newCategory, newShowAddDialog);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemoryUiState)) {
            return false;
        }
        MemoryUiState state = (MemoryUiState) object;
        if (this.loading != state.loading) {
            return false;
        }
        if (!NullChecks.areEqual(this.memories, state.memories)) {
            return false;
        }
        if (!NullChecks.areEqual(this.searchQuery, state.searchQuery)) {
            return false;
        }
        if (!NullChecks.areEqual(this.filterCategory, state.filterCategory)) {
            return false;
        }
        if (this.showAddDialog != state.showAddDialog) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.loading) * 31;
        int mix = b2_2.d(this.memories, hashCode, 31);
        int mixRef = n_2.f(this.searchQuery, mix, 31);
        String str = this.filterCategory;
        // A null filterCategory contributes 0. showAddDialog is mixed in last, matching the order
        // of equals.
        return Boolean.hashCode(this.showAddDialog) + ((mixRef + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryUiState(loading=");
        sb.append(this.loading);
        sb.append(", memories=");
        sb.append(this.memories);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", filterCategory=");
        sb.append(this.filterCategory);
        sb.append(", showAddDialog=");
        return ai.onnxruntime.a.r(sb, this.showAddDialog, ")");
    }
}
