/*
 * Turns study tasks into prompts for a chat model and turns the replies into typed results. Each
 * public method builds a prompt that embeds a sample JSON shape and sends it through ask for text
 * or askImage for photos. It then cuts the object out with json and reads fields with opt* calls,
 * so missing keys become empty strings, zeros or stated defaults. analyzePhotoQuestion, the
 * diagnosis, essay and code methods, generateAdvancedExplanation and generateOlympiadExplanation
 * catch any Exception and return a result that carries its message; most other methods let
 * configuration and parse failures propagate. The only mutable state is universalClient, which is
 * read on each text call.
 */
package com.raltero.app.engine

import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.data.VolcesAiClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * 同步学 AI 引擎：讲解、练习、批改、组卷、拍照讲题、作业诊断、奥赛与作文。
 * 文本走 universalClient（已配置时）或 textAi；图片走 visionAi（有 key 时）或 textAi 的视觉模型。
 */
class SyncAiEngine(private val textAi: TokenHubAiClient?, private val visionAi: VolcesAiClient?) {

    /**
     * This is read on every ask call, so assigning it later reroutes the following text requests
     * without rebuilding the engine. askImage never consults it.
     */
    var universalClient: UniversalAiClient? = null

    /**
     * Sends a two-message conversation, the system message first and then the user prompt. A
     * non-null universalClient takes the request outright; otherwise textAi handles it. With
     * neither set, the call throws IllegalStateException, which propagates out of any public
     * method that has no try/catch of its own.
     */
    private suspend fun ask(prompt: String, system: String = SYSTEM, temperature: Double = 0.5): String {
        val messages = listOf(mapOf("role" to "system", "content" to system), mapOf("role" to "user", "content" to prompt))
        universalClient?.let { return it.chat(messages, temperature) }
        return (textAi ?: throw IllegalStateException("AI 未配置")).chat(messages, temperature)
    }

    /**
     * Bare Base64 gets a JPEG data-URL prefix, while input that already starts with "data:" passes
     * through unchanged. For example, the "data:image/png;base64,..." built by chatWithImage keeps
     * its png type. The request is a single user message with a text part and an image part, with
     * no system message, at a fixed temperature of 0.3.
     */
    private suspend fun askImage(prompt: String, base64Image: String, useVision: Boolean = true): String {
        val url = if (base64Image.startsWith("data:")) base64Image else "data:image/jpeg;base64,$base64Image"
        val messages = listOf(mapOf<String, Any>("role" to "user", "content" to listOf(
            mapOf("type" to "text", "text" to prompt),
            mapOf("type" to "image_url", "image_url" to mapOf("url" to url)))))
        // When useVision is false, or visionAi is null, the image goes to textAi's chatWithImage
        // instead. diagnosePhoto is the only caller here that passes useVision; all the others
        // take the default.
        if (useVision && visionAi != null) return visionAi.chatWithImage(messages, 0.3)
        return (textAi ?: throw IllegalStateException("AI 未配置")).chatWithImage(messages, 0.3)
    }

    /**
     * Cuts from the first '{' to the last '}', so prose or code fences around the model's object
     * are ignored; for example, "Here:\n```json\n{...}\n```" yields just {...}. The method throws
     * when there is no such span, and the JSONObject constructor throws if the content inside the
     * span is malformed.
     */
    private fun json(text: String): JSONObject {
        val start = text.indexOf('{')
        val end = text.lastIndexOf('}')
        if (start < 0 || end <= start) throw IllegalStateException("AI 返回格式错误")
        return JSONObject(text.substring(start, end + 1))
    }

    /**
     * A null array gives an empty list. Blank entries are dropped, so ["a", " ", "b"] becomes [a,
     * b], and the positions of the remaining entries shift.
     */
    private fun strings(arr: JSONArray?): List<String> =
        if (arr == null) emptyList() else (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotBlank() }

    /**
     * Grades 1–6 map to primary-school labels and 7–12 map to the junior and senior middle-school
     * year names. Any other value, including 0 or a negative number, falls back to the number
     * followed by the grade suffix.
     */
    private fun gradeName(grade: Int) = when (grade) {
        in 1..6 -> "小学${grade}年级"; 7 -> "初一"; 8 -> "初二"; 9 -> "初三"; 10 -> "高一"; 11 -> "高二"; 12 -> "高三"; else -> "${grade}年级"
    }

    /** 学科章节目录：同步学首次打开学科时生成章节与知识点 */
    suspend fun generateChapterOutline(grade: Int, subjectName: String, semester: Int, edition: String): ChapterOutline {
        val o = json(ask("""请列出${gradeName(grade)}${subjectName}（第${semester}学期，${edition}版）的教材章节目录，按 JSON 返回：
{"chapters":[{"title":"章节名","description":"本章简介","knowledgePoints":[{"title":"知识点","definition":"一句话定义","difficulty":2}]}]}""", temperature = 0.3))
        val arr = o.optJSONArray("chapters") ?: JSONArray()
        // Non-object entries are skipped before numbering, so chapter and knowledge-point ids
        // always run from 1 to n without gaps. A missing title becomes a numbered placeholder, and
        // difficulty is clamped into 1..5, so a reply of 9 is stored as 5 and 0 as 1.
        val chapters = (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.mapIndexed { i, c ->
            val kps = c.optJSONArray("knowledgePoints") ?: JSONArray()
            ChapterInfo(i + 1, c.optString("title", "第${i + 1}章"), c.optString("description"),
                (0 until kps.length()).mapNotNull { kps.optJSONObject(it) }.mapIndexed { j, k ->
                    KpInfo(j + 1, k.optString("title", "知识点${j + 1}"), k.optString("definition"), k.optInt("difficulty", 2).coerceIn(1, 5))
                })
        }
        return ChapterOutline(chapters)
    }

    suspend fun generateExercises(subjectName: String, kpTitle: String, kpDefinition: String, level: String, grade: Int): ExerciseSet {
        // The prompt asks for 3 questions, but the result keeps however many question objects come
        // back. Options go through strings, so blank options are removed, and difficulty defaults
        // to 1 when the key is absent.
        val o = json(ask("""为${gradeName(grade)}${subjectName}知识点「$kpTitle」（$kpDefinition）出 3 道${level}层练习题，按 JSON 返回：
{"questions":[{"questionType":"choice","content":"题目","options":["选项（不带 A. 等字母）","选项","选项","选项"],"correctAnswer":"正确选项的文字","explanation":"解析","difficulty":2}]}"""))
        val arr = o.optJSONArray("questions") ?: JSONArray()
        return ExerciseSet((0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.map { q ->
            ExerciseQuestion(q.optString("questionType", "choice"), q.optString("content"), strings(q.optJSONArray("options")),
                q.optString("correctAnswer"), q.optString("explanation"), q.optInt("difficulty", 1))
        })
    }

    suspend fun gradeAnswer(question: String, correctAnswer: String, userAnswer: String, subject: String): GradingResult {
        val o = json(ask("""批改一道${subject}题。题目：$question
参考答案：$correctAnswer
学生答案：$userAnswer
按 JSON 返回：{"isCorrect":true,"aiExplanation":"讲解","errorType":"错误类型，答对为空"}""", temperature = 0.2))
        // If the reply lacks isCorrect, correctness falls back to an exact comparison after
        // trimming whitespace. For example, " 12 " against "12" counts as correct, but "12.0" does
        // not.
        return GradingResult(o.optBoolean("isCorrect", userAnswer.trim() == correctAnswer.trim()), o.optString("aiExplanation"), o.optString("errorType"))
    }

    /**
     * kpTitle is placed in the sample's title field and is also the fallback title, so the card is
     * never untitled. memoryContext is appended right after the request sentence without a
     * separator.
     */
    suspend fun generateKnowledgeCard(grade: Int, subjectName: String, chapterTitle: String, kpTitle: String, masteryLevel: String, memoryContext: String): KnowledgeCard {
        val o = json(ask("""为${gradeName(grade)}${subjectName}「$chapterTitle」中的知识点「$kpTitle」做一张知识卡片（学生掌握程度：$masteryLevel）。$memoryContext
按 JSON 返回：{"title":"$kpTitle","definition":"定义","keyFormula":"核心公式","example":"例题","pitfall":"易错点","difficulty":2}"""))
        return KnowledgeCard(o.optInt("difficulty", 2), o.optString("title", kpTitle), o.optString("definition"),
            o.optString("keyFormula"), o.optString("example"), o.optString("pitfall"))
    }

    /**
     * The reply is returned as plain text with no JSON parsing. Because joinToString always emits
     * its prefix, the "already explained" header still appears when previousExplanations is empty.
     */
    suspend fun generateDifficultyExplanation(grade: Int, stage: Int, subjectName: String, knowledgePointTitle: String,
                                              knowledgePointDescription: String, previousExplanations: List<String>): String =
        ask("为${gradeName(grade)}学生讲解${subjectName}知识点「$knowledgePointTitle」（$knowledgePointDescription）的难点，第${stage}层讲解，" +
            "比前面的讲解更浅显、换一个角度。" + previousExplanations.joinToString("\n", prefix = "\n已讲过：\n"))

    /**
     * The reply is returned as plain text. personalContext goes on its own line after the original
     * explanation.
     */
    suspend fun repackageKnowledge(subject: String, knowledgePoint: String, currentExplanation: String, strategy: String,
                                   personalContext: String, grade: Int): String =
        ask("用「$strategy」的方式，为${gradeName(grade)}学生重新讲解${subject}知识点「$knowledgePoint」。\n原讲解：$currentExplanation\n$personalContext")

    suspend fun generateAdvancedExplanation(grade: Int, subjectName: String, kpTitle: String, kpDefinition: String, masteryLevel: String): AdvancedExplanation {
        // Any failure, including a missing client or an unparsable reply, is caught and returned
        // with empty fields and the message in the last parameter. On success, that parameter is
        // null and challengeQuestion is null only when the reply has no such object.
        return try {
            val o = json(ask("""为已掌握（$masteryLevel）${gradeName(grade)}${subjectName}知识点「$kpTitle」（$kpDefinition）的学生做拓展讲解，按 JSON 返回：
{"title":"$kpTitle·拓展","extension":"知识延伸","crossSubject":"跨学科联系","realWorldApp":"生活应用","thinkingPrompt":"思考题","challengeQuestion":{"content":"挑战题","hint":"提示","answer":"答案"},"summary":"小结"}"""))
            val c = o.optJSONObject("challengeQuestion")
            AdvancedExplanation(o.optString("title", kpTitle), o.optString("extension"), o.optString("crossSubject"),
                o.optString("realWorldApp"), o.optString("thinkingPrompt"),
                c?.let { ChallengeQuestion(it.optString("content"), it.optString("hint"), it.optString("answer")) },
                o.optString("summary"), null)
        } catch (e: Exception) {
            AdvancedExplanation(kpTitle, "", "", "", "", null, "", e.message ?: "AI拓展讲解失败")
        }
    }

    suspend fun generateExamPaper(grade: Int, questionCount: Int, subjectName: String, difficulty: String,
                                  knowledgePoints: List<Pair<String, String>>): ExamPaper {
        // Knowledge points enter the prompt one per line through ExamPaperKpList. A question
        // without its own questionType inherits its section's type, and score defaults to 5.
        // totalScore is taken from the reply as is, defaulting to 100, and is not summed from the
        // question scores.
        val o = json(ask("""为${gradeName(grade)}${subjectName}出一份${questionCount}道题的${difficulty}难度试卷，考查知识点：
${knowledgePoints.joinToString("\n", transform = ExamPaperKpList)}
按 JSON 返回：{"title":"试卷标题","totalScore":100,"timeLimit":60,"sections":[{"title":"一、选择题","questionType":"choice","questions":[{"content":"题目","options":["A. 选项","B. 选项"],"correctAnswer":"正确选项的文字（不带 A. 等字母）","explanation":"解析","difficulty":2,"score":5}]}]}""", temperature = 0.4))
        val secs = o.optJSONArray("sections") ?: JSONArray()
        val sections = (0 until secs.length()).mapNotNull { secs.optJSONObject(it) }.map { s ->
            val type = s.optString("questionType", "choice")
            val qs = s.optJSONArray("questions") ?: JSONArray()
            ExamSection(s.optString("title"), type, ArrayList((0 until qs.length()).mapNotNull { qs.optJSONObject(it) }.map { q ->
                ExamQuestion(q.optString("questionType", type), q.optString("content"), strings(q.optJSONArray("options")),
                    q.optString("correctAnswer"), q.optString("explanation"), q.optInt("difficulty", 2), q.optInt("score", 5))
            }))
        }
        // The title falls back to the subject name plus a practice-paper suffix. The last argument
        // keeps only the first element of each knowledge-point pair.
        return ExamPaper(o.optString("title", "${subjectName}练习卷"), subjectName, gradeName(grade), o.optInt("totalScore", 100),
            o.optInt("timeLimit", 60), sections, knowledgePoints.map { it.first })
    }

    suspend fun analyzePhotoQuestion(grade: Int, subjectName: String, base64Image: String, personalKnowledge: String): PhotoQuestionResult {
        return try {
            // A single vision call does both recognition and explanation.
            val o = json(askImage("""这是一道${gradeName(grade)}${subjectName}题目的照片。识别题目并讲解。$personalKnowledge
按 JSON 返回：{"recognizedText":"题目文字","recognizedFormula":"公式","analysis":"思路分析","solution":"解答","steps":["步骤"],"knowledgePoints":["知识点"],"pitfalls":["易错点"],"variantQuestions":[{"content":"变式题","answer":"答案","explanation":"解析"}],"ttsText":"朗读文本"}""", base64Image))
            val vs = o.optJSONArray("variantQuestions") ?: JSONArray()
            // On success, the trailing arguments are fixed at null, two empty strings, an empty
            // list and 1. The failure object below puts the message in the sixth position and 0 in
            // the last.
            PhotoQuestionResult(o.optString("recognizedText"), o.optString("recognizedFormula"),
                PhotoExplanation(o.optString("analysis"), o.optString("solution"), strings(o.optJSONArray("steps")),
                    strings(o.optJSONArray("knowledgePoints")), strings(o.optJSONArray("pitfalls"))),
                (0 until vs.length()).mapNotNull { vs.optJSONObject(it) }.map { VariantQuestion(it.optString("content"), it.optString("answer"), it.optString("explanation")) },
                o.optString("ttsText"), null, "", "", emptyList<String>(), 1)
        } catch (e: Exception) {
            PhotoQuestionResult("", "", null, emptyList<VariantQuestion>(), "", e.message ?: "AI分析失败", "", "", emptyList<String>(), 0)
        }
    }

    suspend fun diagnosePhoto(grade: Int, subject: String, base64Image: String, useVisionModel: Boolean,
                              onStatusUpdate: (String) -> Unit, historyContext: String): PhotoDiagnosisResult {
        return try {
            // Status updates are called directly on the current coroutine, once before each model
            // call. A full success therefore produces exactly two updates, and a failure in the
            // first call produces one.
            onStatusUpdate("正在识别作业…")
            // Step 1 asks for a free-text transcript of the questions and answers, with no JSON.
            // useVisionModel set to false sends the photo to textAi instead.
            val step1 = askImage("逐题识别这份${gradeName(grade)}${subject}作业照片中的题目和学生答案。", base64Image, useVisionModel)
            onStatusUpdate("正在批改诊断…")
            // Step 2 is a text-only call that grades the transcript. The raw text of both steps is
            // kept in the result, which is what correctDiagnosis later reuses.
            val step2 = ask("""根据作业识别结果批改诊断。$historyContext
识别结果：$step1
按 JSON 返回：{"recognizedSubject":"$subject","totalQuestions":0,"correctCount":0,"score":0,"maxScore":100,"wrongDetails":[{"questionNumber":1,"questionContent":"题目","studentAnswer":"学生答案","correctAnswer":"正确答案","errorType":"错误类型","errorAnalysis":"错因分析"}],"weakPoints":["薄弱点"],"habitEvaluation":{"readingHabit":3,"writingHabit":3,"checkingHabit":3,"comment":"习惯评价"},"attitudeEvaluation":{"seriousnessScore":3,"challengeAttitude":"挑战态度","comment":"态度评价"},"improvementSuggestions":["建议"],"overallComment":"总评"}""", temperature = 0.2)
            // recordId starts empty here, and correctDiagnosis carries the original's recordId
            // forward.
            diagnosisFrom(json(step2), step1, step2, subject, "")
        } catch (e: Exception) {
            // The error message goes in the eleventh position, and all counts, lists and texts are
            // empty.
            PhotoDiagnosisResult(0, 0, 0, 0, emptyList<DiagnosisWrongDetail>(), emptyList<String>(), null, null, emptyList<String>(), "",
                e.message ?: "AI诊断失败", "", "", "", "", null, emptyList<String>(), "")
        }
    }

    suspend fun correctDiagnosis(originalResult: PhotoDiagnosisResult, correctionText: String, base64Image: String): PhotoDiagnosisResult {
        return try {
            // Only the grading step is re-run: the original step2 text and the correction go to a
            // text call. The sample JSON is seeded with the original subject, counts and score,
            // and it has no habit or attitude keys.
            val step2 = ask("""原诊断：${originalResult.step2Result}
家长/学生的修正说明：$correctionText
据此修正诊断，按 JSON 返回：{"recognizedSubject":"${originalResult.recognizedSubject}","totalQuestions":${originalResult.totalQuestions},"correctCount":${originalResult.correctCount},"score":${originalResult.score},"maxScore":${originalResult.maxScore},"wrongDetails":[{"questionNumber":1,"questionContent":"题目","studentAnswer":"学生答案","correctAnswer":"正确答案","errorType":"错误类型","errorAnalysis":"错因分析"}],"weakPoints":["薄弱点"],"improvementSuggestions":["建议"],"overallComment":"总评"}""", temperature = 0.2)
            // step1Result and recordId come from the original, so a corrected result keeps the
            // same transcript and record. A null recordId becomes an empty string.
            diagnosisFrom(json(step2), originalResult.step1Result, step2, originalResult.recognizedSubject, originalResult.recordId ?: "")
        } catch (e: Exception) {
            // On failure, the code starts from PhotoDiagnosisResult.copy of the original and then
            // rebuilds a result from that copy's fields. In the rebuilt result, the error message
            // is set and a null recordId is replaced by an empty string.
            PhotoDiagnosisResult.copy(originalResult, 0, 0, 0, null, null, null, null, null, null, null, 262143 and 1024.inv())
                .let { PhotoDiagnosisResult(it.totalQuestions, it.correctCount, it.score, it.maxScore, it.wrongDetails, it.weakPoints, it.habitEvaluation,
                    it.attitudeEvaluation, it.improvementSuggestions, it.overallComment, e.message ?: "AI修正失败", it.step1Result, it.step2Result,
                    it.modelName, it.recognizedSubject, it.healNote, it.uncertainDetails, it.recordId ?: "") }
        }
    }

    /**
     * Shared by diagnosePhoto and correctDiagnosis. Counts and score default to 0, and maxScore
     * defaults to 100. habitEvaluation and attitudeEvaluation stay null when their objects are
     * missing. recognizedSubject falls back to the subject argument, and modelName comes from
     * visionAi, or is empty when visionAi is null.
     */
    private fun diagnosisFrom(o: JSONObject, step1: String, step2: String, subject: String, recordId: String): PhotoDiagnosisResult {
        val wd = o.optJSONArray("wrongDetails") ?: JSONArray()
        val wrong = (0 until wd.length()).mapNotNull { wd.optJSONObject(it) }.map {
            DiagnosisWrongDetail(it.optInt("questionNumber"), it.optString("questionContent"), it.optString("studentAnswer"),
                it.optString("correctAnswer"), it.optString("errorType"), it.optString("errorAnalysis"))
        }
        val h = o.optJSONObject("habitEvaluation")
        val a = o.optJSONObject("attitudeEvaluation")
        return PhotoDiagnosisResult(o.optInt("totalQuestions"), o.optInt("correctCount"), o.optInt("score"), o.optInt("maxScore", 100),
            wrong, strings(o.optJSONArray("weakPoints")),
            h?.let { HabitEvaluation(it.optInt("readingHabit"), it.optInt("writingHabit"), it.optInt("checkingHabit"), it.optString("comment")) },
            a?.let { AttitudeEvaluation(it.optInt("seriousnessScore"), it.optString("challengeAttitude"), it.optString("comment")) },
            strings(o.optJSONArray("improvementSuggestions")), o.optString("overallComment"), null, step1, step2,
            visionAi?.modelName ?: "", o.optString("recognizedSubject", subject), null, emptyList<String>(), recordId)
    }

    /** 单词记忆锦囊：关联、词缀、延伸、语法四组（word_memories 的四列） */
    suspend fun generateWordMemory(word: String, meaning: String, example: String): JSONObject =
        json(ask("""请为单词「$word」（$meaning）写记忆锦囊${if (example.isNotBlank()) "，课文例句：$example" else ""}，按 JSON 返回：
{"associations":[{"type":"联想","word":"关联的词","note":"怎样联想"}],"affixes":[{"part":"词根或词缀","affix":"形式","meaning":"含义","example":"同词缀的词"}],"extensions":[{"type":"搭配","text":"短语或派生词","note":"说明"}],"grammarTips":[{"point":"语法点","example":"例句","tip":"诀窍"}]}"""))

    /**
     * Returns the parsed object as is, so callers read the examples array themselves. There is no
     * try/catch, so a reply without a brace span throws.
     */
    suspend fun generateWordExamples(word: String, meaning: String): JSONObject =
        json(ask("""请为单词「$word」（$meaning）写 2 个简短的英文例句并附中文翻译，按 JSON 返回：{"examples":[{"en":"英文例句","zh":"中文翻译"}]}"""))

    /**
     * Free-form follow-up: the reply is returned as plain text, untrimmed.
     */
    suspend fun askAboutDiagnosis(diagnosis: String, question: String): String =
        ask("以下是一次作业诊断的结果：\n$diagnosis\n\n家长/学生追问：$question\n请简明回答。")

    suspend fun generateOlympiadExplanation(difficulty: Int, subject: String, module: String, topicName: String, gradeRange: String): OlympiadExplanation {
        return try {
            val raw = ask("""为${gradeRange}学生讲解${subject}竞赛「$module」模块专题「$topicName」（难度$difficulty），按 JSON 返回：
{"topicTitle":"$topicName","scenario":"情境引入","overview":"专题概述","concept":"核心概念","keyMethods":["方法"],"method":"方法详解","example":"例题","technique":"技巧","visualHint":"图示提示","thinkingPrompt":"思考题","textbookLink":"与课本的联系"}""")
            // Most fields are read with this regex lookup, which tolerates text that json cannot
            // parse. keyMethods and steps need a full json parse of the same raw text and quietly
            // become empty lists if that parse fails. A blank topicTitle falls back to topicName.
            val field = ParseOlympiadExplanationRegexStr(raw)
            val methods = try { strings(json(raw).optJSONArray("keyMethods")) } catch (_: Exception) { emptyList() }
            val steps = try { strings(json(raw).optJSONArray("steps")) } catch (_: Exception) { emptyList() }
            // The content sections (introduction … note) are read where the reply has them; the hint card shows the thinking prompt.
            OlympiadExplanation(field("topicTitle").ifBlank { topicName }, field("scenario"), field("overview"), field("concept"), methods,
                field("method"), field("example"), field("technique"), field("visualHint"), field("thinkingPrompt"), field("textbookLink"), null,
                field("introduction"), field("formulaText"), field("exampleText"), field("answer"), field("hint").ifBlank { field("thinkingPrompt") }, field("explanation"),
                steps, field("analysis"), field("conclusion"), field("note"))
        } catch (e: Exception) {
            // The error message is the twelfth argument; on success that position is null.
            OlympiadExplanation(topicName, "", "", "", emptyList<String>(), "", "", "", "", "", "", e.message ?: "AI奥赛讲解生成失败")
        }
    }

    suspend fun generateOlympiadVariants(subject: String, topicName: String, difficulty: Int, count: Int): List<OlympiadVariant> {
        val o = json(ask("""围绕${subject}竞赛专题「$topicName」出 $count 道难度约为 $difficulty 的变式题，按 JSON 返回：
{"variants":[{"content":"题面","analysis":"解题思路","answer":"答案","difficulty":$difficulty}]}"""))
        val arr = o.optJSONArray("variants") ?: JSONArray()
        // take(count) caps the list at count, and a shorter reply is not padded. A negative count
        // makes take throw IllegalArgumentException. Each variant's difficulty defaults to the
        // requested level.
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.take(count)
            .map { OlympiadVariant(it.optString("content"), it.optString("analysis"), it.optString("answer"), it.optInt("difficulty", difficulty)) }
    }

    suspend fun analyzeCodeSubmission(topicName: String, code: String): CodeAnalysisResult {
        return try {
            val o = json(ask("""评判这段针对信息学竞赛题「$topicName」的 C++ 代码：
$code
按 JSON 返回：{"isCorrect":true,"timeComplexity":"O(n)","spaceComplexity":"O(1)","algorithmAnalysis":"算法分析","suggestions":"改进建议","score":80}""", temperature = 0.2))
            // With the key missing, isCorrect is false and score is 0, and the last argument is
            // null on success.
            CodeAnalysisResult(o.optBoolean("isCorrect"), o.optString("timeComplexity"), o.optString("spaceComplexity"),
                o.optString("algorithmAnalysis"), o.optString("suggestions"), o.optInt("score"), null)
        } catch (e: Exception) {
            CodeAnalysisResult(false, "", "", "", "", 0, e.message ?: "AI代码分析失败")
        }
    }

    private fun essayScores(o: JSONObject): EssayDimensionScores {
        // A missing dimensionScores object yields four zero scores instead of failing.
        val d = o.optJSONObject("dimensionScores") ?: JSONObject()
        return EssayDimensionScores(d.optInt("contentScore"), d.optInt("structureScore"), d.optInt("languageScore"), d.optInt("presentationScore"))
    }

    /**
     * A fragment of the sample JSON without enclosing braces. gradeEssay and polishEssay each wrap
     * it with their own extra keys, so both replies share the score, highlight, issue and
     * suggestion fields read by essayScores.
     */
    private val essayShape = """"totalScore":85,"dimensionScores":{"contentScore":0,"structureScore":0,"languageScore":0,"presentationScore":0},"highlights":["亮点"],"issues":["问题"],"suggestions":["建议"]"""

    suspend fun gradeEssay(grade: Int, essayType: String, base64Image: String): EssayGradingResult {
        return try {
            // A single vision call both transcribes and grades the essay photo.
            val o = json(askImage("识别这篇${gradeName(grade)}${essayType}作文照片并批改，按 JSON 返回：{\"essayText\":\"作文原文\",$essayShape,\"sampleEssay\":\"范文片段\"}", base64Image))
            EssayGradingResult(o.optString("essayText"), o.optInt("totalScore"), essayScores(o), strings(o.optJSONArray("highlights")),
                strings(o.optJSONArray("issues")), strings(o.optJSONArray("suggestions")), o.optString("sampleEssay"), null)
        } catch (e: Exception) {
            EssayGradingResult("", 0, EssayDimensionScores(0, 0, 0, 0), emptyList<String>(), emptyList<String>(), emptyList<String>(), "", e.message ?: "作文批改失败")
        }
    }

    suspend fun polishEssay(grade: Int, essayType: String, text: String): EssayPolishResult {
        return try {
            // Text-only counterpart of gradeEssay, which returns a polished full text instead of a
            // transcript and a sample essay.
            val o = json(ask("批改并润色这篇${gradeName(grade)}${essayType}作文：\n$text\n按 JSON 返回：{$essayShape,\"polishedEssay\":\"润色后的全文\"}"))
            EssayPolishResult(o.optInt("totalScore"), essayScores(o), strings(o.optJSONArray("highlights")), strings(o.optJSONArray("issues")),
                strings(o.optJSONArray("suggestions")), o.optString("polishedEssay"), null)
        } catch (e: Exception) {
            EssayPolishResult(0, EssayDimensionScores(0, 0, 0, 0), emptyList<String>(), emptyList<String>(), emptyList<String>(), "", e.message ?: "作文润色失败")
        }
    }

    suspend fun generateLearningPath(grade: Int, subject: String, weakPoints: List<String>, strongPoints: List<String>, goal: String): LearningPath {
        // An empty weak or strong list joins to an empty string, which ifBlank replaces with a
        // placeholder word.
        val o = json(ask("""为${gradeName(grade)}学生规划${subject}学习路径（目标：$goal）。
薄弱知识点：${weakPoints.joinToString("、").ifBlank { "暂无" }}
已掌握知识点：${strongPoints.joinToString("、").ifBlank { "暂无" }}
按 JSON 返回：{"stages":[{"stageName":"阶段名","goal":"阶段目标","duration":"1周","difficulty":"基础","knowledgePoints":["知识点"]}],"totalEstimatedTime":"4周","suggestion":"总体建议"}"""))
        val arr = o.optJSONArray("stages") ?: JSONArray()
        // Stages are numbered from 1 by position after non-object entries are skipped. Only the
        // first stage is marked current, and every later stage is locked.
        val stages = (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.mapIndexed { i, s ->
            LearnStage(i + 1, s.optString("stageName"), s.optString("goal"), s.optString("duration"), s.optString("difficulty"),
                if (i == 0) "current" else "locked", strings(s.optJSONArray("knowledgePoints")))
        }
        return LearningPath(subject, stages, o.optString("totalEstimatedTime"), o.optString("suggestion"))
    }

    // ── 文档扫描与视觉助手（documents, photos, vision） ──

    /**
     * 文档识别：版面块、纯文本、备注与图形（bbox 为相对坐标 x,y,w,h）。返回模型的 JSON 原文，
     * 由 DocumentScanViewModel.parseScanResult 解析。
     */
    suspend fun recognizeDocument(base64Image: String): String = askImage(
        """识别这张文档照片中的全部内容，保持原有段落顺序。按 JSON 返回：
{"blocks":[{"type":"paragraph","text":"段落文字"}],"plain_text":"全文纯文本","notes":"备注","figures":[{"caption":"图形说明","type":"figure","bbox":[0.1,0.1,0.3,0.2]}]}""",
        base64Image)

    /**
     * 快速识字：先用端侧 OCR（OcrEngineManager），无结果时交给视觉模型。识别出的文字经 onDelta
     * 交给调用方显示，并作为返回值。
     */
    suspend fun recognizeTextQuick(base64Image: String, onDelta: (String) -> Unit): String {
        // Any exception from on-device OCR is logged and treated as empty text, which hands the
        // image to the model.
        val local = try {
            OcrEngineManager.recognizeAndProcess(base64Image)
        } catch (e: Exception) {
            android.util.Log.w("SyncAiEngine", "on-device OCR failed, using the vision model: ${e.message}")
            ""
        }
        // A blank local result, whether from an exception or from no text found, triggers the
        // model call. Only the model's output is trimmed.
        val text = local.ifBlank { askImage("识别图片中的全部文字，按原文顺序逐行输出纯文本，不要解释。", base64Image).trim() }
        // onDelta is called exactly once with the whole text, not in pieces, and then the same
        // text is returned.
        onDelta(text)
        return text
    }

    /** 翻译；失败时返回以「翻译失败:」开头的说明，不抛出。 */
    suspend fun translateText(text: String, targetLang: String, context: String): String = try {
        // The method passes its own system message in place of SYSTEM and uses temperature 0.3.
        // The background line is added only when context is not blank, and the reply is trimmed.
        ask("把下面的内容翻译成$targetLang，只输出译文。${if (context.isNotBlank()) "\n背景：$context" else ""}\n\n$text",
            "你是专业翻译。", 0.3).trim()
    } catch (e: Exception) {
        "翻译失败: ${e.message}"
    }

    /** 看图作答：把照片和提示词交给视觉模型。 */
    /** The last photo asked about (VoiceCommandAction's voice question), as the visual assistant keeps it: Base64. */
    suspend fun chatWithImage(prompt: String, imagePath: String, mimeType: String, temperature: Double, maxTokens: Int): String =
        askImage(prompt, "data:$mimeType;base64,$imagePath").trim()

    /** An image already encoded (the visual assistant's runVlmAnalysis). */
    suspend fun analyzeImage(prompt: String, base64Image: String, mimeType: String, temperature: Double, maxTokens: Int): String =
        askImage(prompt, "data:$mimeType;base64,$base64Image").trim()

    /**
     * Compresses the bitmap to JPEG at quality 80. NO_WRAP keeps the Base64 on one line, and
     * askImage then adds the JPEG data-URL prefix.
     */
    suspend fun analyzeImage(bitmap: android.graphics.Bitmap, prompt: String): String {
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out)
        return askImage(prompt, android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)).trim()
    }

    enum class VisionScene {
        PERCEPTION, JUDGMENT, LAYOUT
    }

    companion object {
        /**
         * This is the default system message for every ask call except translateText, which
         * supplies its own.
         */
        private const val SYSTEM = "你是耐心专业的中小学同步学习辅导老师。需要 JSON 时只输出 JSON。"
    }
}
