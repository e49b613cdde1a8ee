package com.raltero.app.engine;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.view.n_2;

import com.google.android.gms.internal.mlkit_vision_common.b0_2;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import com.raltero.app.viewmodel.FileUtils;

/**
 * 提示词管理器 — 从 assets 的 prompts 目录加载 .json 提示词模板并缓存在内存中，
 *   也可把模板保存到 filesDir 下的 prompt_cache 目录。
 */
public final class PromptManager {

    public static final Gson gson = new Gson();
    public static final LinkedHashMap<String, PromptEntry> cache = new LinkedHashMap<>();
    public static final LinkedHashMap loaded = new LinkedHashMap<>();
    @Nullable public static Context appContext;

    /**
     * 加载提示词。
     *
     * @param name 提示词文件名（不带 .json 后缀）
     * @return PromptEntry，若没有任何变体加载成功则为 null
     */
    @Nullable
    public static PromptEntry loadPrompt(String name) {
        // Only successful loads are cached, so a name with no usable asset is searched again on
        // every call.
        PromptEntry cached = cache.get(name);
        if (cached != null) return cached;

        // The folders are tried in this order. The first asset that opens ends the search, even if
        // parseEntry returns null for it.
        Iterable candidates = n_2.d0(new String[]{
            "prompts/report/" + name + ".json",
            "prompts/session/" + name + ".json",
            "prompts/correction/" + name + ".json",
            "prompts/scene/" + name + ".json",
            "prompts/" + name + ".json"
        });

        PromptEntry entry = null;
        for (Object candidate : candidates) {
            String assetPath = (String) candidate;
            try {
                Context ctx = appContext;
                // Without appContext nothing can be opened, and the method returns null.
                if (ctx == null) continue;
                InputStream stream = ctx.getAssets().open(assetPath);
                InputStreamReader reader = new InputStreamReader(stream, kotlin.text.c_2.a_2);
                String json = b0_2.y(new BufferedReader(reader, 8192));
                stream.close();
                entry = parseEntry(json, name);
                break;
            } catch (Exception ignored) { }
        }
        if (entry != null) {
            cache.put(name, entry);
        }
        return entry;
    }

    @Nullable
    public static PromptEntry parseEntry(String json, String name) {
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = gson.fromJson(json, Map.class);
            if (map == null) return null;
            // When "key" is absent or not a string, the file name is used as the key.
            String key = map.get("key") instanceof String ? (String) map.get("key") : name;
            int version = 1;
            Object verObj = map.get("version");
            // Gson reads untyped JSON numbers as Double, so 2.0 becomes 2 and 2.7 is truncated to
            // 2. A string version leaves the default of 1.
            if (verObj instanceof Double) version = (int) ((Double) verObj).doubleValue();
            String template = map.get("template") instanceof String
                ? (String) map.get("template") : null;
            // The template is the only required field. Without it no entry is produced.
            if (template == null) return null;
            return new PromptEntry(key, version, template);
        } catch (Exception e) {
            android.util.Log.w("PromptManager", "parseEntry failed for " + name + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes filesDir/prompt_cache/<name>.json using the same three keys parseEntry reads.
     * Failures are only logged. loadPrompt reads assets only, not this folder.
     */
    public static void saveCache(Context context, String name, PromptEntry entry) {
        try {
            File dir = new File(context.getFilesDir(), "prompt_cache");
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, name.concat(".json"));
            String json = gson.toJson(kotlin.collections.e0_2.j1(new Pair[]{
                new Pair<>("key", entry.key),
                new Pair<>("version", entry.version),
                new Pair<>("template", entry.template)
            }));
            FileUtils.writeText(file, json);
        } catch (Exception e) {
            android.util.Log.w("PromptManager", "saveCache failed for " + name + ": " + e.getMessage());
        }
    }

    public static final String empty = "";
    public static final Map emptyMap = kotlin.collections.e0_2.g1();
}
