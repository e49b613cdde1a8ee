/*
 * Holds one stage of a learning path as an immutable value: its index, name, goal, duration, list
 * of knowledge points, difficulty and status. The constructor rejects null for every reference
 * argument, so hashCode and toString can read each field directly. equals and hashCode cover all
 * seven fields, and the list takes part through its own equals and hashCode.
 */
package com.raltero.app.engine;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 学习路径阶段
 */
public final class LearnStage {

    /** 阶段序号 */
    public final int stageIndex;

    /** 阶段名称 */
    public final String stageName;

    /** 阶段目标 */
    public final String goal;

    /** 预计完成时长 */
    public final String duration;

    /** 知识点列表 */
    public final List<String> knowledgePoints;

    /** 难度等级 */
    public final String difficulty;

    /** 完成状态 */
    public final String status;

    /**
     * The list is the last argument but is stored as knowledgePoints, so callers pass difficulty
     * and status before it. It is kept by reference, so later changes to that list also change
     * what equals, hashCode and toString see.
     */
    public LearnStage(int stageIndex, String stageName, String goal, String duration, String difficulty, String status, List<String> list) {
        // checkNotNullParameter throws for a null argument and reports the given name, so a null
        // list is reported as knowledgePoints, not list.
        Intrinsics.checkNotNullParameter(stageName, "stageName");
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(list, "knowledgePoints");
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        Intrinsics.checkNotNullParameter(status, "status");
        this.stageIndex = stageIndex;
        this.stageName = stageName;
        this.goal = goal;
        this.duration = duration;
        this.knowledgePoints = list;
        this.difficulty = difficulty;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnStage)) {
            return false;
        }
        LearnStage other = (LearnStage) obj;
        // stageIndex is a primitive int, so it is compared with != rather than through
        // Intrinsics.areEqual.
        if (this.stageIndex != other.stageIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageName, other.stageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goal, other.goal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.knowledgePoints, other.knowledgePoints)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.difficulty, other.difficulty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Integer.hashCode(stageIndex) * 31, so index 2 starts at 62. The running value
        // then passes through HashSteps for each later field, using listField for knowledgePoints,
        // and status's hash is added last.
        return this.status.hashCode() + com.raltero.app.util.HashSteps.objectField(this.difficulty, com.raltero.app.util.HashSteps.listField(this.knowledgePoints, com.raltero.app.util.HashSteps.objectField(this.duration, com.raltero.app.util.HashSteps.objectField(this.goal, com.raltero.app.util.HashSteps.objectField(this.stageName, Integer.hashCode(this.stageIndex) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LearnStage(stageIndex=");
        sb.append(this.stageIndex);
        sb.append(", stageName=");
        sb.append(this.stageName);
        sb.append(", goal=");
        sb.append(this.goal);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", knowledgePoints=");
        sb.append(this.knowledgePoints);
        sb.append(", difficulty=");
        sb.append(this.difficulty);
        sb.append(", status=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.status, ")");
    }
}
