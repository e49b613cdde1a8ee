package com.raltero.app.billing

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * 用量计量辅助：
 * - 文本类：粗略按字符数换算 tokens（ASCII 3 字符 ≈ 1 token、CJK 1 字 ≈ 1.5 token）
 * - 图片类：按张数
 * - ASR：根据音频时长（秒，按分钟向上取整）
 *
 * 调用方无需手动算，调 recordXxx 后由 UsageMeter 异步上送。
 */
object UsageMeter {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** 离线队列存储 key */
    private const val PENDING_KEY = "pending"

    /** 轻量 SP */
    private val prefs: SharedPreferences by lazy {
        com.raltero.app.RalteRoApp.instance.getSharedPreferences("usage_meter", android.content.Context.MODE_PRIVATE)
    }

    /** 估算文本 token。CJK 汉字 1.5 token/字、其余 0.33 token/字，取整后 +1 */
    fun estimateTokens(text: String): Int {
        if (text.isEmpty()) return 0
        var cjk = 0
        var ascii = 0
        for (ch in text) {
            // Unified Ideographs, Extension A and Hangul syllables count as CJK; kana, punctuation
            // and spaces fall into the other bucket.
            if (ch.code in 0x4E00..0x9FFF || ch.code in 0x3400..0x4DBF || ch.code in 0xAC00..0xD7AF) {
                cjk++
            } else {
                ascii++
            }
        }
        // CJK 1.5 token / 字 → * 3/2 avoids float
        val tokCjk = (cjk * 3) / 2
        // Integer division, so fewer than three other chars add nothing.
        val tokAscii = ascii / 3
        // The +1 keeps any non-empty text at one token or more. Example: "你好ab" gives 3 + 0 + 1 =
        // 4.
        return tokCjk + tokAscii + 1
    }

    fun recordTextTokens(featureId: String, inputText: String, outputText: String) {
        val tokens = estimateTokens(inputText) + estimateTokens(outputText)
        // Zero only when both texts are empty.
        if (tokens <= 0) return
        recordWithQueue(tokens, featureId, "text_tokens")
    }

    fun recordImageCount(count: Int, featureId: String) {
        if (count <= 0) return
        recordWithQueue(count, featureId, "image_count")
    }

    /** 音频时长按秒传入，按分钟向上取整记账 */
    fun recordAsrMinutes(seconds: Int) {
        if (seconds <= 0) return
        // Rounds up to whole minutes: 61 s bills 2, 60 s bills 1.
        recordWithQueue((seconds + 59) / 60, "asr", "asr_minutes")
    }

    // ====== 离线队列持久化 ======
    // 设计：记账失败 → 排到 SP.pending JSONArray；
    // flushPending 时按入队顺序一笔笔重传；失败继续排队，队列上限 200 条。

    /** 入队录账调用；积压由 [flushPending] 重传 */
    fun recordWithQueue(amount: Int, featureId: String, quotaType: String?) {
        if (featureId.isBlank() || amount <= 0) return
        scope.launch {
            // Exceptions from the call count as failure, so the entry is queued instead of lost.
            val ok = runCatching {
                SubscriptionManager.recordUsage(amount, featureId, quotaType).isSuccess
            }.getOrElse { false }
            if (ok) return@launch
            // 失败入队
            val arr = prefs.getString(PENDING_KEY, "[]")?.let { runCatching { org.json.JSONArray(it) }.getOrNull() } ?: org.json.JSONArray()
            if (arr.length() >= 200) return@launch  // 队列已满，丢弃本笔
            val obj = org.json.JSONObject().apply {
                put("featureId", featureId)
                // Null is stored as an empty string, and flushPending maps it back to null.
                if (quotaType != null) put("quotaType", quotaType) else put("quotaType", "")
                put("amount", amount)
                put("ts", System.currentTimeMillis())
            }
            arr.put(obj)
            runCatching { prefs.edit().putString(PENDING_KEY, arr.toString()).apply() }
        }
    }

    /** 清空离线队列：逐笔重传；失败的笔留在队列（最多 200 条），出错则保持原队列不动 */
    suspend fun flushPending() {
        try {
            val arr = JSONArray(prefs.getString(PENDING_KEY, "[]") ?: "[]")
            if (arr.length() == 0) return
            val remaining = JSONArray()
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                val fid = obj.optString("featureId")
                val qt = obj.optString("quotaType").takeIf { it.isNotEmpty() }
                val amt = obj.optInt("amount")
                // An exception here skips the write below, so the stored queue stays unchanged.
                if (SubscriptionManager.recordUsage(amt, fid, qt).isFailure) {
                    // 失败：累计队列，达到上限即停止
                    remaining.put(obj)
                    if (remaining.length() >= 200) break
                }
            }
            prefs.edit().putString(PENDING_KEY, remaining.toString()).apply()
        } catch (e: Exception) {
        }
    }
}
