package com.raltero.app.viewmodel;

import java.util.List;

public final class TodoUiState {
    public final List todos;
    public final String filterStatus;
    public final boolean loading;
    public final String error;
    public final boolean checkInProgress;
    public final String checkInMessage;
    public final boolean hasMore;
    public final int totalCount;
    public final int pendingCount;
    public final int inProgressCount;
    public final int completedCount;

    public TodoUiState(List todos, String filterStatus, boolean loading, String error, boolean checkInProgress, String checkInMessage, boolean hasMore, int totalCount, int pendingCount, int inProgressCount, int completedCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todos, "todos");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus, "filterStatus");
        this.todos = todos;
        this.filterStatus = filterStatus;
        this.loading = loading;
        this.error = error;
        this.checkInProgress = checkInProgress;
        this.checkInMessage = checkInMessage;
        this.hasMore = hasMore;
        this.totalCount = totalCount;
        this.pendingCount = pendingCount;
        this.inProgressCount = inProgressCount;
        this.completedCount = completedCount;
    }

    public static TodoUiState copy(TodoUiState _this, List todos, String filterStatus, boolean loading, String error, boolean checkInProgress, String checkInMessage, boolean hasMore, int totalCount, int pendingCount, int inProgressCount, int completedCount, int _mask) {
        final List todos2 = (_mask & 0x1) != 0 ? _this.todos : todos;
        final String filterStatus2 = (_mask & 0x2) != 0 ? _this.filterStatus : filterStatus;
        final boolean loading2 = (_mask & 0x4) != 0 ? _this.loading : loading;
        final String error2 = (_mask & 0x8) != 0 ? _this.error : error;
        final boolean checkInProgress2 = (_mask & 0x10) != 0 ? _this.checkInProgress : checkInProgress;
        final String checkInMessage2 = (_mask & 0x20) != 0 ? _this.checkInMessage : checkInMessage;
        final boolean hasMore2 = (_mask & 0x40) != 0 ? _this.hasMore : hasMore;
        final int totalCount2 = (_mask & 0x80) != 0 ? _this.totalCount : totalCount;
        final int pendingCount2 = (_mask & 0x100) != 0 ? _this.pendingCount : pendingCount;
        final int inProgressCount2 = (_mask & 0x200) != 0 ? _this.inProgressCount : inProgressCount;
        final int completedCount2 = (_mask & 0x400) != 0 ? _this.completedCount : completedCount;
        // Throws NullPointerException when _this is null, before any field is read into the new
        // state.
        _this.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todos2, "todos");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterStatus2, "filterStatus");
        return new TodoUiState(todos2, filterStatus2, loading2, error2, checkInProgress2, checkInMessage2, hasMore2, totalCount2, pendingCount2, inProgressCount2, completedCount2);
    }

    /**
     * Every field takes part in equality, so a change to any count or flag makes the state
     * unequal.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof TodoUiState)) return false;
        TodoUiState o = (TodoUiState) other;
        if (!java.util.Objects.equals(todos, o.todos)) return false;
        if (!java.util.Objects.equals(filterStatus, o.filterStatus)) return false;
        if (loading != o.loading) return false;
        if (!java.util.Objects.equals(error, o.error)) return false;
        if (checkInProgress != o.checkInProgress) return false;
        if (!java.util.Objects.equals(checkInMessage, o.checkInMessage)) return false;
        if (hasMore != o.hasMore) return false;
        if (totalCount != o.totalCount) return false;
        if (pendingCount != o.pendingCount) return false;
        if (inProgressCount != o.inProgressCount) return false;
        if (completedCount != o.completedCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = todos.hashCode();
        h = 31 * h + filterStatus.hashCode();
        h = 31 * h + Boolean.hashCode(loading);
        h = 31 * h + (error != null ? error.hashCode() : 0);
        h = 31 * h + Boolean.hashCode(checkInProgress);
        h = 31 * h + (checkInMessage != null ? checkInMessage.hashCode() : 0);
        h = 31 * h + Boolean.hashCode(hasMore);
        h = 31 * h + totalCount;
        h = 31 * h + pendingCount;
        h = 31 * h + inProgressCount;
        h = 31 * h + Integer.hashCode(completedCount);
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "TodoUiState" + "(todos=" + todos + ", filterStatus=" + filterStatus + ", loading=" + loading + ", error=" + error + ", checkInProgress=" + checkInProgress + ", checkInMessage=" + checkInMessage + ", hasMore=" + hasMore + ", totalCount=" + totalCount + ", pendingCount=" + pendingCount + ", inProgressCount=" + inProgressCount + ", completedCount=" + completedCount + ")";
    }
}
