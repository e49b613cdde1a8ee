/*
 * Holds the organisation screen's state as StateFlows copied from the shared OrganizationManager
 * repository, and passes user actions on to that repository. The second init block starts one
 * collector per repository flow. Each collector copies every emitted value into a local
 * MutableStateFlow, which the UI reads through its read-only view. No method returns a result:
 * each one launches a coroutine, calls the repository or a helper, and any outcome comes back
 * through those collectors. Work runs in viewModelScope or in a private Main-thread scope, and
 * both end when the ViewModel is cleared.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.data.OrgMember
import com.raltero.app.data.MemberUsageStat
import com.raltero.app.data.OrgAiAnalysis
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Organization
import com.raltero.app.data.OrgUsageTotal
import com.raltero.app.data.VisitRecord
import com.raltero.app.data.VisitStat
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 组织 ViewModel
 * 封装组织状态、用户列表、使用记录等
 */
class OrgViewModel(application: Application) : AndroidViewModel(application) {

    init {
        // The cast throws ClassCastException unless the app's Application class is RalteRoApp.
        // Reading database here runs its getter before the collectors in the later init block
        // start.
        val app = application as RalteRoApp
        app.database
    }

    /**
     * Refers to the OrganizationManager object itself, not a new instance, so every OrgViewModel
     * shares the same repository state and flows.
     */
    internal val repository = OrganizationManager

    /**
     * A second scope alongside viewModelScope, used by leaveOrganization, loadOrgUsers,
     * loadMemberUsageStats, refreshOrgState, loadVisitStats and loadSubordinateVisits. Because of
     * the SupervisorJob, one failed child does not cancel its siblings. The framework cancels only
     * viewModelScope, so onCleared must cancel this scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 流式数据 StateFlow
    val _currentOrg = MutableStateFlow<Organization?>(null)
    /**
     * Each state below is a pair: a MutableStateFlow that this class writes, and an asStateFlow
     * view that callers observe but cannot set through that type.
     */
    val currentOrgFlow: StateFlow<Organization?> = _currentOrg.asStateFlow()

    /**
     * Holds a default OrgMembershipState until the repository first emits; loadMemberUsageStats
     * reads its orgId.
     */
    val _membership = MutableStateFlow(OrgMembershipState())
    val membershipFlow: StateFlow<OrgMembershipState> = _membership.asStateFlow()

    val _members = MutableStateFlow<List<OrgMember>>(emptyList())
    val membersFlow: StateFlow<List<OrgMember>> = _members.asStateFlow()

    val _joinRequests = MutableStateFlow<List<OrgJoinRequest>>(emptyList())
    val joinRequestsFlow: StateFlow<List<OrgJoinRequest>> = _joinRequests.asStateFlow()

    val _subOrgs = MutableStateFlow<List<Organization>>(emptyList())
    val subOrgsFlow: StateFlow<List<Organization>> = _subOrgs.asStateFlow()

    val _pendingJoinRequests = MutableStateFlow<List<OrgJoinRequest>>(emptyList())
    val pendingJoinRequestsFlow: StateFlow<List<OrgJoinRequest>> = _pendingJoinRequests.asStateFlow()

    val _visitStats = MutableStateFlow<List<VisitStat>>(emptyList())
    val visitStatsFlow: StateFlow<List<VisitStat>> = _visitStats.asStateFlow()

    private val _subordinateVisits = MutableStateFlow<List<VisitRecord>>(emptyList())
    val subordinateVisitsFlow: StateFlow<List<VisitRecord>> = _subordinateVisits.asStateFlow()

    private val _selectedMemberIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedMemberIdsFlow: StateFlow<Set<String>> = _selectedMemberIds.asStateFlow()

    val _searchResults = MutableStateFlow<List<Organization>>(emptyList())
    val searchResultsFlow: StateFlow<List<Organization>> = _searchResults.asStateFlow()

    val _myJoinRequests = MutableStateFlow<List<OrgJoinRequest>>(emptyList())
    val myJoinRequestsFlow: StateFlow<List<OrgJoinRequest>> = _myJoinRequests.asStateFlow()

    val _orgVisits = MutableStateFlow<List<VisitRecord>>(emptyList())
    val orgVisitsFlow: StateFlow<List<VisitRecord>> = _orgVisits.asStateFlow()

    // AI 分析结果
    val _aiAnalysis = MutableStateFlow<OrgAiAnalysis?>(null)
    val aiAnalysisFlow: StateFlow<OrgAiAnalysis?> = _aiAnalysis.asStateFlow()

    // 成员用量统计
    private val _memberUsageStats = MutableStateFlow<List<MemberUsageStat>>(emptyList())
    val memberUsageStatsFlow: StateFlow<List<MemberUsageStat>> = _memberUsageStats.asStateFlow()

    // 组织用量汇总
    val _usageTotal = MutableStateFlow(OrgUsageTotal())
    val usageTotalFlow: StateFlow<OrgUsageTotal> = _usageTotal.asStateFlow()

    // 加载状态和错误
    private val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()
    /**
     * Returns the mutable flow itself, so code in the same module can set the loading flag
     * directly. The next emission from repository.loadingFlow overwrites any such write.
     */
    internal val loading: MutableStateFlow<Boolean> get() = _loading

    private val _lastError = MutableStateFlow<String?>(null)
    val lastErrorFlow: StateFlow<String?> = _lastError.asStateFlow()
    /**
     * Several writers share this flow: leaveOrganization's fixed message, the repository.error
     * collector and any holder of this internal reference. The latest write wins.
     */
    internal val lastError: MutableStateFlow<String?> get() = _lastError

    // 将 Repository 的 Flow 同步到本地状态
    init {
        // This block runs after every property declared above it has been initialised, which the
        // collectors rely on because they write into those fields. Each launch collects one
        // repository flow, and a flow that never completes keeps its coroutine suspended until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            repository.membershipStateFlow.collect { _membership.value = it }
        }
        viewModelScope.launch {
            repository.currentOrgFlow.collect { org -> _currentOrg.value = org }
        }
        viewModelScope.launch {
            repository.subOrgsFlow.collect { _subOrgs.value = it }
        }
        viewModelScope.launch {
            repository.members.collect { _members.value = it }
        }
        viewModelScope.launch {
            repository.searchResultsFlow.collect { _searchResults.value = it }
        }
        viewModelScope.launch {
            repository.pendingJoinRequestsFlow.collect { _pendingJoinRequests.value = it }
        }
        viewModelScope.launch {
            repository.myJoinRequestsFlow.collect { _myJoinRequests.value = it }
        }
        viewModelScope.launch {
            repository.subordinateVisits.collect { _subordinateVisits.value = it }
        }
        viewModelScope.launch {
            repository.visitStatsFlow.collect { _visitStats.value = it }
        }
        viewModelScope.launch {
            repository.aiAnalysisFlow.collect { _aiAnalysis.value = it }
        }
        viewModelScope.launch {
            repository.loadingFlow.collect { _loading.value = it }
        }
        viewModelScope.launch {
            // A repository error replaces whatever message is currently held, including one set by
            // leaveOrganization.
            repository.error.collect { _lastError.value = it }
        }
        viewModelScope.launch {
            repository.memberUsageStatsFlow.collect { _memberUsageStats.value = it }
        }
        viewModelScope.launch {
            repository.usageTotalFlow.collect { _usageTotal.value = it }
        }
    }

    private val _activityLog = MutableStateFlow<List<Any>>(emptyList())
    val activityLogFlow: StateFlow<List<Any>> = _activityLog

    /**
     * A null onSuccess is replaced with OrgViewModelCreateOrganization1, so the helper always
     * receives a callback.
     */
    fun createOrganization(
        name: String,
        description: String,
        onSuccess: (() -> Unit)?
    ) {
        viewModelScope.launch {
            // onSuccess runs only when the repository returns true; a failure sets lastError. The
            // same holds for the other create, join, leave and dissolve calls.
            createOrganizationBody(name, description, onSuccess ?: OrgViewModelCreateOrganization1)
        }
    }

    fun createSubOrg(
        parentOrgId: String,
        name: String,
        description: String,
        onSuccess: (() -> Unit)?
    ) {
        viewModelScope.launch {
            // A null onSuccess falls back to OrgViewModelCreateSubOrg1, in the same way as
            // createOrganization.
            createSubOrgBody(parentOrgId, name, description, onSuccess ?: OrgViewModelCreateSubOrg1)
        }
    }

    /**
     * The loaded list arrives through the subOrgsFlow collector, not as a return value.
     */
    fun loadSubOrgs(parentOrgId: String) {
        viewModelScope.launch {
            repository.loadSubOrgs(parentOrgId)
        }
    }

    fun joinOrganization(inviteCode: String, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            joinOrganizationBody(inviteCode, onSuccess ?: OrgViewModelJoinOrganization1)
        }
    }

    fun dissolveOrganization(onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            dissolveOrganizationBody(onSuccess ?: OrgViewModelDissolveOrganization1)
        }
    }

    /**
     * Unlike the other membership calls, onSuccess is required here and the repository result is
     * handled inline. True calls onSuccess, and false writes a fixed message to lastError. Both
     * branches run on the main thread because scope uses Dispatchers.Main.
     */
    fun leaveOrganization(onSuccess: () -> Unit) {
        scope.launch {
            val success = repository.leaveOrganization()
            if (success) {
                onSuccess()
            } else {
                _lastError.value = "退出组织失败"
            }
        }
    }

    /**
     * The outcome is not returned; any change reaches the UI only through the collected repository
     * flows.
     */
    fun removeMember(memberId: String) {
        viewModelScope.launch {
            repository.removeMember(memberId)
        }
    }

    fun updateMemberRole(memberId: String, newRole: String) {
        viewModelScope.launch {
            repository.updateMemberRole(memberId, newRole)
        }
    }

    /**
     * Results reach searchResultsFlow through its collector. Each call launches a separate
     * coroutine, and an earlier search still running is not cancelled.
     */
    fun searchOrganizations(keyword: String) {
        viewModelScope.launch {
            runSearchOrganizations(keyword)
        }
    }

    fun requestJoinOrg(orgId: String, message: String, onSuccess: (() -> Unit)?) {
        viewModelScope.launch {
            // A null callback becomes orgViewModelRequestJoinOrgNoop before runRequestJoinOrg is
            // called.
            runRequestJoinOrg(orgId, message, onSuccess ?: orgViewModelRequestJoinOrgNoop)
        }
    }

    /**
     * The fallback here is a default argument rather than a null check, so callers cannot pass
     * null for onSuccess.
     */
    fun reviewJoinRequest(requestId: String, approve: Boolean, onSuccess: () -> Unit = orgViewModelReviewJoinRequestNoop) {
        viewModelScope.launch {
            runReviewJoinRequest(requestId, approve, onSuccess)
        }
    }

    fun loadOrgUsers(orgId: String) {
        scope.launch {
            repository.loadOrgUsers(orgId)
        }
    }

    fun loadPendingJoinRequests(orgId: String) {
        viewModelScope.launch {
            repository.loadPendingJoinRequests(orgId)
        }
    }

    fun loadMyJoinRequests() {
        viewModelScope.launch {
            repository.loadMyJoinRequests()
        }
    }

    fun analyzeVisits(managedOrgPath: String) {
        viewModelScope.launch { analyzeVisitsBody(managedOrgPath) }
    }

    /**
     * 加载成员用量统计
     */
    fun loadMemberUsageStats(startDate: String = "", endDate: String = "") {
        // orgId is read when the coroutine runs, not when the method is called. If orgId is empty,
        // the request is skipped and memberUsageStatsFlow keeps its previous list. The date
        // strings, including the empty defaults, are passed to the repository unchanged.
        scope.launch {
            val orgId = _membership.value.orgId
            if (orgId.isNotEmpty()) {
                repository.loadMemberUsageStats(orgId, startDate, endDate)
            }
        }
    }

    fun loadMembers() {
        viewModelScope.launch {
            repository.loadMembers()
        }
    }

    fun refreshOrgState() {
        scope.launch {
            repository.refreshOrgState()
        }
    }

    fun regenerateInviteCode() {
        // The repository refreshes the organisation state, which carries the new code.
        viewModelScope.launch { runRegenerateInviteCode() }
    }

    /**
     * 加载所管理组织的访问统计
     */
    fun loadVisitStats(managedOrgPath: String) {
        // The statistics arrive through the visitStatsFlow collector.
        scope.launch {
            repository.loadVisitStats(managedOrgPath)
        }
    }

    fun loadSubordinateVisits(managedOrgPath: String) {
        // The visit records arrive through the subordinateVisitsFlow collector.
        scope.launch {
            repository.loadSubordinateVisits(managedOrgPath)
        }
    }

    /**
     * This cancels the private scope, which stops any of its pending loads or a leave request that
     * is still running. viewModelScope, which holds all the collectors, is cancelled by the
     * framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
