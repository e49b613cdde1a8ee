/*
 * Card-shaped list items for the organisation screen: a pending-approval banner, the user's own
 * join requests, the sub-organisation list and the member list. Each composable only lays out the
 * data and callbacks it is given. MemberManageCallback is the one piece that writes state: it
 * stores the tapped member in a MutableState the screen holds. Members flow from MembersSection
 * into MemberCard, and the admin flag gates the tap before it reaches onManageMember.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgJoinRequest
import com.raltero.app.data.OrgMember
import com.raltero.app.data.Organization

/** 待审批通知横幅（PendingApprovalsItem）：点击打开审批对话框；内容是 PendingApprovalContent。 */
@Composable
internal fun pendingApprovalBanner(count: Int, onClick: () -> Unit) {
    // The whole card is clickable, so a tap anywhere on the banner calls onClick; count is only
    // passed on to the content.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp)
    ) {
        PendingApprovalContent(count)
    }
}

/** 我的加入申请（仅待审批的）。 */
@Composable
internal fun MyPendingRequestsCard(requests: List<OrgJoinRequest>) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text("我的加入申请", fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // Every request it is given gets a fixed 待审批 label, so choosing which requests count
            // as pending is up to the caller. An empty list leaves only the heading.
            for (request in requests) {
                Text("${request.orgName}：待审批", fontSize = 13.sp)
            }
        }
    }
}

/** 子组织列表（SubOrgsItem），附“创建子组织”。 */
@Composable
internal fun SubOrgsSection(subOrgs: List<Organization>, onCreateSubOrg: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("子组织", fontSize = 14.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                TextButton(onClick = onCreateSubOrg) {
                    with(OrganizationScreenLambda9) { Content() }
                }
            }
            for (sub in subOrgs) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(sub.name, fontSize = 13.sp, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
                    // level is shown one-based: a sub-organisation with level 1 reads 第2级.
                    Text("${sub.memberCount}人 · 第${sub.level + 1}级", fontSize = 11.sp)
                }
            }
        }
    }
}

/** 点选成员：记下要管理的成员，成员管理对话框随之打开。 */
internal class MemberManageCallback(private val showMemberManageDialog: MutableState<OrgMember?>) : (OrgMember) -> Unit {
    override fun invoke(member: OrgMember) {
        // The screen shows its member dialog whenever this state is non-null, so assigning a
        // member here opens the dialog for that member.
        showMemberManageDialog.value = member
    }
}

/** 成员列表；管理员可点选成员进行管理。 */
@Composable
internal fun MembersSection(members: List<OrgMember>, isAdmin: Boolean, onManageMember: (OrgMember) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            // The heading count is the size of the list passed in, so it always matches the number
            // of rows drawn below.
            Text("成员 (${members.size})", fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // A fresh lambda is built for each member, so each card reports its own member.
            for (member in members) {
                // As in MemberItemContent: every row takes the tap, only an admin's opens the dialog.
                MemberCard(member, isAdmin) { if (isAdmin) onManageMember(member) }
            }
        }
    }
}

/** 一名成员的卡片（MemberCardLambda1 的一行），点选交给 [onClick]。 */
@Composable
internal fun MemberCard(member: OrgMember, isAdmin: Boolean, onClick: () -> Unit) {
    // The vertical padding is part of the modifier handed to Card, so it spaces the cards 4 dp
    // apart above and below rather than padding their contents.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), shape = RoundedCornerShape(12.dp)) {
        MemberCardLambda1(member, isAdmin).invoke(this)
    }
}
