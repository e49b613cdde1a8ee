/*
 * Keeps a list of knowledge bases and their documents in a local database, and passes upload, load
 * and search calls through to KnowledgeBaseManager. The DAO flows become StateFlows in
 * viewModelScope. The selected base id decides which document query `documents` follows. Each
 * write runs in its own coroutine. Failures are logged, and some of them are also written into
 * `uiState` for the UI. Adding or deleting a document changes the base's `docCount` in a second
 * step, after the document write.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.KbEntity
import com.raltero.app.data.KnowledgeDoc
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 知识库 ViewModel
 */
class KnowledgeBaseViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = "KbVM"

    /**
     * The cast throws at construction unless the application is a RalteRoApp.
     */
    private val database = (application as RalteRoApp).database
    /**
     * Both delegates are lazy, but the `knowledgeBases` initializer calls `kbDao` while the object
     * is being built, so `kbDao` is created at construction anyway.
     */
    private val kbDao by lazy { database.knowledgeBaseDao() }
    private val docDao by lazy { database.knowledgeDocDao() }

    // UI 状态
    private val _uiState = MutableStateFlow(KbUiState(error = null, uploadProgress = ""))
    /**
     * `error` is set only when creating a base or adding a document fails. `uploadProgress` is
     * `""` when no upload is running or the last one succeeded, and holds progress or failure text
     * otherwise.
     */
    val uiState: StateFlow<KbUiState> = _uiState.asStateFlow()

    // 所有知识库
    val knowledgeBases: StateFlow<List<KbEntity>> = kbDao.getBasesForOrg("")
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // 当前选中的知识库
    private val _selectedKbId = MutableStateFlow("")
    /**
     * An empty string means no base is selected, and then `documents` emits an empty list without
     * querying the DAO.
     */
    val selectedKbId: StateFlow<String> = _selectedKbId.asStateFlow()

    // 选中知识库下的文档
    @OptIn(ExperimentalCoroutinesApi::class)
    val documents: StateFlow<List<KnowledgeDoc>> = _selectedKbId.flatMapLatest { kbId ->
        if (kbId.isEmpty()) flowOf(emptyList()) else docDao.getDocsForBase(kbId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // 云端文档状态（来自 KnowledgeBaseManager）
    val engineStatus = KnowledgeBaseManager.documents
    /**
     * Despite the names, `engineProgress` holds the manager's `stats`, `engineError` its `loading`
     * and `engineReady` its `processing`.
     */
    val engineProgress = KnowledgeBaseManager.stats
    val engineError = KnowledgeBaseManager.loading
    val engineReady = KnowledgeBaseManager.processing

    /**
     * 创建知识库
     */
    fun createKnowledgeBase(name: String, description: String) {
        viewModelScope.launch {
            try {
                // The id is "kb_", the current epoch millis, "_" and the name's hash. For example,
                // name "A" at millis 1000 gives "kb_1000_65".
                val id = "kb_${System.currentTimeMillis()}_${name.hashCode()}"
                // `orgId` is `""`, the same value `knowledgeBases` queries, so the new base shows
                // up in that list.
                kbDao.insertBase(KbEntity(id = id, orgId = "", name = name, description = description, docCount = 0))
                Log.i(tag, "Created knowledge base: ${id} - $name")
            } catch (e: Exception) {
                Log.e(tag, "Error creating knowledge base: ${e.message}", e)
                _uiState.update { it.copy(error = "创建知识库失败: ${e.message}") }
            }
        }
    }

    /**
     * 更新知识库
     */
    fun updateKnowledgeBase(kbId: String, name: String, description: String) {
        viewModelScope.launch {
            try {
                // If no base has this id, nothing is written and no error is reported. Failures
                // here are only logged and never reach `uiState`.
                kbDao.getBase(kbId)?.let { base ->
                    kbDao.updateBase(base.copy(name = name, description = description))
                    Log.i(tag, "Updated knowledge base: $kbId")
                }
            } catch (e: Exception) {
                Log.e(tag, "Error updating knowledge base: ${e.message}", e)
            }
        }
    }

    /**
     * 删除知识库
     */
    fun deleteKnowledgeBase(kbId: String) {
        viewModelScope.launch {
            try {
                kbDao.deleteBase(kbId)
                // Clearing the selection makes `documents` switch to an empty list instead of
                // staying on the deleted base's query.
                if (_selectedKbId.value == kbId) {
                    _selectedKbId.value = ""
                }
                Log.i(tag, "Deleted knowledge base: $kbId")
            } catch (e: Exception) {
                Log.e(tag, "Error deleting knowledge base: ${e.message}", e)
            }
        }
    }

    /**
     * 添加文档到知识库
     */
    fun addDocument(kbId: String, title: String, content: String, filePath: String) {
        viewModelScope.launch {
            try {
                val id = "doc_${System.currentTimeMillis()}_${title.hashCode()}"
                // The document is inserted first. If no base matches `kbId`, the document stays
                // and no count changes. If the count update throws, the document is still saved,
                // but `error` is set.
                docDao.insertDoc(KnowledgeDoc(id = id, kbId = kbId, title = title, content = content, filePath = filePath))
                // 更新文档计数
                kbDao.getBase(kbId)?.let { kbDao.updateBase(it.copy(docCount = it.docCount + 1)) }
                Log.i(tag, "Added document to KB $kbId: $title")
            } catch (e: Exception) {
                Log.e(tag, "Error adding document: ${e.message}", e)
                _uiState.update { it.copy(error = "添加文档失败: ${e.message}") }
            }
        }
    }

    /**
     * 删除文档
     */
    fun deleteDocument(docId: String) {
        viewModelScope.launch {
            try {
                // An unknown `docId` ends the coroutine quietly.
                val doc = docDao.getDoc(docId) ?: return@launch
                val kbId = doc.kbId
                docDao.deleteDoc(docId)
                // 更新文档计数
                kbDao.getBase(kbId)?.let { if (it.docCount > 0) kbDao.updateBase(it.copy(docCount = it.docCount - 1)) }
                Log.i(tag, "Deleted document: $docId")
            } catch (e: Exception) {
                Log.e(tag, "Error deleting document: ${e.message}", e)
            }
        }
    }

    /**
     * 选择知识库
     */
    fun selectKnowledgeBase(kbId: String) {
        // Each new id makes `flatMapLatest` cancel the previous document query and follow the new
        // base's query.
        _selectedKbId.value = kbId
    }

    /**
     * 加载云端文档列表
     */
    fun loadCloudDocuments() {
        // This runs on `Dispatchers.IO`. When `uploadToCloud` calls it, a separate coroutine
        // starts, so the upload coroutine does not wait for the reload.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                KnowledgeBaseManager.loadDocuments()
                Log.i(tag, "Cloud documents loaded")
            } catch (e: Exception) {
                Log.e(tag, "Error loading cloud documents: ${e.message}", e)
            }
        }
    }

    /**
     * 上传文档到云端
     */
    fun uploadToCloud(fileBytes: ByteArray, fileName: String, title: String, contentType: String) {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(uploadProgress = "上传中...") }
                // No extracted text is passed, so the manager gets only the raw bytes and their
                // MIME type.
                val success = KnowledgeBaseManager.uploadDocument(
                    fileName = fileName,
                    title = title,
                    fileBytes = fileBytes,
                    mimeType = contentType,
                    extractedText = null
                )
                // On success the progress text goes back to `""`. On a false result it becomes
                // "上传失败". A thrown exception instead adds the message to that text.
                _uiState.update { it.copy(uploadProgress = if (success) "" else "上传失败") }
                if (success) {
                    // 刷新列表
                    loadCloudDocuments()
                }
            } catch (e: Exception) {
                Log.e(tag, "Error uploading document: ${e.message}", e)
                _uiState.update { it.copy(uploadProgress = "上传失败: ${e.message}") }
            }
        }
    }

    /**
     * 检索知识库
     */
    fun searchKnowledgeBase(query: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            try {
                // The number of results comes from `AdminConfigManager.kbOrgTopK`, read on every
                // call.
                val results = KnowledgeBaseManager.search(query, AdminConfigManager.kbOrgTopK)
                val formatted = KnowledgeBaseManager.formatReferences(results)
                // The callback runs once per call, with either the formatted references or the
                // failure text. Both are plain strings, so the caller can only tell them apart by
                // their content.
                callback(formatted)
            } catch (e: Exception) {
                Log.e(tag, "Error searching knowledge base: ${e.message}", e)
                callback("检索失败: ${e.message}")
            }
        }
    }
}
