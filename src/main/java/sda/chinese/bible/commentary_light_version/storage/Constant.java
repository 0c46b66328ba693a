/*
 * Provides static lookup tables that the app reads by index, plus two mutable statics: the default
 * version key and the expansion mount root. A chapter id is the sum of the chapter counts of the
 * earlier books plus the chapter number, so Exodus 1 is 50 + 1 = 51, and
 * BIBLE_VERSE_ARRAYLIST.get(51) gives 22 verses. Exodus, book 2, reads 出埃及記 at index 2 and 出埃及记 at
 * index 3. The Arrays.asList tables are fixed-size: add or remove throws
 * UnsupportedOperationException, and set changes the shared table for every caller.
 */
package sda.chinese.bible.commentary_light_version.storage;

import java.util.Arrays;
import java.util.List;

import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;

/**
 * Fixed facts of the 66 books (Genesis to Revelation) and the Bible content versions. A version
 * key is the locale stored under BIBLE_LOCALE or BIBLE_SECOND_LOCALE and bound as the locale of
 * the verse content queries.
 */
public class Constant {

    /**
     * Traditional Chinese versions.
     */
    public static final List<BibleVersion> BIBLE_CONTENT_VERSION_TC = Arrays.asList(
            new BibleVersion("tc", "和合本", "和合本")
    );

    /**
     * Simplified Chinese versions. "cn" is the key the app sets as the default for simplified
     * Chinese, and "cn_rcuv" the one SplashActivity stores when the stored key is one of these.
     */
    public static final List<BibleVersion> BIBLE_CONTENT_VERSION_CN = Arrays.asList(
            new BibleVersion("cn", "和合本", "和合本"),
            new BibleVersion("cn_rcuv", "和合本修订版", "修订版")
    );

    /**
     * English versions, offered as the second version.
     */
    public static final List<BibleVersion> BIBLE_CONTENT_VERSION_EN = Arrays.asList(
            new BibleVersion("en_nasb", "New American Standard Bible", "NASB")
    );

    /**
     * The content version in use when no BIBLE_LOCALE is stored. It starts as "tc", since the
     * app starts in the Hong Kong locale; the screens that change the language or the version
     * assign it.
     */
    public static String BIBLE_CONTENT_VERSION_DEFAULT = "tc";

    /**
     * Number of chapters of each book. Index 0 is book 1.
     */
    public static final List<Integer> BIBLE_CHAPTER_ARRAYLIST = Arrays.asList(
            50, // 1 Genesis
            40, // 2 Exodus
            27, // 3 Leviticus
            36, // 4 Numbers
            34, // 5 Deuteronomy
            24, // 6 Joshua
            21, // 7 Judges
            4, // 8 Ruth
            31, // 9 1 Samuel
            24, // 10 2 Samuel
            22, // 11 1 Kings
            25, // 12 2 Kings
            29, // 13 1 Chronicles
            36, // 14 2 Chronicles
            10, // 15 Ezra
            13, // 16 Nehemiah
            10, // 17 Esther
            42, // 18 Job
            150, // 19 Psalms
            31, // 20 Proverbs
            12, // 21 Ecclesiastes
            8, // 22 Song of Songs
            66, // 23 Isaiah
            52, // 24 Jeremiah
            5, // 25 Lamentations
            48, // 26 Ezekiel
            12, // 27 Daniel
            14, // 28 Hosea
            3, // 29 Joel
            9, // 30 Amos
            1, // 31 Obadiah
            4, // 32 Jonah
            7, // 33 Micah
            3, // 34 Nahum
            3, // 35 Habakkuk
            3, // 36 Zephaniah
            2, // 37 Haggai
            14, // 38 Zechariah
            4, // 39 Malachi
            28, // 40 Matthew
            16, // 41 Mark
            24, // 42 Luke
            21, // 43 John
            28, // 44 Acts
            16, // 45 Romans
            16, // 46 1 Corinthians
            13, // 47 2 Corinthians
            6, // 48 Galatians
            6, // 49 Ephesians
            4, // 50 Philippians
            4, // 51 Colossians
            5, // 52 1 Thessalonians
            3, // 53 2 Thessalonians
            6, // 54 1 Timothy
            4, // 55 2 Timothy
            3, // 56 Titus
            1, // 57 Philemon
            13, // 58 Hebrews
            5, // 59 James
            5, // 60 1 Peter
            3, // 61 2 Peter
            5, // 62 1 John
            1, // 63 2 John
            1, // 64 3 John
            1, // 65 Jude
            22 // 66 Revelation
    );

    /**
     * Two names per book, traditional then simplified: book n (from 1) is at 2 * (n - 1) and
     * 2 * (n - 1) + 1.
     */
    public static final List<String> BIBLE_NAME_ARRAYLIST = Arrays.asList(
            "創世記", "创世记",
            "出埃及記", "出埃及记",
            "利未記", "利未记",
            "民數記", "民数记",
            "申命記", "申命记",
            "約書亞記", "约书亚记",
            "士師記", "士师记",
            "路得記", "路得记",
            "撒母耳記上", "撒母耳记上",
            "撒母耳記下", "撒母耳记下",
            "列王紀上", "列王纪上",
            "列王紀下", "列王纪下",
            "歷代志上", "历代志上",
            "歷代志下", "历代志下",
            "以斯拉記", "以斯拉记",
            "尼希米記", "尼希米记",
            "以斯帖記", "以斯帖记",
            "約伯記", "约伯记",
            "詩篇", "诗篇",
            "箴言", "箴言",
            "傳道書", "传道书",
            "雅歌", "雅歌",
            "以賽亞書", "以赛亚书",
            "耶利米書", "耶利米书",
            "耶利米哀歌", "耶利米哀歌",
            "以西結書", "以西结书",
            "但以理書", "但以理书",
            "何西阿書", "何西阿书",
            "約珥書", "约珥书",
            "阿摩司書", "阿摩司书",
            "俄巴底亞書", "俄巴底亚书",
            "約拿書", "约拿书",
            "彌迦書", "弥迦书",
            "那鴻書", "那鸿书",
            "哈巴谷書", "哈巴谷书",
            "西番雅書", "西番雅书",
            "哈該書", "哈该书",
            "撒迦利亞書", "撒迦利亚书",
            "瑪拉基書", "玛拉基书",
            "馬太福音", "马太福音",
            "馬可福音", "马可福音",
            "路加福音", "路加福音",
            "約翰福音", "约翰福音",
            "使徒行傳", "使徒行传",
            "羅馬書", "罗马书",
            "哥林多前書", "哥林多前书",
            "哥林多後書", "哥林多后书",
            "加拉太書", "加拉太书",
            "以弗所書", "以弗所书",
            "腓立比書", "腓立比书",
            "歌羅西書", "歌罗西书",
            "帖撒羅尼迦前書", "帖撒罗尼迦前书",
            "帖撒羅尼迦後書", "帖撒罗尼迦后书",
            "提摩太前書", "提摩太前书",
            "提摩太後書", "提摩太后书",
            "提多書", "提多书",
            "腓利門書", "腓利门书",
            "希伯來書", "希伯来书",
            "雅各書", "雅各书",
            "彼得前書", "彼得前书",
            "彼得後書", "彼得后书",
            "約翰一書", "约翰一书",
            "約翰二書", "约翰二书",
            "約翰三書", "约翰三书",
            "猶大書", "犹大书",
            "啟示錄", "启示录"
    );

    /**
     * Short names, two per book in the same order as BIBLE_NAME_ARRAYLIST.
     */
    public static final List<String> BIBLE_SHORT_NAME_ARRAYLIST = Arrays.asList(
            "創", "创",
            "出", "出",
            "利", "利",
            "民", "民",
            "申", "申",
            "書", "书",
            "士", "士",
            "得", "得",
            "撒上", "撒上",
            "撒下", "撒下",
            "王上", "王上",
            "王下", "王下",
            "代上", "代上",
            "代下", "代下",
            "拉", "拉",
            "尼", "尼",
            "斯", "斯",
            "伯", "伯",
            "詩", "诗",
            "箴", "箴",
            "傳", "传",
            "歌", "歌",
            "賽", "赛",
            "耶", "耶",
            "哀", "哀",
            "結", "结",
            "但", "但",
            "何", "何",
            "珥", "珥",
            "摩", "摩",
            "俄", "俄",
            "拿", "拿",
            "彌", "弥",
            "鴻", "鸿",
            "哈", "哈",
            "番", "番",
            "該", "该",
            "亞", "亚",
            "瑪", "玛",
            "太", "太",
            "可", "可",
            "路", "路",
            "約", "约",
            "徒", "徒",
            "羅", "罗",
            "林前", "林前",
            "林後", "林后",
            "加", "加",
            "弗", "弗",
            "腓", "腓",
            "西", "西",
            "帖前", "帖前",
            "帖後", "帖后",
            "提前", "提前",
            "提後", "提后",
            "多", "多",
            "門", "门",
            "來", "来",
            "雅", "雅",
            "彼前", "彼前",
            "彼後", "彼后",
            "約壹", "约壹",
            "約貳", "约贰",
            "約參", "约叁",
            "猶", "犹",
            "啟", "启"
    );

    /**
     * Number of verses of each chapter, read by chapter id: chapters are numbered from 1 across
     * the whole Bible in book order (Genesis 1 is 1, Revelation 22 is 1189), and index 0 holds
     * no chapter.
     */
    public static final List<Integer> BIBLE_VERSE_ARRAYLIST = Arrays.asList(
            0,
            // 1 Genesis
            31, 25, 24, 26, 32, 22, 24, 22, 29, 32, 32, 20, 18, 24, 21, 16, 27, 33, 38, 18, 34, 24, 20, 67, 34,
            35, 46, 22, 35, 43, 55, 32, 20, 31, 29, 43, 36, 30, 23, 23, 57, 38, 34, 34, 28, 34, 31, 22, 33, 26,
            // 2 Exodus
            22, 25, 22, 31, 23, 30, 25, 32, 35, 29, 10, 51, 22, 31, 27, 36, 16, 27, 25, 26, 36, 31, 33, 18, 40,
            37, 21, 43, 46, 38, 18, 35, 23, 35, 35, 38, 29, 31, 43, 38,
            // 3 Leviticus
            17, 16, 17, 35, 19, 30, 38, 36, 24, 20, 47, 8, 59, 57, 33, 34, 16, 30, 37, 27, 24, 33, 44, 23, 55,
            46, 34,
            // 4 Numbers
            54, 34, 51, 49, 31, 27, 89, 26, 23, 36, 35, 16, 33, 45, 41, 50, 13, 32, 22, 29, 35, 41, 30, 25, 18,
            65, 23, 31, 40, 16, 54, 42, 56, 29, 34, 13,
            // 5 Deuteronomy
            46, 37, 29, 49, 33, 25, 26, 20, 29, 22, 32, 32, 18, 29, 23, 22, 20, 22, 21, 20, 23, 30, 25, 22, 19,
            19, 26, 68, 29, 20, 30, 52, 29, 12,
            // 6 Joshua
            18, 24, 17, 24, 15, 27, 26, 35, 27, 43, 23, 24, 33, 15, 63, 10, 18, 28, 51, 9, 45, 34, 16, 33,
            // 7 Judges
            36, 23, 31, 24, 31, 40, 25, 35, 57, 18, 40, 15, 25, 20, 20, 31, 13, 31, 30, 48, 25,
            // 8 Ruth
            22, 23, 18, 22,
            // 9 1 Samuel
            28, 36, 21, 22, 12, 21, 17, 22, 27, 27, 15, 25, 23, 52, 35, 23, 58, 30, 24, 42, 15, 23, 29, 22, 44,
            25, 12, 25, 11, 31, 13,
            // 10 2 Samuel
            27, 32, 39, 12, 25, 23, 29, 18, 13, 19, 27, 31, 39, 33, 37, 23, 29, 33, 43, 26, 22, 51, 39, 25,
            // 11 1 Kings
            53, 46, 28, 34, 18, 38, 51, 66, 28, 29, 43, 33, 34, 31, 34, 34, 24, 46, 21, 43, 29, 53,
            // 12 2 Kings
            18, 25, 27, 44, 27, 33, 20, 29, 37, 36, 21, 21, 25, 29, 38, 20, 41, 37, 37, 21, 26, 20, 37, 20, 30,
            // 13 1 Chronicles
            54, 55, 24, 43, 26, 81, 40, 40, 44, 14, 47, 40, 14, 17, 29, 43, 27, 17, 19, 8, 30, 19, 32, 31, 31,
            32, 34, 21, 30,
            // 14 2 Chronicles
            17, 18, 17, 22, 14, 42, 22, 18, 31, 19, 23, 16, 22, 15, 19, 14, 19, 34, 11, 37, 20, 12, 21, 27, 28,
            23, 9, 27, 36, 27, 21, 33, 25, 33, 27, 23,
            // 15 Ezra
            11, 70, 13, 24, 17, 22, 28, 36, 15, 44,
            // 16 Nehemiah
            11, 20, 32, 23, 19, 19, 73, 18, 38, 39, 36, 47, 31,
            // 17 Esther
            22, 23, 15, 17, 14, 14, 10, 17, 32, 3,
            // 18 Job
            22, 13, 26, 21, 27, 30, 21, 22, 35, 22, 20, 25, 28, 22, 35, 22, 16, 21, 29, 29, 34, 30, 17, 25, 6,
            14, 23, 28, 25, 31, 40, 22, 33, 37, 16, 33, 24, 41, 30, 24, 34, 17,
            // 19 Psalms
            6, 12, 8, 8, 12, 10, 17, 9, 20, 18, 7, 8, 6, 7, 5, 11, 15, 50, 14, 9, 13, 31, 6, 10, 22,
            12, 14, 9, 11, 12, 24, 11, 22, 22, 28, 12, 40, 22, 13, 17, 13, 11, 5, 26, 17, 11, 9, 14, 20, 23,
            19, 9, 6, 7, 23, 13, 11, 11, 17, 12, 8, 12, 11, 10, 13, 20, 7, 35, 36, 5, 24, 20, 28, 23, 10,
            12, 20, 72, 13, 19, 16, 8, 18, 12, 13, 17, 7, 18, 52, 17, 16, 15, 5, 23, 11, 13, 12, 9, 9, 5,
            8, 28, 22, 35, 45, 48, 43, 13, 31, 7, 10, 10, 9, 8, 18, 19, 2, 29, 176, 7, 8, 9, 4, 8, 5,
            6, 5, 6, 8, 8, 3, 18, 3, 3, 21, 26, 9, 8, 24, 13, 10, 7, 12, 15, 21, 10, 20, 14, 9, 6,
            // 20 Proverbs
            33, 22, 35, 27, 23, 35, 27, 36, 18, 32, 31, 28, 25, 35, 33, 33, 28, 24, 29, 30, 31, 29, 35, 34, 28,
            28, 27, 28, 27, 33, 31,
            // 21 Ecclesiastes
            18, 26, 22, 16, 20, 12, 29, 17, 18, 20, 10, 14,
            // 22 Song of Songs
            17, 17, 11, 16, 16, 13, 13, 14,
            // 23 Isaiah
            31, 22, 26, 6, 30, 13, 25, 22, 21, 34, 16, 6, 22, 32, 9, 14, 14, 7, 25, 6, 17, 25, 18, 23, 12,
            21, 13, 29, 24, 33, 9, 20, 24, 17, 10, 22, 38, 22, 8, 31, 29, 25, 28, 28, 25, 13, 15, 22, 26, 11,
            23, 15, 12, 17, 13, 12, 21, 14, 21, 22, 11, 12, 19, 12, 25, 24,
            // 24 Jeremiah
            19, 37, 25, 31, 31, 30, 34, 22, 26, 25, 23, 17, 27, 22, 21, 21, 27, 23, 15, 18, 14, 30, 40, 10, 38,
            24, 22, 17, 32, 24, 40, 44, 26, 22, 19, 32, 21, 28, 18, 16, 18, 22, 13, 30, 5, 28, 7, 47, 39, 46,
            64, 34,
            // 25 Lamentations
            22, 22, 66, 22, 22,
            // 26 Ezekiel
            28, 10, 27, 17, 17, 14, 27, 18, 11, 22, 25, 28, 23, 23, 8, 63, 24, 32, 14, 49, 32, 31, 49, 27, 17,
            21, 36, 26, 21, 26, 18, 32, 33, 31, 15, 38, 28, 23, 29, 49, 26, 20, 27, 31, 25, 24, 23, 35,
            // 27 Daniel
            21, 49, 30, 37, 31, 28, 28, 27, 27, 21, 45, 13,
            // 28 Hosea
            11, 23, 5, 19, 15, 11, 16, 14, 17, 15, 12, 14, 16, 9,
            // 29 Joel
            20, 32, 21,
            // 30 Amos
            15, 16, 15, 13, 27, 14, 17, 14, 15,
            // 31 Obadiah
            21,
            // 32 Jonah
            17, 10, 10, 11,
            // 33 Micah
            16, 13, 12, 13, 15, 16, 20,
            // 34 Nahum
            15, 13, 19,
            // 35 Habakkuk
            17, 20, 19,
            // 36 Zephaniah
            18, 15, 20,
            // 37 Haggai
            15, 23,
            // 38 Zechariah
            21, 13, 10, 14, 11, 15, 14, 23, 17, 12, 17, 14, 9, 21,
            // 39 Malachi
            14, 17, 18, 6,
            // 40 Matthew
            25, 23, 17, 25, 48, 34, 29, 34, 38, 42, 30, 50, 58, 36, 39, 28, 27, 35, 30, 34, 46, 46, 39, 51, 46,
            75, 66, 20,
            // 41 Mark
            45, 28, 35, 41, 43, 56, 37, 38, 50, 52, 33, 44, 37, 72, 47, 20,
            // 42 Luke
            80, 52, 38, 44, 39, 49, 50, 56, 62, 42, 54, 59, 35, 35, 32, 31, 37, 43, 48, 47, 38, 71, 56, 53,
            // 43 John
            51, 25, 36, 54, 47, 71, 53, 59, 41, 42, 57, 50, 38, 31, 27, 33, 26, 40, 42, 31, 25,
            // 44 Acts
            26, 47, 26, 37, 42, 15, 60, 40, 43, 48, 30, 25, 52, 28, 41, 40, 34, 28, 41, 38, 40, 30, 35, 27, 27,
            32, 44, 31,
            // 45 Romans
            32, 29, 31, 25, 21, 23, 25, 39, 33, 21, 36, 21, 14, 23, 33, 27,
            // 46 1 Corinthians
            31, 16, 23, 21, 13, 20, 40, 13, 27, 33, 34, 31, 13, 40, 58, 24,
            // 47 2 Corinthians
            24, 17, 18, 18, 21, 18, 16, 24, 15, 18, 33, 21, 14,
            // 48 Galatians
            24, 21, 29, 31, 26, 18,
            // 49 Ephesians
            23, 22, 21, 32, 33, 24,
            // 50 Philippians
            30, 30, 21, 23,
            // 51 Colossians
            29, 23, 25, 18,
            // 52 1 Thessalonians
            10, 20, 13, 18, 28,
            // 53 2 Thessalonians
            12, 17, 18,
            // 54 1 Timothy
            20, 15, 16, 16, 25, 21,
            // 55 2 Timothy
            18, 26, 17, 22,
            // 56 Titus
            16, 15, 15,
            // 57 Philemon
            25,
            // 58 Hebrews
            14, 18, 19, 16, 14, 20, 28, 13, 28, 39, 40, 29, 25,
            // 59 James
            27, 26, 18, 17, 20,
            // 60 1 Peter
            25, 25, 22, 19, 14,
            // 61 2 Peter
            21, 22, 18,
            // 62 1 John
            10, 29, 24, 21, 21,
            // 63 2 John
            13,
            // 64 3 John
            14,
            // 65 Jude
            25,
            // 66 Revelation
            20, 29, 22, 11, 14, 17, 17, 13, 21, 11, 19, 17, 18, 20, 8, 21, 18, 24, 21, 15, 27, 21
    );

    /**
     * Mount root of the APK expansion file, null until SplashActivity has mounted it.
     */
    private static String expansionRootPathRef;

    /**
     * Returns null until setExpansionRootPathRef has run, so code that builds file paths from it
     * must run after SplashActivity's mount or handle null.
     */
    public static String getExpansionRootPathRef() {
        // The field is a plain static, so every activity in the process reads this one value.
        return expansionRootPathRef;
    }

    /**
     * Stores the mount root for all later getExpansionRootPathRef calls in the process. The value
     * is held only in memory, so a newly started process reads null until it is set again.
     */
    public static void setExpansionRootPathRef(String pathRef) {
        expansionRootPathRef = pathRef;
    }
}
