package com.raltero.app.data

/**
 * 记单词's English textbooks: one for each grade (1–12) and semester (1 上册, 2 下册), each with one
 * lesson. RalteRoApp writes them into textbooks, lessons and words when the database is created.
 * A lesson is its sentences, English to Chinese; each word is 汉字, pinyin, English (a whole word of
 * one of the lesson's English sentences) and an example sentence.
 */
class WordBook(
    val grade: Int,
    val semester: Int,
    val name: String,
    val title: String,
    val sentences: List<Pair<String, String>>,
    val words: List<List<String>>,
)

/**
 * Lists 24 books, one per semester for grades 1 to 12, each with four sentences and four word
 * entries. Books run by ascending grade with semester 1 before 2, so index 2·(grade−1) +
 * (semester−1) reaches a given book. For example, grade 4, semester 2 is index 7, "The Weather".
 * name ends in 上册 for semester 1 and 下册 for semester 2. Grades 10 to 12 are named 高一 to 高三 rather
 * than by number.
 */
val wordBooks = listOf(
    WordBook(1, 1, "英语一年级上册", "Hello", listOf(
        "Hello, I am Lily." to "你好，我是莉莉。",
        "This is my cat." to "这是我的猫。",
        "It is a small cat." to "它是一只小猫。",
        "Goodbye, Tom!" to "再见，汤姆！",
    ), listOf(
        listOf("你好", "nǐ hǎo", "hello", "Hello, Sam!"),
        listOf("猫", "māo", "cat", "I have a cat."),
        listOf("小的", "xiǎo de", "small", "The ball is small."),
        listOf("再见", "zài jiàn", "goodbye", "Goodbye, Mum!"),
    )),
    WordBook(1, 2, "英语一年级下册", "Colours", listOf(
        "Look at my ball." to "看我的球。",
        "It is red." to "它是红色的。",
        "My bag is blue." to "我的书包是蓝色的。",
        "I like green." to "我喜欢绿色。",
    ), listOf(
        listOf("球", "qiú", "ball", "Kick the ball."),
        listOf("红色", "hóng sè", "red", "The apple is red."),
        listOf("蓝色", "lán sè", "blue", "The sky is blue."),
        listOf("绿色", "lǜ sè", "green", "The tree is green."),
    )),
    WordBook(2, 1, "英语二年级上册", "My Family", listOf(
        "This is my father." to "这是我的爸爸。",
        "This is my mother." to "这是我的妈妈。",
        "I have a little sister." to "我有一个妹妹。",
        "We love our family." to "我们爱我们的家。",
    ), listOf(
        listOf("爸爸", "bà ba", "father", "My father is tall."),
        listOf("妈妈", "mā ma", "mother", "My mother can sing."),
        listOf("妹妹", "mèi mei", "sister", "My sister is five."),
        listOf("家庭", "jiā tíng", "family", "I have a big family."),
    )),
    WordBook(2, 2, "英语二年级下册", "Numbers", listOf(
        "I have two pens." to "我有两支钢笔。",
        "She has three books." to "她有三本书。",
        "How many apples can you see?" to "你能看到多少个苹果？",
        "I can see ten apples." to "我能看到十个苹果。",
    ), listOf(
        listOf("二", "èr", "two", "Two birds are in the tree."),
        listOf("三", "sān", "three", "I see three cats."),
        listOf("十", "shí", "ten", "Count to ten."),
        listOf("看见", "kàn jiàn", "see", "I see a dog."),
    )),
    WordBook(3, 1, "英语三年级上册", "At School", listOf(
        "This is my classroom." to "这是我的教室。",
        "There is a desk and a chair." to "这里有一张书桌和一把椅子。",
        "My teacher is very kind." to "我的老师很和蔼。",
        "I like my school." to "我喜欢我的学校。",
    ), listOf(
        listOf("教室", "jiào shì", "classroom", "Our classroom is clean."),
        listOf("书桌", "shū zhuō", "desk", "The book is on the desk."),
        listOf("老师", "lǎo shī", "teacher", "The teacher is in the classroom."),
        listOf("学校", "xué xiào", "school", "I go to school by bus."),
    )),
    WordBook(3, 2, "英语三年级下册", "At the Zoo", listOf(
        "The zoo has many animals." to "动物园里有许多动物。",
        "The elephant has a long nose." to "大象有一个长鼻子。",
        "The monkey can climb trees." to "猴子会爬树。",
        "The panda likes bamboo." to "熊猫喜欢竹子。",
    ), listOf(
        listOf("大象", "dà xiàng", "elephant", "The elephant is big."),
        listOf("长的", "cháng de", "long", "The giraffe has a long neck."),
        listOf("猴子", "hóu zi", "monkey", "The monkey eats a banana."),
        listOf("熊猫", "xióng māo", "panda", "The panda is black and white."),
    )),
    WordBook(4, 1, "英语四年级上册", "My Day", listOf(
        "I get up at seven o'clock." to "我七点起床。",
        "I have breakfast with my parents." to "我和父母一起吃早餐。",
        "School starts at eight." to "学校八点开始上课。",
        "After school I do my homework." to "放学后我做作业。",
    ), listOf(
        listOf("起床", "qǐ chuáng", "get up", "I get up early on Monday."),
        listOf("早餐", "zǎo cān", "breakfast", "I have milk for breakfast."),
        listOf("八", "bā", "eight", "The shop opens at eight."),
        listOf("作业", "zuò yè", "homework", "She finishes her homework."),
    )),
    WordBook(4, 2, "英语四年级下册", "The Weather", listOf(
        "It is sunny today." to "今天天气晴朗。",
        "Yesterday it was rainy." to "昨天下雨了。",
        "Take your umbrella." to "带上你的雨伞。",
        "It will be windy tomorrow." to "明天会刮风。",
    ), listOf(
        listOf("晴朗的", "qíng lǎng de", "sunny", "We play outside on sunny days."),
        listOf("下雨的", "xià yǔ de", "rainy", "I stay at home on rainy days."),
        listOf("雨伞", "yǔ sǎn", "umbrella", "My umbrella is yellow."),
        listOf("明天", "míng tiān", "tomorrow", "See you tomorrow."),
    )),
    WordBook(5, 1, "英语五年级上册", "My Hobbies", listOf(
        "I like reading stories." to "我喜欢读故事。",
        "My brother enjoys playing football." to "我哥哥喜欢踢足球。",
        "We often swim in summer." to "我们夏天经常游泳。",
        "What is your hobby?" to "你的爱好是什么？",
    ), listOf(
        listOf("足球", "zú qiú", "football", "They play football after school."),
        listOf("游泳", "yóu yǒng", "swim", "Can you swim?"),
        listOf("夏天", "xià tiān", "summer", "Summer is hot."),
        listOf("爱好", "ài hào", "hobby", "My hobby is drawing."),
    )),
    WordBook(5, 2, "英语五年级下册", "Healthy Food", listOf(
        "Vegetables are good for us." to "蔬菜对我们有好处。",
        "I drink milk every morning." to "我每天早上喝牛奶。",
        "Too much candy is bad for our teeth." to "吃太多糖果对牙齿不好。",
        "Let's eat more fruit." to "我们多吃水果吧。",
    ), listOf(
        listOf("牛奶", "niú nǎi", "milk", "The milk is warm."),
        listOf("早晨", "zǎo chen", "morning", "Good morning, class."),
        listOf("糖果", "táng guǒ", "candy", "The candy is sweet."),
        listOf("水果", "shuǐ guǒ", "fruit", "Fruit is good for you."),
    )),
    WordBook(6, 1, "英语六年级上册", "A Day in the Park", listOf(
        "Last Sunday we went to the park." to "上周日我们去了公园。",
        "I took a photo of the lake." to "我给湖拍了一张照片。",
        "My sister flew a kite." to "我妹妹放了风筝。",
        "We had a wonderful time." to "我们玩得很开心。",
    ), listOf(
        listOf("公园", "gōng yuán", "park", "There is a lake in the park."),
        listOf("照片", "zhào piàn", "photo", "This photo is very nice."),
        listOf("风筝", "fēng zheng", "kite", "The kite is flying high."),
        listOf("精彩的", "jīng cǎi de", "wonderful", "What a wonderful day!"),
    )),
    WordBook(6, 2, "英语六年级下册", "Growing Up", listOf(
        "Next year I will go to middle school." to "明年我将上中学。",
        "I am taller than last year." to "我比去年长高了。",
        "I want to be a doctor in the future." to "我将来想当一名医生。",
        "I will study hard." to "我会努力学习。",
    ), listOf(
        listOf("中学", "zhōng xué", "middle school", "My cousin studies at a middle school."),
        listOf("更高的", "gèng gāo de", "taller", "Tom is taller than me."),
        listOf("医生", "yī shēng", "doctor", "The doctor helps sick people."),
        listOf("将来", "jiāng lái", "future", "Robots will help us in the future."),
    )),
    WordBook(7, 1, "英语七年级上册", "Making Friends", listOf(
        "My name is Li Ming and I come from Beijing." to "我叫李明，来自北京。",
        "I am new in this class." to "我是这个班的新同学。",
        "Jenny sits next to me and she is very friendly." to "珍妮坐在我旁边，她非常友好。",
        "Now Jenny is my good friend." to "现在珍妮是我的好朋友。",
    ), listOf(
        listOf("来自", "lái zì", "come from", "Where do you come from?"),
        listOf("新的", "xīn de", "new", "I have a new bike."),
        listOf("友好的", "yǒu hǎo de", "friendly", "The people here are friendly."),
        listOf("朋友", "péng you", "friend", "A good friend is always there for you."),
    )),
    WordBook(7, 2, "英语七年级下册", "A School Trip", listOf(
        "Last Friday our class visited a museum." to "上周五我们班参观了一座博物馆。",
        "We saw old coins and a dinosaur model." to "我们看到了古老的钱币和一个恐龙模型。",
        "Our guide told us many interesting stories." to "导游给我们讲了许多有趣的故事。",
        "It was the best trip of the term." to "这是本学期最棒的一次旅行。",
    ), listOf(
        listOf("博物馆", "bó wù guǎn", "museum", "The museum opens at nine."),
        listOf("恐龙", "kǒng lóng", "dinosaur", "The dinosaur lived long ago."),
        listOf("导游", "dǎo yóu", "guide", "The guide speaks English well."),
        listOf("有趣的", "yǒu qù de", "interesting", "This book is very interesting."),
    )),
    WordBook(8, 1, "英语八年级上册", "Helping at Home", listOf(
        "Everyone in my family does some housework." to "我家每个人都做一些家务。",
        "My father cooks dinner on weekends." to "我爸爸周末做晚饭。",
        "I usually wash the dishes after meals." to "我通常饭后洗碗。",
        "Sharing the work makes our home happier." to "分担家务让我们的家更快乐。",
    ), listOf(
        listOf("每个人", "měi gè rén", "everyone", "Everyone likes the new teacher."),
        listOf("家务", "jiā wù", "housework", "I do housework every Saturday."),
        listOf("晚饭", "wǎn fàn", "dinner", "We have dinner at six."),
        listOf("通常", "tōng cháng", "usually", "She usually walks to school."),
    )),
    WordBook(8, 2, "英语八年级下册", "Saving Our Planet", listOf(
        "Our planet is in danger." to "我们的星球处于危险之中。",
        "We should save water and electricity." to "我们应该节约用水和用电。",
        "Please do not throw rubbish on the ground." to "请不要在地上乱扔垃圾。",
        "Let's plant more trees together." to "让我们一起多种树吧。",
    ), listOf(
        listOf("星球", "xīng qiú", "planet", "Earth is our home planet."),
        listOf("危险", "wēi xiǎn", "danger", "The sign warns of danger."),
        listOf("节约", "jié yuē", "save", "We can save paper by using both sides."),
        listOf("垃圾", "lā jī", "rubbish", "Put the rubbish in the bin."),
    )),
    WordBook(9, 1, "英语九年级上册", "Learning English", listOf(
        "Many students find English grammar difficult." to "许多学生觉得英语语法很难。",
        "Reading English books helps me learn new words." to "读英文书帮助我学习新单词。",
        "I also practise speaking with a partner." to "我还和同伴练习口语。",
        "Making mistakes is part of learning." to "犯错是学习的一部分。",
    ), listOf(
        listOf("语法", "yǔ fǎ", "grammar", "Good grammar makes writing clear."),
        listOf("困难的", "kùn nan de", "difficult", "The test was not difficult."),
        listOf("练习", "liàn xí", "practise", "We practise English every day."),
        listOf("同伴", "tóng bàn", "partner", "Work with a partner."),
    )),
    WordBook(9, 2, "英语九年级下册", "Great Inventions", listOf(
        "The telephone changed the way people communicate." to "电话改变了人们交流的方式。",
        "Today almost everyone carries a mobile phone." to "如今几乎每个人都带着手机。",
        "Some inventions happened by accident." to "有些发明是偶然产生的。",
        "Who knows what people will invent next?" to "谁知道人们接下来会发明什么呢？",
    ), listOf(
        listOf("电话", "diàn huà", "telephone", "The telephone is ringing."),
        listOf("交流", "jiāo liú", "communicate", "Animals communicate in many ways."),
        listOf("偶然", "ǒu rán", "by accident", "I found the key by accident."),
        listOf("发明", "fā míng", "invent", "He wants to invent a flying car."),
    )),
    WordBook(10, 1, "英语高一上册", "Teenage Life", listOf(
        "Senior high school is a new challenge for me." to "高中对我来说是一个新的挑战。",
        "I have joined the school volunteer club." to "我加入了学校的志愿者社团。",
        "Sometimes I feel stressed about exams." to "有时我对考试感到有压力。",
        "Talking to friends helps me relax." to "和朋友聊天帮助我放松。",
    ), listOf(
        listOf("挑战", "tiǎo zhàn", "challenge", "Climbing the mountain was a real challenge."),
        listOf("志愿者", "zhì yuàn zhě", "volunteer", "She works as a volunteer at the library."),
        listOf("有压力的", "yǒu yā lì de", "stressed", "He feels stressed before tests."),
        listOf("放松", "fàng sōng", "relax", "Listening to music helps me relax."),
    )),
    WordBook(10, 2, "英语高一下册", "Cultural Heritage", listOf(
        "The Great Wall is part of China's cultural heritage." to "长城是中国文化遗产的一部分。",
        "Every year millions of tourists visit it." to "每年有数百万游客参观它。",
        "Experts work hard to protect ancient buildings." to "专家们努力保护古建筑。",
        "We should respect and pass on our traditions." to "我们应该尊重并传承我们的传统。",
    ), listOf(
        listOf("遗产", "yí chǎn", "heritage", "Music is part of our heritage."),
        listOf("保护", "bǎo hù", "protect", "Laws protect wild animals."),
        listOf("古代的", "gǔ dài de", "ancient", "They studied an ancient city."),
        listOf("尊重", "zūn zhòng", "respect", "We should respect our elders."),
    )),
    WordBook(11, 1, "英语高二上册", "A Healthy Lifestyle", listOf(
        "A balanced diet gives your body the energy it needs." to "均衡的饮食为身体提供所需的能量。",
        "Regular exercise strengthens your heart." to "规律的锻炼能增强你的心脏。",
        "Teenagers need about eight hours of sleep." to "青少年大约需要八小时的睡眠。",
        "Small habits can make a big difference." to "小习惯能带来大改变。",
    ), listOf(
        listOf("饮食", "yǐn shí", "diet", "He changed his diet last year."),
        listOf("能量", "néng liàng", "energy", "Bananas give you quick energy."),
        listOf("锻炼", "duàn liàn", "exercise", "Swimming is good exercise."),
        listOf("睡眠", "shuì mián", "sleep", "Sleep is important for growth."),
    )),
    WordBook(11, 2, "英语高二下册", "Wildlife Protection", listOf(
        "Many species are disappearing from the earth." to "许多物种正在从地球上消失。",
        "Their habitat is being destroyed by human activity." to "它们的栖息地正被人类活动破坏。",
        "Nature reserves give endangered animals a safe home." to "自然保护区给濒危动物一个安全的家。",
        "Protecting wildlife means protecting ourselves." to "保护野生动物就是保护我们自己。",
    ), listOf(
        listOf("物种", "wù zhǒng", "species", "This species lives only in Africa."),
        listOf("栖息地", "qī xī dì", "habitat", "The forest is a habitat for many birds."),
        listOf("濒危的", "bīn wēi de", "endangered", "The tiger is an endangered animal."),
        listOf("野生动物", "yě shēng dòng wù", "wildlife", "The park is full of wildlife."),
    )),
    WordBook(12, 1, "英语高三上册", "Science and Technology", listOf(
        "Artificial intelligence is changing our daily lives." to "人工智能正在改变我们的日常生活。",
        "Scientists use data to make predictions." to "科学家利用数据做出预测。",
        "However, new technology also raises questions of privacy." to "然而，新技术也引发了隐私问题。",
        "We must use it responsibly." to "我们必须负责任地使用它。",
    ), listOf(
        listOf("人工智能", "rén gōng zhì néng", "artificial intelligence", "Artificial intelligence can translate languages."),
        listOf("数据", "shù jù", "data", "The data shows a clear trend."),
        listOf("隐私", "yǐn sī", "privacy", "Everyone has a right to privacy."),
        listOf("负责任地", "fù zé rèn de", "responsibly", "Please drive responsibly."),
    )),
    WordBook(12, 2, "英语高三下册", "Looking to the Future", listOf(
        "Graduation is the end of one journey and the start of another." to "毕业是一段旅程的结束，也是另一段旅程的开始。",
        "Some of us will go to university, while others will start working." to "我们中有些人将上大学，而另一些人将开始工作。",
        "Whatever we choose, we should keep our dreams alive." to "无论我们选择什么，都应该让梦想保持鲜活。",
        "The future belongs to those who prepare for it." to "未来属于那些为之做准备的人。",
    ), listOf(
        listOf("毕业", "bì yè", "graduation", "Her parents came to her graduation."),
        listOf("旅程", "lǚ chéng", "journey", "Life is a long journey."),
        listOf("大学", "dà xué", "university", "My sister studies at a university in Shanghai."),
        listOf("准备", "zhǔn bèi", "prepare", "We need to prepare for the exam."),
    )),
)
