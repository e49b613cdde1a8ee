package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds prompt entries by key. Saved entries override built-in ones, and cloud updates replace
 * both.
 */
object PromptManager {

    private val gson = Gson()
    private val cache = ConcurrentHashMap<String, PromptEntry>()
    private val baseUrl = System.getProperty("prompts.base", "https://prompts.example")

    /** 从 SharedPreferences 加载所有缓存的 prompt */
    fun init(context: Context) {
        val prefs = context.getSharedPreferences("prompt_versions", Context.MODE_PRIVATE)
        for (key in prefs.all.keys) {
            val json = prefs.getString(key, null) ?: continue
            try {
                // Unparsable saved JSON is skipped, so that key falls back to a built-in entry if
                // one exists.
                val entry = gson.fromJson(json, PromptEntry::class.java)
                cache[key] = entry
            } catch (_: Exception) {}
        }
        // 确保内建prompt也在缓存中
        for (entry in BUILTIN_PROMPTS) {
            // Built-ins only fill gaps, so a saved entry under the same key always wins.
            if (!cache.containsKey(entry.key)) {
                cache[entry.key] = entry
            }
        }
    }

    /** 获取缓存中的 prompt 模板，没有则返回 null */
    fun getPrompt(key: String): String? = cache[key]?.template

    /** 获取 prompt 版本号 */
    fun getVersion(key: String): Int = cache[key]?.version ?: 0

    /** 获取 prompt 条目 */
    fun getEntry(key: String): PromptEntry? = cache[key]

    /** 获取所有缓存 key 及其版本 */
    fun getAllEntries(): Map<String, Int> {
        // mapValues builds a new map, so later cache changes do not show in the result.
        return cache.mapValues { it.value.version }
    }

    /** 保存 prompt 版本到本地 */
    fun savePrompt(context: Context, key: String, entry: PromptEntry) {
        val prefs = context.getSharedPreferences("prompt_versions", Context.MODE_PRIVATE)
        prefs.edit().putString(key, gson.toJson(entry)).apply()
        cache[key] = entry
    }

    /** 远程拉取 prompt manifest 并更新缓存 */
    suspend fun fetchCloudUpdates(context: Context): Unit = withContext(Dispatchers.IO) {
        // A failure anywhere stops the remaining updates. Prompts already saved are kept.
        try {
            val mainconn = java.net.URL("$baseUrl/prompt_manifest.json").openConnection() as java.net.HttpURLConnection
            mainconn.connectTimeout = 5000
            mainconn.readTimeout = 10000
            mainconn.requestMethod = "GET"
            if (mainconn.responseCode == 200) {
                val json = mainconn.inputStream.bufferedReader().readText()
                val manifest = gson.fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {}.type)
                @Suppress("UNCHECKED_CAST")
                val prompts = manifest["prompts"] as? List<Map<String, Any>> ?: return@withContext

                for (map in prompts) {
                    val key = map["key"] as? String ?: continue
                    // Gson reads untyped JSON numbers as Double. toInt truncates, so 3.7 becomes
                    // 3.
                    val version = (map["version"] as? Double)?.toInt() ?: continue
                    val url = map["url"] as? String ?: continue
                val local = getEntry(key)
                    // Downloads only when the remote version is strictly newer or the key is
                    // absent locally.
                    if (local != null && local.version >= version) continue

                    // Download prompt template
                    val fullUrl = if (url.startsWith("http")) url else "$baseUrl/$url"
                    val conn = java.net.URL(fullUrl).openConnection() as java.net.HttpURLConnection
                    conn.connectTimeout = 5000
                    conn.readTimeout = 10000
                    if (conn.responseCode == 200) {
                        val template = conn.inputStream.bufferedReader().readText()
                        val entry = PromptEntry(key = key, version = version, template = template)
                        savePrompt(context, key, entry)
                        cache[key] = entry
                        Log.i("PromptManager", "Updated prompt '$key' to version $version from cloud")
                    }
                    conn.disconnect()
                }
            }
            mainconn.disconnect()
        } catch (e: Exception) {
            Log.d("PromptManager", "fetchCloudUpdates failed: ${e.message}")
        }
    }

}
