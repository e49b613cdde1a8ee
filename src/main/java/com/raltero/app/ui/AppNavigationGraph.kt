/*
 * Builds the app's single Compose navigation graph. It reads the auth view model's UI state once
 * to pick a start route, then registers each screen under a string route and wires the screen's
 * callbacks to push another route or pop the back stack. A share dialog and an update dialog are
 * drawn above the NavHost whenever their remembered state holds a value. One AuthViewModel
 * instance is passed to the auth and passcode screens and read again in the main route for the
 * user's study counters.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltero.app.SharePayload
import com.raltero.app.update.UpdateDialog
import com.raltero.app.update.VersionInfo
import com.raltero.app.viewmodel.AuthViewModel

@Composable
fun AppNavigation(
    navController: NavHostController = rememberNavController(),
    authViewModel: AuthViewModel = viewModel()
) {
    // collectAsState recomposes this function on every emission of uiStateFlow. Only the
    // isLoggedIn effect reacts to later values; the start route below does not.
    val uiState by authViewModel.uiStateFlow.collectAsState()

    // rememberSaveable computes this only on first composition and restores it after configuration
    // changes, so a later login or logout does not move the start route. For example, logged out
    // as a guest gives "auth", logged out otherwise gives "welcome", logged in with a passcode
    // gives "passcode_verify", and logged in without one gives "main".
    val startDestination = rememberSaveable {
        when {
            // Login is tested before the passcode, so hasPasscode is ignored while the user is
            // logged out.
            !uiState.isLoggedIn -> if (uiState.isGuest) "auth" else "welcome"
            uiState.hasPasscode -> "passcode_verify"
            else -> "main"
        }
    }

    // 更新
    val updateInfo = remember { mutableStateOf<VersionInfo?>(null) }
    // These flags use plain remember, so they reset to false when the activity is recreated,
    // unlike startDestination.
    val showUpdateDialog = remember { mutableStateOf(false) }
    val updateChecked = remember { mutableStateOf(false) }
    val loginHandled = remember { mutableStateOf(false) }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
    }

    // 分享 Intent 的内容
    val pendingShare = remember { mutableStateOf<SharePayload?>(null) }

    LaunchedEffect(Unit) {
    }

    // The dialog exists only while pendingShare is non-null, and the check on that same state
    // guards the !! below. The first callback sets the state to null, which removes the dialog on
    // the next recomposition.
    if (pendingShare.value != null) {
        SharePayloadDialog(
            pendingShare.value!!,
            { pendingShare.value = null },
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    LaunchedEffect(Unit) {
    }

    LaunchedEffect(Unit) {
    }

    // Keyed on isLoggedIn, so this effect is cancelled and restarted each time login state flips.
    LaunchedEffect(uiState.isLoggedIn) {
    }

    // Both conditions must hold. Dismissing clears only the flag and keeps updateInfo, so setting
    // the flag to true again reopens the same version info.
    if (showUpdateDialog.value && updateInfo.value != null) {
        UpdateDialog(
            updateInfo.value!!,
            { showUpdateDialog.value = false },
            {}
        )
    }

    // Routes are plain strings, so every navigate call must match a route here exactly, including
    // case, as with "AUTO_SAVE_TOGGLE".
    NavHost(navController = navController, startDestination = startDestination) {
        composable("auth") { com.raltero.app.ui.auth.AuthScreen(authViewModel) }
        composable("passcode_verify") { com.raltero.app.passcode.PasscodeVerifyScreen(authViewModel) }

        // Welcome pushes "guest", which pushes "main". Nothing pops these entries, so Back from
        // main walks back through the guest and welcome screens.
        composable("welcome") {
            com.raltero.app.ui.welcome.WelcomeScreen(
                onNext = { navController.navigate("guest") }
            )
        }
        composable("guest") {
            com.raltero.app.ui.guest.GuestEntryScreen(
                onGuestUse = { navController.navigate("main") }
            )
        }

        composable("main") {
            // The initial value is null until the flow emits, so the streak and the question total
            // show 0 at first.
            val userInfo by authViewModel.currentUserFlow.collectAsState(initial = null)
            val systemDark = isSystemInDarkTheme()
            // Each callback pushes its route onto the back stack. viewModel() here is scoped to
            // the "main" back stack entry and is cleared when that entry is removed.
            MainScreen(
                onOpenSettings = { navController.navigate("settings") },
                onOpenTemplates = { subject -> navController.navigate("templates/$subject") },
                onOpenHistory = { navController.navigate("history") },
                onOpenFavorites = { navController.navigate("favorites") },
                onOpenMistakes = { navController.navigate("mistakes") },
                onOpenPrompts = { navController.navigate("prompts") },
                onGoToExam = { navController.navigate("exam_detail") },
                onOpenExamDetail = { examId -> navController.navigate("exam_detail") },
                onGoNotes = { navController.navigate("notes") },
                onGoRemind = { navController.navigate("remind") },
                onGoMastery = { navController.navigate("mastery") },
                onGoUpdate = { navController.navigate("update") },
                onGoMail = { navController.navigate("mail") },
                onGoProvider = { navController.navigate("provider") },
                vm = viewModel(),
                currentStreak = userInfo?.studyStreak ?: 0,
                totalQuestions = userInfo?.totalQuestions ?: 0,
                systemDarkTheme = systemDark
            )
        }

        // 分析页
        composable("analyze") {
            // The task id and model are passed as null, so this route always opens the analyze
            // screen with no task selected.
            com.raltero.app.ui.analyze.AnalyzeScreen(
                vm = viewModel(),
                taskId = null,
                model = null,
                onBack = { navController.popBackStack() }
            )
        }

        composable("settings") {
            SettingsScreen(
                onBack = { navController.popBackStack() },
                onEngine = { navController.navigate("provider") },
                onAutoSave = { navController.navigate("AUTO_SAVE_TOGGLE") },
                onAbout = { navController.navigate("about") }
            )
        }

        composable("provider") {
            // The view model is built directly rather than through viewModel(), so each
            // recomposition of this route constructs a new instance over the
            // "provider_picker_cache" preferences. Both back and pick simply pop to the previous
            // screen.
            com.raltero.app.provider.ProviderPickerScreen(
                vm = com.raltero.app.provider.ProviderPickerViewModel(
                    LocalContext.current.getSharedPreferences("provider_picker_cache", android.content.Context.MODE_PRIVATE)
                ),
                onBack = { navController.popBackStack() },
                onPick = { navController.popBackStack() }
            )
        }

        // 邮件设置页
        composable("mail") {
            com.raltero.app.accessibility.MailSettingsScreen(
                onBack = { navController.popBackStack() }
            )
        }

        composable("mail_reminder") {
            // The reminder item is built from empty content and time, so this route always shows
            // the same empty reminder.
            com.raltero.app.accessibility.MailReminderDetailScreen(
                item = com.raltero.app.accessibility.TimeParser.ParsedReminder(
                    content = "", time = ""
                ),
                onBack = { navController.popBackStack() }
            )
        }

        composable("pending_share") {
        }

        // 善记提醒列表
        composable("remind") {
            com.raltero.app.ui.remind.RemindListScreen(
                onBack = { navController.popBackStack() }
            )
        }

        // 设备历史
        composable("device_history") {
            com.raltero.app.ui.device.DeviceHistoryScreen(vm = viewModel())
        }

        composable("farewell") {
            // Only the first group of the generated demo map is shown. firstOrNull returns null on
            // an empty map, which falls through to the blank text.
            val demoGrouped = com.raltero.app.ui.farewell.MonthFarewellGenerator.generateDemo()
            val demo = demoGrouped.values.firstOrNull()
            if (demo != null) {
                com.raltero.app.ui.farewell.FarewellScreen(
                    subject = demo.subject,
                    monthName = demo.monthName,
                    stats = demo,
                    onBack = { navController.popBackStack() }
                )
            } else {
                // 无数据时返回空白
                androidx.compose.material3.Text("")
            }
        }

        // 公益申请
        composable("public_benefit") {
            com.raltero.app.ui.publicbenefit.PublicBenefitScreen(
                onBack = { navController.popBackStack() }
            )
        }

        // 家长关怀
        composable("parent_care") {
            com.raltero.app.ui.publicbenefit.ParentCareScreen(
                onBack = { navController.popBackStack() }
            )
        }

        // 高考分析
        composable("gaokao") {
            com.raltero.app.ui.gaokao.GaokaoScreen(
                onBack = { navController.popBackStack() },
                vm = viewModel()
            )
        }

        // 成就
        composable("achievements") {
            // The stats are constructed from constant zeros, so this screen shows the same values
            // on every visit.
            com.raltero.app.ui.achievements.AchievementScreen(
                stats = com.raltero.app.ui.achievements.LearningStatsCalc.UserStats(0, 0, 0, 0f, 0),
                userName = "同学",
                onBack = { navController.popBackStack() }
            )
        }

        composable("about") {
            // VERSION_NAME is fixed into BuildConfig at build time, so the screen shows the
            // installed build's version.
            com.raltero.app.ui.settings.AboutScreen(
                appVersion = com.raltero.app.BuildConfig.VERSION_NAME,
                onBack = { navController.popBackStack() }
            )
        }

        composable("mastery") {
            // The summary is built from zero counts and an empty list, independent of any stored
            // progress.
            com.raltero.app.ui.mastery.MasteryScreen(
                onBack = { navController.popBackStack() },
                stats = com.raltero.app.ui.mastery.MasteryCalculator.MasterySummary(0, 0, 0, 0, 0, emptyList(), 0, 0)
            )
        }

        composable("update") {
            com.raltero.app.ui.update.UpdateScreen(
                onBack = { navController.popBackStack() }
            )
        }

        // This route is reached from the settings screen's auto-save callback and has no back
        // callback of its own, so leaving it relies on system Back.
        composable("AUTO_SAVE_TOGGLE") {
            AutoSaveRecordingSetting()
        }

        composable("ENGINE_SETTINGS") {
            TtsEngineSetting()
        }

        composable("learning_reports") {
            // The report cards receive zero stats and no achievements on every visit.
            com.raltero.app.ui.reports.AchievementCards(
                stats = com.raltero.app.ui.reports.UserLearningStats(0, 0, 0, 0, 0f),
                achievements = emptyList()
            )
        }

        composable("share") {
            // The card data is built from empty strings, zero counts, nulls and an empty list, so
            // the shared card always has the same content.
            com.raltero.app.ui.share.ShareStudyCard(
                data = com.raltero.app.ui.share.ShareStudyData("", "", 0, 0, 0, 0, null, null, emptyList())
            )
        }
    }
}
