/*
 * Backs the photo coach with two paths. On the scene path, the two prompt strings ask a model for
 * one JSON line; extractJsonObject cuts that object out of the reply, and parseSceneExposure turns
 * it into SceneExposureAdvice for SceneAnalysisState. On the phone-photo path,
 * AdviceEngine.buildPlan derives an exposure compensation from each photo's luminance. buildPlanAi
 * takes that result and adds a model comment, and coachPlan wraps it for display.
 */
package com.raltero.app.viewmodel

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.camera.Advice
import com.raltero.app.camera.CoachPlan
import com.raltero.app.camera.`ExposureAdvisor$Level`
import com.raltero.app.camera.SceneExposure
import com.raltero.app.engine.UnifiedMultimodalAi
import org.json.JSONObject
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

/** 严审结果：与 ReviewResult 同一形状。 */
typealias PhotoReview = ReviewResult

/** 摄影教练的调试日志。 */
object AiLog {
    fun d(msg: String) {
        Log.d("AiLog", msg)
    }
}

/** 解码照片时长边的上限（像素）。 */
object Aesthetics {
    const val DEFAULT_MAX = 2048
}

/** 视觉模型判断的场景类型。 */
enum class SceneType(val label: String) {
    LANDSCAPE("风光"), PORTRAIT("人像"), NIGHT("夜景"), INDOOR("室内"), MACRO("微距"), SPORT("运动"), UNKNOWN("未识别")
}

/** 场景分析结果：场景与理由来自视觉模型，快门按 EV、ISO、光圈换算。 */
data class SceneExposureAdvice(
    val type: SceneType,
    val reason: String,
    val sceneEv: Float,
    val recommendedIso: Int,
    val recommendedAperture: Float,
    val recommendedShutter: Float,
)

/** 单反页场景分析的状态。 */
sealed class SceneAnalysisState {
    object Idle : SceneAnalysisState()
    object Loading : SceneAnalysisState()
    data class Done(val exposure: SceneExposureAdvice) : SceneAnalysisState()
    data class Failed(val message: String) : SceneAnalysisState()
}

/** 手机相册页的拍摄建议：每张照片一行参数，另附 AI 点评。 */
data class PhotoAdvice(val perPhotoParams: List<String>, val aiText: String = "")

/**
 * The JSON keys requested here (type, reason, ev, iso, aperture) are the ones parseSceneExposure
 * reads.
 */
const val SCENE_ANALYSIS_PROMPT =
    "判断这张取景画面的拍摄场景，估计场景亮度 EV（ISO 100 下），给出 ISO 与光圈建议。只输出一行JSON：" +
        "{\"type\":\"LANDSCAPE/PORTRAIT/NIGHT/INDOOR/MACRO/SPORT/UNKNOWN\",\"reason\":\"\",\"ev\":-2-16,\"iso\":100-6400,\"aperture\":1.4-16}"

fun sceneSystemPrompt(): String =
    "你是摄影曝光教练。只输出合法 JSON，不要输出其他内容。type 取给定的英文值之一；reason 用一句话说明判断依据；" +
        "ev 是场景亮度（EV100）；iso 与 aperture 是建议的拍摄参数。"

/** 截取回复中第一个 `{` 到最后一个 `}` 之间的 JSON；没有时为空对象。 */
fun extractJsonObject(text: String): JSONObject {
    val start = text.indexOf('{')
    val end = text.lastIndexOf('}')
    // A reply with no braces, a } before the first {, or invalid JSON yields an empty object, so
    // every field falls back to its default.
    if (start < 0 || end <= start) return JSONObject()
    return runCatching { JSONObject(text.substring(start, end + 1)) }.getOrElse { JSONObject() }
}

/** 读出场景字段，并由 EV100 = log2(N²/t) − log2(ISO/100) 反解快门 t。 */
fun parseSceneExposure(raw: JSONObject): SceneExposureAdvice {
    // type is trimmed and matched case-insensitively against the enum names; anything else,
    // including a missing field, becomes UNKNOWN.
    val type = SceneType.values().firstOrNull { it.name.equals(raw.optString("type").trim(), true) } ?: SceneType.UNKNOWN
    val ev = raw.optDouble("ev", 10.0).toFloat()
    val iso = raw.optInt("iso", 100).coerceIn(50, 25600)
    val aperture = raw.optDouble("aperture", 5.6).toFloat().coerceIn(0.95f, 32f)
    // Solving the formula for t gives N²·100/(ISO·2^EV); with the defaults this is
    // 5.6²·100/(100·1024) ≈ 0.0306 s, which is then passed to nearestShutterSpeed.
    val seconds = aperture * aperture * 100f / (iso * 2f.pow(ev))
    return SceneExposureAdvice(type, raw.optString("reason", ""), ev, iso, aperture, SceneExposure.nearestShutterSpeed(seconds))
}

/** 快门时间的显示：1 秒以下为 1/N s。 */
fun formatShutter(seconds: Float): String =
    if (seconds >= 1f || seconds <= 0f) "${(seconds * 10).roundToInt() / 10f}s" else "1/${(1f / seconds).roundToInt()}s"

/** The phone tab's coach plan (PhoneTab): the AI text as its summary, one advisory a photo. */
fun PhotoAdvice?.coachPlan(): CoachPlan = CoachPlan(
    this?.aiText?.ifBlank { null },
    this?.perPhotoParams.orEmpty().map { Advice(it, "", "", `ExposureAdvisor$Level`.SHOULD) },
    null,
    null,
)

/** 手机相册页的规则引擎：按每张照片的亮度算曝光补偿，再请 AI 补一段点评。 */
object AdviceEngine {
    const val LARGE_SCREEN_THRESHOLD = 6

    fun buildPlan(photos: List<Uri>, highContrast: Boolean): PhotoAdvice {
        val resolver = RalteRoApp.instance.contentResolver
        val params = photos.mapIndexed { i, uri ->
            val bmp = runCatching {
                // With inSampleSize 8, each side is decoded at about 1/8, so roughly 1/64 of the
                // pixels are read; a null stream or failed decode yields a "cannot read" line
                // instead.
                resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 8 }) }
            }.getOrNull() ?: return@mapIndexed "第${i + 1}张：无法读取"
            val pixels = IntArray(bmp.width * bmp.height)
            bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            var sum = 0L
            var clipped = 0
            for (p in pixels) {
                // Luma uses the 299/587/114 weights in thousandths, giving 0–255 and ignoring
                // alpha; 250 or above counts as clipped.
                val y = (((p shr 16) and 0xff) * 299 + ((p shr 8) and 0xff) * 587 + (p and 0xff) * 114) / 1000
                sum += y
                if (y >= 250) clipped++
            }
            // The mean is floored at 1 so that log2(118/mean) stays finite for an all-black image.
            val mean = (sum.toFloat() / pixels.size).coerceAtLeast(1f)
            // 把平均亮度拉回中灰（118）所需的 EV，按 1/3 档取整；高反差时亮部溢出多则再压 1/3 档
            var comp = (log2(118f / mean) * 3).roundToInt() / 3f
            // For example, a mean of 59 gives log2(2)·3 = 3, so +1.0 EV; with high contrast and
            // over 2% of pixels clipped, the result becomes +0.7 EV.
            if (highContrast && clipped > pixels.size / 50) comp -= 1f / 3f
            comp = comp.coerceIn(-3f, 3f)
            "第${i + 1}张：平均亮度 ${mean.roundToInt()}/255，建议曝光补偿 ${"%+.1f".format(comp)} EV"
        }
        return PhotoAdvice(params)
    }

    // If the model call does not succeed, the local advice comes back unchanged with an empty
    // aiText.
    suspend fun buildPlanAi(localResult: PhotoAdvice, photoCount: Int, highContrast: Boolean): PhotoAdvice {
        val r = UnifiedMultimodalAi.chatText(
            "以下是 $photoCount 张照片的规则引擎曝光建议" + (if (highContrast) "（高反差场景）" else "") + "：\n" +
                localResult.perPhotoParams.joinToString("\n") + "\n请用两三句话给出拍摄建议。",
            featureId = "photo_coach",
        )
        return if (r.success) localResult.copy(aiText = r.content) else localResult
    }
}
