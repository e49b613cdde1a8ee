/*
 * Static helpers for choosing an engine or chat model: fixed sets of engine names, a reader that
 * turns an admin-stored JSON config into a ResolvedModel, and a default-model chooser driven by a
 * provider list. Nothing is cached: each resolveCustomEngine call reads AdminConfigManager again,
 * and resolveChatModel depends only on its arguments.
 */
package com.raltero.app.engine;

import android.util.Log;

import checks.Checks;
import com.raltero.app.admin.AdminConfigManager;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public abstract class ModelFallbackResolver {
    /**
     * Raw Sets built once in the static block; membership tests against these lower-case names are
     * case-sensitive.
     */
    public static final Set SUPPORTED_ENGINES;
    public static final Set LOCAL_ENGINES;
    public static final Set OFFLINE_ENGINES;

    static {
        // Iteration follows the listed order. SUPPORTED_ENGINES holds four names, LOCAL_ENGINES
        // three and OFFLINE_ENGINES four.
        Set supported = kotlin.collections.SetsKt.setOf(new String[]{"xingchen", "local", "zipformer2", "tencent"});
        SUPPORTED_ENGINES = supported;
        LOCAL_ENGINES = kotlin.collections.SetsKt.setOf(new String[]{"xingchen", "local", "tencent"});
        kotlin.collections.SetsKt.setOf(new String[]{"ctyun", "tencent"});
        kotlin.collections.SetsKt.setOf(new String[]{"ctyun", "aliyun", "volces"});
        OFFLINE_ENGINES = kotlin.collections.SetsKt.setOf(new String[]{"xingchen", "local", "paraformer", "zipformer2"});
    }

    /**
     * Returns null in three cases, each after logging: when isBlank holds for the stored config,
     * when baseUrl or apiKey is empty after trim, or when parsing throws. Missing JSON keys read
     * as "". model may stay empty. A result always carries SUPER_ADMIN and the label
     * "自定义(engineId)".
     */
    public static ResolvedModel resolveCustomEngine(String engineType, String engineId) {
        CharSequence trimmedBaseUrl;
        CharSequence trimmedApiKey;
        CharSequence trimmedModel;
        AdminConfigManager manager = AdminConfigManager.INSTANCE;
        // The config is looked up per engineType and engineId pair, so the same id under two types
        // resolves separately.
        String customEngineConfig = manager.getCustomEngineConfig(engineType, engineId);
        if (kotlin.text.StringsKt.isBlank(customEngineConfig)) {
            Log.w("ModelResolution", "\u81ea\u5b9a\u4e49\u5f15\u64ce " + engineType + "/" + engineId + " \u65e0\u914d\u7f6e\uff0c\u8df3\u8fc7");
            return null;
        }
        try {
            // A malformed config makes the JSONObject constructor throw JSONException, which the
            // catch below turns into a logged error and null.
            JSONObject json = new JSONObject(customEngineConfig);
            String rawBaseUrl = json.optString("baseUrl", "");
            Checks.checkValueNotNull(rawBaseUrl, "optString(...)");
            // Each value is trimmed before the emptiness test, so a baseUrl made only of spaces
            // counts as missing, and only trimmed values reach the ResolvedModel.
            trimmedBaseUrl = kotlin.text.StringsKt.trim(rawBaseUrl);
            String baseUrl = trimmedBaseUrl.toString();
            String rawApiKey = json.optString("apiKey", "");
            Checks.checkValueNotNull(rawApiKey, "optString(...)");
            trimmedApiKey = kotlin.text.StringsKt.trim(rawApiKey);
            String apiKey = trimmedApiKey.toString();
            String rawModel = json.optString("model", "");
            Checks.checkValueNotNull(rawModel, "optString(...)");
            trimmedModel = kotlin.text.StringsKt.trim(rawModel);
            String model = trimmedModel.toString();
            if (baseUrl.length() == 0 || apiKey.length() == 0) {
                Log.w("ModelResolution", "\u81ea\u5b9a\u4e49\u5f15\u64ce " + engineType + "/" + engineId + " \u51ed\u636e\u4e0d\u5b8c\u6574\uff0c\u8df3\u8fc7");
                return null;
            }
            return new ResolvedModel(apiKey, baseUrl, model, ModelResolutionService.Layer.SUPER_ADMIN, "自定义(" + engineId + ")");
        } catch (Exception e) {
            // getMessage may return null, in which case string concatenation writes the text null
            // at the end of the log line.
            String message = e.getMessage();
            Log.e("ModelResolution", "自定义引擎 " + engineType + "/" + engineId + " JSON解析失败: " + message);
            return null;
        }
    }

    /**
     * An explicit model is returned unless isBlank holds for it or it equals "deepseek-v4-flash".
     * Otherwise the provider is the first in the list, with "ctyun" when the list is empty.
     */
    public static String resolveChatModel(String model, List providers) {
        // An explicit name wins, but the default name itself does not: passing "deepseek-v4-flash"
        // still goes through the provider lookup, which can turn it into "hunyuan-lite".
        if (!kotlin.text.StringsKt.isBlank(model) && !Checks.areEqual(model, "deepseek-v4-flash")) {
            return model;
        }
        String provider = (String) kotlin.collections.CollectionsKt.firstOrNull(providers);
        if (provider == null) {
            provider = "ctyun";
        }
        String lowerCase = provider.toLowerCase(Locale.ROOT);
        Checks.checkValueNotNull(lowerCase, "toLowerCase(...)");
        // Only a first provider of tencent, in any letter case, yields hunyuan-lite; ctyun and
        // every other name fall through to deepseek-v4-flash. Example: model "" with providers
        // ["Tencent", "ctyun"] lowers to "tencent" and gives hunyuan-lite, while providers []
        // becomes ctyun and gives deepseek-v4-flash.
        if (!Checks.areEqual(lowerCase, "ctyun") && Checks.areEqual(lowerCase, "tencent")) {
            return "hunyuan-lite";
        }
        return "deepseek-v4-flash";
    }
}
