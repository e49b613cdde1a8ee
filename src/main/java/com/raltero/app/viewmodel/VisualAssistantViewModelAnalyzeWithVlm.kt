/*
 * Sends one photo to the cloud image model with a prompt chosen by mode, and publishes the reply
 * through the view model's state. On success it resets the failure count, saves and shows the
 * reply, meters one image, and passes the reply to analyzeWithVlmResult on the main thread. On
 * failure it raises the count, and the third failure without a success in between switches to OCR
 * using the original bitmap. analyzingState is cleared on every exit.
 */
package com.raltero.app.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.billing.UsageMeter
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one cloud image analysis in the given mode. When recycleInput is true, the input bitmap is
 * recycled here once the call ends, unless it was handed to local OCR.
 */
internal suspend fun VisualAssistantViewModel.runVlmAnalysis(mode: String, bitmap: Bitmap, recycleInput: Boolean) {
    analyzingState.value = true
    // Cleared up front so the previous result is not shown while this call runs.
    analysisResultState.value = ""
    hintMessageState.value = when (mode) {
        "scene" -> "正在分析场景…"
        "detect" -> "正在检测目标…"
        "depth" -> "正在评估安全…"
        else -> "分析中…"
    }
    // Set only when the bitmap goes to the OCR coroutine, so the finally block leaves it
    // unrecycled for that use.
    var handedToOcr = false
    try {
        val scaledBitmap = DocumentScanUtils.scaleBitmapToMaxEdge(bitmap)
        val base64Image = DocumentScanUtils.bitmapToBase64Safe(scaledBitmap)
        // The identity check recycles only a copy made by scaling, never the caller's bitmap,
        // which the OCR fallback may still need.
        if (scaledBitmap != bitmap) scaledBitmap.recycle()
        // Only a truncated copy is kept; the full image is still sent below
        lastPrompt = if (base64Image.length > maxImageBytes) base64Image.substring(0, maxImageBytes) else base64Image

        val prompt = when (mode) {
            "scene" -> """你是一位视觉描述助手。用户拍了一张照片，请用自然语言描述照片中的内容。
规则：
1. 先概括照片的主题——是室内还是室外、什么场景（如公园、办公室、街道、教室等）
2. 再描述画面中的关键物体和人物——如树木、花朵、桌椅、建筑、车辆等，说出它们的方位（左/中/右）和远近
3. 如果有文字（招牌、路牌、屏幕内容），也提一下
4. 如果有人，描述人数和大致状态（站立/行走/坐着）
5. 用口语化表达，像在给朋友描述照片一样自然
6. 150字以内，不要写"画面中可以看到"这类废话，直接说内容"""
            "detect" -> """你是盲人的前哨。盲人正在行走，手机对着前方，需要你立即报告障碍和可通行方向。
规则：
1. 有障碍必须第一时间说清——"正前方2米有台阶下行三级"，"右侧1米有柱子"
2. 没有障碍就说"前方通畅，可直行"
3. 有人就说方位和动向——"左前方有人迎面走来"，"右侧有人站着不动"
4. 有车就说距离和状态——"右方路边有静止车辆"
5. 台阶/斜坡/门槛必须提到数量——"前方1米有两级台阶上行"
6. 80字以内，只说行动相关信息，不要描述无关物体"""
            "depth" -> """你是盲人的安全哨。盲人正在行走，需要你判断前方是否安全通过。
规则：
1. 有危险立即警告——"小心！正前方1米有下行台阶"，"注意！右前方有施工围挡"
2. 危险类型必须具体：台阶要说上行/下行/几级，障碍物要说高度（地面/膝盖/腰部），玻璃门要强调"透明"
3. 多个危险按距离排——最近的先说
4. 安全就说"前方安全，可通行"
5. 50字以内，只报危险，不说别的"""
            else -> "请描述这个画面。"
        }

        val aiEngine = this.aiEngine
        val response = aiEngine.analyzeImage(prompt, base64Image, "image/jpeg", 0.3, 512)
        // Any success resets the count, so only failures with no success between them reach the
        // threshold of 3.
        errorCountState.value = 0
        saveTextToFile(response, "vlm_$mode")
        analysisResultState.value = response
        hintMessageState.value = if (response.isBlank()) "未获取到分析结果" else response
        // Billing errors are caught here so they cannot turn a good reply into a counted failure.
        try { UsageMeter.recordImageCount(1, "visual_guide") } catch (e: Exception) { Log.w(logTag, "billing image failed: ${e.message}") }
        // A blank reply still counts as success and is metered, but it skips result handling and
        // vibration.
        if (response.isBlank()) { restartVoiceIfListening(); return }
        withContext(Dispatchers.Main) {
            analyzeWithVlmResult(response)
        }
        if (listOf("detect", "depth").contains(mode)) vibrate()
    } catch (e: Exception) {
        Log.e(logTag, "VLM analysis error: ${e.message}", e)
        // Any exception in the try block counts, including ones thrown by saveTextToFile or
        // analyzeWithVlmResult after a reply arrived.
        errorCountState.value++
        Log.w(logTag, "VLM fail count: ${errorCountState.value}/3")

        // Degrade if failed 3 times in a row
        if (errorCountState.value >= 3 && !vlmDegradedState.value) {
            // Because of the flag check, the switch happens once; later failures while degraded
            // take the else branch.
            vlmDegradedState.value = true
            hintMessageState.value = "云端AI暂不可用，已自动切换为文字识别模式。可识别文字并朗读。"
            analysisResultState.value = ""
            // Both launches are not awaited, so this function returns before the mode switch or
            // OCR finishes.
            viewModelScope.launch { switchToOcrMode() }
            // Do local OCR
            handedToOcr = true
            viewModelScope.launch(Dispatchers.IO) {
                recognizeOcr(bitmap)
            }
        } else {
            // Example: a second failure whose exception message is null shows the network hint
            // with count 2.
            hintMessageState.value = "分析失败：${e.message ?: "请检查网络连接"}（第${errorCountState.value}次失败）"
            analysisResultState.value = ""
            restartVoiceIfListening()
        }
    } finally {
        // In finally, so an exception or the blank-reply return cannot leave the flag set.
        analyzingState.value = false
        if (recycleInput && !handedToOcr && !bitmap.isRecycled) {
            try { bitmap.recycle() } catch (e: Exception) { Log.w(logTag, "recycle input bitmap failed: ${e.message}") }
        }
    }
}
