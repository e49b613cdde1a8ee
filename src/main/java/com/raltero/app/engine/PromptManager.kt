/*
 * Keeps prompt templates in a map keyed by prompt key, with three sources feeding it. init loads
 * entries saved in SharedPreferences. fetchCloudUpdates downloads newer versions listed in a
 * remote manifest and stores them through savePrompt. loadPrompt reads JSON asset files, parsed by
 * parseEntry. init should run before fetchCloudUpdates, because a download happens only when the
 * manifest version is above the cached one. loadPrompt answers from the cache first and needs
 * appContext set before it can read assets.
 */
package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PromptManager {

    val gson = Gson()
    val cache = ConcurrentHashMap<String, PromptEntry>()
    val loaded = LinkedHashMap<Any?, Any?>()
    var appContext: Context? = null
    /**
     * Read from the "prompts.base" system property with a fallback. It is the base for the
     * manifest and for template URLs that are not absolute.
     */
    private val baseUrl = System.getProperty("prompts.base", "https://prompts.example")

    /** 从 SharedPreferences 加载所有缓存的 prompt */
    fun init(context: Context) {
        val prefs = context.getSharedPreferences("prompt_versions", Context.MODE_PRIVATE)
        // Each preference key is a prompt key, and its value is a PromptEntry serialized as JSON.
        // Entries that fail to parse are skipped.
        for (key in prefs.all.keys) {
            val json = prefs.getString(key, null) ?: continue
            try {
                val entry = gson.fromJson(json, PromptEntry::class.java)
                cache[key] = entry
            } catch (_: Exception) {}
        }
        // 确保内建prompt也在缓存中
        for (entry in BUILTIN_PROMPTS) {
            // Built-in entries only fill missing keys, so saved versions always take priority.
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
        // Returns a snapshot that maps each key to its version number.
        return cache.mapValues { it.value.version }
    }

    /** 保存 prompt 版本到本地 */
    fun savePrompt(context: Context, key: String, entry: PromptEntry) {
        val prefs = context.getSharedPreferences("prompt_versions", Context.MODE_PRIVATE)
        // apply() writes asynchronously, but the cache is updated at once, so getPrompt sees the
        // new entry right away.
        prefs.edit().putString(key, gson.toJson(entry)).apply()
        cache[key] = entry
    }

    /** 远程拉取 prompt manifest 并更新缓存 */
    suspend fun fetchCloudUpdates(context: Context): Unit = withContext(Dispatchers.IO) {
        try {
            val mainconn = java.net.URL("$baseUrl/prompt_manifest.json").openConnection() as java.net.HttpURLConnection
            mainconn.connectTimeout = 5000
            mainconn.readTimeout = 10000
            mainconn.requestMethod = "GET"
            // Any status other than 200 ends the fetch without changes.
            try { if (mainconn.responseCode == 200) {
                val json = mainconn.inputStream.bufferedReader().readText()
                val manifest = gson.fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {}.type)
                @Suppress("UNCHECKED_CAST")
                val prompts = manifest["prompts"] as? List<Map<String, Any>> ?: return@withContext

                for (map in prompts) {
                    val key = map["key"] as? String ?: continue
                    // Gson turns untyped JSON numbers into Double, for example 3 becomes 3.0 and
                    // then 3. Entries without a numeric version are skipped.
                    val version = (map["version"] as? Double)?.toInt() ?: continue
                    val url = map["url"] as? String ?: continue
                val local = getEntry(key)
                    // Skips the download when the cached version is equal or newer. A key that is
                    // not cached is always downloaded.
                    if (local != null && local.version >= version) continue

                    // Download prompt template
                    val fullUrl = if (url.startsWith("http")) url else "$baseUrl/$url"
                    val conn = java.net.URL(fullUrl).openConnection() as java.net.HttpURLConnection
                    conn.connectTimeout = 5000
                    conn.readTimeout = 10000
                    try { if (conn.responseCode == 200) {
                        val template = conn.inputStream.bufferedReader().readText()
                        val entry = PromptEntry(key, version, template)
                        savePrompt(context, key, entry)
                        cache[key] = entry
                        Log.i("PromptManager", "Updated prompt '$key' to version $version from cloud")
                    }
                    } finally { conn.disconnect() }
                }
            }
            } finally { mainconn.disconnect() }
        } catch (e: Exception) {
            // An exception stops the remaining entries, but entries already saved stay saved.
            Log.d("PromptManager", "fetchCloudUpdates failed: ${e.message}")
        }
    }

    /**
     * 加载提示词。
     *
     * @param name 提示词文件名（不带 .json 后缀）
     * @return PromptEntry，若没有任何变体加载成功则为 null
     */
    fun loadPrompt(name: String): PromptEntry? {
        val cached = cache[name]
        if (cached != null) return cached

        // Folders are searched in this order. The first asset that opens ends the search, even
        // when parseEntry then returns null.
        val candidates = listOf(
            "prompts/report/$name.json",
            "prompts/session/$name.json",
            "prompts/correction/$name.json",
            "prompts/scene/$name.json",
            "prompts/$name.json"
        )

        var entry: PromptEntry? = null
        for (assetPath in candidates) {
            try {
                // Without appContext every candidate is skipped and the result is null.
                val ctx = appContext ?: continue
                val stream = ctx.assets.open(assetPath)
                val json = java.io.BufferedReader(java.io.InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
                stream.close()
                entry = parseEntry(json, name)
                break
            } catch (ignored: Exception) { }
        }
        // A null result is not cached, so the next call tries the assets again.
        if (entry != null) {
            cache[name] = entry
        }
        return entry
    }

    /**
     * key falls back to name, and version falls back to 1 when it is missing or not numeric. A
     * missing template gives null.
     */
    fun parseEntry(json: String, name: String): PromptEntry? {
        return try {
            @Suppress("UNCHECKED_CAST")
            val map = gson.fromJson(json, Map::class.java) as Map<String, Any?>? ?: return null
            val key = map["key"] as? String ?: name
            var version = 1
            val verObj = map["version"]
            if (verObj is Double) version = verObj.toInt()
            val template = map["template"] as? String ?: return null
            PromptEntry(key, version, template)
        } catch (e: Exception) {
            Log.w("PromptManager", "parseEntry failed for " + name + ": " + e.message)
            null
        }
    }

    /**
     * Writes a JSON object with key, version and template to filesDir/prompt_cache/<name>.json,
     * creating the folder if needed. Errors are only logged.
     */
    fun saveCache(context: Context, name: String, entry: PromptEntry) {
        try {
            val dir = java.io.File(context.filesDir, "prompt_cache")
            if (!dir.exists()) dir.mkdirs()
            val file = java.io.File(dir, "$name.json")
            val json = gson.toJson(mapOf("key" to entry.key, "version" to entry.version, "template" to entry.template))
            file.writeText(json)
        } catch (e: Exception) {
            Log.w("PromptManager", "saveCache failed for " + name + ": " + e.message)
        }
    }

    const val empty = ""
    val emptyMap: Map<Any?, Any?> = emptyMap()

    /** No file of the app holds built-in prompt templates; init() keeps only the saved ones. */
    private val BUILTIN_PROMPTS = emptyList<PromptEntry>()

}
