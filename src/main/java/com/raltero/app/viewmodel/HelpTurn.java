/*
 * Value pair of a role and its content, with equality and hashing on both fields.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class HelpTurn {
    public final String content;
    public final String role;

    /**
     * Only content is checked; role may be null, and hashCode uses 0 for it in that case.
     */
    public HelpTurn(String role, String content) {
        NullChecks.checkNotNullParameter(content, "content");
        this.role = role;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HelpTurn)) {
            return false;
        }
        HelpTurn other = (HelpTurn) o;
        if (!NullChecks.areEqual(this.role, other.role)) {
            return false;
        }
        return NullChecks.areEqual(this.content, other.content);
    }

    @Override
    public final int hashCode() {
        // Example: a null role with content "a" gives 0 * 31 + "a".hashCode(), which is 0 + 97 =
        // 97.
        return (((this.role == null ? 0 : this.role.hashCode()) * 31) + this.content.hashCode());
    }

    @Override
    public final String toString() {
        return "HelpTurn(role=" + this.role + ", content=" + this.content + ')';
    }
}
