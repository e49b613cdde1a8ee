/*
 * Keeps the signed-in user's organization membership, the organization's members and several
 * dashboard data sets as StateFlows that the UI can observe. Each public suspend method calls the
 * backend adapter returned by getBackend(), checks the returned Result, and casts the payload to a
 * map. It then turns the map's entries into data objects with the private parse helpers, which
 * fill in defaults and accept alternate key spellings, and publishes the result to one flow.
 * Create, join, dissolve and leave either re-read the membership or reset it. The admin-only
 * methods check isAdmin on the current membership state before calling the backend. analyzeVisits
 * builds a prompt from the visit flows already loaded, sends it to an AiEngine and parses the JSON
 * reply into an OrgAiAnalysis.
 */
package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.MemberUsageStat
import com.raltero.app.data.OrgAiAnalysis
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.OrgSettings
import com.raltero.app.data.OrgShareItem
import com.raltero.app.data.OrgUsageTotal
import com.raltero.app.data.OrgUser
import com.raltero.app.data.Organization
import com.raltero.app.data.VisitRecord
import com.raltero.app.data.VisitStat
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 组织管理引擎 — 单例，持有完整组织状态机
 *
 * 状态流转: 个人用户 → [创建组织/邀请码加入] → 组织成员 → [解散/退出] → 回到个人用户
 */
object OrganizationManager {

    // ======== 组织状态 ========

    private val _membershipState = MutableStateFlow(OrgMembershipState())
    /**
     * Membership as last written by refreshOrgState, dissolveOrganization or leaveOrganization.
     * Every admin check and every method that takes no orgId argument reads orgId and isAdmin from
     * here, so refreshOrgState must have run before those methods can act on a real organization.
     */
    val membershipStateFlow: StateFlow<OrgMembershipState> = _membershipState.asStateFlow()

    /**
     * Written only by loadMembers, which removeMember and updateMemberRole call after a successful
     * change. It is emptied when the user dissolves or leaves the organization.
     */
    private val _members = MutableStateFlow<List<OrgMember>>(emptyList())
    val members: StateFlow<List<OrgMember>> = _members.asStateFlow()

    /**
     * One flag shared by many operations. Each sets it true on entry and false in its own finally.
     * In nested calls such as createOrganization → refreshOrgState, the inner call turns it false
     * before the outer call returns.
     */
    private val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Last message for the user. Validation and backend failures set it. Only some methods reset
     * it to null on entry, so in the others an earlier message stays in place after a later
     * success.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    // ======== 数据看板状态 ========

    private val _organizations = MutableStateFlow<List<Organization>>(emptyList())
    val organizationsFlow: StateFlow<List<Organization>> = _organizations.asStateFlow()

    /**
     * Filled by loadOrgUsers and emptied when its backend call fails.
     */
    private val _orgUsers = MutableStateFlow<List<OrgUser>>(emptyList())
    val orgUsersFlow: StateFlow<List<OrgUser>> = _orgUsers.asStateFlow()

    /**
     * Filled by loadSubordinateVisits. analyzeVisits reads this list as the detail section of its
     * prompt.
     */
    private val _subordinateVisits = MutableStateFlow<List<VisitRecord>>(emptyList())
    val subordinateVisits: StateFlow<List<VisitRecord>> = _subordinateVisits.asStateFlow()

    /**
     * Filled by loadVisitStats. analyzeVisits reads it for the per-department section of its
     * prompt.
     */
    private val _visitStats = MutableStateFlow<List<VisitStat>>(emptyList())
    val visitStatsFlow: StateFlow<List<VisitStat>> = _visitStats.asStateFlow()

    /**
     * Set only when analyzeVisits completes. After a failed analysis the previous result stays.
     */
    private val _aiAnalysis = MutableStateFlow<OrgAiAnalysis?>(null)
    val aiAnalysisFlow: StateFlow<OrgAiAnalysis?> = _aiAnalysis.asStateFlow()

    /**
     * Replaced on every successful refreshOrgState. canUploadKb reads allowMemberUploadKb from it
     * for non-admin members.
     */
    private val _orgSettings = MutableStateFlow(OrgSettings())
    val orgSettingsFlow: StateFlow<OrgSettings> = _orgSettings.asStateFlow()

    /**
     * Built from the same payload as the membership in refreshOrgState. It is null when that
     * payload has an empty orgId, and it is cleared on dissolve or leave.
     */
    private val _currentOrg = MutableStateFlow<Organization?>(null)
    val currentOrgFlow: StateFlow<Organization?> = _currentOrg.asStateFlow()

    // ======== 子组织与管理员状态 ========

    private val _subOrgs = MutableStateFlow<List<Organization>>(emptyList())
    /**
     * Holds the children of the orgId last passed to loadSubOrgs. createSubOrg reloads it for the
     * parent after a successful create.
     */
    val subOrgsFlow: StateFlow<List<Organization>> = _subOrgs.asStateFlow()

    private val _searchResults = MutableStateFlow<List<Organization>>(emptyList())
    /**
     * Results of the last searchOrganizations call. A failed search empties the list.
     */
    val searchResultsFlow: StateFlow<List<Organization>> = _searchResults.asStateFlow()

    private val _pendingJoinRequests = MutableStateFlow<List<OrgJoinRequest>>(emptyList())
    /**
     * Requests waiting for review in the orgId last passed to loadPendingJoinRequests.
     * reviewJoinRequest does not reload it, so a reviewed request stays listed until this is
     * loaded again.
     */
    val pendingJoinRequestsFlow: StateFlow<List<OrgJoinRequest>> = _pendingJoinRequests.asStateFlow()

    private val _myJoinRequests = MutableStateFlow<List<OrgJoinRequest>>(emptyList())
    /**
     * The user's own join requests. They are reloaded after requestJoinOrg or cancelJoinRequest
     * succeeds.
     */
    val myJoinRequestsFlow: StateFlow<List<OrgJoinRequest>> = _myJoinRequests.asStateFlow()

    private val _sharedItems = MutableStateFlow<List<OrgShareItem>>(emptyList())
    /**
     * Written only by loadSharedItems. Neither shareToOrg nor cancelShare updates it.
     */
    val sharedItemsFlow: StateFlow<List<OrgShareItem>> = _sharedItems.asStateFlow()

    // ======== 人员用量统计状态 ========

    private val _memberUsageStats = MutableStateFlow<List<MemberUsageStat>>(emptyList())
    /**
     * Per-member rows from the last successful loadMemberUsageStats. It is always replaced
     * together with usageTotalFlow.
     */
    val memberUsageStatsFlow: StateFlow<List<MemberUsageStat>> = _memberUsageStats.asStateFlow()

    private val _usageTotal = MutableStateFlow(OrgUsageTotal())
    val usageTotalFlow: StateFlow<OrgUsageTotal> = _usageTotal.asStateFlow()

    /**
     * Used only by parseAiAnalysis to map the model's JSON reply onto OrgAiAnalysis.
     */
    private val gson = Gson()

    // ======== 辅助方法 ========

    // 优先使用已注册的后端，否则新建默认适配器
    private fun getBackend(): CtyunBackendAdapter =
        BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    /**
     * Returns whatever orgId the membership state holds right now. The methods here treat an empty
     * value as "no organization".
     */
    fun getCurrentOrgId(): String = _membershipState.value.orgId

    /** 判断是否可以上传知识库（组织成员且管理员配置允许） */
    val canUploadKb: Boolean
        get() {
            // Computed on each read from two flows. It is not a flow itself, so a screen has to
            // read it again after the membership or the settings change. The personal check comes
            // first, so a personal user is refused even when the stored settings allow member
            // uploads.
            val state = _membershipState.value
            if (state.isPersonal) return false // 个人用户无组织
            if (state.isAdmin) return true // 管理员始终可以上传
            return _orgSettings.value.allowMemberUploadKb // 成员需看管理员开关
        }

    // ======== 解析辅助 ========

    @Suppress("UNCHECKED_CAST")
    private fun parseJoinRequest(map: Map<*, *>) = OrgJoinRequest(
        id = map["id"] as? String ?: "",
        orgId = map["orgId"] as? String ?: "",
        orgName = map["orgName"] as? String ?: "",
        applicantId = map["applicantId"] as? String ?: "",
        applicantName = map["applicantName"] as? String ?: "",
        applicantPhone = map["applicantPhone"] as? String ?: "",
        message = map["message"] as? String ?: "",
        status = map["status"] as? String ?: "pending",
        reviewerId = map["reviewerId"] as? String ?: "",
        reviewerName = map["reviewerName"] as? String ?: "",
        reviewedAt = (map["reviewedAt"] as? Number)?.toLong() ?: 0L,
        createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
        createdAtStr = map["createdAtStr"] as? String ?: ""
    )

    // ======== 解析方法 ========

    private fun parseAiAnalysis(content: String): OrgAiAnalysis {
        // Example: the reply 'Result: {"summary":"ok"} end' → substringAfter gives
        // '"summary":"ok"} end' → substringBeforeLast gives '"summary":"ok"' → the text re-wrapped
        // in braces is '{"summary":"ok"}'. With no "{" at all, the whole reply is wrapped in
        // braces.
        return try {
            // 取第一个 "{" 之后、最后一个 "}" 之前的内容，重新包成 JSON 对象
            val body = content.substringAfter("{", content).substringBeforeLast("}")
            // JSONObject rejects text that is not a valid object, which sends control to the catch
            // below. Its toString() output is what Gson then reads.
            val json = JSONObject("{$body}")
            val type = object : TypeToken<OrgAiAnalysis>() {}.type
            // Gson may return null for an empty document. An empty OrgAiAnalysis is used in that
            // case, so callers never see null from this method.
            gson.fromJson<OrgAiAnalysis>(json.toString(), type) ?: OrgAiAnalysis()
        } catch (e: Exception) {
            // Any parse failure keeps the model's full raw reply as the summary, so the user still
            // sees the text even when it is not JSON.
            OrgAiAnalysis(summary = content)
        }
    }

    /**
     * Each server key fills the property of the same name; missing values take the defaults shown.
     */
    private fun parseMemberUsageStat(map: Map<*, *>): MemberUsageStat = MemberUsageStat(
        userId = map["userId"] as? String ?: "",
        nickname = map["nickname"] as? String ?: "未知",
        phone = map["phone"] as? String ?: "",
        role = map["role"] as? String ?: "member",
        joinedAt = (map["joinedAt"] as? Number)?.toLong() ?: 0L,
        sessionCount = (map["sessionCount"] as? Number)?.toInt() ?: 0,
        durationSeconds = (map["durationSeconds"] as? Number)?.toLong() ?: 0L,
        aiCallCount = (map["aiCallCount"] as? Number)?.toInt() ?: 0,
        asrMinutes = (map["asrMinutes"] as? Number)?.toDouble() ?: 0.0,
        activeDays = (map["activeDays"] as? Number)?.toInt() ?: 0,
        lastLoginAt = (map["lastLoginAt"] as? Number)?.toLong() ?: 0L,
        memberLevel = map["memberLevel"] as? String ?: "member"
    )

    /**
     * userId and orgId try the camelCase key first and then the snake_case key. isAdmin is true
     * only for a Boolean true. A string such as "true" yields false because the as? Boolean cast
     * fails.
     */
    private fun parseOrgUser(map: Map<*, *>): OrgUser {
        return OrgUser(
            userId = map["userId"] as? String ?: map["user_id"] as? String ?: "",
            nickname = map["nickname"] as? String ?: "",
            phone = map["phone"] as? String ?: "",
            orgId = map["orgId"] as? String ?: map["org_id"] as? String ?: "",
            orgName = map["orgName"] as? String ?: "",
            department = map["department"] as? String ?: "",
            isAdmin = map["isAdmin"] as? Boolean ?: false,
            managedOrgPath = map["managedOrgPath"] as? String ?: "",
            avatarUrl = map["avatarUrl"] as? String ?: ""
        )
    }

    /**
     * Each field reads its main key first and its alternate key second. A key that is present but
     * holds a value of the wrong type counts as missing and falls through to the next option.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseMember(map: Map<*, *>): OrgMember {
        // 双字段容错：优先读取主字段，缺失时回退到备用字段
        val orgId = (map["orgId"] as? String) ?: (map["org_id"] as? String) ?: ""
        val userId = (map["userId"] as? String) ?: (map["user_id"] as? String) ?: ""
        val nickname = (map["userNickname"] as? String) ?: (map["nickname"] as? String) ?: ""
        val phone = (map["userPhone"] as? String) ?: (map["phone"] as? String) ?: ""
        // Kept as Number so Int, Long or Double values all work; it is converted to Long when the
        // OrgMember is built, and defaults to 0 when both keys are missing.
        val joinedAt = (map["joinedAt"] as? Number) ?: (map["joined_at"] as? Number)
        // When "joinedAtStr" is absent, the raw "joined_at" value is turned into text. For
        // example, a numeric joined_at of 12345 gives joinedAt = 12345 and joinedAtStr = "12345".
        // A Double would keep its decimal form in the text.
        val joinedAtStr = (map["joinedAtStr"] as? String) ?: (map["joined_at"]?.toString()) ?: ""

        // A missing role becomes "member", and a missing id, avatarUrl or other string field
        // becomes an empty string.
        return OrgMember(
            id = map["id"] as? String ?: "",
            orgId = orgId,
            userId = userId,
            userNickname = nickname,
            userPhone = phone,
            role = map["role"] as? String ?: "member",
            joinedAt = joinedAt?.toLong() ?: 0L,
            joinedAtStr = joinedAtStr,
            avatarUrl = map["avatarUrl"] as? String ?: ""
        )
    }

    /**
     * Missing numeric fields default to 0.
     */
    private fun parseOrganization(map: Map<*, *>): Organization = Organization(
        id = map["id"] as? String ?: "",
        name = map["name"] as? String ?: "",
        description = map["description"] as? String ?: "",
        creatorId = map["creatorId"] as? String ?: "",
        creatorName = map["creatorName"] as? String ?: "",
        inviteCode = map["inviteCode"] as? String ?: "",
        memberCount = (map["memberCount"] as? Number)?.toInt() ?: 0,
        createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
        createdAtStr = map["createdAtStr"] as? String ?: "",
        logoUrl = map["logoUrl"] as? String ?: "",
        parentId = map["parentId"] as? String ?: "",
        parentName = map["parentName"] as? String ?: "",
        level = (map["level"] as? Number)?.toInt() ?: 0,
        path = map["path"] as? String ?: "",
        childCount = (map["childCount"] as? Number)?.toInt() ?: 0
    )

    /**
     * shareType falls back to "both" when absent. Numeric fields go through Number, so 3.0 becomes
     * 3.
     */
    private fun parseShareItem(map: Map<*, *>): OrgShareItem = OrgShareItem(
        shareId = map["shareId"] as? String ?: "",
        sessionId = map["sessionId"] as? String ?: "",
        sharedBy = map["sharedBy"] as? String ?: "",
        sharerName = map["sharerName"] as? String ?: "",
        sceneName = map["sceneName"] as? String ?: "",
        durationSeconds = (map["durationSeconds"] as? Number)?.toInt() ?: 0,
        messageCount = (map["messageCount"] as? Number)?.toInt() ?: 0,
        shareType = map["shareType"] as? String ?: "both",
        createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
        createdAtStr = map["createdAtStr"] as? String ?: ""
    )

    /**
     * A missing sessionType becomes "normal". buildVisitPrompt treats only "practice" as a
     * simulated visit, so such records appear there as formal communication.
     */
    private fun parseVisitRecord(map: Map<*, *>): VisitRecord = VisitRecord(
        sessionId = map["sessionId"] as? String ?: "",
        creatorId = map["creatorId"] as? String ?: "",
        creatorName = map["creatorName"] as? String ?: "",
        orgId = map["orgId"] as? String ?: "",
        orgName = map["orgName"] as? String ?: "",
        department = map["department"] as? String ?: "",
        sceneName = map["sceneName"] as? String ?: "",
        sessionType = map["sessionType"] as? String ?: "normal",
        status = map["status"] as? String ?: "active",
        durationSeconds = (map["durationSeconds"] as? Number)?.toInt() ?: 0,
        messageCount = (map["messageCount"] as? Number)?.toInt() ?: 0,
        createdAt = (map["createdAt"] as? Number)?.toLong() ?: 0L,
        createdAtStr = map["createdAtStr"] as? String ?: "",
        isExcellent = map["isExcellent"] as? Boolean ?: false,
        reviewScore = (map["reviewScore"] as? Number)?.toInt() ?: 0
    )

    /**
     * Every count goes through Number.toInt(), which truncates. For example, an avgDuration of
     * 12.7 becomes 12.
     */
    private fun parseVisitStat(map: Map<*, *>): VisitStat = VisitStat(
        orgId = map["orgId"] as? String ?: "",
        orgName = map["orgName"] as? String ?: "",
        department = map["department"] as? String ?: "",
        totalVisits = (map["totalVisits"] as? Number)?.toInt() ?: 0,
        practiceVisits = (map["practiceVisits"] as? Number)?.toInt() ?: 0,
        normalVisits = (map["normalVisits"] as? Number)?.toInt() ?: 0,
        avgDuration = (map["avgDuration"] as? Number)?.toInt() ?: 0,
        excellentVisits = (map["excellentVisits"] as? Number)?.toInt() ?: 0,
        visitorCount = (map["visitorCount"] as? Number)?.toInt() ?: 0
    )

    /**
     * Builds the plain-text instruction for the model. It contains a header, one line per
     * VisitStat, up to twenty visit lines, and the JSON shape the reply should take.
     */
    private fun buildVisitPrompt(
        visits: List<VisitRecord>,
        stats: List<VisitStat>,
        orgPath: String
    ): String {
        val sb = StringBuilder()
        sb.appendLine("请分析以下组织拜访数据，识别优秀拜访和需要改进的方面")
        sb.appendLine("组织路径: $orgPath")
        // This is the size of the full list passed in, even though only the first twenty visits
        // are listed below.
        sb.appendLine("总拜访数: ${visits.size}")
        sb.appendLine()
        sb.appendLine("各部门统计：")
        for (stat in stats) {
            sb.appendLine("- ${stat.orgName} ${stat.department}: ${stat.totalVisits} 模拟${stat.practiceVisits} 正式${stat.normalVisits} 平均时长${stat.avgDuration} 优秀${stat.excellentVisits}")
        }
        sb.appendLine()
        sb.appendLine("拜访详情:")
        // Takes the first twenty in list order. No sorting happens here. For example, with 35
        // visits the header says 35 and 20 detail lines follow.
        val recentVisits = visits.take(20)
        for (v in recentVisits) {
            // Only sessionType "practice" is labelled as a simulated visit. Every other value,
            // including the "normal" default, is labelled as formal communication.
            sb.appendLine("- ${v.creatorName} | ${v.orgName} ${v.department} | ${v.sceneName} | ${if (v.sessionType == "practice") "模拟拜访" else "正式沟通"} | 时长${v.durationSeconds}| ${v.messageCount}条消息| ${if (v.isExcellent) "优秀" else "普通"} | AI评分${v.reviewScore}")
        }
        sb.appendLine()
        sb.appendLine("请输出JSON格式：")
        // The expected shape of the reply. parseAiAnalysis extracts the text between the first "{"
        // and the last "}", so any prose the model adds around this object is ignored.
        sb.appendLine("""{"summary":"总体分析", "excellentList":["优秀拜访者"], "improvements":["需改进项"], "suggestions":["建议"], "departmentRanking":[{"department":"部门", "visitCount":0, "avgScore":0, "excellentRate":0.0}]}""")
        return sb.toString()
    }

    /**
     * 刷新组织状态 — 从后端获取当前用户的组织归属和角色
     */
    suspend fun refreshOrgState() {
        // An earlier error is cleared first, so after a successful refresh the error flow reads
        // null.
        _loading.value = true
        _error.value = null
        try {
            val result = getBackend().getMyOrganization()
            // If the payload is null or not a map, the cast below throws, and the outer catch
            // records the message as the error.
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = result.getOrNull() as Map<String, Any?>
                val orgId = data["orgId"] as? String ?: ""
                val orgName = data["orgName"] as? String ?: ""
                // A payload without "role" is treated as "personal".
                val role = data["role"] as? String ?: "personal"
                val memberCount = (data["memberCount"] as? Number)?.toInt() ?: 0
                val inviteCode = data["inviteCode"] as? String ?: ""
                val description = data["description"] as? String ?: ""
                val creatorId = data["creatorId"] as? String ?: ""
                val creatorName = data["creatorName"] as? String ?: ""
                val createdAt = (data["createdAt"] as? Number)?.toLong() ?: 0L
                val createdAtStr = data["createdAtStr"] as? String ?: ""
                val logoUrl = data["logoUrl"] as? String ?: ""

                // The membership is replaced as a whole, so any OrgMembershipState property not
                // passed here takes its default rather than keeping its old value.
                _membershipState.value = OrgMembershipState(
                    orgId = orgId,
                    orgName = orgName,
                    role = role,
                    memberCount = memberCount
                )

                // 同步组织详情
                _currentOrg.value = if (orgId.isNotEmpty()) Organization(
                    id = orgId,
                    name = orgName,
                    description = description,
                    creatorId = creatorId,
                    creatorName = creatorName,
                    inviteCode = inviteCode,
                    memberCount = memberCount,
                    createdAt = createdAt,
                    createdAtStr = createdAtStr,
                    logoUrl = logoUrl
                ) else null

                // 同步组织设置（若后端返回）
                @Suppress("UNCHECKED_CAST")
                val settings = data["settings"] as? Map<*, *>
                // Settings given by the backend with some keys missing fall back to true, true,
                // 500 and 50 for those keys. An absent settings object uses the OrgSettings()
                // defaults instead.
                if (settings != null) {
                    _orgSettings.value = OrgSettings(
                        allowMemberUploadKb = settings["allowMemberUploadKb"] as? Boolean ?: true,
                        aiProviderShared = settings["aiProviderShared"] as? Boolean ?: true,
                        kbMaxSizeMb = (settings["kbMaxSizeMb"] as? Number)?.toInt() ?: 500,
                        maxMembers = (settings["maxMembers"] as? Number)?.toInt() ?: 50
                    )
                } else {
                    _orgSettings.value = OrgSettings() // 重置为默认
                }

                // The invite code itself is never logged. The log shows only "***" when a code
                // exists and nothing when it does not.
                Log.i("OrganizationManager", "Org state refreshed: orgId=$orgId, name=$orgName, role=$role, inviteCode=${if (inviteCode.isNotEmpty()) "***" else ""}")

                // 有组织时同步组织级大模型配置
                if (orgId.isNotEmpty()) {
                    // The inner try keeps a failed sync from reaching the outer catch, so the
                    // membership that was just stored stays in place and no error is set.
                    try {
                        AiProviderManager.syncOrgApiConfig()
                    } catch (e: Exception) {
                        Log.w("OrganizationManager", "syncOrgApiConfig after refreshOrgState failed: ${e.message}")
                    }
                }
            } else {
                // On a failed Result only the membership is reset. currentOrg and the settings
                // keep their previous values, and the error flow stays null.
                Log.w("OrganizationManager", "Failed to refresh org state: ${result.exceptionOrNull()?.message}")
                _membershipState.value = OrgMembershipState() // 重置为默认
            }
        } catch (e: Exception) {
            // Exceptions leave every state flow as it was. Only the error message and the log
            // record the failure.
            Log.e("OrganizationManager", "refreshOrgState error: ${e.message}")
            _error.value = e.message
        } finally {
            _loading.value = false
        }
    }

    // ======== 创建组织 ========

    /**
     * 创建组织
     * 成功后自动刷新组织状态
     */
    suspend fun createOrganization(name: String, description: String): Boolean {
        // The length is counted in String characters: 50 passes and 51 is rejected. isBlank also
        // rejects names made only of whitespace.
        if (name.isBlank() || name.length > 50) {
            _error.value = "组织名称不能为空且不超过50字"
            return false
        }

        _loading.value = true
        _error.value = null

        try {
            // There is no catch here. An exception from the backend propagates to the caller after
            // finally resets the loading flag.
            val result = getBackend().createOrganization(name, description)
            if (result.isSuccess) {
                // The new organization becomes visible only through this re-read of the
                // membership. refreshOrgState clears the error and the loading flag itself before
                // this method returns.
                refreshOrgState()
                Log.i("OrganizationManager", "Organization created: $name")
                return true
            } else {
                _error.value = result.exceptionOrNull()?.message ?: "创建组织失败"
                Log.e("OrganizationManager", "Create org failed: ${result.exceptionOrNull()?.message}")
                return false
            }
        } finally {
            _loading.value = false
        }
    }

    // ======== 解散组织 ========

    /**
     * 解散组织（仅管理员可调用）
     */
    suspend fun dissolveOrganization(): Boolean {
        val orgId = _membershipState.value.orgId
        // Failing this guard returns false without setting an error message, and a failed dissolve
        // below does the same.
        if (orgId.isEmpty() || !_membershipState.value.isAdmin) return false

        _loading.value = true
        try {
            val result = getBackend().dissolveOrganization(orgId)
            if (result.isSuccess) {
                // 解散成功，回到个人用户状态
                _membershipState.value = OrgMembershipState()
                // Only the membership, members and currentOrg are reset. Dashboard flows such as
                // subOrgs, visits and usage stats keep their old contents.
                _members.value = emptyList()
                _currentOrg.value = null
                Log.i("OrganizationManager", "Organization dissolved: $orgId")
                return true
            }
            return false
        } finally {
            _loading.value = false
        }
    }

    // ======== 邀请码加入 ========

    /**
     * 通过邀请码加入组织
     * 成功后自动刷新组织状态
     */
    suspend fun joinOrganization(inviteCode: String): Boolean {
        // Checked before the loading flag is set, so a blank code never shows a loading state.
        if (inviteCode.isBlank()) {
            _error.value = "邀请码不能为空"
            return false
        }

        _loading.value = true
        _error.value = null

        try {
            val result = getBackend().joinOrganization(inviteCode)
            if (result.isSuccess) {
                // The joined organization's details come only from this refresh. The join result's
                // payload is not read.
                refreshOrgState()
                Log.i("OrganizationManager", "Joined organization with invite code")
                return true
            } else {
                _error.value = result.exceptionOrNull()?.message ?: "加入组织失败"
                return false
            }
        } finally {
            _loading.value = false
        }
    }

    // ======== 退出组织 ========

    /**
     * 退出当前组织
     */
    suspend fun leaveOrganization(): Boolean {
        val orgId = _membershipState.value.orgId
        // There is no admin check here, unlike dissolveOrganization, so any member with an orgId
        // can call this.
        if (orgId.isEmpty()) return false

        _loading.value = true
        try {
            val result = getBackend().leaveOrganization(orgId)
            if (result.isSuccess) {
                // This is the same reset dissolveOrganization performs. A failed leave returns
                // false and changes no state.
                _membershipState.value = OrgMembershipState()
                _members.value = emptyList()
                _currentOrg.value = null
                Log.i("OrganizationManager", "Left organization: $orgId")
                return true
            }
            return false
        } finally {
            _loading.value = false
        }
    }

    // ======== 成员管理 ========

    /**
     * 加载组织成员列表
     */
    suspend fun loadMembers() {
        // Takes the orgId from the current membership, so removeMember and updateMemberRole can
        // call this without passing an id.
        val orgId = _membershipState.value.orgId
        if (orgId.isEmpty()) return

        try {
            val result = getBackend().getOrgMembers(orgId)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = result.getOrNull() as Map<String, Any?>
                // 双字段容错：后端可能返回 "members" 或 "list"
                val memberList = (data["members"] as? List<Map<String, Any?>>)
                    ?: (data["list"] as? List<Map<String, Any?>>) ?: emptyList()
                // An entry whose type does not match fails the list cast, and the empty list is
                // used instead. A failed Result keeps the previous members.
                _members.value = memberList.map { parseMember(it) }
                Log.i("OrganizationManager", "Loaded ${_members.value.size} members")
            } else {
                Log.e("OrganizationManager", "Load members failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "loadMembers error: ${e.message}")
        }
    }

    /**
     * 管理员移除成员
     */
    suspend fun removeMember(userId: String): Boolean {
        val orgId = _membershipState.value.orgId
        // The admin check uses the role in the current membership state.
        if (orgId.isEmpty() || !_membershipState.value.isAdmin) return false

        return try {
            val result = getBackend().removeMember(orgId, userId)
            if (result.isSuccess) {
                // 刷新成员列表
                loadMembers()
                // loadMembers catches its own errors, so this returns true even if the reload that
                // follows fails.
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "removeMember error: ${e.message}")
            false
        }
    }

    // ======== 管理员操作 ========

    /**
     * 重新生成邀请码（仅管理员可调用）
     */
    suspend fun regenerateInviteCode(orgId: String): Boolean {
        // The admin check uses the role in the current membership state. The orgId argument is not
        // compared with the membership's orgId.
        if (orgId.isEmpty() || !_membershipState.value.isAdmin) {
            Log.w("OrganizationManager", "regenerateInviteCode: 非管理员或无组织，拒绝操orgId=$orgId")
            return false
        }
        try {
            val result = getBackend().regenerateInviteCode(orgId)
            if (result.isSuccess) {
                // 刷新组织状态以获取新的邀请码
                refreshOrgState()
            }
            // On success exceptionOrNull() is null, so the error that refreshOrgState cleared
            // stays null. On failure the backend's message, or the fallback text, is stored.
            result.exceptionOrNull()?.let { _error.value = it.message ?: "生成邀请码失败" }
            return result.isSuccess
        } catch (e: Exception) {
            // A thrown exception returns false without setting an error message or logging.
            return false
        }
    }

    /**
     * 更新成员角色（仅管理员可调用）
     * @param userId 目标用户ID
     * @param newRole 新角色
     */
    suspend fun updateMemberRole(userId: String, newRole: String): Boolean {
        val orgId = _membershipState.value.orgId
        // Same guard as removeMember. Both the orgId and the admin flag come from the current
        // membership.
        if (orgId.isEmpty() || !_membershipState.value.isAdmin) return false

        return try {
            // newRole is passed on unchanged. Which values are valid is left to the backend.
            val result = getBackend().updateMemberRole(orgId, userId, newRole)
            if (result.isSuccess) {
                // 刷新成员列表
                loadMembers()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "updateMemberRole error: ${e.message}")
            false
        }
    }

    // ======== 数据看板方法 ========

    /**
     * 加载机构人员列表
     */
    suspend fun loadOrgUsers(orgId: String) {
        // There is no catch, so a failed cast or a backend exception propagates to the caller
        // after finally resets the loading flag.
        _loading.value = true
        try {
            val result = getBackend().getOrgUsers(orgId)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                // Reads "users" first and "list" second, in the same way loadMembers reads
                // "members" then "list".
                val userList = (data["users"] as? List<Map<String, Any?>>)
                    ?: (data["list"] as? List<Map<String, Any?>>) ?: emptyList()
                _orgUsers.value = userList.map { parseOrgUser(it) }
            } else {
                Log.e("OrganizationManager", "loadOrgUsers failed: ${result.exceptionOrNull()?.message}")
                _orgUsers.value = emptyList()
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 加载下级组织列表
     */
    suspend fun loadSubOrgs(orgId: String) {
        // Does not touch the loading flag. createSubOrg calls this while its own loading flag is
        // set.
        try {
            val result = getBackend().getSubOrgs(orgId)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                // Only the "organizations" key is read. A missing key produces an empty list.
                val orgList = (data["organizations"] as? List<Map<String, Any?>>) ?: emptyList()
                _subOrgs.value = orgList.map { parseOrganization(it) }
            } else {
                Log.e("OrganizationManager", "loadSubOrgs failed: ${result.exceptionOrNull()?.message}")
                _subOrgs.value = emptyList()
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "loadSubOrgs error: ${e.message}")
        }
    }

    /**
     * 搜索组织
     */
    suspend fun searchOrganizations(keyword: String) {
        // Unlike loadSubOrgs, this has no catch, so exceptions propagate after the loading flag is
        // reset.
        _loading.value = true
        try {
            val result = getBackend().searchOrganizations(keyword)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val orgList = (data["organizations"] as? List<Map<String, Any?>>) ?: emptyList()
                _searchResults.value = orgList.map { parseOrganization(it) }
            } else {
                // A failed search both stores an error message and clears any earlier results.
                _error.value = result.exceptionOrNull()?.message ?: "搜索组织失败"
                _searchResults.value = emptyList()
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 创建子组织
     */
    suspend fun createSubOrg(parentId: String, name: String, description: String): Boolean {
        // Rejects a blank parentId as well as a blank name or one longer than 50 characters, all
        // with the same message.
        if (parentId.isBlank() || name.isBlank() || name.length > 50) {
            _error.value = "子组名称不能为空且不超过50字"
            return false
        }
        _loading.value = true
        _error.value = null
        try {
            val result = getBackend().createSubOrg(parentId, name, description)
            if (result.isSuccess) {
                // Reloads the children of the parent that was passed in. loadSubOrgs catches its
                // own errors, so a failed reload still returns true.
                loadSubOrgs(parentId)
                Log.i("OrganizationManager", "Sub-org created: $name under $parentId")
                return true
            } else {
                _error.value = result.exceptionOrNull()?.message ?: "创建子组织失败"
                return false
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 加载待审批加入请求
     */
    suspend fun loadPendingJoinRequests(orgId: String) {
        try {
            val result = getBackend().getPendingJoinRequests(orgId)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val list = (data["requests"] as? List<Map<String, Any?>>) ?: emptyList()
                // Requests are parsed with parseJoinRequest, where a missing status becomes
                // "pending".
                _pendingJoinRequests.value = list.map { parseJoinRequest(it) }
            } else {
                Log.e("OrganizationManager", "loadPendingJoinRequests failed: ${result.exceptionOrNull()?.message}")
                _pendingJoinRequests.value = emptyList()
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "loadPendingJoinRequests error: ${e.message}")
        }
    }

    /**
     * 审批加入请求（仅管理员可调用）
     */
    suspend fun reviewJoinRequest(requestId: String, approve: Boolean): Boolean {
        // Only the admin role is checked. This method has no orgId, so the backend has to decide
        // which organization the request belongs to.
        if (!_membershipState.value.isAdmin) {
            Log.w("OrganizationManager", "reviewJoinRequest: 非管理员，拒绝审requestId=$requestId")
            return false
        }
        return try {
            val result = getBackend().reviewJoinRequest(requestId, approve, "")
            // An error message is set only when the Result holds an exception.
            result.exceptionOrNull()?.let { _error.value = it.message ?: "审批失败" }
            result.isSuccess
        } catch (e: Exception) {
            _error.value = e.message ?: "审批失败"
            false
        }
    }

    /**
     * 提交加入组织申请
     */
    suspend fun requestJoinOrg(orgId: String, message: String): Boolean {
        // An empty or whitespace-only orgId is rejected before any loading state is set.
        if (orgId.isBlank()) {
            _error.value = "组织ID不能为空"
            return false
        }
        _loading.value = true
        _error.value = null
        try {
            val result = getBackend().requestJoinOrg(orgId, message)
            if (result.isSuccess) {
                // Reloads the user's own request list so the new request appears. A failure of
                // that reload is only logged.
                loadMyJoinRequests()
                Log.i("OrganizationManager", "Join request submitted for org: $orgId")
                return true
            } else {
                _error.value = result.exceptionOrNull()?.message ?: "申请加入失败"
                return false
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 加载我的加入申请列表
     */
    suspend fun loadMyJoinRequests() {
        // A failed Result keeps the previous list, unlike loadPendingJoinRequests, which clears
        // its list.
        try {
            val result = getBackend().getMyJoinRequests()
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val list = (data["requests"] as? List<Map<String, Any?>>) ?: emptyList()
                _myJoinRequests.value = list.map { parseJoinRequest(it) }
            } else {
                Log.e("OrganizationManager", "loadMyJoinRequests failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "loadMyJoinRequests error: ${e.message}")
        }
    }

    /**
     * 取消自己的加入申请
     */
    suspend fun cancelJoinRequest(requestId: String): Boolean {
        // Failures in the Result and thrown exceptions both return false without setting an error
        // message.
        return try {
            val result = getBackend().cancelJoinRequest(requestId)
            if (result.isSuccess) {
                loadMyJoinRequests()
            }
            result.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 分享会话到组织
     */
    suspend fun shareToOrg(sessionId: String, orgId: String, message: String): Boolean {
        // Only the Result is reported. sharedItemsFlow is not reloaded here, so call
        // loadSharedItems to see the new share.
        return try {
            val result = getBackend().shareToOrg(sessionId, orgId, message)
            if (result.isSuccess) {
                Log.i("OrganizationManager", "Shared session $sessionId to org $orgId")
                true
            } else {
                val errMsg = result.exceptionOrNull()?.message ?: "分享失败"
                _error.value = errMsg
                Log.e("OrganizationManager", "shareToOrg failed: ${result.exceptionOrNull()?.message}")
                false
            }
        } catch (e: Exception) {
            _error.value = e.message ?: "分享失败"
            Log.e("OrganizationManager", "shareToOrg error: ${e.message}")
            false
        }
    }

    /**
     * 加载已分享到机构的项目列表
     */
    suspend fun loadSharedItems(orgId: String) {
        try {
            // The fixed arguments 1 and 20 are passed to every call, so the list holds at most
            // what the backend returns for that single request.
            val result = getBackend().listSharedItems(orgId, 1, 20)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val items = (data["items"] as? List<Map<String, Any?>>) ?: emptyList()
                _sharedItems.value = items.map { parseShareItem(it) }
            } else {
                Log.e("OrganizationManager", "loadSharedItems failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "loadSharedItems error: ${e.message}")
        }
    }

    /**
     * 取消分享
     */
    suspend fun cancelShare(sessionId: String): Boolean {
        // The share is cancelled by sessionId. The local sharedItems list is not updated.
        return try {
            val result = getBackend().cancelShare(sessionId)
            if (result.isSuccess) {
                Log.i("OrganizationManager", "Cancelled share $sessionId")
                true
            } else {
                val errMsg = result.exceptionOrNull()?.message ?: "取消分享失败"
                _error.value = errMsg
                Log.e("OrganizationManager", "cancelShare failed: ${result.exceptionOrNull()?.message}")
                false
            }
        } catch (e: Exception) {
            _error.value = e.message ?: "取消分享失败"
            false
        }
    }

    /**
     * 设置组织管理员
     */
    suspend fun setSubAdmin(userId: String, orgId: String, department: String, role: String): Boolean {
        // The admin check uses the current membership role, while the orgId argument names the
        // target organization.
        if (orgId.isEmpty() || !_membershipState.value.isAdmin) {
            Log.w("OrganizationManager", "setSubAdmin: 非管理员或无组织，拒绝操orgId=$orgId")
            return false
        }
        return try {
            val result = getBackend().setOrgAdmin(userId, orgId, department, role)
            if (result.isSuccess) {
                Log.i("OrganizationManager", "Set sub-admin: userId=$userId, orgId=$orgId, dept=$department")
                true
            } else {
                val errMsg = result.exceptionOrNull()?.message ?: "设置管理员失败"
                _error.value = errMsg
                Log.e("OrganizationManager", "setSubAdmin failed: ${result.exceptionOrNull()?.message}")
                false
            }
        } catch (e: Exception) {
            Log.e("OrganizationManager", "setSubAdmin error: ${e.message}")
            false
        }
    }

    /**
     * 加载机构拜访统计
     */
    suspend fun loadVisitStats(orgId: String) {
        // There is no catch, so exceptions propagate after the loading flag is reset. A failed
        // Result empties the stats.
        _loading.value = true
        try {
            val result = getBackend().getVisitStats(orgId)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val statList = (data["stats"] as? List<Map<String, Any?>>) ?: emptyList()
                _visitStats.value = statList.map { parseVisitStat(it) }
            } else {
                Log.e("OrganizationManager", "loadVisitStats failed: ${result.exceptionOrNull()?.message}")
                _visitStats.value = emptyList()
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 加载下属拜访列表
     */
    suspend fun loadSubordinateVisits(orgId: String) {
        _loading.value = true
        try {
            // The size in the log counts the raw map entries, which equals the number of parsed
            // records because every entry is mapped one to one.
            val result = getBackend().getSubordinateVisits(orgId)
            if (result.isSuccess) {
                val data = result.getOrNull() as Map<String, Any?>
                val visitList = (data["visits"] as? List<Map<String, Any?>>) ?: emptyList()
                _subordinateVisits.value = visitList.map { parseVisitRecord(it) }
                Log.i("OrganizationManager", "Loaded ${visitList.size} subordinate visits")
            } else {
                Log.e("OrganizationManager", "loadSubordinateVisits failed: ${result.exceptionOrNull()?.message}")
                _subordinateVisits.value = emptyList()
            }
        } finally {
            _loading.value = false
        }
    }

    /**
     * 分析拜访数据（通过大模型）
     */
    suspend fun analyzeVisits(orgPath: String, aiEngine: AiEngine) {
        // The inner try turns any failure into an error message. The outer finally resets the
        // loading flag on every path.
        _loading.value = true
        try {
            try {
                // Reads whatever the two flows hold right now. If loadSubordinateVisits and
                // loadVisitStats have not run, the prompt reports zero visits and has no
                // department lines.
                val prompt = buildVisitPrompt(_subordinateVisits.value, _visitStats.value, orgPath)
                val result = aiEngine.chat("", prompt)
                // The raw reply is parsed here. A reply that is not JSON is stored as the summary,
                // not treated as a failure.
                _aiAnalysis.value = parseAiAnalysis(result)
                Log.i("OrganizationManager", "AI analysis completed for path: $orgPath")
            } catch (e: Exception) {
                Log.e("OrganizationManager", "analyzeVisits error: ${e.message}")
                _error.value = "AI分析失败: ${e.message}"
            }
        } finally {
            _loading.value = false
        }
    }

    // ======== 人员用量统计方法 ========

    /**
     * 加载机构人员用量统计
     * @param orgId 机构ID
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    suspend fun loadMemberUsageStats(orgId: String, startDate: String, endDate: String) {
        // The error is cleared on entry, so it is non-null after this returns only if this call
        // failed.
        _loading.value = true
        _error.value = null
        try {
            val result = getBackend().getMemberUsageStats(orgId, startDate, endDate)
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                val data = result.getOrNull() as Map<String, Any?>
                // Entries under "stats" that are not maps are dropped by mapNotNull rather than
                // failing the whole list. A missing "stats" key gives an empty list.
                @Suppress("UNCHECKED_CAST")
                val statsList = (data["stats"] as? List<*>)
                    ?.mapNotNull { it as? Map<*, *> }
                    ?.map { parseMemberUsageStat(it) }
                    ?: emptyList<MemberUsageStat>()
                // If "total" is missing or not a map, totalMap is null and every total below
                // defaults to zero.
                @Suppress("UNCHECKED_CAST")
                val totalMap = data["total"] as? Map<*, *>
                // A missing "total" object gives all-zero totals.
                val total = OrgUsageTotal(
                    memberCount = (totalMap?.get("memberCount") as? Number)?.toInt() ?: 0,
                    totalSessions = (totalMap?.get("totalSessions") as? Number)?.toInt() ?: 0,
                    totalDuration = (totalMap?.get("totalDuration") as? Number)?.toLong() ?: 0L,
                    totalAiCalls = (totalMap?.get("totalAiCalls") as? Number)?.toInt() ?: 0,
                    totalAsrMinutes = (totalMap?.get("totalAsrMinutes") as? Number)?.toDouble() ?: 0.0
                )
                // Both flows are written together and only on success. A failed call keeps the
                // previous stats and totals.
                _memberUsageStats.value = statsList
                _usageTotal.value = total
                Log.i("OrganizationManager", "Loaded member usage stats: ${statsList.size} members")
            } else {
                _error.value = result.exceptionOrNull()?.message ?: "加载使用统计失败"
                Log.e("OrganizationManager", "loadMemberUsageStats failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            // The exception is also passed to the log call, so its stack trace is recorded along
            // with the message.
            _error.value = e.message ?: "加载使用统计失败"
            Log.e("OrganizationManager", "loadMemberUsageStats error: ${e.message}", e)
        } finally {
            _loading.value = false
        }
    }
}
