package com.raltero.app.cloud;

import androidx.camera.camera2.internal.n_2;

import java.util.Objects;

import kotlin.text.r_2;

/**
 * HY3 大模型配置
 */
public final class Hy3Config {
    public final String apiKey;
    public final String baseUrl;
    public final String chatModel;

    public Hy3Config() {
        // The empty key and URL make isConfigured false.
        this("", "", "hy3");
    }

    public Hy3Config(String apiKey, String baseUrl, String chatModel) {
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.chatModel = chatModel;
    }

    /**
     * 返回不含 apiKey 的副本
     */
    public static Hy3Config withoutApiKey(Hy3Config config) {
        // The copy keeps URL and model, so it always reports isConfigured false.
        return new Hy3Config("", config.baseUrl, config.chatModel);
    }

    public final boolean isConfigured() {
        // chatModel plays no part here; only key and URL must pass.
        return !r_2.A0(apiKey) && !r_2.A0(baseUrl);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Hy3Config)) {
            return false;
        }
        Hy3Config other = (Hy3Config) o;
        // The key takes part in equality, so configs that differ only by key are unequal.
        if (!Objects.equals(apiKey, other.apiKey)) {
            return false;
        }
        if (!Objects.equals(baseUrl, other.baseUrl)) {
            return false;
        }
        if (!Objects.equals(chatModel, other.chatModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on apiKey and chatModel directly, so both must be non-null, unlike
        // in equals.
        int result = apiKey.hashCode() * 31;
        int mixed = n_2.f(baseUrl, result, 31);
        return chatModel.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a.q(new StringBuilder("Hy3Config(apiKey=").append(apiKey).append(", baseUrl=").append(baseUrl)
                .append(", chatModel="), chatModel, ")");
    }
}
