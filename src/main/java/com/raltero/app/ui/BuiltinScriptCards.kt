/*
 * Supplies the built-in sales script cards as a fixed, hard-coded list that involves no I/O and
 * returns a new list on every call. Each card is a ScriptCard with a category, a Chinese title,
 * steps and key points stored as escaped JSON string arrays, and a difficulty level. The numbering
 * of each step ("1.", "2.") is part of the string itself, so nothing that reads the array needs to
 * add its own numbers.
 */
package com.raltero.app.ui

import com.raltero.app.data.ScriptCard

// Moved out of ScriptCardUiKt.kt (left out of the build), so that RalteRoApp can seed the cards.
/**
 * Steps and keyPoints are JSON string arrays, the format ScriptCardItem parses with Gson. Each
 * category must be a key of categoryLabels and each difficulty a key of difficultyLevels.
 * Otherwise the card falls back to the "其他" label and counts as unlocked. Ids follow
 * builtin_<category>_<nn>.
 */
fun builtinCards(): List<ScriptCard> {
    // The list holds eleven cards: two each for opening, discovery, recommendation and closing,
    // and three for objection. The difficulties are beginner, intermediate and advanced, and only
    // builtin_objection_02 is advanced. The order here is category by category, the order any
    // caller sees if it keeps the list as it is. Every steps and keyPoints value must stay a valid
    // JSON array after Kotlin unescapes the \" sequences. A quote left unescaped inside an item
    // breaks the parse for that card.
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
