/*
 * Value holder for model download locations: lists of model and tokens URLs plus a version tag
 * that the constructor always sets to the same constant.
 */
package com.raltero.app.engine;

import java.util.List;
import java.util.Objects;

/**
 * 模型下载地址配置。
 */
public final class ModelUrlConfig {
    /**
     * 方言模型版本标识。
     */
    public final String versionTag;
    public final List<String> modelUrls;
    public final List<String> tokensUrls;

    /**
     * versionTag cannot be passed in, so two configs are equal exactly when both URL lists are
     * equal, which for List means the same elements in the same order.
     */
    public ModelUrlConfig(List<String> modelUrls, List<String> tokensUrls) {
        versionTag = "paraformer-dialect-v1";
        this.modelUrls = modelUrls;
        this.tokensUrls = tokensUrls;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelUrlConfig)) {
            return false;
        }
        ModelUrlConfig config = (ModelUrlConfig) other;
        if (!Objects.equals(versionTag, config.versionTag)) {
            return false;
        }
        if (!Objects.equals(modelUrls, config.modelUrls)) {
            return false;
        }
        if (!Objects.equals(tokensUrls, config.tokensUrls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = versionTag.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.listField(modelUrls, result, 31);
        // tokensUrls is hashed by a direct hashCode call, so it must be non-null.
        return tokensUrls.hashCode() + result;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("ModelUrlConfig(versionTag=").append(versionTag)
                .append(", modelUrls=").append(modelUrls).append(", tokensUrls="), tokensUrls, ")");
    }
}
