package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.More
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Recommend
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Style
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.data.ScriptCard
import kotlinx.coroutines.launch

/**
 * Completed sessions of a card's category required to unlock each
 * difficulty; beginner cards are always available.
 */
private val difficultyLevels = mapOf(
    "beginner" to 0,
    "intermediate" to 2,
    "advanced" to 5,
)

/**
 * Key order here sets the sort order of the list, because the sort uses indexOf on these keys. A
 * category not listed gets index -1 and sorts ahead of every known one. In ScriptCardItem it shows
 * with the "其他" label and icon.
 */
internal val categoryLabels = mapOf(
    "opening" to Pair("开场破冰", Icons.Filled.Celebration),
    "discovery" to Pair("需求挖掘", Icons.Filled.Search),
    "recommendation" to Pair("推荐方案", Icons.Filled.Recommend),
    "objection" to Pair("异议处理", Icons.Filled.Shield),
    "closing" to Pair("促成签约", Icons.Filled.CheckCircle)
)

private val difficultyStyles = mapOf(
    "beginner" to Pair("初级", Color(0xFF4CAF50)),
    "intermediate" to Pair("中级", Color(0xFFFF9800)),
    "advanced" to Pair("高级", Color(0xFFE53935))
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScriptCardScreen(
    onBack: () -> Unit = {},
    onStart: () -> Unit = {}
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val app = remember { context.applicationContext as RalteRoApp }
    // The list starts empty until the DAO flow first emits, so the empty state can show briefly on
    // open.
    val cards by remember { app.database.scriptCardDao().getAllCards() }.collectAsState(initial = emptyList())

    // Mastery progress from real completed training records. A card's
    // difficulty unlocks once enough sessions of its category are done.
    val masteryCounts = remember { mutableStateOf<Map<String, Int>>(emptyMap()) }
    // Keyed on Unit, so the counts load once each time the screen enters composition. They are not
    // reloaded while it stays shown. Until the load finishes the map is empty, so only beginner
    // cards are enabled.
    LaunchedEffect(Unit) {
        loadPracticeCounts(app, masteryCounts)
    }

    var selectedCategory by remember { mutableStateOf("all") }
    var searchQuery by remember { mutableStateOf("") }
    var showMenu by remember { mutableStateOf(false) }

    // Apart from "all", these keys and labels repeat categoryLabels and must be kept in step with
    // it. A category missing here can only be reached through "all".
    val categories = listOf(
        Pair("all", "全部"),
        Pair("opening", "开场破冰"),
        Pair("discovery", "需求挖掘"),
        Pair("recommendation", "推荐方案"),
        Pair("objection", "异议处理"),
        Pair("closing", "促成签约")
    )

    val scope = rememberCoroutineScope()

    // "all" skips the category check, and a blank query matches every card. The search only looks
    // at the title and ignores case.
    val filteredCards = cards.filter { card ->
        val matchCategory = selectedCategory == "all" || card.category == selectedCategory
        val matchSearch = searchQuery.isBlank() || card.title.contains(searchQuery, ignoreCase = true)
        matchCategory && matchSearch
    }.let { list ->
        // Sort by category then difficulty so cards appear in a
        // logical learning order.
        list.sortedWith(compareBy<ScriptCard>(
            { categoryLabels.keys.indexOf(it.category) },
            { difficultyLevels[it.difficulty] ?: 0 }
        ))
    }

    // Counted over the filtered list only, so the badge reflects the current tab and search.
    val unlockedCount = filteredCards.count { card -> meetsDifficulty(masteryCounts, card.category, card.difficulty) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("话术卡") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // selectedCategory is only ever set from these keys, so indexOfFirst always finds a
            // tab here and never returns -1.
            ScrollableTabRow(
                selectedTabIndex = categories.indexOfFirst { it.first == selectedCategory },
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 8.dp,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary,
                divider = {}
            ) {
                categories.forEach { (key, label) ->
                    Tab(
                        selected = selectedCategory == key,
                        onClick = { selectedCategory = key },
                        text = {
                            Text(label, fontSize = 13.sp, fontWeight = if (selectedCategory == key) FontWeight.Medium else FontWeight.Normal)
                        }
                    )
                }
            }

            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                placeholder = { Text("搜索话术卡片...", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) },
                leadingIcon = {
                    Icon(
                        Icons.Filled.Search,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(18.dp)
                    )
                },
                trailingIcon = {
                    if (searchQuery.isNotBlank()) {
                        // Only shown while the query has non-blank text. Clearing resets the
                        // filter to match every title.
                        IconButton(onClick = { searchQuery = "" }) {
                            Icon(
                                Icons.Filled.Clear,
                                contentDescription = "清空",
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                },
                textStyle = androidx.compose.ui.text.TextStyle(fontSize = 14.sp),
                singleLine = true,
                shape = RoundedCornerShape(22.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "共 ${filteredCards.size} 张话术卡片",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Hidden when every visible card is unlocked, which includes an empty list because
                // 0 < 0 is false.
                if (unlockedCount < filteredCards.size) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f))
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.LockOpen, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(11.dp))
                            Spacer(Modifier.width(3.dp))
                            Text("$unlockedCount 可用", fontSize = 10.sp, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Shown both when there are no cards at all and when the filter excludes every
                // card.
                if (filteredCards.isEmpty()) {
                    item {
                        EmptyState(icon = Icons.Filled.Style, message = "暂无话术卡片")
                    }
                } else {
                    items(filteredCards) { card ->
                        val enabled = meetsDifficulty(masteryCounts, card.category, card.difficulty)
                        ScriptCardItem(
                            card = card,
                            enabled = enabled,
                            progress = masteryCounts.value[card.category] ?: 0,
                            onStart = if (enabled) {
                                {
                                    // The card's usage is counted before onStart runs. If the
                                    // update throws, onStart is never called. The launch belongs to
                                    // this screen's scope and is cancelled if the screen leaves
                                    // composition.
                                    scope.launch {
                                        app.database.scriptCardDao().incrementUsage(card.id)
                                        onStart()
                                    }
                                }
                            } else null
                        )
                    }
                }
            }
        }
    }
}

/**
 * A difficulty missing from difficultyLevels needs 0 sessions and counts as unlocked, the same as
 * beginner. For example, an "advanced" card needs 5 completed sessions of its category, so 4 keeps
 * it locked and 5 unlocks it.
 */
private fun meetsDifficulty(
    masteryCounts: MutableState<Map<String, Int>>,
    category: String,
    difficulty: String
): Boolean {
    val needed = difficultyLevels[difficulty] ?: 0
    if (needed == 0) return true
    val done = masteryCounts.value[category] ?: 0
    return done >= needed
}

@Composable
fun ScriptCardItem(
    card: ScriptCard,
    enabled: Boolean = true,
    progress: Int = 0,
    onStart: (() -> Unit)? = null
) {
    // An unknown category falls back to the "其他" label and a generic icon rather than failing.
    val categoryInfo = categoryLabels[card.category] ?: Pair("其他", Icons.Filled.More)
    val categoryLabel = categoryInfo.first
    val categoryIcon = categoryInfo.second

    // An unknown difficulty is labelled beginner and drawn in MaterialTheme.colorScheme.primary. This matches
    // meetsDifficulty treating it as needing 0 sessions.
    val difficultyInfo = difficultyStyles[card.difficulty] ?: Pair("初级", MaterialTheme.colorScheme.primary)
    val difficultyLabel = difficultyInfo.first
    val difficultyColor = difficultyInfo.second

    // Required progress to unlock this card's difficulty tier.
    val needed = difficultyLevels[card.difficulty] ?: 0

    // A parse exception or a null result from Gson both become an empty list. A card with
    // malformed steps then shows an empty section instead of crashing the screen.
    val steps: List<String> = try {
        val type = object : TypeToken<List<String>>() {}.type
        Gson().fromJson<List<String>>(card.steps, type) ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    // Same fallback as steps: bad or null keyPoints JSON gives an empty list.
    val keyPoints: List<String> = try {
        val type = object : TypeToken<List<String>>() {}.type
        Gson().fromJson<List<String>>(card.keyPoints, type) ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    var expanded by remember { mutableStateOf(false) }

    // Locked cards are dimmed to 55% opacity.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(if (!enabled) Modifier.alpha(0.55f) else Modifier)

    androidx.compose.material3.Card(
        modifier = cardModifier,
        onClick = remember(enabled) { { if (enabled) expanded = !expanded } },
        shape = RoundedCornerShape(14),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f))
                        .padding(6.dp)
                ) {
                    Icon(categoryIcon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(14.dp))
                }
                Spacer(Modifier.width(10.dp))
                Text(
                    card.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.weight(1f)
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(difficultyColor.copy(alpha = 0.13f))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(difficultyLabel, fontSize = 11.sp, fontWeight = FontWeight.Medium, color = difficultyColor)
                }
            }

            Spacer(Modifier.height(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(categoryLabel, fontSize = 10.sp, color = MaterialTheme.colorScheme.primary)
                }
                // Surface the unlock requirement so locked cards
                // clearly state how to earn access.
                if (!enabled && needed > 0) {
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFFF9800).copy(alpha = 0.10f))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(0xFFFF9800), modifier = Modifier.size(9.dp))
                            Spacer(Modifier.width(2.dp))
                            Text("完成$needed 次「$categoryLabel」训练解锁", fontSize = 10.sp, color = Color(0xFFFF9800))
                        }
                    }
                }
                Spacer(Modifier.weight(1f))
                Icon(
                    if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (expanded) "收起" else "展开",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(18.dp)
                )
            }

            if (expanded) {
                Spacer(Modifier.height(10.dp))

                SubtleDivider()
                Spacer(Modifier.height(8.dp))

                Text("话术步骤", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(6.dp))
                steps.forEach { step ->
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(step, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                }

                Spacer(Modifier.height(8.dp))

                Text("关键要点", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFFE91E63))
                Spacer(Modifier.height(6.dp))
                keyPoints.forEach { point ->
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(Icons.Filled.Lightbulb, contentDescription = null, tint = Color(0xFFE91E63), modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(point, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                }

                // "开始训练" button — shown only on unlocked cards.
                Spacer(Modifier.height(10.dp))
                // Both conditions are needed: an enabled card can still be shown without an
                // onStart callback, and then no button is drawn.
                if (enabled && onStart != null) {
                    Button(
                        onClick = onStart,
                        modifier = Modifier.fillMaxWidth().height(42.dp),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("开始训练「${card.title}」", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    }
                } else if (!enabled) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFFF9800).copy(alpha = 0.08f))
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(0xFFFF9800), modifier = Modifier.size(13.dp))
                            Spacer(Modifier.width(4.dp))
                            Text("完成$needed 次训练后解锁", fontSize = 12.sp, color = Color(0xFFFF9800))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Steps and keyPoints are JSON string arrays, the format ScriptCardItem parses with Gson. Each
 * category must be a key of categoryLabels and each difficulty a key of difficultyLevels.
 * Otherwise the card falls back to the "其他" label and counts as unlocked. Ids follow
 * builtin_<category>_<nn>.
 */
fun builtinCards(): List<ScriptCard> {
    return listOf(
        ScriptCard(
            id = "builtin_opening_01",
            category = "opening",
            title = "30秒开场建立信任",
            steps = "[\"1.微笑+称呼对方姓名，建立个人连接\",\"2.一句话说明来意和价值\",\"3.确认对方是否方便沟通\"]",
            keyPoints = "[\"眼神接触+微笑比话术更重要\",\"来意要具体，不要笼统说'聊一聊'\",\"给对方选择权，尊重对方时间\"]",
            difficulty = "beginner"
        ),
        ScriptCard(
            id = "builtin_opening_02",
            category = "opening",
            title = "冷启动破冰话术",
            steps = "[\"1.环境观察切入（'您办公室这幅画很有品味'）\",\"2.共情开场（'很多同行都提到...'）\",\"3.过渡到正题（'今天想跟您交流的是...'）\"]",
            keyPoints = "[\"环境切入要自然，不能生硬\",\"共情开场用行业共性痛点\",\"过渡要流畅，不超过2句话\"]",
            difficulty = "intermediate"
        ),
        ScriptCard(
            id = "builtin_discovery_01",
            category = "discovery",
            title = "SPIN提问法4步挖掘需求",
            steps = "[\"1.背景问题(S)：了解现状和背景信息\",\"2.难点问题(P)：发现对方具体困难和痛点\",\"3.暗示问题(I)：放大痛点的后果和影响\",\"4.需求-解决问题(N)：引导对方说出期望的解决方式\"]",
            keyPoints = "[\"背景问题不超过3个，避免审问感\",\"难点问题是核心，要深挖\",\"暗示问题让痛点变'痛'\",\"需求解决问题让客户自己说出需求\"]",
            difficulty = "intermediate"
        ),
        ScriptCard(
            id = "builtin_discovery_02",
            category = "discovery",
            title = "开放式追问3连法",
            steps = "[\"1.宽泛开场：'能聊聊目前最大的挑战吗？'\",\"2.方向追问：'具体是哪个环节最头疼？'\",\"3.细节确认：'能举个最近的例子吗？'\"]",
            keyPoints = "[\"追问要层层递进，不能跳跃\",\"每层追问后要倾听5秒以上\",\"确认理解：'我理解您说的是...'\"]",
            difficulty = "beginner"
        ),
        ScriptCard(
            id = "builtin_recommendation_01",
            category = "recommendation",
            title = "FABE卖点呈现法",
            steps = "[\"1.特征(F)：产品/方案有什么特点\",\"2.优势(A)：这个特点比其他方案好在哪里\",\"3.利益(B)：对客户有什么具体好处\",\"4.证据(E)：案例、数据、第三方认证\"]",
            keyPoints = "[\"利益(B)最重要，客户关心的是'对我有什么用'\",\"证据要具体可信，避免笼统说'很多客户都在用'\",\"先说客户利益再说特征\"]",
            difficulty = "intermediate"
        ),
        ScriptCard(
            id = "builtin_recommendation_02",
            category = "recommendation",
            title = "方案三选一法则",
            steps = "[\"1.提供3个方案：基础版/推荐版/旗舰版\",\"2.推荐版重点介绍，自然引导选择\",\"3.对比差异，让客户自己做决定\"]",
            keyPoints = "[\"三个方案要有明显梯度\",\"推荐版性价比最优\",\"避免只给一个方案，让客户有选择感\"]",
            difficulty = "beginner"
        ),
        ScriptCard(
            id = "builtin_objection_01",
            category = "objection",
            title = "价格异议3步应对法",
            steps = "[\"1.认同感受：'我理解您的关注，预算确实很重要'\",\"2.价值转移：'我们来看看这个投资能带来什么回报'\",\"3.案例支撑：'XX客户用了3个月就收回了成本'\"]",
            keyPoints = "[\"绝不直接说'不贵'，要认同再转移\",\"用ROI替换价格讨论\",\"用同行业案例增加说服力\"]",
            difficulty = "beginner"
        ),
        ScriptCard(
            id = "builtin_objection_02",
            category = "objection",
            title = "竞品施压应对法",
            steps = "[\"1.认可竞品：'XX确实是不错的方案'\",\"2.差异化对比：'我们的区别在于...'\",\"3.降低风险：'您可以先小范围试用对比'\"]",
            keyPoints = "[\"绝不贬低竞品，要客观专业\",\"差异化要说客户可感知的差异\",\"降低决策门槛是关键\"]",
            difficulty = "advanced"
        ),
        ScriptCard(
            id = "builtin_objection_03",
            category = "objection",
            title = "拖延推诿拆解法",
            steps = "[\"1.识别真实原因：'您是担心哪方面呢？'\",\"2.针对性解决：如果是预算问题走价格异议流程\",\"3.制造紧迫感：'本月有专项优惠/下季度价格调整'\"]",
            keyPoints = "[\"拖延90%是异议未解决\",\"不要催促，要探寻真实顾虑\",\"紧迫感要真实可信\"]",
            difficulty = "intermediate"
        ),
        ScriptCard(
            id = "builtin_closing_01",
            category = "closing",
            title = "假设成交法",
            steps = "[\"1.确认对方认同方案价值（'您觉得这个方案能帮到您吗？'）\",\"2.假设推进（'那我们接下来走哪套流程比较方便？'）\",\"3.锁定细节（'您这边对接人是谁？'）\"]",
            keyPoints = "[\"前提：对方已充分认可价值\",\"语气自然，像确认下一步而非逼单\",\"从确认价值到锁定细节，步步推进\"]",
            difficulty = "beginner"
        ),
        ScriptCard(
            id = "builtin_closing_02",
            category = "closing",
            title = "紧迫感促成法",
            steps = "[\"1.总结核心价值：回顾3个关键利益点\",\"2.抛出时间约束：'本月底前有专属优惠/名额有限'\",\"3.二选一促成：'您选标准版还是旗舰版？'\"]",
            keyPoints = "[\"时间约束要真实，不能虚张声势\",\"二选一比开放问题更容易成交\",\"总结价值时要用客户自己的话\"]",
            difficulty = "intermediate"
        )
    )
}
