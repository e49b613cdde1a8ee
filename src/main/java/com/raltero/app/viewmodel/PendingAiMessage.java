/*
 * Immutable message value with text, message id and role, all three required non-null and all
 * three part of equality and hashing.
 */
package com.raltero.app.viewmodel;

/** A pending AI message with its message id and role. */
public final class PendingAiMessage {
    public final String text;
    public final String msgId;
    public final String role;

    public PendingAiMessage(String text, String msgId, String role) {
        // Kotlin's checkNotNullParameter throws on a null argument, naming the parameter, so no
        // partly built instance exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msgId, "msgId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(role, "role");
        this.text = text;
        this.msgId = msgId;
        this.role = role;
    }

    /**
     * Only role and text have getters; msgId is read through the public final field.
     */
    public final String getRole() {
        return role;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingAiMessage)) return false;
        PendingAiMessage o = (PendingAiMessage) other;
        if (!java.util.Objects.equals(text, o.text)) return false;
        if (!java.util.Objects.equals(msgId, o.msgId)) return false;
        if (!java.util.Objects.equals(role, o.role)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int h = text.hashCode();
        h = 31 * h + msgId.hashCode();
        h = 31 * h + role.hashCode();
        return h;
    }

    @Override
    public final java.lang.String toString() {
        // toString prints all three fields under the PendingAi label, not the class name.
        return "PendingAi" + "(text=" + text + ", msgId=" + msgId + ", role=" + role + ")";
    }
}
