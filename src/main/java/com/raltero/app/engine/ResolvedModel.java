/*
 * Immutable resolved connection settings: an API key, a base URL and a model name, plus the
 * resolution layer and a source label. All five values pass Checks.checkParameterNotNull on
 * construction, and equality, hashing and the text form use every field.
 */
package com.raltero.app.engine;

import checks.Checks;

public final class ResolvedModel {

    /** API密钥 */
    public final String apiKey;

    /** API基础URL */
    public final String baseUrl;

    /** 模型名称 */
    public final String model;

    /** 来源层级 */
    public final ModelResolutionService.Layer layer;

    /** 来源标签 */
    public final String sourceLabel;

    /**
     * An empty model string passes these checks, and resolveCustomEngine can build a result that
     * way.
     */
    public ResolvedModel(String apiKey, String baseUrl, String model, ModelResolutionService.Layer layer, String sourceLabel) {
        Checks.checkParameterNotNull(apiKey, "apiKey");
        Checks.checkParameterNotNull(baseUrl, "baseUrl");
        Checks.checkParameterNotNull(model, "model");
        Checks.checkParameterNotNull(layer, "layer");
        Checks.checkParameterNotNull(sourceLabel, "sourceLabel");
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.model = model;
        this.layer = layer;
        this.sourceLabel = sourceLabel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedModel)) {
            return false;
        }
        ResolvedModel resolvedConfig = (ResolvedModel) obj;
        // layer is compared by identity with ==, and the four strings through Checks.areEqual.
        if (Checks.areEqual(this.apiKey, resolvedConfig.apiKey) && Checks.areEqual(this.baseUrl, resolvedConfig.baseUrl) && Checks.areEqual(this.model, resolvedConfig.model) && this.layer == resolvedConfig.layer && Checks.areEqual(this.sourceLabel, resolvedConfig.sourceLabel)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds apiKey, baseUrl and model through HashSteps, adds layer's hash, multiplies by 31,
        // then adds sourceLabel's hash.
        return this.sourceLabel.hashCode() + ((this.layer.hashCode() + com.raltero.app.util.HashSteps.objectField(this.model, com.raltero.app.util.HashSteps.objectField(this.baseUrl, this.apiKey.hashCode() * 31, 31), 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields appear as name=value in declaration order, with layer written through its own
        // toString.
        StringBuilder sb = new StringBuilder("ResolvedModel(apiKey=");
        sb.append(this.apiKey);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", layer=");
        sb.append(this.layer);
        sb.append(", sourceLabel=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.sourceLabel, ")");
    }
}
