/*
 * Runs a photo-based homework diagnosis for one subject and records what it finds. The AI engine
 * returns a result, which is saved as a local diagnosis record with its image file. The result's
 * wrong answers are added to the wrong-answer book and handed to the error sediment service, and
 * the record is uploaded to the backend when one exists. Follow-up work then runs in the
 * background, and the outcome is published through _diagnosePhotoState. Only the engine call and
 * the local record insert can turn the state into an error; the later steps catch and log their
 * own failures.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.data.SyncSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Any exception not caught by an inner block lands in the outer catch and becomes an ErrorResult3,
 * so the caller always ends in a loading, error or success state.
 */
internal suspend fun SyncDetailViewModel.diagnosePhotoBody(subject: SyncSubject, base64Image: String, useVisionModel: Boolean) {
    try {
        // The lookup key joins grade and subject name with a space, and at most 5 records are
        // pulled in as context for the prompt.
        val historyContext = com.raltero.app.engine.PersonalKnowledgeService.buildContextForPrompt("${subject.grade} ${subject.subjectName}", maxRecords = 5)
        // Each status message from the engine replaces the state with a new LoadingState, so the
        // UI shows the latest step.
        val result = syncAiEngine().diagnosePhoto(grade = subject.grade, subject = subject.subjectName, base64Image = base64Image, useVisionModel = useVisionModel, onStatusUpdate = { _diagnosePhotoState.value = LoadingState(it) }, historyContext = historyContext)
        // An error from the engine stops the flow before anything is written to disk or the
        // database.
        if (result.error != null) {
            _diagnosePhotoState.value = ErrorResult3(result.error)
            return
        }
        // finalSubject keeps the recognized name even when the code lookup below falls back to the
        // caller's subject code.
        val finalSubject = result.recognizedSubject.ifBlank { subject.subjectName }
        val subjectCode: String
        if (result.recognizedSubject.isNotBlank()) {
            // For example, a recognized "物理" maps to "physics", while a name outside this list
            // keeps subject.subjectCode.
            subjectCode = when (result.recognizedSubject) { "数学" -> "math" ; "物理" -> "physics" ; "化学" -> "chemistry" ; "生物" -> "biology" ; "语文" -> "chinese" ; "英语" -> "english" ; "历史" -> "history" ; "地理" -> "geography" ; "政治" -> "politics" ; else -> subject.subjectCode }
        } else {
            subjectCode = subject.subjectCode
        }
        // 保存诊断图片到文件
        val diagnosisId = java.util.UUID.randomUUID().toString()
        var correctedImagePath = ""
        try {
            // If decoding or writing fails, imagePath stays empty and the record is still saved
            // without an image.
            val imageBytes = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT)
            val imageFile = java.io.File(getApplication<com.raltero.app.RalteRoApp>().filesDir, "diagnosis_$diagnosisId.jpg")
            imageFile.writeBytes(imageBytes)
            correctedImagePath = imageFile.absolutePath
        } catch(e: Exception) {
            android.util.Log.w(TAG, "Save diagnosis image failed: ${e.message}")
        }
        // List and evaluation fields are stored as Gson JSON strings.
        val diagnosisRecord = com.raltero.app.data.PhotoDiagnosisRecord(id = diagnosisId, userId = currentUserId(), grade = subject.grade, subjectCode = subjectCode, imagePath = correctedImagePath, totalQuestions = result.totalQuestions, correctCount = result.correctCount, errorAnalysis = Gson().toJson(result.wrongDetails), weakPoints = Gson().toJson(result.weakPoints), habitEvaluation = Gson().toJson(result.habitEvaluation), attitudeEvaluation = Gson().toJson(result.attitudeEvaluation), improvementSuggestions = Gson().toJson(result.improvementSuggestions))
        // The record is inserted first because the wrong-answer rows below use its id as
        // exerciseId.
        database.photoDiagnosisRecordDao().insert(diagnosisRecord)

        // 诊断错题也收进错题本
        try {
            val errorItems = mutableListOf<com.raltero.app.engine.innovation.ErrorItem>()
            // A failure partway through leaves the rows already inserted in place, and the
            // sediment call is skipped.
            for (we in result.wrongDetails) {
                // 收进错题本
                database.syncWrongAnswerDao().insert(
                    com.raltero.app.data.SyncWrongAnswer(
                        id = java.util.UUID.randomUUID().toString(), userId = currentUserId(),
                        exerciseId = diagnosisRecord.id, // 用诊断记录ID作为溯源
                        "",
                        subjectCode = subjectCode, questionContent = we.questionContent,
                        studentAnswer = we.studentAnswer, correctAnswer = we.correctAnswer,
                        aiExplanation = we.errorAnalysis, errorType = we.errorType,
                        masteryStatus = "unmastered", reviewCount = 0,
                        nextReviewAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000,
                        reviewHistory = "[]"
                    )
                )
                // 收集ErrorItem供错题沉淀引擎使用
                errorItems.add(com.raltero.app.engine.innovation.ErrorItem(
                    we.questionContent, we.studentAnswer,
                    we.correctAnswer, we.errorAnalysis,
                    we.errorType, subjectCode,
                    "", diagnosisRecord.id
                ))
            }
            // 交给错题沉淀引擎
            if (errorItems.isNotEmpty()) {
                // Called only when at least one wrong answer was collected.
                com.raltero.app.engine.innovation.HomeworkErrorSedimentService.sedimentErrors(
                    currentUserId(), "作业诊断",
                    errorItems
                )
            }
            android.util.Log.i(TAG, "作业诊断错题已收录错题本: ${result.wrongDetails.size} 道")
        } catch(e: Exception) { android.util.Log.e(TAG, "作业诊断错题收集错题本失败(不影响诊断): ${e.message}") }

        // 上传诊断记录到后端(失败不影响诊断)
        try {
            val backend = com.raltero.app.engine.backend.BackendFactory.backend
            // With no backend configured, the upload is skipped without any log.
            if (backend != null) {
                val metaMap = mapOf(
                    "id" to diagnosisRecord.id, "grade" to subject.grade,
                    "subjectCode" to subjectCode, "subjectName" to result.recognizedSubject.ifBlank { subject.subjectName },
                    "totalQuestions" to result.totalQuestions, "correctCount" to result.correctCount,
                    "score" to result.score, "maxScore" to result.maxScore,
                    "wrongDetails" to result.wrongDetails, "weakPoints" to result.weakPoints,
                    "habitEvaluation" to (result.habitEvaluation ?: ""),
                    "attitudeEvaluation" to (result.attitudeEvaluation ?: ""),
                    "improvementSuggestions" to result.improvementSuggestions,
                    "overallComment" to result.overallComment,
                    "step1Result" to result.step1Result, "step2Result" to result.step2Result,
                    "modelName" to result.modelName
                )
                val metaJson = Gson().toJson(metaMap)
                // The image is decoded again here, so a string that failed to decode earlier
                // throws here too and is logged as an upload exception.
                val imageBytes2 = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT)
                val uploadResult = backend.saveDiagnosisRecord(imageBytes2, ".jpg", metaJson)
                if (uploadResult.isSuccess) {
                    android.util.Log.i(TAG, "诊断记录已上传到云端")
                } else {
                    android.util.Log.w(TAG, "诊断记录上传失败(不影响使用): ${uploadResult.exceptionOrNull()?.message}")
                }
            }
        } catch(e: Exception) { android.util.Log.w(TAG, "诊断记录上传异常(不影响使用): ${e.message}") }

        // 后台异步处理诊断结果的后续任务
        viewModelScope.launch(Dispatchers.IO) {
            // This launch does not wait for the success state, so the follow-up work may finish
            // before or after the UI shows the result.
            saveDiagnosisSessionCoroutine(result, finalSubject)
        }
        _diagnosePhotoState.value = SuccessState(com.raltero.app.engine.PhotoDiagnosisResult.copy(result, 0, 0, 0, null, null, null, null, null, null, diagnosisId, 131071))
    } catch (e: Exception) {
        android.util.Log.e(TAG, "diagnosePhoto error: ${e.message}")
        // A null exception message falls back to a fixed failure text.
        _diagnosePhotoState.value = ErrorResult3(e.message ?: "AI诊断失败")
    }
}
