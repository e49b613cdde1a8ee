package com.raltero.app.viewmodel;

import java.util.List;

/**
 * 沟通总结页 UI 状态。
 */
public final class CommunicationSummaryUiState {
    /**
     * Field order here is mirrored by the constructor, the copy mask bits, equals, hashCode and
     * toString, so a new field must be added to all of them.
     */
    public final boolean loading;
    public final List partnerGroups;
    public final String error;
    public final String searchQuery;
    public final boolean searching;
    public final List searchResults;
    public final String searchError;
    public final String taskPrompt;
    public final boolean taskGenerating;
    public final String taskResult;
    public final String taskError;
    public final String timeRangeMode;
    public final long rangeStartDate;
    public final long rangeEndDate;
    public final String rangeLabel;
    public final String stageSummary;
    public final boolean stageGenerating;
    public final String stageError;
    public final int rangeSessionCount;
    public final int rangeKnowledgeCount;
    public final int rangePhotoCount;
    public final String recentOverview;
    public final boolean recentGenerating;
    public final String recentError;
    public final RecentStats recentStats;

    public CommunicationSummaryUiState(boolean loading, List partnerGroups, String error, String searchQuery, boolean searching, List searchResults, String searchError, String taskPrompt, boolean taskGenerating, String taskResult, String taskError, String timeRangeMode, long rangeStartDate, long rangeEndDate, String rangeLabel, String stageSummary, boolean stageGenerating, String stageError, int rangeSessionCount, int rangeKnowledgeCount, int rangePhotoCount, String recentOverview, boolean recentGenerating, String recentError, RecentStats recentStats) {
        // These seven arguments are the fields hashCode dereferences without a null test; every
        // other object field may be null.
        b7.a.o(partnerGroups, "partnerGroups");
        b7.a.o(searchQuery, "searchQuery");
        b7.a.o(searchResults, "searchResults");
        b7.a.o(taskPrompt, "taskPrompt");
        b7.a.o(timeRangeMode, "timeRangeMode");
        b7.a.o(rangeLabel, "rangeLabel");
        b7.a.o(recentStats, "recentStats");
        this.loading = loading;
        this.partnerGroups = partnerGroups;
        this.error = error;
        this.searchQuery = searchQuery;
        this.searching = searching;
        this.searchResults = searchResults;
        this.searchError = searchError;
        this.taskPrompt = taskPrompt;
        this.taskGenerating = taskGenerating;
        this.taskResult = taskResult;
        this.taskError = taskError;
        this.timeRangeMode = timeRangeMode;
        this.rangeStartDate = rangeStartDate;
        this.rangeEndDate = rangeEndDate;
        this.rangeLabel = rangeLabel;
        this.stageSummary = stageSummary;
        this.stageGenerating = stageGenerating;
        this.stageError = stageError;
        this.rangeSessionCount = rangeSessionCount;
        this.rangeKnowledgeCount = rangeKnowledgeCount;
        this.rangePhotoCount = rangePhotoCount;
        this.recentOverview = recentOverview;
        this.recentGenerating = recentGenerating;
        this.recentError = recentError;
        this.recentStats = recentStats;
    }

    /** 按 mask 的各位决定取 state 的原值（位为 1）还是传入的新值。 */
    public static CommunicationSummaryUiState copy(com.raltero.app.viewmodel.CommunicationSummaryUiState state, boolean loading, List partnerGroups, String error, String searchQuery, boolean searching, List searchResults, String searchError, String taskPrompt, boolean taskGenerating, String taskResult, String taskError, String timeRangeMode, long rangeStartDate, long rangeEndDate, String rangeLabel, String stageSummary, boolean stageGenerating, String stageError, int rangeSessionCount, int rangeKnowledgeCount, int rangePhotoCount, String recentOverview, boolean recentGenerating, String recentError, RecentStats recentStats, int mask) {
        // Bit n, from loading at bit 0 to recentStats at bit 24, keeps field n from state.
        // Example: mask 9 (1 | 8) keeps loading and searchQuery and takes every other field from
        // the arguments. So callers must set a bit for each field they leave unchanged. Mask
        // 33554431 (all 25 bits) yields a copy equal to state.
        boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
        List newPartnerGroups = (mask & 2) != 0 ? state.partnerGroups : partnerGroups;
        String newError = (mask & 4) != 0 ? state.error : error;
        String newSearchQuery = (mask & 8) != 0 ? state.searchQuery : searchQuery;
        boolean newSearching = (mask & 16) != 0 ? state.searching : searching;
        List newSearchResults = (mask & 32) != 0 ? state.searchResults : searchResults;
        String newSearchError = (mask & 64) != 0 ? state.searchError : searchError;
        String newTaskPrompt = (mask & 128) != 0 ? state.taskPrompt : taskPrompt;
        boolean newTaskGenerating = (mask & 256) != 0 ? state.taskGenerating : taskGenerating;
        String newTaskResult = (mask & 512) != 0 ? state.taskResult : taskResult;
        String newTaskError = (mask & 1024) != 0 ? state.taskError : taskError;
        String newTimeRangeMode = (mask & 2048) != 0 ? state.timeRangeMode : timeRangeMode;
        long newRangeStartDate = (mask & 4096) != 0 ? state.rangeStartDate : rangeStartDate;
        long newRangeEndDate = (mask & 8192) != 0 ? state.rangeEndDate : rangeEndDate;
        String newRangeLabel = (mask & 16384) != 0 ? state.rangeLabel : rangeLabel;
        String newStageSummary = (32768 & mask) != 0 ? state.stageSummary : stageSummary;
        boolean newStageGenerating = (65536 & mask) != 0 ? state.stageGenerating : stageGenerating;
        String newStageError = (131072 & mask) != 0 ? state.stageError : stageError;
        int newRangeSessionCount = (262144 & mask) != 0 ? state.rangeSessionCount : rangeSessionCount;
        int newRangeKnowledgeCount = (524288 & mask) != 0 ? state.rangeKnowledgeCount : rangeKnowledgeCount;
        int newRangePhotoCount = (1048576 & mask) != 0 ? state.rangePhotoCount : rangePhotoCount;
        String newRecentOverview = (2097152 & mask) != 0 ? state.recentOverview : recentOverview;
        boolean newRecentGenerating = (4194304 & mask) != 0 ? state.recentGenerating : recentGenerating;
        String newRecentError = (8388608 & mask) != 0 ? state.recentError : recentError;
        RecentStats newRecentStats = (mask & 16777216) != 0 ? state.recentStats : recentStats;
        // state must be non-null even when mask is 0, because getClass then throws
        // NullPointerException; with any bit set, the field reads above already would.
        state.getClass();
        // Same checks as the constructor, applied to the merged values, since a cleared bit lets
        // the caller's argument replace the stored one.
        b7.a.o(newPartnerGroups, "partnerGroups");
        b7.a.o(newSearchQuery, "searchQuery");
        b7.a.o(newSearchResults, "searchResults");
        b7.a.o(newTaskPrompt, "taskPrompt");
        b7.a.o(newTimeRangeMode, "timeRangeMode");
        b7.a.o(newRangeLabel, "rangeLabel");
        b7.a.o(newRecentStats, "recentStats");
        return new CommunicationSummaryUiState(newLoading, newPartnerGroups, newError, newSearchQuery, newSearching, newSearchResults, newSearchError, newTaskPrompt, newTaskGenerating, newTaskResult, newTaskError, newTimeRangeMode, newRangeStartDate, newRangeEndDate, newRangeLabel, newStageSummary, newStageGenerating, newStageError, newRangeSessionCount, newRangeKnowledgeCount, newRangePhotoCount, newRecentOverview, newRecentGenerating, newRecentError, newRecentStats);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommunicationSummaryUiState)) {
            return false;
        }
        CommunicationSummaryUiState communicationSummaryUiState = (CommunicationSummaryUiState) other;
        // Fields are compared in declaration order, primitives with != and object fields through
        // b7.a.g. equals stays consistent with hashCode only while both cover the same 25 fields.
        if (this.loading != communicationSummaryUiState.loading || !b7.a.g(this.partnerGroups, communicationSummaryUiState.partnerGroups) || !b7.a.g(this.error, communicationSummaryUiState.error) || !b7.a.g(this.searchQuery, communicationSummaryUiState.searchQuery) || this.searching != communicationSummaryUiState.searching || !b7.a.g(this.searchResults, communicationSummaryUiState.searchResults) || !b7.a.g(this.searchError, communicationSummaryUiState.searchError) || !b7.a.g(this.taskPrompt, communicationSummaryUiState.taskPrompt) || this.taskGenerating != communicationSummaryUiState.taskGenerating || !b7.a.g(this.taskResult, communicationSummaryUiState.taskResult) || !b7.a.g(this.taskError, communicationSummaryUiState.taskError) || !b7.a.g(this.timeRangeMode, communicationSummaryUiState.timeRangeMode) || this.rangeStartDate != communicationSummaryUiState.rangeStartDate || this.rangeEndDate != communicationSummaryUiState.rangeEndDate || !b7.a.g(this.rangeLabel, communicationSummaryUiState.rangeLabel) || !b7.a.g(this.stageSummary, communicationSummaryUiState.stageSummary) || this.stageGenerating != communicationSummaryUiState.stageGenerating || !b7.a.g(this.stageError, communicationSummaryUiState.stageError) || this.rangeSessionCount != communicationSummaryUiState.rangeSessionCount || this.rangeKnowledgeCount != communicationSummaryUiState.rangeKnowledgeCount || this.rangePhotoCount != communicationSummaryUiState.rangePhotoCount || !b7.a.g(this.recentOverview, communicationSummaryUiState.recentOverview) || this.recentGenerating != communicationSummaryUiState.recentGenerating || !b7.a.g(this.recentError, communicationSummaryUiState.recentError) || !b7.a.g(this.recentStats, communicationSummaryUiState.recentStats)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses 31-based chaining in declaration order, and null fields add 0. Example: loading
        // true gives Boolean.hashCode 1231, so the first step is 1231 * 31 +
        // partnerGroups.hashCode(). Overflow wraps in int arithmetic.
        int iHashCode = (Boolean.hashCode(this.loading) * 31) + this.partnerGroups.hashCode();
        String str = this.error;
        int iC = (((iHashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.searchQuery.hashCode();
        int iHashCode2 = (((((iC * 31) + Boolean.hashCode(this.searching)) * 31) + this.searchResults.hashCode()) * 31) + (this.searchError == null ? 0 : this.searchError.hashCode());
        int iC2 = (((((((iHashCode2 * 31) + this.taskPrompt.hashCode()) * 31) + Boolean.hashCode(this.taskGenerating)) * 31) + (this.taskResult == null ? 0 : this.taskResult.hashCode())) * 31) + (this.taskError == null ? 0 : this.taskError.hashCode());
        int iHashCode3 = (((((((iC2 * 31) + this.timeRangeMode.hashCode()) * 31) + Long.hashCode(this.rangeStartDate)) * 31) + Long.hashCode(this.rangeEndDate)) * 31) + this.rangeLabel.hashCode();
        int iHashCode4 = (((((iHashCode3 * 31) + (this.stageSummary == null ? 0 : this.stageSummary.hashCode())) * 31) + Boolean.hashCode(this.stageGenerating)) * 31) + (this.stageError == null ? 0 : this.stageError.hashCode());
        int iHashCode5 = (((((((iHashCode4 * 31) + Integer.hashCode(this.rangeSessionCount)) * 31) + Integer.hashCode(this.rangeKnowledgeCount)) * 31) + Integer.hashCode(this.rangePhotoCount)) * 31) + (this.recentOverview == null ? 0 : this.recentOverview.hashCode());
        int iHashCode6 = (((iHashCode5 * 31) + Boolean.hashCode(this.recentGenerating)) * 31) + (this.recentError != null ? this.recentError.hashCode() : 0);
        return (iHashCode6 * 31) + this.recentStats.hashCode();
    }

    @Override
    public String toString() {
        return "CommunicationSummaryUiState(loading=" + this.loading + ", partnerGroups=" + this.partnerGroups + ", error=" + this.error + ", searchQuery=" + this.searchQuery + ", searching=" + this.searching + ", searchResults=" + this.searchResults + ", searchError=" + this.searchError + ", taskPrompt=" + this.taskPrompt + ", taskGenerating=" + this.taskGenerating + ", taskResult=" + this.taskResult + ", taskError=" + this.taskError + ", timeRangeMode=" + this.timeRangeMode + ", rangeStartDate=" + this.rangeStartDate + ", rangeEndDate=" + this.rangeEndDate + ", rangeLabel=" + this.rangeLabel + ", stageSummary=" + this.stageSummary + ", stageGenerating=" + this.stageGenerating + ", stageError=" + this.stageError + ", rangeSessionCount=" + this.rangeSessionCount + ", rangeKnowledgeCount=" + this.rangeKnowledgeCount + ", rangePhotoCount=" + this.rangePhotoCount + ", recentOverview=" + this.recentOverview + ", recentGenerating=" + this.recentGenerating + ", recentError=" + this.recentError + ", recentStats=" + this.recentStats + ')';
    }
}
