/*
 * Keeps the sign-in form's local state (step, phone, code, countdown, role, profession) in
 * remembered holders and reads auth state from AuthViewModel's flow, then hands both as State
 * objects to LoginScreenSurface. LoginContent stacks an optional error card over an
 * AnimatedContent keyed on the step, whose body comes from LoginContentLambda7. PhoneSmsLoginStep
 * and RoleSelectStep hold no state: they receive values and report edits and taps through
 * callbacks. CaptchaImage draws the captcha's data URL in a WebView.
 */
package com.raltero.app.ui

import androidx.biometric.BiometricManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.User
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.AuthViewModel

/**
 * The login route's screen: phone and SMS sign-in (step 0), then the role and profession choice
 * of a new account (step 1). Its pieces hold the layout (LoginScreenSurface, LoginScreenContent),
 * the view model calls (Login*Click, Login*Setter) and the effects (captcha load, countdown,
 * login success, role reset).
 */
@Composable
fun LoginScreen(
    authViewModel: AuthViewModel,
    onLoginSuccess: (User) -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToUserAgreement: () -> Unit
) {
    // Every emission of uiStateFlow recomposes this screen. The effects and the surface receive
    // the State holder, not its current value.
    val authState = authViewModel.uiStateFlow.collectAsState()
    // A value of 0 shows the phone and SMS step, and 1 shows the role step; LoginContent's
    // AnimatedContent switches on it.
    val currentStep = remember { mutableIntStateOf(0) }
    val phone = remember { mutableStateOf("") }
    val verifyCode = remember { mutableStateOf("") }
    // PhoneSmsLoginStep enables the send button only while this is 0 and no captcha is loading.
    val countdown = remember { mutableIntStateOf(0) }
    val selectedRole = remember { mutableStateOf("") }
    val selectedProfession = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Checked once per entry into composition. Any answer other than BIOMETRIC_SUCCESS for weak
    // biometrics, such as no hardware or nothing enrolled, counts as unavailable.
    val biometricAvailable = remember {
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }
    // The as? cast yields null when the context is not a FragmentActivity, and that null is what
    // FingerprintLoginLambda receives.
    val onFingerprintLogin = FingerprintLoginLambda(context as? FragmentActivity, biometricAvailable, authViewModel)
    // Every width class except Compact, that is Medium and Expanded, gets the wide layout.
    val useWideLayout = LocalWindowSizeClass.current.widthSizeClass != WindowWidthSizeClass.Compact

    // Keyed on Unit, so the captcha loads once when the screen appears and not on recomposition.
    LaunchedEffect(Unit) { LoginScreenCaptchaLoad(authViewModel).load() }
    // Keyed on the countdown value, so each change cancels this effect and launches it again. The
    // tick therefore runs afresh for every new value.
    LaunchedEffect(countdown.intValue) { LoginScreenCountdownTick(countdown).tick() }
    // Relaunched whenever isLoggedIn flips. check() gets the State holder, so it sees the state
    // that is current when it runs.
    LaunchedEffect(authState.value.isLoggedIn) { LoginScreenLoginSuccess(onLoginSuccess, authState).check() }
    // Relaunched whenever needRoleSelection changes, and it hands resetRoleSelection the writable
    // currentStep holder.
    LaunchedEffect(authState.value.needRoleSelection) { resetRoleSelection(authViewModel, authState, currentStep) }

    // The holders are passed down as they are, so the surface and its children can both read and
    // write them.
    LoginScreenSurface(
        useWideLayout, authState, onFingerprintLogin, currentStep, phone, verifyCode, countdown,
        selectedRole, selectedProfession, authViewModel, onNavigateToUserAgreement, onNavigateToPrivacyPolicy
    )
}

/** The login form: the error card (with a retry when the network is down) above the current step. */
@Composable
internal fun LoginContent(
    currentStep: Int,
    authState: AuthUiState,
    phone: String,
    verifyCode: String,
    countdown: Int,
    selectedRole: String,
    selectedProfession: String,
    onPhoneChange: (String) -> Unit,
    onVerifyCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onLogin: () -> Unit,
    onRoleSelect: (String) -> Unit,
    onProfessionSelect: (String) -> Unit,
    onComplete: () -> Unit,
    onCaptchaInputChange: (String) -> Unit = LoginContentLambda1,
    onRefreshCaptcha: () -> Unit = LoginContentLambda2,
    onRetry: () -> Unit = LoginContentLambda3,
    onFingerprintLogin: () -> Unit = LoginContentLambda4,
    freeLoginMethod: String = "sms",
    onDirectLogin: () -> Unit = LoginContentLambda5
) {
    Column(Modifier.fillMaxWidth()) {
        // The error card appears only while authState.error is non-null, with a 16dp gap before
        // the step content.
        if (authState.error != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
            ) {
                // The content lambda is called with the card's ColumnScope as its receiver.
                LoginContentLambda6(authState, onRetry)(this)
            }
            Spacer(Modifier.height(16.dp))
        }
        // Built on each composition from the current values and callbacks, then called with the
        // AnimatedContent scope and the step being drawn.
        val stepContent = LoginContentLambda7(
            phone, verifyCode, countdown, authState, onCaptchaInputChange, onRefreshCaptcha, onPhoneChange,
            onVerifyCodeChange, onSendCode, onLogin, onFingerprintLogin, freeLoginMethod, onDirectLogin,
            selectedRole, selectedProfession, onRoleSelect, onProfessionSelect, onComplete
        )
        // While a step change animates, for example from 0 to 1, content is composed for both the
        // old and the new step. Each call therefore uses its own step argument, not currentStep.
        AnimatedContent(targetState = currentStep, label = "loginStep") { step -> stepContent(this, step) }
    }
}

/** Step 0: phone, picture captcha, SMS code, then sign-in; one-tap and fingerprint sign-in when allowed. */
@Composable
internal fun PhoneSmsLoginStep(
    phone: String,
    verifyCode: String,
    countdown: Int,
    loading: Boolean,
    smsFallbackCode: String,
    captchaImage: String,
    captchaInput: String,
    captchaLoading: Boolean,
    hasLocalAccount: Boolean,
    onCaptchaInputChange: (String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    onPhoneChange: (String) -> Unit,
    onVerifyCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onLogin: () -> Unit,
    onFingerprintLogin: (() -> Unit)?,
    freeLoginMethod: String,
    onDirectLogin: (() -> Unit)?
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Edits pass through PhoneSmsPhoneFilter before reaching onPhoneChange. KeyboardType.Phone
        // only picks the keyboard and does not itself limit what is typed or pasted.
        OutlinedTextField(
            value = phone,
            onValueChange = PhoneSmsPhoneFilter(onPhoneChange),
            modifier = Modifier.fillMaxWidth(),
            label = LoginScreenLambda2.INSTANCE,
            leadingIcon = LoginScreenLambda3.INSTANCE,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the captcha field the width left after the image and the refresh
            // button.
            OutlinedTextField(
                value = captchaInput,
                onValueChange = PhoneSmsCaptchaForwarder(onCaptchaInputChange),
                modifier = Modifier.weight(1f),
                label = LoginScreenLambda5.INSTANCE,
                singleLine = true
            )
            // With a blank image only the refresh icon remains; when the image is shown, tapping
            // it refreshes just like the icon.
            if (captchaImage.isNotBlank()) {
                CaptchaImage(Modifier.size(width = 100.dp, height = 40.dp).clickable(onClick = onRefreshCaptcha), captchaImage)
            }
            IconButton(onClick = onRefreshCaptcha, content = LoginScreenLambda4.INSTANCE)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = verifyCode,
                onValueChange = PhoneSmsVerifyCodeFilter(onVerifyCodeChange),
                modifier = Modifier.weight(1f),
                label = LoginScreenLambda6.INSTANCE,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
            // For example, with countdown 30 the button stays disabled until the countdown reaches
            // 0.
            Button(onClick = onSendCode, enabled = countdown == 0 && !captchaLoading) {
                PhoneSmsCountdownButtonContent(captchaLoading, countdown)
            }
        }
        if (smsFallbackCode.isNotBlank()) {
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)) {
                PhoneSmsFallbackCodeCard(smsFallbackCode)
            }
        }
        // Disabled while loading, so a sign-in already in flight cannot be submitted again from
        // this button.
        Button(
            onClick = onLogin,
            enabled = !loading,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            PhoneSmsSubmitButtonContent(loading)
        }
        // Needs both the "direct" method and a callback. The method is a single string, so this
        // button and the fingerprint one are never shown together.
        if (freeLoginMethod == "direct" && onDirectLogin != null) {
            Button(onClick = onDirectLogin, modifier = Modifier.fillMaxWidth(), content = LoginScreenLambda8.INSTANCE)
        }
        // With hasLocalAccount false, the fingerprint button stays hidden even when the method is
        // "fingerprint" and a callback exists.
        if (hasLocalAccount && freeLoginMethod == "fingerprint" && onFingerprintLogin != null) {
            OutlinedButton(onClick = onFingerprintLogin, modifier = Modifier.fillMaxWidth(), content = LoginScreenLambda7.INSTANCE)
        }
    }
}

/** Step 1 of a new account: professional or client, the professional's field (the scene templates), then start. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun RoleSelectStep(
    selectedRole: String,
    selectedProfession: String,
    onRoleSelect: (String) -> Unit,
    onProfessionSelect: (String) -> Unit,
    onComplete: () -> Unit
) {
    // Remembered without a key, so later changes to sceneTemplates don't show here. Only an
    // "enabled" value equal to false drops a template; a missing key or null keeps it.
    val templates = remember { AdminConfigManager.sceneTemplates.filter { it["enabled"] != false } }
    // The "other" template supplies both role labels. Without it, or without a label key, the
    // cards fall back to "professional" and "client".
    val general = templates.firstOrNull { it["id"] == "other" }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            RoleCard(
                general?.get("proLabel")?.toString() ?: "professional", "",
                selectedRole == "professional", LoginScreenKtRoleSelectStep1_1_1_1(onRoleSelect), Modifier.weight(1f)
            )
            RoleCard(
                general?.get("cliLabel")?.toString() ?: "client", "",
                selectedRole == "client", LoginScreenKtRoleSelectStep1_1_2_1(onRoleSelect), Modifier.weight(1f)
            )
        }
        // Profession chips appear only for the professional role, so a client never picks one.
        if (selectedRole == "professional") {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (template in templates) {
                    // A template without an id is skipped, and one without a name shows its id, so
                    // {"id": "x"} gives a chip labelled x. The "other" template is listed like the
                    // rest.
                    val id = template["id"]?.toString() ?: continue
                    val name = template["name"]?.toString() ?: id
                    FilterChip(
                        selected = selectedProfession == id,
                        onClick = LoginScreenKtRoleSelectStep1_2_1_1_1_1_1(onProfessionSelect, id),
                        label = { Text(text = name, fontSize = 13.sp) }
                    )
                }
            }
        }
        // For example, client with no profession is enabled, professional with an empty profession
        // is disabled, and an empty role is always disabled.
        Button(
            onClick = onComplete,
            enabled = selectedRole.isNotEmpty() && (selectedRole != "professional" || selectedProfession.isNotEmpty()),
            modifier = Modifier.fillMaxWidth().height(50.dp),
            content = LoginScreenLambda9.INSTANCE
        )
    }
}

/** One role choice: a card whose title takes the primary colour when chosen. */
@Composable
internal fun RoleCard(title: String, desc: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Selection swaps the container colour from surface to primaryContainer.
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = desc,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** The picture captcha, drawn by a WebView from its data URL. */
@Composable
internal fun CaptchaImage(modifier: Modifier, dataUrl: String) {
    // CaptchaWebViewFactory builds the WebView once. The update block, a CaptchaHtmlLoader made
    // from the current dataUrl, may run again on recomposition, so a refreshed captcha reaches the
    // same view.
    AndroidView(factory = CaptchaWebViewFactory, modifier = modifier, update = CaptchaHtmlLoader(dataUrl))
}

/** A page that shows the image of [dataUrl] filling the view. */
internal fun buildImageHtml(dataUrl: String): String =
    "<html><body style=\"margin:0;padding:0;background:transparent;\">" +
        "<img src=\"$dataUrl\" style=\"width:100%;height:100%;object-fit:contain;\"/></body></html>"
