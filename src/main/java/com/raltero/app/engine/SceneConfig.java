/*
 * Immutable scene configuration pairing two labels with a prompt. The constructor stores values
 * without checks. equals and hashCode cover the three fields in the order proLabel, cliLabel,
 * prompt.
 */
package com.raltero.app.engine;

import textcomparison.Checks;

public final class SceneConfig {
    public final String cliLabel;
    public final String proLabel;
    public final String prompt;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneConfig)) {
            return false;
        }
        SceneConfig sceneConfig = (SceneConfig) other;
        return Checks.areEqual(this.proLabel, sceneConfig.proLabel) && Checks.areEqual(this.cliLabel, sceneConfig.cliLabel) && Checks.areEqual(this.prompt, sceneConfig.prompt);
    }

    public final String getCliLabel() {
        return this.cliLabel;
    }

    public final String getProLabel() {
        return this.proLabel;
    }

    public final String getPrompt() {
        return this.prompt;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on proLabel and prompt, but passes cliLabel through
        // HashSteps.objectField.
        return this.prompt.hashCode() + com.raltero.app.util.HashSteps.objectField(this.cliLabel, this.proLabel.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SceneConfig(proLabel=");
        builder.append(this.proLabel);
        builder.append(", cliLabel=");
        builder.append(this.cliLabel);
        builder.append(", prompt=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.prompt, ")");
    }

    /**
     * No argument is checked.
     */
    public SceneConfig(String proLabel, String cliLabel, String prompt) {
        this.proLabel = proLabel;
        this.cliLabel = cliLabel;
        this.prompt = prompt;
    }
}
