package com.raltero.app.agent.impl;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value holder for one week of a plan. Equality covers all seven fields, so two plans
 * that differ only in their time window are unequal.
 */
public final class WeeklyLearningPlan {

    public final int weekNumber;
    public final String theme;
    public final List goals;
    public final List tasks;
    public final List resources;
    public final long weekStartTime;
    public final long weekEndTime;

    /**
     * Only goals and resources are checked for null. theme and tasks are not checked and may
     * arrive null.
     */
    public WeeklyLearningPlan(int weekNumber, String theme, List goals, ArrayList tasks, List resources, long weekStartTime, long weekEndTime) {
        NullChecks.checkNotNullParameter(goals, "goals");
        NullChecks.checkNotNullParameter(resources, "resources");
        this.weekNumber = weekNumber;
        this.theme = theme;
        // The lists are stored by reference, so later changes the caller makes to them show
        // through in this plan.
        this.goals = goals;
        this.tasks = tasks;
        this.resources = resources;
        this.weekStartTime = weekStartTime;
        this.weekEndTime = weekEndTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeeklyLearningPlan)) {
            return false;
        }
        WeeklyLearningPlan weeklyLearningPlan = (WeeklyLearningPlan) other;
        if (this.weekNumber != weeklyLearningPlan.weekNumber) {
            return false;
        }
        if (!NullChecks.areEqual(this.theme, weeklyLearningPlan.theme)) {
            return false;
        }
        if (!NullChecks.areEqual(this.goals, weeklyLearningPlan.goals)) {
            return false;
        }
        if (!NullChecks.areEqual(this.tasks, weeklyLearningPlan.tasks)) {
            return false;
        }
        if (!NullChecks.areEqual(this.resources, weeklyLearningPlan.resources)) {
            return false;
        }
        if (this.weekStartTime != weeklyLearningPlan.weekStartTime) {
            return false;
        }
        if (this.weekEndTime != weeklyLearningPlan.weekEndTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds the running value with the next field and 31, in the same field order as
        // equals. Any field used here must also be compared in equals, or equal plans could get
        // different hashes.
        int number = Integer.hashCode(this.weekNumber) * 31;
        int themeHash = n_2.f(this.theme, number, 31);
        int goalsHash = b2_2.d(this.goals, themeHash, 31);
        int tasksHash = b2_2.d(this.tasks, goalsHash, 31);
        int resourcesHash = b2_2.d(this.resources, tasksHash, 31);
        int startHash = n_2.d(this.weekStartTime, resourcesHash, 31);
        // weekEndTime is added last, with no further multiply by 31.
        return Long.hashCode(this.weekEndTime) + startHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WeeklyLearningPlan(weekNumber=");
        sb.append(this.weekNumber);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", goals=");
        sb.append(this.goals);
        sb.append(", tasks=");
        sb.append(this.tasks);
        sb.append(", resources=");
        sb.append(this.resources);
        sb.append(", weekStartTime=");
        sb.append(this.weekStartTime);
        sb.append(", weekEndTime=");
        return ai.onnxruntime.a.o(sb, this.weekEndTime, ")");
    }
}
