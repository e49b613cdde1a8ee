/*
 * Holds the document-analysis screen's state in one StateFlow and runs background tasks on the
 * loaded text: summarizing, multi-turn question answering, and saving to the personal knowledge
 * base. Text comes in through setInput, loadDocument or loadFromSession. On success, each of these
 * bumps inputVersion and clears the summary, deposit message and Q&A history. analyze and
 * askQuestion capture that counter before launching, so a result that arrives after newer input is
 * discarded. The analyzing, qaLoading and loadingDoc flags each turn away a repeat call while
 * their task runs. Most failures are caught and shown through the single error field.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.engine.DocumentExtractor
import com.raltero.app.engine.KnowledgeIngestion
import com.raltero.app.engine.KnowledgeIngestionService
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.answer
import com.raltero.app.engine.summarize
import com.raltero.app.engine.summarizeWithLabel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentAnalysisViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with nothing loaded and no task running. summaryBrief starts true, while analyze
     * defaults to brief = false.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            inputText = "",
            loadingDoc = false,
            analyzing = false,
            summary = "",
            depositMessage = "",
            qaLoading = false,
            qaHistory = emptyList(),
            error = null,
            summaryBrief = true,
            chatMode = false,
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Lazy, so the engine is fetched on the first analyze or askQuestion call, not when the view
     * model is built.
     */
    private val aiEngine by lazy { UnifiedMultimodalAi.engine() }

    // Bumped whenever new input replaces the old one, so results for earlier input can be told apart.
    private var inputVersion = 0

    /**
     * 将当前输入文档/会话整理为摘要。
     * [brief] true=精简，false=详细（默认）
     */
    fun analyze(brief: Boolean = false) {
        val doc = _uiState.value.inputText.trim()
        if (doc.isBlank()) {
            _uiState.update { it.copy(error = "请输入或粘贴文档内容") }
            return
        }
        // Checked after the blank test, so blank input still reports an error even while a summary
        // is running.
        if (_uiState.value.analyzing) return

        // Clears the old summary and records the brief choice. askQuestion later reuses that
        // choice for its own answers.
        _uiState.update { it.copy(analyzing = true, summary = "", error = null, summaryBrief = brief) }
        val version = inputVersion

        viewModelScope.launch {
            try {
                // chatMode selects the path. Chat text is summarized plainly, while document text
                // is summarized under the document-analysis label.
                val result = if (_uiState.value.chatMode) {
                    // 聊天记录
                    aiEngine.summarize(doc, brief = brief)
                } else {
                    // 文档：按“文档分析”标签整理
                    aiEngine.summarizeWithLabel(doc, label = "文档分析", brief = brief)
                }
                _uiState.update {
                    // Example: analyze captures version 3, then setInput raises inputVersion to 4
                    // before the engine returns. The summary is then dropped, but analyzing is
                    // still reset so a new analysis can start.
                    if (inputVersion == version) it.copy(analyzing = false, summary = result)
                    else it.copy(analyzing = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(analyzing = false, error = "分析失败：${e.message}") }
            }
        }
    }

    /**
     * 就文档提问：参照文档内容与历史问答作答（多轮）。
     */
    fun askQuestion(question: String) {
        val q = question.trim()
        if (q.isBlank()) {
            _uiState.update { it.copy(error = "请输入你的问题或需求") }
            return
        }
        val doc = _uiState.value.inputText.trim()
        if (doc.isBlank()) {
            _uiState.update { it.copy(error = "请先载入或粘贴文档内容再提问") }
            return
        }
        // Only one question runs at a time. A second ask while one is pending is silently ignored.
        if (_uiState.value.qaLoading) return

        _uiState.update { it.copy(qaLoading = true, error = null) }
        val version = inputVersion

        viewModelScope.launch {
            try {
                // Earlier turns are sent as question/answer pairs in the order they were asked, so
                // the engine can answer follow-ups.
                val history = _uiState.value.qaHistory.map { it.question to it.answer }
                // Answers follow the brief or detailed setting of the most recent analyze call, or
                // the initial true if analyze has not run.
                val brief = _uiState.value.summaryBrief
                val answer = aiEngine.answer(
                    document = doc,
                    question = q,
                    label = if (_uiState.value.chatMode) "聊天记录" else "文档分析",
                    history = history,
                    brief = brief,
                )
                // Appends to the history current at completion, not to the snapshot sent to the
                // engine. If other input was loaded meanwhile, the answer is dropped.
                _uiState.update {
                    if (inputVersion == version) it.copy(
                        qaLoading = false,
                        qaHistory = it.qaHistory + QaEntry(q, answer)
                    ) else it.copy(qaLoading = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(qaLoading = false, error = "问答失败：${e.message}") }
            }
        }
    }

    /**
     * 把当前文档内容沉淀到个人知识库。
     */
    fun depositToKnowledgeBase() {
        val doc = _uiState.value.inputText.trim()
        if (doc.isBlank()) {
            _uiState.update { it.copy(error = "内容为空，无法沉淀") }
            return
        }
        viewModelScope.launch {
            val chat = _uiState.value.chatMode
            val title = doc.lines().firstOrNull { it.isNotBlank() }?.take(30) ?: "文档"
            try {
                val result = KnowledgeIngestion.ingestText(
                    text = doc,
                    title = (if (chat) "聊天记录·" else "文档分析·") + title,
                    kind = KnowledgeItemKind.KEY_POINT,
                    scope = KnowledgeIngestionService.Scope.PERSONAL,
                )
                // The ingestion result's message is shown as-is. The caller decides how to phrase
                // success.
                _uiState.update { it.copy(depositMessage = result.message) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "沉淀失败：${e.message}") }
                return@launch
            }
            // 沉淀同时生成后续待办
            try {
                TodoViewModel(getApplication()).createTodo(
                    title = if (chat) "跟进《$title》聊天事项" else "学习《$title》",
                    description = if (chat)
                        "聊天记录已分析并沉淀，可到知识库回顾对话要点与行动项"
                    else
                        "分享文档已沉淀为学习内容，可到知识库回顾要点与概要",
                    priority = "medium",
                    source = "import"
                )
            } catch (_: Exception) { }
        }
    }

    /**
     * 载入粘贴或分享来的文本；chat 为 true 时按聊天记录分析。之前的摘要与问答随旧文本清空。
     */
    fun setInput(text: String, chat: Boolean) {
        // Incremented before the state changes, so any summary or answer still in flight fails its
        // version check and is discarded.
        inputVersion++
        _uiState.update {
            // analyzing and qaLoading are left untouched. Running tasks finish, reset their own
            // flags, and drop their now-stale results.
            it.copy(inputText = text, chatMode = chat, summary = "", depositMessage = "", qaHistory = emptyList(), error = null)
        }
    }

    /**
     * 从文件 uri 抽取正文并载入。
     */
    fun loadDocument(uri: Uri, fileName: String?) {
        // Prevents overlapping extractions. A second file chosen while one is loading is ignored.
        if (_uiState.value.loadingDoc) return
        Log.i("DocAnalyze", "loadDocument uri=$uri fileName=$fileName scheme=${uri.scheme}")
        _uiState.update { it.copy(loadingDoc = true, error = null) }
        viewModelScope.launch {
            try {
                val text = DocumentExtractor.extract(getApplication(), uri, fileName)
                Log.i("DocAnalyze", "loadDocument extract len=${text?.length ?: -1}")
                // Null means the format is unsupported or no text came out. The current input and
                // its results stay as they were.
                if (text == null) {
                    _uiState.update {
                        it.copy(
                            loadingDoc = false,
                            error = "暂不支持该格式或未能提取文本（旧版 doc/ppt/xls 请另存为新格式或先转 PDF）"
                        )
                    }
                    return@launch
                }
                // Bumped only after extraction succeeds, so a failed load does not invalidate
                // results for the text already shown. chatMode is kept from the previous input.
                inputVersion++
                _uiState.update {
                    it.copy(
                        inputText = text,
                        loadingDoc = false,
                        summary = "",
                        depositMessage = "",
                        qaHistory = emptyList(),
                        error = null
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(loadingDoc = false, error = "文档读取失败：${e.message}") }
            }
        }
    }

    /**
     * 载入会话消息内容作为待分析文本。
     */
    fun loadFromSession(sessionId: String) {
        viewModelScope.launch {
            try {
                val dao = RalteRoApp.instance.database.messageDao()
                val messages = dao.getMessagesList(sessionId)
                // Only the last message's content is used. With no messages or a blank last
                // message, nothing changes.
                val transcript = messages.lastOrNull()?.content?.takeIf { it.isNotBlank() }
                if (transcript != null) {
                    inputVersion++
                    _uiState.update {
                        // Unlike setInput, this also clears analyzing and qaLoading so new tasks
                        // can start at once. Older tasks still finish, but their results fail the
                        // version check.
                        it.copy(
                            inputText = transcript,
                            analyzing = false,
                            summary = "",
                            depositMessage = "",
                            qaLoading = false,
                            qaHistory = emptyList(),
                            error = null,
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged. No error is shown and the current input is kept.
                Log.i("DocAnalyze", "loadFromSession failed: ${e.message}")
            }
        }
    }
}
