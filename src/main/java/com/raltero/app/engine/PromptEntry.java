/*
 * Immutable prompt template record, identified by a key and a version number. Only the key is
 * null-checked.
 */
package com.raltero.app.engine;

import textcomparison.Checks;

public final class PromptEntry {
    public final String key;
    public final String template;
    public final int version;

    /**
     * The parameter order is key, version, template, which differs from the field declaration
     * order. Call sites must follow this signature.
     */
    public PromptEntry(String key, int version, String template) {
        Checks.checkParameterNotNull(key, "key");
        this.key = key;
        this.version = version;
        this.template = template;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromptEntry)) {
            return false;
        }
        PromptEntry promptEntry = (PromptEntry) other;
        return Checks.areEqual(this.key, promptEntry.key) && this.version == promptEntry.version && Checks.areEqual(this.template, promptEntry.template);
    }

    @Override
    public final int hashCode() {
        // Starts from key.hashCode() * 31, folds in version, then adds template.hashCode().
        return this.template.hashCode() + com.raltero.app.util.HashSteps.intField(this.version, this.key.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PromptEntry(key=");
        builder.append(this.key);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", template=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.template, ")");
    }
}
