/*
 * Describes an action an agent can take: its type, title, description and priority, plus a
 * one-argument condition function and a three-argument handler function. equals and hashCode
 * compare all six fields, including the two function objects. Two specs therefore match only when
 * those functions are equal as objects.
 */
package com.raltero.app.agent;

import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSpec {

    public final AgentActionType type;

    public final String title;

    public final String description;

    public final AgentPriority priority;

    public final kotlin.jvm.functions.Function1 condition;

    public final kotlin.jvm.functions.Function3 handler;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSpec)) {
            return false;
        }
        ActionSpec actionSpec = (ActionSpec) other;
        if (this.type != actionSpec.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, actionSpec.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, actionSpec.description)) {
            return false;
        }
        if (this.priority != actionSpec.priority) {
            return false;
        }
        if (Intrinsics.areEqual(this.condition, actionSpec.condition)) {
            return Intrinsics.areEqual(this.handler, actionSpec.handler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // handler.hashCode() is called directly, but the constructor does not null-check handler,
        // so a spec built with a null handler throws here. The other fields are folded in by
        // multiplying by 31 between steps.
        return this.handler.hashCode() + ((this.condition.hashCode() + ((this.priority.hashCode() + HashSteps.objectField(this.description, HashSteps.objectField(this.title, this.type.hashCode() * 31, 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ActionSpec(type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", priority=" + this.priority + ", condition=" + this.condition + ", handler=" + this.handler + ")";
    }

    /**
     * The last parameter is stored as handler. type, priority and condition are checked for null,
     * while title, description and handler are not.
     */
    public ActionSpec(AgentActionType type, String title, String description, AgentPriority priority, kotlin.jvm.functions.Function1 condition, kotlin.jvm.functions.Function3 actionHandler) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.type = type;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.condition = condition;
        this.handler = actionHandler;
    }
}
