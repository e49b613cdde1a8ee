/*
 * Reads a photo of student work with the multimodal model and turns the reply into an editable
 * draft log. A throttle counter in shared preferences, keyed by user, capture type and subject,
 * can block this. When it does, a lightweight placeholder draft is written and the model is not
 * called. The flags work together: loading brackets the whole run, deepReadAllowed shows the
 * gate's outcome, and draft and errorMessage carry the result.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 学生成长记录照片解读 → [UnifiedMultimodalAi.chatWithImage]。
 *
 * ★ 原始图像仅在本函数内传给多模态模型，生成的记录不含图像。
 *
 * ★ 深度解读按采集类型节流：节流计数不为 0 时只存 1 条轻量日志，不调 chatWithImage。
 */
suspend fun StudentGrowthViewModel.analyzeCaptureWork(
    captureType: String, subjectCode: String, grade: String, uid: String, imageB64: String
) {
    loading.value = true
    // Starts as allowed so the UI does not show a stale refusal while the gate is still being
    // checked.
    deepReadAllowed.value = true
    try {
        // ★ 门控(轻量日志)：超限→存一条轻量日志不调API。
        //   该节流仅作用于受节流的采集类型；其他类型完全放行。
        val deep = withContext(Dispatchers.IO) {
            val ctx = getApplication<Application>().applicationContext
            // Types outside the throttled set always pass. Throttled types pass only while their
            // stored count is 0, and a missing key reads as 0. For example, a stored count of 1
            // makes deep false.
            !StudentGrowthAdvisor.throttledCaptureTypes.contains(captureType) ||
                ctx.getSharedPreferences("student_growth_throttle", Context.MODE_PRIVATE)
                    .getInt(StudentGrowthAdvisor.throttleKey(uid, captureType, subjectCode), 0) == 0
        }
        deepReadAllowed.value = deep
        if (!deep) {
            // A fresh random id is generated for every placeholder, so repeated lightweight drafts
            // never collide.
            draft.value = StudentGrowthLog(
                UUID.randomUUID().toString(), uid, captureType, "", subjectCode, grade,
                "【轻量记录】今天该科目已深度解读过，本次自动记录，避免重复消耗配额。可编辑后保存。",
                "[]", 1, 0
            )
        } else {
            val res = withContext(Dispatchers.IO) {
                UnifiedMultimodalAi.chatWithImage(
                    imageBase64 = imageB64,
                    prompt = """请解读这张学生成长记录照片（作业/试卷/奖状/笔记/计划表/习惯瞬间等），输出严格 JSON：{"aiSummary":"一句话客观描述，含完成度与亮点","tags":["知识点或行为标签，2-5个"],"effortSignal":0-3的整数(努力程度),"emotionSignal":-2到2的整数(情绪信号,负为消极),"evidenceRefs":["关联证据标签数组，2-5个：如作业/试卷中发现错误、订正、错题请含'wrong'或'错题'；也可含知识点名、奖状类型、习惯名等"]}。不要输出 JSON 以外的内容。""",
                    extraText = "你是循证取向的学习力观察助手。只做客观描述与过程性反馈（努力/策略/坚持），不做能力性表扬。",
                    featureId = "top_student",
                    temperature = 0.2,
                    maxTokens = 1024
                )
            }
            if (res.success) {
                val parsed = parseAnalysis(res.content)
                if (parsed != null) {
                    // Capture type, subject and grade come from the call arguments, not from the
                    // model's reply.
                    draft.value = parsed.copy(
                        captureType = captureType, subjectCode = subjectCode, grade = grade
                    )
                    // 仅解析成功才记一次深度解读
                    if (deep) {
                        val ctx = getApplication<Application>().applicationContext
                        // The throttle is recorded only here. A failed or unparseable reply leaves
                        // the gate open, so the user can retry.
                        StudentGrowthAdvisor.recordThrottle(uid, captureType, subjectCode, ctx)
                    }
                } else {
                    draft.value = StudentGrowthLog(
                        UUID.randomUUID().toString(), uid, captureType, "", subjectCode, grade,
                        "【AI 解读未识别】可手动填写本次记录",
                        "[]", 1, 0
                    )
                }
            } else {
                // The model's error text is embedded in the summary so the user sees why the
                // reading failed.
                draft.value = StudentGrowthLog(
                    UUID.randomUUID().toString(), uid, captureType, "", subjectCode, grade,
                    "【AI 解读失败：${res.error}】可手动填写本次记录",
                    "[]", 1, 0
                )
            }
        }
    } catch (e: Exception) {
        // A thrown exception leaves the draft unchanged and reports through errorMessage instead.
        Log.e(logTag, "analyzeCapture failed: ${e.message}", e)
        errorMessage.value = "解读失败：${e.message}"
    } finally {
        // Runs on every path, including after an exception, so the loading state is always
        // cleared.
        loading.value = false
    }
}
