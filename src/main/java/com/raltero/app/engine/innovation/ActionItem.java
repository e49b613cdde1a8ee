/*
 * Immutable action item of four strings (content, assignee, deadline and priority) with value
 * equality, hashing and a name=value text form.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class ActionItem {
    public final String content;

    public final String assignee;

    public final String deadline;

    public final String priority;
    /**
     * Assigns all four arguments without any NullChecks call, so each field may hold null.
     */
    public ActionItem(String content, String assignee, String deadline, String priority) {
        this.content = content;
        this.assignee = assignee;
        this.deadline = deadline;
        this.priority = priority;
    }

    /**
     * Equal when content, assignee, deadline and priority all match under NullChecks.areEqual,
     * checked in that order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionItem)) {
            return false;
        }
        ActionItem actionItem = (ActionItem) other;
        if (!NullChecks.areEqual(this.content, actionItem.content)) {
            return false;
        }
        if (!NullChecks.areEqual(this.assignee, actionItem.assignee)) {
            return false;
        }
        if (!NullChecks.areEqual(this.deadline, actionItem.deadline)) {
            return false;
        }
        if (!NullChecks.areEqual(this.priority, actionItem.priority)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // content's hash times 31 seeds the fold of assignee then deadline through HashSteps;
        // priority's hash is added last without another multiply.
        int mixString = HashSteps.objectField(this.deadline, HashSteps.objectField(this.assignee, this.content.hashCode() * 31, 31), 31);
        return this.priority.hashCode() + mixString;
    }

    /**
     * Builds "ActionItem(content=..., assignee=..., deadline=..., priority=" and passes the
     * builder, priority and the closing parenthesis to ToStringEnds.endWith.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionItem(content=");
        sb.append(this.content);
        sb.append(", assignee=");
        sb.append(this.assignee);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", priority=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.priority, ")");
    }
}
