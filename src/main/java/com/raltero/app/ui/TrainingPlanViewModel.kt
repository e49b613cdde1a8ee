/*
 * Loads a user's recent skill score records and active training plan from the local database, and
 * asks the AI engine to build a new plan from those records. All screen state lives in one
 * MutableStateFlow, exposed read-only as uiState. The init block first builds an engine from the
 * cached key, then in a coroutine swaps in one built from the ensured key before loading data.
 * Generated JSON is parsed with Gson, turned into a TrainingPlan, stored, and then published.
 */
package com.raltero.app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.data.TrainingPlan
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrainingPlanViewModel(application: Application) : AndroidViewModel(application) {
    val database = (application as RalteRoApp).database

    /**
     * Starts as not generating, with no plan, no records and no error.
     */
    private val _uiState = MutableStateFlow(TrainingPlanUiState(false, null, emptyList(), null))
    val uiState: StateFlow<TrainingPlanUiState> = _uiState.asStateFlow()

    private lateinit var aiEngine: AiEngine

    init {
        val initialKey = SecureApiKeyHolder.getCachedKey()
        aiEngine = AiEngine(TokenHubAiClient(initialKey).also { it.setAppContext(application) })
        viewModelScope.launch {
            val realKey = SecureApiKeyHolder.ensureKey()
            // The engine is rebuilt only when the ensured key differs, and data is loaded
            // afterwards, so any plan generated automatically uses the newer engine.
            if (realKey != initialKey) aiEngine = AiEngine(TokenHubAiClient(realKey).also { it.setAppContext(application) })
            loadExistingData()
        }
    }

    private suspend fun loadExistingData() {
        // Takes the backend API client's user id if there is one, falling back to
        // CloudService.userId.
        val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        val rs = database.skillScoreRecordDao().getRecentRecordsForUser(uid, 20)
        // Any exception from the plan lookup counts as having no plan, which lets the
        // auto-generation below run.
        val p = try { database.trainingPlanDao().getActivePlanForUser(uid) } catch (e: Exception) { null }
        _uiState.update { it.copy(activePlan = p, skillRecords = rs) }
        // Auto-generate plan if we have records but no plan
        if (p == null && rs.isNotEmpty()) {
            generatePlan()
        }
    }

    fun generatePlan() {
        val s = _uiState.value
        // Returns early while a generation is running, because isGenerating is set before the
        // coroutine starts.
        if (s.isGenerating) return
        val records = s.skillRecords
        if (records.isEmpty()) {
            _uiState.update { it.copy(error = "还没有练习记录，完成至少一次模拟拜访后再来") }
            return
        }
        _uiState.update { it.copy(isGenerating = true, error = null) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val planJson = aiEngine.generateTrainingPlanJson("", "", records)
                android.util.Log.i("TrainingPlanVM", "Plan JSON: ${planJson.take(300)}")
                // A blank reply or the literal "{}" counts as failure: the flag is cleared and an
                // error is shown.
                if (planJson == "{}" || planJson.isBlank()) {
                    _uiState.update { it.copy(isGenerating = false, error = "AI生成失败，请稍后重试") }
                    return@launch
                }
                val gson = com.google.gson.Gson()
                val json = gson.fromJson(planJson, com.google.gson.JsonObject::class.java)
                val id = "tp_${System.currentTimeMillis()}"
                val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
                val dim = json.get("weakDimension")?.asString ?: ""
                val dims = listOf("opening", "discovery", "recommendation", "objection", "closing")
                // For example, if weakDimension is "objection", its index is 3, so r.objection is
                // averaged; scores of 60 and 80 give 70.0. An unknown dimension gives 0.0.
                val scoreAvg = if (dim in dims) {
                    records.map { r ->
                        when (dims.indexOf(dim)) {
                            0 -> r.opening; 1 -> r.discovery; 2 -> r.recommendation; 3 -> r.objection; 4 -> r.closing; else -> 0.0
                        }
                    }.average()
                } else 0.0
                val plan = TrainingPlan(
                    id = id, userId = uid,
                    weakDimension = dim,
                    weakScore = scoreAvg,
                    planTitle = json.get("planTitle")?.asString ?: "训练计划",
                    planDescription = json.get("planDescription")?.asString ?: "",
                    exercises = json.get("exercises")?.toString() ?: "[]",
                    weekSummary = json.get("weekSummary")?.asString ?: ""
                )
                // The plan is stored before the state points at it.
                database.trainingPlanDao().insertPlan(plan)
                _uiState.update { it.copy(isGenerating = false, activePlan = plan) }
            } catch (e: Exception) {
                android.util.Log.e("TrainingPlanVM", "generatePlan error: ${e.message}")
                // Any exception, including a Gson parse error, clears isGenerating and shows the
                // exception message.
                _uiState.update { it.copy(isGenerating = false, error = "生成失败${e.message}") }
            }
        }
    }

}
