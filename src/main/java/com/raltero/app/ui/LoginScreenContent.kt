/*
 * Renders the login screen body from state holders that the caller owns and passes in. During
 * composition it reads authState and the mutable field states, then hands their current values,
 * together with small action objects built from the same holders, to LoginContent. While
 * checkingDevice is true only a centred spinner is drawn. After that, useWideLayout picks either a
 * two-pane row (branding beside the form) or a single column that ends with the agreement and
 * privacy links. The class keeps no state of its own, so each recomposition rebuilds the tree from
 * the holders.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.AuthViewModel

/**
 * Body of the login screen: a spinner while the device is checked, otherwise
 * a two-pane layout on wide screens or a single column on narrow ones.
 */
internal class LoginScreenContent(
    private val useWideLayout: Boolean,
    private val authState: State<AuthUiState>,
    private val onFingerprintLogin: () -> Unit,
    private val currentStep: MutableIntState,
    private val phone: MutableState<String>,
    private val verifyCode: MutableState<String>,
    private val countdown: MutableIntState,
    private val selectedRole: MutableState<String>,
    private val selectedProfession: MutableState<String>,
    private val authViewModel: AuthViewModel,
    private val onNavigateToUserAgreement: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit
) {
    /**
     * Declared as an operator, so a composable caller can write instance() to emit the content.
     * Its output depends only on the current values of the constructor parameters.
     */
    @Composable
    operator fun invoke() {
        // Reading authState.value here subscribes this composable to it, so the form appears by
        // recomposition once checkingDevice turns false.
        val isCheckingDevice = authState.value.checkingDevice
        // Field values survive this branch because they live in caller-owned MutableState objects,
        // not in the composed tree. Showing the spinner and then the form again does not clear
        // what the user typed.
        if (isCheckingDevice) {
            // fillMaxSize with Center alignment places the indicator and caption in the middle of
            // whatever space the parent gives.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // No progress value is passed, so the indicator animates without end until
                    // checkingDevice turns false and this branch is left.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                    // Fixed 16dp gap between the spinner and its caption.
                    Spacer(Modifier.height(16.dp))
                    Text(
                        "正在检查设备...",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            // Ends composition here. Without this return, the layout code below would also run and
            // the form would be composed alongside the spinner.
            return
        }
        // The breakpoint is chosen by the caller. This class only branches on the flag, which is
        // fixed for the life of an instance.
        if (useWideLayout) {
            // One 48dp inset is shared by the branding column and the form column, so both panes
            // keep equal margins.
            val padding = 48.dp
            // Left pane: branding on a gradient; right pane: the login form.
            Row(
                Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, true) is set on both panes, so they split the row's width evenly; for
                // example, a 1200dp row gives each pane 600dp. The gradient runs from primary at
                // the top to tertiary at the bottom.
                Box(
                    Modifier
                        .weight(1f, true)
                        .fillMaxHeight()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.primary,
                                    MaterialTheme.colorScheme.tertiary
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Stacks the avatar, title and tagline, centred horizontally within the padded
                    // pane.
                    Column(
                        Modifier.padding(padding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 96dp circle is filled with onPrimary at 20% alpha, so the gradient
                        // shows through as a lighter disc behind the glyph.
                        Box(
                            Modifier
                                .size(96.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center
                        ) {
                            // Drawn in onPrimary so the glyph contrasts with the
                            // primary-to-tertiary gradient behind it.
                            Text(
                                "智",
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 48.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(24.dp))
                        // Uses onPrimary and headlineLarge here. The narrow layout uses primary
                        // and headlineMedium instead, because its title sits on the plain surface
                        // rather than on the gradient.
                        Text(
                            "随身Agent",
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineLarge
                        )
                        Spacer(Modifier.height(8.dp))
                        // At 85% alpha the tagline ranks below the title. TextAlign.Center only
                        // shows when the text wraps onto several lines inside the padded column.
                        Text(
                            "听你说，听他说，听我说",
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // The second pane takes the other half of the width. Center alignment keeps the
                // form vertically centred when it is shorter than the pane.
                Box(
                    Modifier
                        .weight(1f, true)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Modifier order sets the sizes. widthIn caps the column at 480dp before the
                    // padding is applied, so the content is at most 480 − 2 × 48 = 384dp wide.
                    // imePadding comes after verticalScroll, so the keyboard inset is added inside
                    // the scrolled content, which lets the last fields scroll above the keyboard.
                    // rememberScrollState keeps the scroll position across recompositions.
                    Column(
                        Modifier
                            .widthIn(max = 480.dp)
                            .padding(padding)
                            .verticalScroll(rememberScrollState())
                            .imePadding(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Arguments are positional and must match LoginContent's parameter
                        // order exactly. Swapping two lambdas of the same type still compiles but
                        // wires the wrong action.
                        LoginContent(
                            currentStep.intValue,
                            authState.value,
                            phone.value,
                            verifyCode.value,
                            countdown.intValue,
                            selectedRole.value,
                            selectedProfession.value,
                            LoginPhoneSetterA(phone),
                            LoginVerifyCodeSetterA(verifyCode),
                            LoginSendSmsClickA(authViewModel, phone, countdown),
                            LoginPhoneSmsClickA(authViewModel, phone, verifyCode),
                            LoginRoleSetterA(selectedRole),
                            LoginProfessionSetterA(selectedProfession),
                            // Reads role, profession and phone when it is tapped, not when it is
                            // composed, so the latest field values are submitted.
                            LoginRegisterClickA(authViewModel, selectedRole, selectedProfession, phone),
                            LoginInputChangeA(authViewModel),
                            LoginCaptchaClickA(authViewModel),
                            LoginCaptchaClickB(authViewModel),
                            onFingerprintLogin,
                            // Only the wide layout passes these two; the narrow one uses the defaults.
                            authState.value.freeLoginMethod,
                            LoginDirectClickA(authViewModel)
                        )
                    }
                }
            }
        } else {
            // The narrow layout is a single column with a 24dp inset; the weighted Spacer further
            // down pushes the legal links to the bottom.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 48dp of top space before the logo.
                Spacer(Modifier.height(48.dp))
                // This 80dp circle is filled with the gradient itself. The wide layout instead
                // puts the gradient on the whole pane and makes the circle translucent.
                Box(
                    Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    MaterialTheme.colorScheme.primary,
                                    MaterialTheme.colorScheme.tertiary
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The glyph shrinks from 48sp to 36sp to fit the smaller 80dp circle.
                    Text(
                        "智",
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    "随身Agent",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
                // A 4dp top padding replaces a Spacer to keep the subtitle close to the title.
                Text(
                    "AI驱动的实时沟通话术智能引导平台",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A 36dp gap separates the branding block from the form.
                Spacer(Modifier.height(36.dp))
                // Argument order matches the wide call up to onFingerprintLogin. The action
                // objects here are the B, C and D classes, built from the same holders and view
                // model.
                LoginContent(
                    currentStep.intValue,
                    authState.value,
                    phone.value,
                    verifyCode.value,
                    countdown.intValue,
                    selectedRole.value,
                    selectedProfession.value,
                    LoginPhoneSetterB(phone),
                    LoginVerifyCodeSetterB(verifyCode),
                    LoginSendSmsClickB(authViewModel, phone, countdown),
                    LoginPhoneSmsClickB(authViewModel, phone, verifyCode),
                    LoginRoleSetterB(selectedRole),
                    LoginProfessionSetterB(selectedProfession),
                    // As in the wide layout, the values are read when it runs, so later edits to
                    // the fields are included.
                    LoginRegisterClickB(authViewModel, selectedRole, selectedProfession, phone),
                    LoginInputChangeB(authViewModel),
                    LoginCaptchaClickC(authViewModel),
                    LoginCaptchaClickD(authViewModel),
                    onFingerprintLogin
                )
                // weight(1f) takes all leftover height in the column, which pushes the link row to
                // the bottom edge. When the content already fills the height, the Spacer gets no
                // space.
                Spacer(Modifier.weight(1f))
                // The four Text pieces read as one centred sentence. They are split up so that
                // only the two bracketed titles are clickable.
                Row(
                    Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Plain lead-in text that does not respond to taps.
                    Text(
                        "登录即代表同意",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // clip comes before clickable, so the touch ripple is bounded by the 4dp
                    // rounded shape. The LoginAgreementClick wrapper around
                    // onNavigateToUserAgreement is constructed again on every recomposition.
                    Text(
                        "《用户协议》",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(onClick = LoginAgreementClick(onNavigateToUserAgreement)),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
                    )
                    // Connector text between the two links; it does not respond to taps.
                    Text(
                        "和",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Same clip-then-clickable pattern as the agreement link, wired to
                    // onNavigateToPrivacyPolicy through LoginPrivacyClick.
                    Text(
                        "《隐私政策》",
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(onClick = LoginPrivacyClick(onNavigateToPrivacyPolicy)),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }
    }
}
