package com.raltero.app.ui;

import com.raltero.app.data.TrainingPlan;

import java.util.List;
import java.util.Objects;

public final class TrainingPlanUiState {
    public final boolean generating;
    public final TrainingPlan plan;
    public final List skillRecords;
    public final String error;

    /**
     * Only skillRecords must be non-null. plan and error may be null; equals handles that, and
     * hashCode counts them as 0.
     */
    public TrainingPlanUiState(boolean generating, TrainingPlan plan, List skillRecords, String error) {
        Objects.requireNonNull(skillRecords, "skillRecords");
        this.generating = generating;
        this.plan = plan;
        this.skillRecords = skillRecords;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps that field from state, and each clear bit takes the argument
     * instead: 1 is generating, 2 is plan, 4 is skillRecords and 8 is error. For example, mask 13
     * (1 + 4 + 8) replaces only plan, and mask 15 returns a copy equal to state.
     */
    public static TrainingPlanUiState copy(TrainingPlanUiState state, boolean generating, TrainingPlan plan, List skillRecords, String error, int mask) {
        if ((mask & 1) != 0) {
            generating = state.generating;
        }
        if ((mask & 2) != 0) {
            plan = state.plan;
        }
        if ((mask & 4) != 0) {
            skillRecords = state.skillRecords;
        }
        String newError = (mask & 8) != 0 ? state.error : error;
        // With mask 0 nothing above reads state, so this call is what makes a null state throw
        // even then.
        state.getClass();
        Objects.requireNonNull(skillRecords, "skillRecords");
        return new TrainingPlanUiState(generating, plan, skillRecords, newError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrainingPlanUiState)) {
            return false;
        }
        TrainingPlanUiState trainingPlanUiState = (TrainingPlanUiState) obj;
        return this.generating == trainingPlanUiState.generating && Objects.equals(this.plan, trainingPlanUiState.plan) && Objects.equals(this.skillRecords, trainingPlanUiState.skillRecords) && Objects.equals(this.error, trainingPlanUiState.error);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.generating) * 31;
        TrainingPlan trainingPlan = this.plan;
        int combined = (this.skillRecords.hashCode() + (hashCode + (trainingPlan == null ? 0 : trainingPlan.hashCode())) * 31) * 31;
        String str = this.error;
        return combined + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TrainingPlanUiState(generating=" + this.generating + ", plan=" + this.plan + ", skillRecords=" + this.skillRecords + ", error=" + this.error + ")";
    }
}
