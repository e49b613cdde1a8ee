/*
 * Holds the word-study screen's state as MutableStateFlows: grade, textbooks, lessons, the current
 * lesson's words and progress, challenge and speaking state. Most public actions launch a *Body
 * helper in viewModelScope, while answer, generateMemoryAnchor and loadExamplesFromAiCoach do
 * their work here. Memory anchors and AI examples both come from the lazily built syncEngine.
 * Anchors are written to word_memories and cached in memories, while AI examples live only in
 * aiExamples. Several getters (levelFilter, _wordsFlow, challenges, score, isSpeaking) return the
 * same flow as another field, so writes through either name are seen by both.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Lesson
import com.raltero.app.data.Textbook
import com.raltero.app.data.Word
import com.raltero.app.data.WordMemory
import com.raltero.app.data.WordProgress
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.TtsEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/** 单词记忆：年级 → 教材 → 课文 → 单词学习与挑战，TTS 朗读 */
class WordViewModel(app: Application) : AndroidViewModel(app) {
    val database = (app as RalteRoApp).database
    /**
     * Returns the same object as database.
     */
    val backendClient get() = database
    val ttsEngine by lazy { TtsEngine(app) }

    /**
     * Re-reads CloudService.userId on every access, so a change of signed-in user shows on the
     * next read.
     */
    val userId: String? get() = currentUserId()
    fun currentUserId(): String = CloudService.userId

    val loading = MutableStateFlow(false)
    val grade = MutableStateFlow(1)
    val textbooks = MutableStateFlow<List<Textbook>>(emptyList())
    val lessons = MutableStateFlow<List<Lesson>>(emptyList())
    val currentLesson = MutableStateFlow<Lesson?>(null)
    val levels = MutableStateFlow<List<String>>(emptyList())
    val filter = MutableStateFlow("all")
    val levelFilter get() = filter
    val words = MutableStateFlow<List<Word>>(emptyList())
    val _wordsFlow get() = words
    val memories = MutableStateFlow<Map<String, WordMemory>>(emptyMap())
    /** Ids of the words whose 记忆锦囊 is being generated. */
    val memoryGenerating = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Built on first use by invoking the provider; generateMemoryAnchor and
     * loadExamplesFromAiCoach share this one engine.
     */
    private val syncEngine by lazy { SyncAiEngineProvider(app, "WordViewModel")() }
    val progress = MutableStateFlow<Map<String, WordProgress>>(emptyMap())
    val readModeState = MutableStateFlow(WordReadMode.LESSON)

    val _todayStudiedCount = MutableStateFlow(0)
    val _masteredCount = MutableStateFlow(0)
    val _totalProgressCount = MutableStateFlow(0)

    val _challengeQuestions = MutableStateFlow<List<ChallengeQuestion>>(emptyList())
    val challenges get() = _challengeQuestions
    val challengeIndex = MutableStateFlow(0)
    val _challengeCorrectCount = MutableStateFlow(0)
    val score get() = _challengeCorrectCount
    val challengeActive = MutableStateFlow(false)

    val _isSpeaking = MutableStateFlow(false)
    val isSpeaking get() = _isSpeaking

    /** 选年级后加载该年级教材 */
    fun load() = loadTextbooksForGrade(grade.value)

    fun selectGrade(g: Int) {
        grade.value = g
        loadTextbooksForGrade(g)
    }

    fun loadLesson(lessonId: String) = loadWords(lessonId)

    fun selectLevel(level: String) {
        // Without a current lesson the filter is left unchanged. Otherwise it is set before the
        // launch, so observers see the new level before the words reload.
        val lesson = currentLesson.value ?: return
        filter.value = level
        viewModelScope.launch { setLevelFilterBody(level, lesson) }
    }

    fun markWordStatus(wordId: String, status: String) {
        viewModelScope.launch { markWordStatusBody(wordId, status) }
    }

    fun startChallenge(lessonId: String, mode: String) {
        viewModelScope.launch { startChallengeBody(lessonId, mode) }
    }

    /** 作答当前题；答完最后一题保存成绩 */
    fun answer(optionIndex: Int) {
        // Once every question is answered the index is past the end, so later taps return here and
        // change nothing.
        val q = _challengeQuestions.value.getOrNull(challengeIndex.value) ?: return
        val correct = optionIndex == q.correctIndex
        if (correct) _challengeCorrectCount.value += 1
        challengeActive.value = true
        // The index moves before finished is computed. With 5 questions, answering index 4 makes
        // it 5, and 5 >= 5 marks the challenge finished.
        challengeIndex.value += 1
        val finished = challengeIndex.value >= _challengeQuestions.value.size
        viewModelScope.launch {
            // Both steps run in one coroutine, so the result is saved only after the last word's
            // challenge mark.
            markWordChallengedBody(q.word.id, correct)
            if (finished) saveChallengeResultBody()
        }
    }

    /** 生成单词的记忆锦囊并存入 word_memories：下次打开直接展示，不再调用 AI */
    fun generateMemoryAnchor(wordId: String) {
        val w = words.value.firstOrNull { it.id == wordId } ?: return
        // A second tap while the same word is generating is ignored, so the AI is called once per
        // word at a time.
        if (wordId in memoryGenerating.value) return
        memoryGenerating.value += wordId
        viewModelScope.launch {
            try {
                // Falls back to w.word when the English text is blank.
                val o = syncEngine.generateWordMemory(w.english.ifBlank { w.word }, w.word, w.exampleSentence)
                // Each key becomes its JSON array text, or "[]" when absent; the list order
                // matches the WordMemory constructor arguments below.
                val lists = listOf("associations", "affixes", "extensions", "grammarTips").map { o.optJSONArray(it)?.toString() ?: "[]" }
                val memory = WordMemory(wordId, lists[0], lists[1], lists[2], lists[3])
                withContext(Dispatchers.IO) {
                    // INSERT OR REPLACE overwrites a row with a clashing key, so regenerating a
                    // word replaces its stored anchor.
                    database.openHelper.writableDatabase.execSQL(
                        "INSERT OR REPLACE INTO word_memories (wordId, associations, affixes, extensions, grammarTips, lessonExamples, source, updatedAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        arrayOf<Any>(memory.wordId, memory.associations, memory.affixes, memory.extensions, memory.grammarTips, memory.lessonExamples, memory.source, memory.updatedAt))
                }
                // Reached only after the write succeeds; an AI or database failure skips it and is
                // logged below.
                memories.value += (wordId to memory)
            } catch (e: Exception) {
                Log.w("WordViewModel", "generateMemoryAnchor failed: ${e.message}")
            } finally {
                // Runs on failure too, so the word can be generated again.
                memoryGenerating.value -= wordId
            }
        }
    }

    fun markWordKnown(wordId: String) = markWordStatus(wordId, "mastered")

    fun markWordUnknown(wordId: String) = markWordStatus(wordId, "learning")

    /** 打开卡片自动生成（word_memorize.autoGenerateOnOpen）：开时未缓存的词一打开就生成记忆法 */
    val autoGenerate = MutableStateFlow(AdminConfigManager.getBool("word_memorize", "autoGenerateOnOpen", false))

    /**
     * Changes only this in-memory flag, not the admin config it was read from.
     */
    fun toggleAutoGenerate() { autoGenerate.value = !autoGenerate.value }

    /** AI 写的例句，按单词 id（快照状态：读到它的单词卡在例句来到时重组） */
    val aiExamples = mutableStateMapOf<String, List<LessonExample>>()

    /** 单词卡的例句：课文里整词命中的原句（英文句与同序的中文句）在前，AI 例句在后，最多 count 条 */
    fun buildExamples(lesson: Lesson?, word: Word, count: Int): List<LessonExample> {
        val split = Regex("(?<=[.!?。！？])\\s*")
        val en = lesson?.englishContent.orEmpty().split(split).filter { it.isNotBlank() }
        // Chinese sentences are paired with English ones by position; when the lesson has fewer
        // Chinese sentences, getOrNull yields an empty translation.
        val zh = lesson?.content.orEmpty().split(split).filter { it.isNotBlank() }
        // Whole-word and case-insensitive: "cat" matches "Cat." but not "category". Escaping keeps
        // punctuation in the word literal.
        val whole = Regex("\\b" + Regex.escape(word.english.trim()) + "\\b", RegexOption.IGNORE_CASE)
        // A blank word gets no lesson sentences, because a regex built from it would not pick out
        // a word.
        val fromLesson = if (word.english.isBlank()) emptyList() else
            en.mapIndexedNotNull { i, s -> if (whole.containsMatchIn(s)) LessonExample(s.trim(), zh.getOrNull(i)?.trim().orEmpty()) else null }
        // Lesson sentences come first. With 2 lesson sentences, 3 AI examples and count 3, the
        // result is both lesson sentences and the first AI example.
        return (fromLesson + aiExamples[word.id].orEmpty()).take(count)
    }

    /** 课文里没有原句时，请 AI 为单词写例句 */
    fun loadExamplesFromAiCoach(wordId: String) {
        val w = words.value.firstOrNull { it.id == wordId } ?: return
        viewModelScope.launch {
            try {
                val a = syncEngine.generateWordExamples(w.english.ifBlank { w.word }, w.word).optJSONArray("examples")
                // A missing "examples" array gives length 0 and an empty list; entries whose "en"
                // is blank are dropped after mapping.
                val list = (0 until (a?.length() ?: 0)).mapNotNull { a?.optJSONObject(it) }
                    .map { LessonExample(it.optString("en"), it.optString("zh")) }.filter { it.en.isNotBlank() }
                // Replaces any earlier list for the word, even with an empty one.
                aiExamples[wordId] = list
            } catch (e: Exception) {
                Log.w("WordViewModel", "loadExamplesFromAiCoach failed: ${e.message}")
            }
        }
    }

    fun speak(text: String) {
        viewModelScope.launch { speakTextBody(text) }
    }

    fun speakEnglish(text: String) {
        viewModelScope.launch { speakEnglishBody(text) }
    }

    fun readAloud(mode: WordReadMode) {
        viewModelScope.launch { speakLessonByModeBody(mode) }
    }

    fun stopSpeaking() {
        _isSpeaking.value = false
        ttsEngine.stop()
    }

    suspend fun speakBilingual(chineseText: String, englishText: String) {
        // Chinese is spoken before English, and either is skipped when blank.
        if (chineseText.isNotBlank()) ttsEngine.speak(chineseText)
        if (englishText.isNotBlank()) ttsEngine.speak(englishText, Locale.ENGLISH)
    }

    suspend fun speakLesson(lesson: Lesson) = speakBilingual(lesson.content, lesson.englishContent)

    /** 单词首次掌握时沉淀到个人知识库 */
    suspend fun sedimentWordIfNeeded(wordId: String, status: String, previousStatus: String?) {
        // Only a change into "mastered" from another status (or none) sediments, so marking a
        // mastered word again adds nothing.
        if (status != "mastered" || previousStatus == "mastered") return
        val w = words.value.firstOrNull { it.id == wordId } ?: return
        try {
            SedimentationBus.sediment(
                type = SedimentationBus.SedimentType.KEY_POINT,
                title = "单词掌握：${w.word}",
                content = listOf(w.word, w.pinyin, w.english, w.exampleSentence).filter { it.isNotBlank() }.joinToString("\n"),
                tags = SedimentTags(scene = "单词记忆", knowledgePoint = w.word)
            )
        } catch (e: Exception) {
            // The failure is logged and not rethrown, so the caller's status change goes on.
            Log.w("WordViewModel", "sedimentWord failed: ${e.message}")
        }
    }

    /** 重新读取当前单词的学习进度与统计 */
    suspend fun reloadAll() {
        val uid = currentUserId()
        // One DAO lookup per loaded word. Words without a stored row are left out, and the whole
        // map is replaced, so progress of words no longer loaded is dropped.
        progress.value = words.value.mapNotNull { w -> database.wordProgressDao().getProgress(uid, w.id)?.let { w.id to it } }.toMap()
        refreshStatsBody()
    }

    fun notifyChanged() {
        viewModelScope.launch { refreshStatsBody() }
    }
}
