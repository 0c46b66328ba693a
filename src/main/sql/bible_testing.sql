-- The app's shipped database, built into the asset databases/bible_testing by build/prepare.sh
-- (which also sets PRAGMA user_version = 96). storage/provider/InternalDatabase copies it on first
-- start; no code creates these tables.
--
-- Conventions the code relies on:
--   bible_chapter._id   counts chapters across the whole Bible (Genesis 1 = 1, Exodus 1 = 51,
--                       Revelation 22 = 1189), as BookActivity computes it from the chapter counts;
--   bible_chapter.chapter_num is 0-based (chapter 1 = 0): the screens show chapter_num + 1;
--   bible_verse._id     counts verses across the whole Bible (Genesis 1:1 = 1, John 3:16 = 26137,
--                       Revelation 22:21 = 31102), by the verse counts of storage/Constant;
--   plan_details.chapter_id is the 1-based chapter (BiblePlanCP joins it to chapter_num + 1);
--   bible_verse_locale_contents.locale_contents_idx holds the Bible version keys that
--                       BIBLE_LOCALE / BIBLE_SECOND_LOCALE bind: tc, cn, cn_rcuv, en_nasb;
--   commentaries and dictionary words/definitions are keyed tw / cn (LocaleHelper.getLocaleName);
--   verse dictionary, dot and chain reference positions are 1-based character positions in the
--                       Chinese verse text.
-- Sample verse text: Chinese Union Version (traditional for tc, simplified for cn; the cn_rcuv
-- rows carry the same simplified CUV wording) and the King James Version under en_nasb.

-- ---------------------------------------------------------------- settings and basic data

-- The single settings row (_id = 1): is_first_launched 0 means the tutorial has not been
-- dismissed for good (BasicDataCP.isFirstLaunched is true while it is 0 or less); scripture_id is
-- the daily scripture shown on the home page.
CREATE TABLE basicdata (
    _id integer primary key,
    scripture_id integer,
    is_first_launched integer default 0
);
INSERT INTO basicdata (_id, scripture_id, is_first_launched) VALUES (1, 1, 0);

CREATE TABLE basicdata_banner (
    _id integer primary key,
    img_url varchar(255),
    link varchar(255)
);

-- Book categories: the Old and New Testament are the two lowest ids (the screens read entries 0
-- and 1 of the list ordered by _id), then two sub-categories.
CREATE TABLE basicdata_bible_category (
    _id integer primary key,
    sort_order integer,
    item_cn varchar(255),
    item_tc varchar(255)
);
INSERT INTO basicdata_bible_category (_id, sort_order, item_cn, item_tc) VALUES (1, 1, '旧约', '舊約');
INSERT INTO basicdata_bible_category (_id, sort_order, item_cn, item_tc) VALUES (2, 2, '新约', '新約');
INSERT INTO basicdata_bible_category (_id, sort_order, item_cn, item_tc) VALUES (3, 3, '摩西五经', '摩西五經');
INSERT INTO basicdata_bible_category (_id, sort_order, item_cn, item_tc) VALUES (4, 4, '福音书', '福音書');

CREATE TABLE basicdata_book_to_category (
    _id integer primary key,
    book_category_id integer,
    book_id integer
);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (1, 1, 1);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (2, 1, 2);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (3, 1, 3);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (4, 1, 4);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (5, 1, 5);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (6, 1, 6);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (7, 1, 7);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (8, 1, 8);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (9, 1, 9);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (10, 1, 10);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (11, 1, 11);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (12, 1, 12);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (13, 1, 13);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (14, 1, 14);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (15, 1, 15);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (16, 1, 16);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (17, 1, 17);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (18, 1, 18);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (19, 1, 19);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (20, 1, 20);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (21, 1, 21);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (22, 1, 22);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (23, 1, 23);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (24, 1, 24);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (25, 1, 25);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (26, 1, 26);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (27, 1, 27);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (28, 1, 28);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (29, 1, 29);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (30, 1, 30);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (31, 1, 31);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (32, 1, 32);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (33, 1, 33);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (34, 1, 34);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (35, 1, 35);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (36, 1, 36);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (37, 1, 37);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (38, 1, 38);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (39, 1, 39);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (40, 2, 40);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (41, 2, 41);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (42, 2, 42);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (43, 2, 43);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (44, 2, 44);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (45, 2, 45);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (46, 2, 46);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (47, 2, 47);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (48, 2, 48);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (49, 2, 49);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (50, 2, 50);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (51, 2, 51);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (52, 2, 52);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (53, 2, 53);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (54, 2, 54);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (55, 2, 55);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (56, 2, 56);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (57, 2, 57);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (58, 2, 58);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (59, 2, 59);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (60, 2, 60);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (61, 2, 61);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (62, 2, 62);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (63, 2, 63);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (64, 2, 64);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (65, 2, 65);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (66, 2, 66);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (67, 3, 1);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (68, 3, 2);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (69, 3, 3);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (70, 3, 4);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (71, 3, 5);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (72, 4, 40);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (73, 4, 41);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (74, 4, 42);
INSERT INTO basicdata_book_to_category (_id, book_category_id, book_id) VALUES (75, 4, 43);

CREATE TABLE basicdata_magazine_category (
    _id integer primary key,
    sort_order integer,
    item_cn varchar(255),
    item_tc varchar(255)
);

CREATE TABLE basicdata_magazine_to_category (
    _id integer primary key,
    magazine_category_id integer,
    magazine_id integer
);

CREATE TABLE basicdata_video_category (
    _id integer primary key,
    sort_order integer,
    item_cn varchar(255),
    item_tc varchar(255)
);

CREATE TABLE basicdata_video_source_category (
    _id integer primary key,
    sort_order integer,
    item_cn varchar(255),
    item_tc varchar(255)
);

CREATE TABLE basicdata_video_to_category (
    _id integer primary key,
    video_category_id integer,
    video_id integer
);

CREATE TABLE basicdata_egw_category (
    _id integer primary key,
    sort_order integer,
    item_cn varchar(255),
    item_tc varchar(255)
);
-- No sync writes these: the EGW tabs ship with the database (the server's egw_category).
INSERT INTO basicdata_egw_category (_id, sort_order, item_cn, item_tc) VALUES (1, 1, '灵修丛书', '靈修叢書');
INSERT INTO basicdata_egw_category (_id, sort_order, item_cn, item_tc) VALUES (2, 2, '历史丛书', '歷史叢書');

-- ---------------------------------------------------------------- books and chapters

-- Column order matters: BasicDataCP.getAllBooknCategory reads "select *" by position.
-- color_theme is the book's sub-category index (GlobalVariable.getCategoryBookThemeColor);
-- name is the English name; the summary_*_bg columns name the summary PDF in bible_asset/ or the
-- app's files, summary_tc / summary_cn its path on the content server.
CREATE TABLE bible_book (
    _id integer primary key,
    version integer,
    book_num integer,
    name_tc varchar(255),
    name_cn varchar(255),
    short_name_tc varchar(255),
    short_name_cn varchar(255),
    is_recommended integer default 0,
    is_most_view integer default 0,
    color_theme integer,
    name text,
    summary_tc_bg text,
    summary_cn_bg text,
    summary_tc text,
    summary_cn text,
    is_download integer default 0
);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (1, 1, 1, '創世記', '创世记', '創', '创', 0, 0, 2, 'Genesis', 'bible_book_summary_tc_pdf_1', 'bible_book_summary_cn_pdf_1', '/uploads/book/1/summary_tc.pdf', '/uploads/book/1/summary_cn.pdf', 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (2, 1, 2, '出埃及記', '出埃及记', '出', '出', 0, 0, 2, 'Exodus', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (3, 1, 3, '利未記', '利未记', '利', '利', 0, 0, 2, 'Leviticus', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (4, 1, 4, '民數記', '民数记', '民', '民', 0, 0, 2, 'Numbers', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (5, 1, 5, '申命記', '申命记', '申', '申', 0, 0, 2, 'Deuteronomy', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (6, 1, 6, '約書亞記', '约书亚记', '書', '书', 0, 0, 3, 'Joshua', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (7, 1, 7, '士師記', '士师记', '士', '士', 0, 0, 3, 'Judges', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (8, 1, 8, '路得記', '路得记', '得', '得', 0, 0, 3, 'Ruth', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (9, 1, 9, '撒母耳記上', '撒母耳记上', '撒上', '撒上', 0, 0, 3, '1 Samuel', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (10, 1, 10, '撒母耳記下', '撒母耳记下', '撒下', '撒下', 0, 0, 3, '2 Samuel', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (11, 1, 11, '列王紀上', '列王纪上', '王上', '王上', 0, 0, 3, '1 Kings', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (12, 1, 12, '列王紀下', '列王纪下', '王下', '王下', 0, 0, 3, '2 Kings', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (13, 1, 13, '歷代志上', '历代志上', '代上', '代上', 0, 0, 3, '1 Chronicles', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (14, 1, 14, '歷代志下', '历代志下', '代下', '代下', 0, 0, 3, '2 Chronicles', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (15, 1, 15, '以斯拉記', '以斯拉记', '拉', '拉', 0, 0, 3, 'Ezra', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (16, 1, 16, '尼希米記', '尼希米记', '尼', '尼', 0, 0, 3, 'Nehemiah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (17, 1, 17, '以斯帖記', '以斯帖记', '斯', '斯', 0, 0, 3, 'Esther', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (18, 1, 18, '約伯記', '约伯记', '伯', '伯', 0, 0, 4, 'Job', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (19, 1, 19, '詩篇', '诗篇', '詩', '诗', 0, 0, 4, 'Psalms', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (20, 1, 20, '箴言', '箴言', '箴', '箴', 0, 0, 4, 'Proverbs', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (21, 1, 21, '傳道書', '传道书', '傳', '传', 0, 0, 4, 'Ecclesiastes', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (22, 1, 22, '雅歌', '雅歌', '歌', '歌', 0, 0, 4, 'Song of Solomon', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (23, 1, 23, '以賽亞書', '以赛亚书', '賽', '赛', 0, 0, 5, 'Isaiah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (24, 1, 24, '耶利米書', '耶利米书', '耶', '耶', 0, 0, 5, 'Jeremiah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (25, 1, 25, '耶利米哀歌', '耶利米哀歌', '哀', '哀', 0, 0, 5, 'Lamentations', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (26, 1, 26, '以西結書', '以西结书', '結', '结', 0, 0, 5, 'Ezekiel', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (27, 1, 27, '但以理書', '但以理书', '但', '但', 0, 0, 5, 'Daniel', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (28, 1, 28, '何西阿書', '何西阿书', '何', '何', 0, 0, 6, 'Hosea', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (29, 1, 29, '約珥書', '约珥书', '珥', '珥', 0, 0, 6, 'Joel', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (30, 1, 30, '阿摩司書', '阿摩司书', '摩', '摩', 0, 0, 6, 'Amos', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (31, 1, 31, '俄巴底亞書', '俄巴底亚书', '俄', '俄', 0, 0, 6, 'Obadiah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (32, 1, 32, '約拿書', '约拿书', '拿', '拿', 0, 0, 6, 'Jonah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (33, 1, 33, '彌迦書', '弥迦书', '彌', '弥', 0, 0, 6, 'Micah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (34, 1, 34, '那鴻書', '那鸿书', '鴻', '鸿', 0, 0, 6, 'Nahum', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (35, 1, 35, '哈巴谷書', '哈巴谷书', '哈', '哈', 0, 0, 6, 'Habakkuk', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (36, 1, 36, '西番雅書', '西番雅书', '番', '番', 0, 0, 6, 'Zephaniah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (37, 1, 37, '哈該書', '哈该书', '該', '该', 0, 0, 6, 'Haggai', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (38, 1, 38, '撒迦利亞書', '撒迦利亚书', '亞', '亚', 0, 0, 6, 'Zechariah', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (39, 1, 39, '瑪拉基書', '玛拉基书', '瑪', '玛', 0, 0, 6, 'Malachi', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (40, 1, 40, '馬太福音', '马太福音', '太', '太', 0, 0, 7, 'Matthew', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (41, 1, 41, '馬可福音', '马可福音', '可', '可', 0, 0, 7, 'Mark', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (42, 1, 42, '路加福音', '路加福音', '路', '路', 0, 0, 7, 'Luke', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (43, 1, 43, '約翰福音', '约翰福音', '約', '约', 0, 0, 7, 'John', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (44, 1, 44, '使徒行傳', '使徒行传', '徒', '徒', 0, 0, 8, 'Acts', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (45, 1, 45, '羅馬書', '罗马书', '羅', '罗', 0, 0, 9, 'Romans', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (46, 1, 46, '哥林多前書', '哥林多前书', '林前', '林前', 0, 0, 9, '1 Corinthians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (47, 1, 47, '哥林多後書', '哥林多后书', '林後', '林后', 0, 0, 9, '2 Corinthians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (48, 1, 48, '加拉太書', '加拉太书', '加', '加', 0, 0, 9, 'Galatians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (49, 1, 49, '以弗所書', '以弗所书', '弗', '弗', 0, 0, 9, 'Ephesians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (50, 1, 50, '腓立比書', '腓立比书', '腓', '腓', 0, 0, 9, 'Philippians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (51, 1, 51, '歌羅西書', '歌罗西书', '西', '西', 0, 0, 9, 'Colossians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (52, 1, 52, '帖撒羅尼迦前書', '帖撒罗尼迦前书', '帖前', '帖前', 0, 0, 9, '1 Thessalonians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (53, 1, 53, '帖撒羅尼迦後書', '帖撒罗尼迦后书', '帖後', '帖后', 0, 0, 9, '2 Thessalonians', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (54, 1, 54, '提摩太前書', '提摩太前书', '提前', '提前', 0, 0, 9, '1 Timothy', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (55, 1, 55, '提摩太後書', '提摩太后书', '提後', '提后', 0, 0, 9, '2 Timothy', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (56, 1, 56, '提多書', '提多书', '多', '多', 0, 0, 9, 'Titus', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (57, 1, 57, '腓利門書', '腓利门书', '門', '门', 0, 0, 9, 'Philemon', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (58, 1, 58, '希伯來書', '希伯来书', '來', '来', 0, 0, 9, 'Hebrews', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (59, 1, 59, '雅各書', '雅各书', '雅', '雅', 0, 0, 10, 'James', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (60, 1, 60, '彼得前書', '彼得前书', '彼前', '彼前', 0, 0, 10, '1 Peter', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (61, 1, 61, '彼得後書', '彼得后书', '彼後', '彼后', 0, 0, 10, '2 Peter', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (62, 1, 62, '約翰一書', '约翰一书', '約一', '约一', 0, 0, 10, '1 John', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (63, 1, 63, '約翰二書', '约翰二书', '約二', '约二', 0, 0, 10, '2 John', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (64, 1, 64, '約翰三書', '约翰三书', '約三', '约三', 0, 0, 10, '3 John', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (65, 1, 65, '猶大書', '犹大书', '猶', '犹', 0, 0, 10, 'Jude', NULL, NULL, NULL, NULL, 1);
INSERT INTO bible_book (_id, version, book_num, name_tc, name_cn, short_name_tc, short_name_cn, is_recommended, is_most_view, color_theme, name, summary_tc_bg, summary_cn_bg, summary_tc, summary_cn, is_download) VALUES (66, 1, 66, '啟示錄', '启示录', '啟', '启', 0, 0, 11, 'Revelation', NULL, NULL, NULL, NULL, 1);

-- One row per chapter of the 66 books.
CREATE TABLE bible_chapter (
    _id integer primary key,
    version integer,
    bible_book_id integer,
    chapter_num integer,
    chapters_idx integer
);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1, 1, 1, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (2, 1, 1, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (3, 1, 1, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (4, 1, 1, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (5, 1, 1, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (6, 1, 1, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (7, 1, 1, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (8, 1, 1, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (9, 1, 1, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (10, 1, 1, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (11, 1, 1, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (12, 1, 1, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (13, 1, 1, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (14, 1, 1, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (15, 1, 1, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (16, 1, 1, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (17, 1, 1, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (18, 1, 1, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (19, 1, 1, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (20, 1, 1, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (21, 1, 1, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (22, 1, 1, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (23, 1, 1, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (24, 1, 1, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (25, 1, 1, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (26, 1, 1, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (27, 1, 1, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (28, 1, 1, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (29, 1, 1, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (30, 1, 1, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (31, 1, 1, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (32, 1, 1, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (33, 1, 1, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (34, 1, 1, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (35, 1, 1, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (36, 1, 1, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (37, 1, 1, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (38, 1, 1, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (39, 1, 1, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (40, 1, 1, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (41, 1, 1, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (42, 1, 1, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (43, 1, 1, 42, 42);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (44, 1, 1, 43, 43);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (45, 1, 1, 44, 44);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (46, 1, 1, 45, 45);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (47, 1, 1, 46, 46);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (48, 1, 1, 47, 47);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (49, 1, 1, 48, 48);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (50, 1, 1, 49, 49);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (51, 1, 2, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (52, 1, 2, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (53, 1, 2, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (54, 1, 2, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (55, 1, 2, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (56, 1, 2, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (57, 1, 2, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (58, 1, 2, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (59, 1, 2, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (60, 1, 2, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (61, 1, 2, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (62, 1, 2, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (63, 1, 2, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (64, 1, 2, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (65, 1, 2, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (66, 1, 2, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (67, 1, 2, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (68, 1, 2, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (69, 1, 2, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (70, 1, 2, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (71, 1, 2, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (72, 1, 2, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (73, 1, 2, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (74, 1, 2, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (75, 1, 2, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (76, 1, 2, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (77, 1, 2, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (78, 1, 2, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (79, 1, 2, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (80, 1, 2, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (81, 1, 2, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (82, 1, 2, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (83, 1, 2, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (84, 1, 2, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (85, 1, 2, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (86, 1, 2, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (87, 1, 2, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (88, 1, 2, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (89, 1, 2, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (90, 1, 2, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (91, 1, 3, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (92, 1, 3, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (93, 1, 3, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (94, 1, 3, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (95, 1, 3, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (96, 1, 3, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (97, 1, 3, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (98, 1, 3, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (99, 1, 3, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (100, 1, 3, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (101, 1, 3, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (102, 1, 3, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (103, 1, 3, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (104, 1, 3, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (105, 1, 3, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (106, 1, 3, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (107, 1, 3, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (108, 1, 3, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (109, 1, 3, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (110, 1, 3, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (111, 1, 3, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (112, 1, 3, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (113, 1, 3, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (114, 1, 3, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (115, 1, 3, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (116, 1, 3, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (117, 1, 3, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (118, 1, 4, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (119, 1, 4, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (120, 1, 4, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (121, 1, 4, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (122, 1, 4, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (123, 1, 4, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (124, 1, 4, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (125, 1, 4, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (126, 1, 4, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (127, 1, 4, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (128, 1, 4, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (129, 1, 4, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (130, 1, 4, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (131, 1, 4, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (132, 1, 4, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (133, 1, 4, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (134, 1, 4, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (135, 1, 4, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (136, 1, 4, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (137, 1, 4, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (138, 1, 4, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (139, 1, 4, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (140, 1, 4, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (141, 1, 4, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (142, 1, 4, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (143, 1, 4, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (144, 1, 4, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (145, 1, 4, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (146, 1, 4, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (147, 1, 4, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (148, 1, 4, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (149, 1, 4, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (150, 1, 4, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (151, 1, 4, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (152, 1, 4, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (153, 1, 4, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (154, 1, 5, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (155, 1, 5, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (156, 1, 5, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (157, 1, 5, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (158, 1, 5, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (159, 1, 5, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (160, 1, 5, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (161, 1, 5, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (162, 1, 5, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (163, 1, 5, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (164, 1, 5, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (165, 1, 5, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (166, 1, 5, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (167, 1, 5, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (168, 1, 5, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (169, 1, 5, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (170, 1, 5, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (171, 1, 5, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (172, 1, 5, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (173, 1, 5, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (174, 1, 5, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (175, 1, 5, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (176, 1, 5, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (177, 1, 5, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (178, 1, 5, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (179, 1, 5, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (180, 1, 5, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (181, 1, 5, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (182, 1, 5, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (183, 1, 5, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (184, 1, 5, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (185, 1, 5, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (186, 1, 5, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (187, 1, 5, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (188, 1, 6, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (189, 1, 6, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (190, 1, 6, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (191, 1, 6, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (192, 1, 6, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (193, 1, 6, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (194, 1, 6, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (195, 1, 6, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (196, 1, 6, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (197, 1, 6, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (198, 1, 6, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (199, 1, 6, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (200, 1, 6, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (201, 1, 6, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (202, 1, 6, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (203, 1, 6, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (204, 1, 6, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (205, 1, 6, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (206, 1, 6, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (207, 1, 6, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (208, 1, 6, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (209, 1, 6, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (210, 1, 6, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (211, 1, 6, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (212, 1, 7, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (213, 1, 7, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (214, 1, 7, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (215, 1, 7, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (216, 1, 7, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (217, 1, 7, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (218, 1, 7, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (219, 1, 7, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (220, 1, 7, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (221, 1, 7, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (222, 1, 7, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (223, 1, 7, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (224, 1, 7, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (225, 1, 7, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (226, 1, 7, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (227, 1, 7, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (228, 1, 7, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (229, 1, 7, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (230, 1, 7, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (231, 1, 7, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (232, 1, 7, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (233, 1, 8, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (234, 1, 8, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (235, 1, 8, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (236, 1, 8, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (237, 1, 9, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (238, 1, 9, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (239, 1, 9, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (240, 1, 9, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (241, 1, 9, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (242, 1, 9, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (243, 1, 9, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (244, 1, 9, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (245, 1, 9, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (246, 1, 9, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (247, 1, 9, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (248, 1, 9, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (249, 1, 9, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (250, 1, 9, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (251, 1, 9, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (252, 1, 9, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (253, 1, 9, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (254, 1, 9, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (255, 1, 9, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (256, 1, 9, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (257, 1, 9, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (258, 1, 9, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (259, 1, 9, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (260, 1, 9, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (261, 1, 9, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (262, 1, 9, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (263, 1, 9, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (264, 1, 9, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (265, 1, 9, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (266, 1, 9, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (267, 1, 9, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (268, 1, 10, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (269, 1, 10, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (270, 1, 10, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (271, 1, 10, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (272, 1, 10, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (273, 1, 10, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (274, 1, 10, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (275, 1, 10, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (276, 1, 10, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (277, 1, 10, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (278, 1, 10, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (279, 1, 10, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (280, 1, 10, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (281, 1, 10, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (282, 1, 10, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (283, 1, 10, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (284, 1, 10, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (285, 1, 10, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (286, 1, 10, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (287, 1, 10, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (288, 1, 10, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (289, 1, 10, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (290, 1, 10, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (291, 1, 10, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (292, 1, 11, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (293, 1, 11, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (294, 1, 11, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (295, 1, 11, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (296, 1, 11, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (297, 1, 11, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (298, 1, 11, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (299, 1, 11, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (300, 1, 11, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (301, 1, 11, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (302, 1, 11, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (303, 1, 11, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (304, 1, 11, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (305, 1, 11, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (306, 1, 11, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (307, 1, 11, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (308, 1, 11, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (309, 1, 11, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (310, 1, 11, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (311, 1, 11, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (312, 1, 11, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (313, 1, 11, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (314, 1, 12, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (315, 1, 12, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (316, 1, 12, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (317, 1, 12, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (318, 1, 12, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (319, 1, 12, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (320, 1, 12, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (321, 1, 12, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (322, 1, 12, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (323, 1, 12, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (324, 1, 12, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (325, 1, 12, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (326, 1, 12, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (327, 1, 12, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (328, 1, 12, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (329, 1, 12, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (330, 1, 12, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (331, 1, 12, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (332, 1, 12, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (333, 1, 12, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (334, 1, 12, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (335, 1, 12, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (336, 1, 12, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (337, 1, 12, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (338, 1, 12, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (339, 1, 13, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (340, 1, 13, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (341, 1, 13, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (342, 1, 13, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (343, 1, 13, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (344, 1, 13, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (345, 1, 13, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (346, 1, 13, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (347, 1, 13, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (348, 1, 13, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (349, 1, 13, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (350, 1, 13, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (351, 1, 13, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (352, 1, 13, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (353, 1, 13, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (354, 1, 13, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (355, 1, 13, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (356, 1, 13, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (357, 1, 13, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (358, 1, 13, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (359, 1, 13, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (360, 1, 13, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (361, 1, 13, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (362, 1, 13, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (363, 1, 13, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (364, 1, 13, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (365, 1, 13, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (366, 1, 13, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (367, 1, 13, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (368, 1, 14, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (369, 1, 14, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (370, 1, 14, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (371, 1, 14, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (372, 1, 14, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (373, 1, 14, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (374, 1, 14, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (375, 1, 14, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (376, 1, 14, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (377, 1, 14, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (378, 1, 14, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (379, 1, 14, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (380, 1, 14, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (381, 1, 14, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (382, 1, 14, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (383, 1, 14, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (384, 1, 14, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (385, 1, 14, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (386, 1, 14, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (387, 1, 14, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (388, 1, 14, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (389, 1, 14, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (390, 1, 14, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (391, 1, 14, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (392, 1, 14, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (393, 1, 14, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (394, 1, 14, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (395, 1, 14, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (396, 1, 14, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (397, 1, 14, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (398, 1, 14, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (399, 1, 14, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (400, 1, 14, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (401, 1, 14, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (402, 1, 14, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (403, 1, 14, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (404, 1, 15, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (405, 1, 15, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (406, 1, 15, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (407, 1, 15, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (408, 1, 15, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (409, 1, 15, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (410, 1, 15, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (411, 1, 15, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (412, 1, 15, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (413, 1, 15, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (414, 1, 16, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (415, 1, 16, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (416, 1, 16, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (417, 1, 16, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (418, 1, 16, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (419, 1, 16, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (420, 1, 16, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (421, 1, 16, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (422, 1, 16, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (423, 1, 16, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (424, 1, 16, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (425, 1, 16, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (426, 1, 16, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (427, 1, 17, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (428, 1, 17, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (429, 1, 17, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (430, 1, 17, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (431, 1, 17, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (432, 1, 17, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (433, 1, 17, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (434, 1, 17, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (435, 1, 17, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (436, 1, 17, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (437, 1, 18, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (438, 1, 18, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (439, 1, 18, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (440, 1, 18, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (441, 1, 18, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (442, 1, 18, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (443, 1, 18, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (444, 1, 18, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (445, 1, 18, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (446, 1, 18, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (447, 1, 18, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (448, 1, 18, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (449, 1, 18, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (450, 1, 18, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (451, 1, 18, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (452, 1, 18, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (453, 1, 18, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (454, 1, 18, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (455, 1, 18, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (456, 1, 18, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (457, 1, 18, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (458, 1, 18, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (459, 1, 18, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (460, 1, 18, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (461, 1, 18, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (462, 1, 18, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (463, 1, 18, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (464, 1, 18, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (465, 1, 18, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (466, 1, 18, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (467, 1, 18, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (468, 1, 18, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (469, 1, 18, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (470, 1, 18, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (471, 1, 18, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (472, 1, 18, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (473, 1, 18, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (474, 1, 18, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (475, 1, 18, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (476, 1, 18, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (477, 1, 18, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (478, 1, 18, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (479, 1, 19, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (480, 1, 19, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (481, 1, 19, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (482, 1, 19, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (483, 1, 19, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (484, 1, 19, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (485, 1, 19, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (486, 1, 19, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (487, 1, 19, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (488, 1, 19, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (489, 1, 19, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (490, 1, 19, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (491, 1, 19, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (492, 1, 19, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (493, 1, 19, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (494, 1, 19, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (495, 1, 19, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (496, 1, 19, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (497, 1, 19, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (498, 1, 19, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (499, 1, 19, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (500, 1, 19, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (501, 1, 19, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (502, 1, 19, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (503, 1, 19, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (504, 1, 19, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (505, 1, 19, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (506, 1, 19, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (507, 1, 19, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (508, 1, 19, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (509, 1, 19, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (510, 1, 19, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (511, 1, 19, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (512, 1, 19, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (513, 1, 19, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (514, 1, 19, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (515, 1, 19, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (516, 1, 19, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (517, 1, 19, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (518, 1, 19, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (519, 1, 19, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (520, 1, 19, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (521, 1, 19, 42, 42);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (522, 1, 19, 43, 43);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (523, 1, 19, 44, 44);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (524, 1, 19, 45, 45);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (525, 1, 19, 46, 46);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (526, 1, 19, 47, 47);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (527, 1, 19, 48, 48);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (528, 1, 19, 49, 49);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (529, 1, 19, 50, 50);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (530, 1, 19, 51, 51);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (531, 1, 19, 52, 52);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (532, 1, 19, 53, 53);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (533, 1, 19, 54, 54);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (534, 1, 19, 55, 55);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (535, 1, 19, 56, 56);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (536, 1, 19, 57, 57);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (537, 1, 19, 58, 58);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (538, 1, 19, 59, 59);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (539, 1, 19, 60, 60);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (540, 1, 19, 61, 61);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (541, 1, 19, 62, 62);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (542, 1, 19, 63, 63);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (543, 1, 19, 64, 64);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (544, 1, 19, 65, 65);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (545, 1, 19, 66, 66);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (546, 1, 19, 67, 67);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (547, 1, 19, 68, 68);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (548, 1, 19, 69, 69);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (549, 1, 19, 70, 70);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (550, 1, 19, 71, 71);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (551, 1, 19, 72, 72);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (552, 1, 19, 73, 73);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (553, 1, 19, 74, 74);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (554, 1, 19, 75, 75);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (555, 1, 19, 76, 76);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (556, 1, 19, 77, 77);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (557, 1, 19, 78, 78);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (558, 1, 19, 79, 79);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (559, 1, 19, 80, 80);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (560, 1, 19, 81, 81);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (561, 1, 19, 82, 82);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (562, 1, 19, 83, 83);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (563, 1, 19, 84, 84);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (564, 1, 19, 85, 85);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (565, 1, 19, 86, 86);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (566, 1, 19, 87, 87);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (567, 1, 19, 88, 88);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (568, 1, 19, 89, 89);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (569, 1, 19, 90, 90);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (570, 1, 19, 91, 91);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (571, 1, 19, 92, 92);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (572, 1, 19, 93, 93);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (573, 1, 19, 94, 94);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (574, 1, 19, 95, 95);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (575, 1, 19, 96, 96);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (576, 1, 19, 97, 97);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (577, 1, 19, 98, 98);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (578, 1, 19, 99, 99);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (579, 1, 19, 100, 100);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (580, 1, 19, 101, 101);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (581, 1, 19, 102, 102);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (582, 1, 19, 103, 103);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (583, 1, 19, 104, 104);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (584, 1, 19, 105, 105);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (585, 1, 19, 106, 106);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (586, 1, 19, 107, 107);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (587, 1, 19, 108, 108);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (588, 1, 19, 109, 109);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (589, 1, 19, 110, 110);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (590, 1, 19, 111, 111);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (591, 1, 19, 112, 112);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (592, 1, 19, 113, 113);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (593, 1, 19, 114, 114);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (594, 1, 19, 115, 115);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (595, 1, 19, 116, 116);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (596, 1, 19, 117, 117);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (597, 1, 19, 118, 118);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (598, 1, 19, 119, 119);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (599, 1, 19, 120, 120);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (600, 1, 19, 121, 121);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (601, 1, 19, 122, 122);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (602, 1, 19, 123, 123);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (603, 1, 19, 124, 124);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (604, 1, 19, 125, 125);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (605, 1, 19, 126, 126);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (606, 1, 19, 127, 127);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (607, 1, 19, 128, 128);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (608, 1, 19, 129, 129);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (609, 1, 19, 130, 130);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (610, 1, 19, 131, 131);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (611, 1, 19, 132, 132);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (612, 1, 19, 133, 133);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (613, 1, 19, 134, 134);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (614, 1, 19, 135, 135);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (615, 1, 19, 136, 136);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (616, 1, 19, 137, 137);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (617, 1, 19, 138, 138);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (618, 1, 19, 139, 139);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (619, 1, 19, 140, 140);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (620, 1, 19, 141, 141);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (621, 1, 19, 142, 142);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (622, 1, 19, 143, 143);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (623, 1, 19, 144, 144);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (624, 1, 19, 145, 145);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (625, 1, 19, 146, 146);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (626, 1, 19, 147, 147);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (627, 1, 19, 148, 148);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (628, 1, 19, 149, 149);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (629, 1, 20, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (630, 1, 20, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (631, 1, 20, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (632, 1, 20, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (633, 1, 20, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (634, 1, 20, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (635, 1, 20, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (636, 1, 20, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (637, 1, 20, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (638, 1, 20, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (639, 1, 20, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (640, 1, 20, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (641, 1, 20, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (642, 1, 20, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (643, 1, 20, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (644, 1, 20, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (645, 1, 20, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (646, 1, 20, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (647, 1, 20, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (648, 1, 20, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (649, 1, 20, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (650, 1, 20, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (651, 1, 20, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (652, 1, 20, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (653, 1, 20, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (654, 1, 20, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (655, 1, 20, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (656, 1, 20, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (657, 1, 20, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (658, 1, 20, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (659, 1, 20, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (660, 1, 21, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (661, 1, 21, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (662, 1, 21, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (663, 1, 21, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (664, 1, 21, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (665, 1, 21, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (666, 1, 21, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (667, 1, 21, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (668, 1, 21, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (669, 1, 21, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (670, 1, 21, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (671, 1, 21, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (672, 1, 22, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (673, 1, 22, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (674, 1, 22, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (675, 1, 22, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (676, 1, 22, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (677, 1, 22, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (678, 1, 22, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (679, 1, 22, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (680, 1, 23, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (681, 1, 23, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (682, 1, 23, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (683, 1, 23, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (684, 1, 23, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (685, 1, 23, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (686, 1, 23, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (687, 1, 23, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (688, 1, 23, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (689, 1, 23, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (690, 1, 23, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (691, 1, 23, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (692, 1, 23, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (693, 1, 23, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (694, 1, 23, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (695, 1, 23, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (696, 1, 23, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (697, 1, 23, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (698, 1, 23, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (699, 1, 23, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (700, 1, 23, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (701, 1, 23, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (702, 1, 23, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (703, 1, 23, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (704, 1, 23, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (705, 1, 23, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (706, 1, 23, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (707, 1, 23, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (708, 1, 23, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (709, 1, 23, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (710, 1, 23, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (711, 1, 23, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (712, 1, 23, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (713, 1, 23, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (714, 1, 23, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (715, 1, 23, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (716, 1, 23, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (717, 1, 23, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (718, 1, 23, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (719, 1, 23, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (720, 1, 23, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (721, 1, 23, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (722, 1, 23, 42, 42);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (723, 1, 23, 43, 43);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (724, 1, 23, 44, 44);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (725, 1, 23, 45, 45);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (726, 1, 23, 46, 46);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (727, 1, 23, 47, 47);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (728, 1, 23, 48, 48);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (729, 1, 23, 49, 49);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (730, 1, 23, 50, 50);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (731, 1, 23, 51, 51);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (732, 1, 23, 52, 52);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (733, 1, 23, 53, 53);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (734, 1, 23, 54, 54);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (735, 1, 23, 55, 55);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (736, 1, 23, 56, 56);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (737, 1, 23, 57, 57);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (738, 1, 23, 58, 58);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (739, 1, 23, 59, 59);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (740, 1, 23, 60, 60);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (741, 1, 23, 61, 61);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (742, 1, 23, 62, 62);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (743, 1, 23, 63, 63);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (744, 1, 23, 64, 64);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (745, 1, 23, 65, 65);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (746, 1, 24, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (747, 1, 24, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (748, 1, 24, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (749, 1, 24, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (750, 1, 24, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (751, 1, 24, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (752, 1, 24, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (753, 1, 24, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (754, 1, 24, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (755, 1, 24, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (756, 1, 24, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (757, 1, 24, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (758, 1, 24, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (759, 1, 24, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (760, 1, 24, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (761, 1, 24, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (762, 1, 24, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (763, 1, 24, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (764, 1, 24, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (765, 1, 24, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (766, 1, 24, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (767, 1, 24, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (768, 1, 24, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (769, 1, 24, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (770, 1, 24, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (771, 1, 24, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (772, 1, 24, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (773, 1, 24, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (774, 1, 24, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (775, 1, 24, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (776, 1, 24, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (777, 1, 24, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (778, 1, 24, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (779, 1, 24, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (780, 1, 24, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (781, 1, 24, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (782, 1, 24, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (783, 1, 24, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (784, 1, 24, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (785, 1, 24, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (786, 1, 24, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (787, 1, 24, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (788, 1, 24, 42, 42);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (789, 1, 24, 43, 43);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (790, 1, 24, 44, 44);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (791, 1, 24, 45, 45);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (792, 1, 24, 46, 46);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (793, 1, 24, 47, 47);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (794, 1, 24, 48, 48);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (795, 1, 24, 49, 49);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (796, 1, 24, 50, 50);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (797, 1, 24, 51, 51);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (798, 1, 25, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (799, 1, 25, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (800, 1, 25, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (801, 1, 25, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (802, 1, 25, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (803, 1, 26, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (804, 1, 26, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (805, 1, 26, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (806, 1, 26, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (807, 1, 26, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (808, 1, 26, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (809, 1, 26, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (810, 1, 26, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (811, 1, 26, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (812, 1, 26, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (813, 1, 26, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (814, 1, 26, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (815, 1, 26, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (816, 1, 26, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (817, 1, 26, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (818, 1, 26, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (819, 1, 26, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (820, 1, 26, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (821, 1, 26, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (822, 1, 26, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (823, 1, 26, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (824, 1, 26, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (825, 1, 26, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (826, 1, 26, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (827, 1, 26, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (828, 1, 26, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (829, 1, 26, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (830, 1, 26, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (831, 1, 26, 28, 28);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (832, 1, 26, 29, 29);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (833, 1, 26, 30, 30);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (834, 1, 26, 31, 31);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (835, 1, 26, 32, 32);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (836, 1, 26, 33, 33);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (837, 1, 26, 34, 34);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (838, 1, 26, 35, 35);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (839, 1, 26, 36, 36);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (840, 1, 26, 37, 37);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (841, 1, 26, 38, 38);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (842, 1, 26, 39, 39);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (843, 1, 26, 40, 40);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (844, 1, 26, 41, 41);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (845, 1, 26, 42, 42);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (846, 1, 26, 43, 43);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (847, 1, 26, 44, 44);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (848, 1, 26, 45, 45);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (849, 1, 26, 46, 46);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (850, 1, 26, 47, 47);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (851, 1, 27, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (852, 1, 27, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (853, 1, 27, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (854, 1, 27, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (855, 1, 27, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (856, 1, 27, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (857, 1, 27, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (858, 1, 27, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (859, 1, 27, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (860, 1, 27, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (861, 1, 27, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (862, 1, 27, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (863, 1, 28, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (864, 1, 28, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (865, 1, 28, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (866, 1, 28, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (867, 1, 28, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (868, 1, 28, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (869, 1, 28, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (870, 1, 28, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (871, 1, 28, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (872, 1, 28, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (873, 1, 28, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (874, 1, 28, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (875, 1, 28, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (876, 1, 28, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (877, 1, 29, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (878, 1, 29, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (879, 1, 29, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (880, 1, 30, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (881, 1, 30, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (882, 1, 30, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (883, 1, 30, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (884, 1, 30, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (885, 1, 30, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (886, 1, 30, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (887, 1, 30, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (888, 1, 30, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (889, 1, 31, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (890, 1, 32, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (891, 1, 32, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (892, 1, 32, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (893, 1, 32, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (894, 1, 33, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (895, 1, 33, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (896, 1, 33, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (897, 1, 33, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (898, 1, 33, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (899, 1, 33, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (900, 1, 33, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (901, 1, 34, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (902, 1, 34, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (903, 1, 34, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (904, 1, 35, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (905, 1, 35, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (906, 1, 35, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (907, 1, 36, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (908, 1, 36, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (909, 1, 36, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (910, 1, 37, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (911, 1, 37, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (912, 1, 38, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (913, 1, 38, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (914, 1, 38, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (915, 1, 38, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (916, 1, 38, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (917, 1, 38, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (918, 1, 38, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (919, 1, 38, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (920, 1, 38, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (921, 1, 38, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (922, 1, 38, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (923, 1, 38, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (924, 1, 38, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (925, 1, 38, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (926, 1, 39, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (927, 1, 39, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (928, 1, 39, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (929, 1, 39, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (930, 1, 40, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (931, 1, 40, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (932, 1, 40, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (933, 1, 40, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (934, 1, 40, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (935, 1, 40, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (936, 1, 40, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (937, 1, 40, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (938, 1, 40, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (939, 1, 40, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (940, 1, 40, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (941, 1, 40, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (942, 1, 40, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (943, 1, 40, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (944, 1, 40, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (945, 1, 40, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (946, 1, 40, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (947, 1, 40, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (948, 1, 40, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (949, 1, 40, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (950, 1, 40, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (951, 1, 40, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (952, 1, 40, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (953, 1, 40, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (954, 1, 40, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (955, 1, 40, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (956, 1, 40, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (957, 1, 40, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (958, 1, 41, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (959, 1, 41, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (960, 1, 41, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (961, 1, 41, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (962, 1, 41, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (963, 1, 41, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (964, 1, 41, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (965, 1, 41, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (966, 1, 41, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (967, 1, 41, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (968, 1, 41, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (969, 1, 41, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (970, 1, 41, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (971, 1, 41, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (972, 1, 41, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (973, 1, 41, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (974, 1, 42, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (975, 1, 42, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (976, 1, 42, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (977, 1, 42, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (978, 1, 42, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (979, 1, 42, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (980, 1, 42, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (981, 1, 42, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (982, 1, 42, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (983, 1, 42, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (984, 1, 42, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (985, 1, 42, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (986, 1, 42, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (987, 1, 42, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (988, 1, 42, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (989, 1, 42, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (990, 1, 42, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (991, 1, 42, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (992, 1, 42, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (993, 1, 42, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (994, 1, 42, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (995, 1, 42, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (996, 1, 42, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (997, 1, 42, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (998, 1, 43, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (999, 1, 43, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1000, 1, 43, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1001, 1, 43, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1002, 1, 43, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1003, 1, 43, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1004, 1, 43, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1005, 1, 43, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1006, 1, 43, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1007, 1, 43, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1008, 1, 43, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1009, 1, 43, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1010, 1, 43, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1011, 1, 43, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1012, 1, 43, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1013, 1, 43, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1014, 1, 43, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1015, 1, 43, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1016, 1, 43, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1017, 1, 43, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1018, 1, 43, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1019, 1, 44, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1020, 1, 44, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1021, 1, 44, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1022, 1, 44, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1023, 1, 44, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1024, 1, 44, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1025, 1, 44, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1026, 1, 44, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1027, 1, 44, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1028, 1, 44, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1029, 1, 44, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1030, 1, 44, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1031, 1, 44, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1032, 1, 44, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1033, 1, 44, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1034, 1, 44, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1035, 1, 44, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1036, 1, 44, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1037, 1, 44, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1038, 1, 44, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1039, 1, 44, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1040, 1, 44, 21, 21);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1041, 1, 44, 22, 22);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1042, 1, 44, 23, 23);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1043, 1, 44, 24, 24);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1044, 1, 44, 25, 25);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1045, 1, 44, 26, 26);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1046, 1, 44, 27, 27);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1047, 1, 45, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1048, 1, 45, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1049, 1, 45, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1050, 1, 45, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1051, 1, 45, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1052, 1, 45, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1053, 1, 45, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1054, 1, 45, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1055, 1, 45, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1056, 1, 45, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1057, 1, 45, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1058, 1, 45, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1059, 1, 45, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1060, 1, 45, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1061, 1, 45, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1062, 1, 45, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1063, 1, 46, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1064, 1, 46, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1065, 1, 46, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1066, 1, 46, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1067, 1, 46, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1068, 1, 46, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1069, 1, 46, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1070, 1, 46, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1071, 1, 46, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1072, 1, 46, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1073, 1, 46, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1074, 1, 46, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1075, 1, 46, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1076, 1, 46, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1077, 1, 46, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1078, 1, 46, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1079, 1, 47, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1080, 1, 47, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1081, 1, 47, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1082, 1, 47, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1083, 1, 47, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1084, 1, 47, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1085, 1, 47, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1086, 1, 47, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1087, 1, 47, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1088, 1, 47, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1089, 1, 47, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1090, 1, 47, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1091, 1, 47, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1092, 1, 48, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1093, 1, 48, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1094, 1, 48, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1095, 1, 48, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1096, 1, 48, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1097, 1, 48, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1098, 1, 49, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1099, 1, 49, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1100, 1, 49, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1101, 1, 49, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1102, 1, 49, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1103, 1, 49, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1104, 1, 50, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1105, 1, 50, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1106, 1, 50, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1107, 1, 50, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1108, 1, 51, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1109, 1, 51, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1110, 1, 51, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1111, 1, 51, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1112, 1, 52, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1113, 1, 52, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1114, 1, 52, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1115, 1, 52, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1116, 1, 52, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1117, 1, 53, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1118, 1, 53, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1119, 1, 53, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1120, 1, 54, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1121, 1, 54, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1122, 1, 54, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1123, 1, 54, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1124, 1, 54, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1125, 1, 54, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1126, 1, 55, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1127, 1, 55, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1128, 1, 55, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1129, 1, 55, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1130, 1, 56, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1131, 1, 56, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1132, 1, 56, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1133, 1, 57, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1134, 1, 58, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1135, 1, 58, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1136, 1, 58, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1137, 1, 58, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1138, 1, 58, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1139, 1, 58, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1140, 1, 58, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1141, 1, 58, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1142, 1, 58, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1143, 1, 58, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1144, 1, 58, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1145, 1, 58, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1146, 1, 58, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1147, 1, 59, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1148, 1, 59, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1149, 1, 59, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1150, 1, 59, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1151, 1, 59, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1152, 1, 60, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1153, 1, 60, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1154, 1, 60, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1155, 1, 60, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1156, 1, 60, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1157, 1, 61, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1158, 1, 61, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1159, 1, 61, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1160, 1, 62, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1161, 1, 62, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1162, 1, 62, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1163, 1, 62, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1164, 1, 62, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1165, 1, 63, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1166, 1, 64, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1167, 1, 65, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1168, 1, 66, 0, 0);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1169, 1, 66, 1, 1);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1170, 1, 66, 2, 2);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1171, 1, 66, 3, 3);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1172, 1, 66, 4, 4);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1173, 1, 66, 5, 5);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1174, 1, 66, 6, 6);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1175, 1, 66, 7, 7);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1176, 1, 66, 8, 8);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1177, 1, 66, 9, 9);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1178, 1, 66, 10, 10);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1179, 1, 66, 11, 11);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1180, 1, 66, 12, 12);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1181, 1, 66, 13, 13);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1182, 1, 66, 14, 14);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1183, 1, 66, 15, 15);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1184, 1, 66, 16, 16);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1185, 1, 66, 17, 17);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1186, 1, 66, 18, 18);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1187, 1, 66, 19, 19);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1188, 1, 66, 20, 20);
INSERT INTO bible_chapter (_id, version, bible_book_id, chapter_num, chapters_idx) VALUES (1189, 1, 66, 21, 21);

-- A map image per book; bg_url is the image file in bible_asset/ (or the app's files), url its
-- path on the content server.
CREATE TABLE bible_book_map_images (
    _id integer primary key,
    version integer,
    bg_url text,
    url text,
    bible_book_id integer,
    title_tc varchar(255),
    title_cn varchar(255)
);
INSERT INTO bible_book_map_images (_id, version, bg_url, url, bible_book_id, title_tc, title_cn) VALUES (1, 1, 'bible_book_map_image_1', '/uploads/book/1/map_1.png', 1, '伊甸園', '伊甸园');

-- Information PDFs per book; bg_url_* are the PDF files in bible_asset/ (or the app's files),
-- url_* their paths on the content server.
CREATE TABLE bible_book_information_pdfs (
    _id integer primary key,
    version integer,
    bible_book_id integer,
    bg_url_cn varchar(255),
    bg_url_tc varchar(255),
    url_cn varchar(255),
    url_tc varchar(255),
    title_tc varchar(255),
    title_cn varchar(255)
);
INSERT INTO bible_book_information_pdfs (_id, version, bible_book_id, bg_url_cn, bg_url_tc, url_cn, url_tc, title_tc, title_cn) VALUES (1, 1, 1, 'bible_book_information_cn_pdf_1', 'bible_book_information_tc_pdf_1', '/uploads/book/1/info_1_cn.pdf', '/uploads/book/1/info_1_tc.pdf', '創世記簡介', '创世记简介');
INSERT INTO bible_book_information_pdfs (_id, version, bible_book_id, bg_url_cn, bg_url_tc, url_cn, url_tc, title_tc, title_cn) VALUES (3, 1, 1, 'bible_book_information_cn_pdf_3', 'bible_book_information_tc_pdf_3', '/uploads/book/1/info_3_cn.pdf', '/uploads/book/1/info_3_tc.pdf', '創世記年表', '创世记年表');

-- ---------------------------------------------------------------- verses

CREATE TABLE bible_verse (
    _id integer primary key,
    version integer,
    bible_chapter_id integer,
    verse_num integer,
    verses_idx integer
);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (1, 1, 1, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (2, 1, 1, 2, 1);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (3, 1, 1, 3, 2);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (4, 1, 1, 4, 3);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (5, 1, 1, 5, 4);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (32, 1, 2, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (57, 1, 3, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (81, 1, 4, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (107, 1, 5, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (139, 1, 6, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (161, 1, 7, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (14237, 1, 501, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (14238, 1, 501, 2, 1);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (14239, 1, 501, 3, 2);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (23146, 1, 930, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (24217, 1, 958, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (24895, 1, 974, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (26046, 1, 998, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (26137, 1, 1000, 16, 15);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (26138, 1, 1000, 17, 16);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (30674, 1, 1167, 1, 0);
INSERT INTO bible_verse (_id, version, bible_chapter_id, verse_num, verses_idx) VALUES (30675, 1, 1167, 2, 1);

-- Verse text, one row per verse and version key. Per verse the rows go cn, cn_rcuv, en_nasb, tc:
-- BibleVerseCP joins a Chinese and the English version with group_concat and takes the first part
-- as Chinese for the simplified keys and as English for tc.
CREATE TABLE bible_verse_locale_contents (
    _id integer primary key,
    locale_contents integer,
    locale_contents_idx varchar(255),
    locale_contents_elt text
);
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (1, 1, 'cn', '起初，神创造天地。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (2, 1, 'cn_rcuv', '起初，神创造天地。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (3, 1, 'en_nasb', 'In the beginning God created the heaven and the earth.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (4, 1, 'tc', '起初，神創造天地。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (5, 2, 'cn', '地是空虚混沌，渊面黑暗；神的灵运行在水面上。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (6, 2, 'cn_rcuv', '地是空虚混沌，渊面黑暗；神的灵运行在水面上。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (7, 2, 'en_nasb', 'And the earth was without form, and void; and darkness was upon the face of the deep. And the Spirit of God moved upon the face of the waters.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (8, 2, 'tc', '地是空虛混沌，淵面黑暗；神的靈運行在水面上。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (9, 3, 'cn', '神说：「要有光」，就有了光。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (10, 3, 'cn_rcuv', '神说：「要有光」，就有了光。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (11, 3, 'en_nasb', 'And God said, Let there be light: and there was light.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (12, 3, 'tc', '神說：「要有光」，就有了光。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (13, 4, 'cn', '神看光是好的，就把光暗分开了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (14, 4, 'cn_rcuv', '神看光是好的，就把光暗分开了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (15, 4, 'en_nasb', 'And God saw the light, that it was good: and God divided the light from the darkness.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (16, 4, 'tc', '神看光是好的，就把光暗分開了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (17, 5, 'cn', '神称光为「昼」，称暗为「夜」。有晚上，有早晨，这是头一日。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (18, 5, 'cn_rcuv', '神称光为「昼」，称暗为「夜」。有晚上，有早晨，这是头一日。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (19, 5, 'en_nasb', 'And God called the light Day, and the darkness he called Night. And the evening and the morning were the first day.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (20, 5, 'tc', '神稱光為「晝」，稱暗為「夜」。有晚上，有早晨，這是頭一日。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (21, 32, 'cn', '天地万物都造齐了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (22, 32, 'cn_rcuv', '天地万物都造齐了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (23, 32, 'en_nasb', 'Thus the heavens and the earth were finished, and all the host of them.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (24, 32, 'tc', '天地萬物都造齊了。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (25, 57, 'cn', '耶和华神所造的，惟有蛇比田野一切的活物更狡猾。蛇对女人说：「神岂是真说不许你们吃园中所有树上的果子吗？」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (26, 57, 'cn_rcuv', '耶和华神所造的，惟有蛇比田野一切的活物更狡猾。蛇对女人说：「神岂是真说不许你们吃园中所有树上的果子吗？」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (27, 57, 'en_nasb', 'Now the serpent was more subtil than any beast of the field which the LORD God had made. And he said unto the woman, Yea, hath God said, Ye shall not eat of every tree of the garden?');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (28, 57, 'tc', '耶和華神所造的，惟有蛇比田野一切的活物更狡猾。蛇對女人說：「神豈是真說不許你們吃園中所有樹上的果子嗎？」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (29, 81, 'cn', '有一日，那人和他妻子夏娃同房，夏娃就怀孕，生了该隐，便说：「耶和华使我得了一个男子。」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (30, 81, 'cn_rcuv', '有一日，那人和他妻子夏娃同房，夏娃就怀孕，生了该隐，便说：「耶和华使我得了一个男子。」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (31, 81, 'en_nasb', 'And Adam knew Eve his wife; and she conceived, and bare Cain, and said, I have gotten a man from the LORD.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (32, 81, 'tc', '有一日，那人和他妻子夏娃同房，夏娃就懷孕，生了該隱，便說：「耶和華使我得了一個男子。」');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (33, 107, 'cn', '亚当的后代记在下面。当神造人的日子，是照着自己的样式造的；');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (34, 107, 'cn_rcuv', '亚当的后代记在下面。当神造人的日子，是照着自己的样式造的；');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (35, 107, 'en_nasb', 'This is the book of the generations of Adam. In the day that God created man, in the likeness of God made he him;');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (36, 107, 'tc', '亞當的後代記在下面。當神造人的日子，是照著自己的樣式造的；');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (37, 139, 'cn', '当人在世上多起来，又生女儿的时候，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (38, 139, 'cn_rcuv', '当人在世上多起来，又生女儿的时候，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (39, 139, 'en_nasb', 'And it came to pass, when men began to multiply on the face of the earth, and daughters were born unto them,');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (40, 139, 'tc', '當人在世上多起來，又生女兒的時候，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (41, 161, 'cn', '耶和华对挪亚说：「你和你的全家都要进入方舟；因为在这世代中，我见你在我面前是义人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (42, 161, 'cn_rcuv', '耶和华对挪亚说：「你和你的全家都要进入方舟；因为在这世代中，我见你在我面前是义人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (43, 161, 'en_nasb', 'And the LORD said unto Noah, Come thou and all thy house into the ark; for thee have I seen righteous before me in this generation.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (44, 161, 'tc', '耶和華對挪亞說：「你和你的全家都要進入方舟；因為在這世代中，我見你在我面前是義人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (45, 14237, 'cn', '（大卫的诗。）耶和华是我的牧者，我必不致缺乏。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (46, 14237, 'cn_rcuv', '（大卫的诗。）耶和华是我的牧者，我必不致缺乏。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (47, 14237, 'en_nasb', 'The LORD is my shepherd; I shall not want.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (48, 14237, 'tc', '（大衛的詩。）耶和華是我的牧者，我必不致缺乏。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (49, 14238, 'cn', '他使我躺卧在青草地上，领我在可安歇的水边。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (50, 14238, 'cn_rcuv', '他使我躺卧在青草地上，领我在可安歇的水边。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (51, 14238, 'en_nasb', 'He maketh me to lie down in green pastures: he leadeth me beside the still waters.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (52, 14238, 'tc', '他使我躺臥在青草地上，領我在可安歇的水邊。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (53, 14239, 'cn', '他使我的灵魂苏醒，为自己的名引导我走义路。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (54, 14239, 'cn_rcuv', '他使我的灵魂苏醒，为自己的名引导我走义路。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (55, 14239, 'en_nasb', 'He restoreth my soul: he leadeth me in the paths of righteousness for his name''s sake.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (56, 14239, 'tc', '他使我的靈魂甦醒，為自己的名引導我走義路。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (57, 23146, 'cn', '亚伯拉罕的后裔，大卫的子孙，耶稣基督的家谱：');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (58, 23146, 'cn_rcuv', '亚伯拉罕的后裔，大卫的子孙，耶稣基督的家谱：');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (59, 23146, 'en_nasb', 'The book of the generation of Jesus Christ, the son of David, the son of Abraham.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (60, 23146, 'tc', '亞伯拉罕的後裔，大衛的子孫，耶穌基督的家譜：');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (61, 24217, 'cn', '神的儿子，耶稣基督福音的起头。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (62, 24217, 'cn_rcuv', '神的儿子，耶稣基督福音的起头。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (63, 24217, 'en_nasb', 'The beginning of the gospel of Jesus Christ, the Son of God;');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (64, 24217, 'tc', '神的兒子，耶穌基督福音的起頭。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (65, 24895, 'cn', '提阿非罗大人哪，有好些人提笔作书，述说在我们中间所成就的事，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (66, 24895, 'cn_rcuv', '提阿非罗大人哪，有好些人提笔作书，述说在我们中间所成就的事，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (67, 24895, 'en_nasb', 'Forasmuch as many have taken in hand to set forth in order a declaration of those things which are most surely believed among us,');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (68, 24895, 'tc', '提阿非羅大人哪，有好些人提筆作書，述說在我們中間所成就的事，');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (69, 26046, 'cn', '太初有道，道与神同在，道就是神。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (70, 26046, 'cn_rcuv', '太初有道，道与神同在，道就是神。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (71, 26046, 'en_nasb', 'In the beginning was the Word, and the Word was with God, and the Word was God.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (72, 26046, 'tc', '太初有道，道與神同在，道就是神。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (73, 26137, 'cn', '神爱世人，甚至将他的独生子赐给他们，叫一切信他的，不至灭亡，反得永生。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (74, 26137, 'cn_rcuv', '神爱世人，甚至将他的独生子赐给他们，叫一切信他的，不至灭亡，反得永生。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (75, 26137, 'en_nasb', 'For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (76, 26137, 'tc', '神愛世人，甚至將他的獨生子賜給他們，叫一切信他的，不至滅亡，反得永生。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (77, 26138, 'cn', '因为神差他的儿子降世，不是要定世人的罪，乃是要叫世人因他得救。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (78, 26138, 'cn_rcuv', '因为神差他的儿子降世，不是要定世人的罪，乃是要叫世人因他得救。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (79, 26138, 'en_nasb', 'For God sent not his Son into the world to condemn the world; but that the world through him might be saved.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (80, 26138, 'tc', '因為神差他的兒子降世，不是要定世人的罪，乃是要叫世人因他得救。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (81, 30674, 'cn', '耶稣基督的仆人、雅各的弟兄犹大，写信给那被召、在父神里蒙爱、为耶稣基督保守的人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (82, 30674, 'cn_rcuv', '耶稣基督的仆人、雅各的弟兄犹大，写信给那被召、在父神里蒙爱、为耶稣基督保守的人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (83, 30674, 'en_nasb', 'Jude, the servant of Jesus Christ, and brother of James, to them that are sanctified by God the Father, and preserved in Jesus Christ, and called:');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (84, 30674, 'tc', '耶穌基督的僕人、雅各的弟兄猶大，寫信給那被召、在父神裡蒙愛、為耶穌基督保守的人。');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (85, 30675, 'cn', '愿怜恤、平安、慈爱多多地加给你们！');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (86, 30675, 'cn_rcuv', '愿怜恤、平安、慈爱多多地加给你们！');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (87, 30675, 'en_nasb', 'Mercy unto you, and peace, and love, be multiplied.');
INSERT INTO bible_verse_locale_contents (_id, locale_contents, locale_contents_idx, locale_contents_elt) VALUES (88, 30675, 'tc', '願憐恤、平安、慈愛多多地加給你們！');

-- Commentary, keyed tw / cn.
CREATE TABLE bible_verse_locale_commentaries (
    _id integer primary key,
    locale_commentaries integer,
    locale_commentaries_idx varchar(255),
    locale_commentaries_elt text
);
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (1, 1, 'tw', '「起初」指萬物的開端。本節宣告神是創造者，天地萬物都出於祂。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (2, 1, 'cn', '「起初」指万物的开端。本节宣告神是创造者，天地万物都出于祂。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (3, 3, 'tw', '神一說話，事就成就；光是創造的第一日所造的。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (4, 3, 'cn', '神一说话，事就成就；光是创造的第一日所造的。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (5, 26137, 'tw', '本節概括福音的核心：神的愛、獨生子的賜下，以及信的人得永生的應許。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (6, 26137, 'cn', '本节概括福音的核心：神的爱、独生子的赐下，以及信的人得永生的应许。');
-- A commentary link is the other verse between '@' markers: the book's short name, chapter:verse.
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (7, 14238, 'tw', '安歇的水邊是神所賜的安息，參 @創1:3@ 神的話帶來光。');
INSERT INTO bible_verse_locale_commentaries (_id, locale_commentaries, locale_commentaries_idx, locale_commentaries_elt) VALUES (8, 14238, 'cn', '安歇的水边是神所赐的安息，参 @创1:3@ 神的话带来光。');

-- ---------------------------------------------------------------- dictionary words on verses

CREATE TABLE bible_dictionary (
    _id integer primary key,
    version integer,
    name varchar(255),
    origin varchar(255)
);
INSERT INTO bible_dictionary (_id, version, name, origin) VALUES (1, 1, '神', '希伯來文 Elohim');
INSERT INTO bible_dictionary (_id, version, name, origin) VALUES (2, 1, '永生', '希臘文 zōē aiōnios');

CREATE TABLE bible_dictionary_locale_words (
    _id integer primary key,
    locale_words integer,
    locale_words_idx varchar(255),
    locale_words_elt text
);
INSERT INTO bible_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt) VALUES (1, 1, 'tw', '神');
INSERT INTO bible_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt) VALUES (2, 1, 'cn', '神');
INSERT INTO bible_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt) VALUES (3, 2, 'tw', '永生');
INSERT INTO bible_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt) VALUES (4, 2, 'cn', '永生');

CREATE TABLE bible_dictionary_locale_definitions (
    _id integer primary key,
    locale_definitions integer,
    locale_definitions_idx varchar(255),
    locale_definitions_elt text
);
INSERT INTO bible_dictionary_locale_definitions (_id, locale_definitions, locale_definitions_idx, locale_definitions_elt) VALUES (1, 1, 'tw', '舊約中對神最常用的稱呼，表明祂是大能的創造主。');
INSERT INTO bible_dictionary_locale_definitions (_id, locale_definitions, locale_definitions_idx, locale_definitions_elt) VALUES (2, 1, 'cn', '旧约中对神最常用的称呼，表明祂是大能的创造主。');
INSERT INTO bible_dictionary_locale_definitions (_id, locale_definitions, locale_definitions_idx, locale_definitions_elt) VALUES (3, 2, 'tw', '神藉著基督賜給信的人的生命，與神相交，永不止息。');
INSERT INTO bible_dictionary_locale_definitions (_id, locale_definitions, locale_definitions_idx, locale_definitions_elt) VALUES (4, 2, 'cn', '神藉着基督赐给信的人的生命，与神相交，永不止息。');

-- A marked word on a verse (1-based position, length in characters) ...
CREATE TABLE verse_dictionary (
    _id integer primary key,
    version integer,
    bible_verse_id integer,
    length integer,
    position integer,
    dictionaries_idx integer
);
INSERT INTO verse_dictionary (_id, version, bible_verse_id, length, position, dictionaries_idx) VALUES (1, 1, 1, 1, 4, 0);
INSERT INTO verse_dictionary (_id, version, bible_verse_id, length, position, dictionaries_idx) VALUES (2, 1, 26137, 2, 33, 0);

-- ... and the dictionary entries it points at.
CREATE TABLE verse_dictionary_bible_dictionary (
    _id integer primary key,
    verse_dictionary_dictionaries_id integer,
    bible_dictionary_id integer
);
INSERT INTO verse_dictionary_bible_dictionary (_id, verse_dictionary_dictionaries_id, bible_dictionary_id) VALUES (1, 1, 1);
INSERT INTO verse_dictionary_bible_dictionary (_id, verse_dictionary_dictionaries_id, bible_dictionary_id) VALUES (2, 2, 2);

-- ---------------------------------------------------------------- dots and chain references

CREATE TABLE bible_dot_position (
    _id integer primary key,
    version integer,
    bible_verse_id integer,
    length integer,
    position integer,
    dots_idx integer
);
INSERT INTO bible_dot_position (_id, version, bible_verse_id, length, position, dots_idx) VALUES (1, 1, 3, 3, 5, 0);
INSERT INTO bible_dot_position (_id, version, bible_verse_id, length, position, dots_idx) VALUES (2, 1, 14237, 8, 8, 0);

-- A chain reference mark on a verse (the mark goes before 1-based position - 1) ...
CREATE TABLE bible_chain_reference (
    _id integer primary key,
    version integer,
    from_verses_id integer,
    position integer,
    chain_references_idx integer
);
INSERT INTO bible_chain_reference (_id, version, from_verses_id, position, chain_references_idx) VALUES (1, 1, 1, 9, 0);
INSERT INTO bible_chain_reference (_id, version, from_verses_id, position, chain_references_idx) VALUES (2, 1, 26046, 5, 0);

-- ... and the verses it leads to.
CREATE TABLE bible_chain_reference_bible_verse (
    _id integer primary key,
    bible_chain_reference_id integer,
    bible_verse_id integer,
    to_verses_idx integer
);
INSERT INTO bible_chain_reference_bible_verse (_id, bible_chain_reference_id, bible_verse_id, to_verses_idx) VALUES (1, 1, 26046, 0);
INSERT INTO bible_chain_reference_bible_verse (_id, bible_chain_reference_id, bible_verse_id, to_verses_idx) VALUES (2, 2, 1, 0);

-- ---------------------------------------------------------------- bookmarks and collections

CREATE TABLE bookmark_verse (
    _id integer primary key,
    verse_id integer,
    book_id integer
);

CREATE TABLE collection_book (
    _id integer primary key,
    magazine_id integer,
    book_id integer
);

-- ---------------------------------------------------------------- magazines, EGW books, videos

CREATE TABLE magazine (
    _id integer primary key,
    status integer default 0,
    version integer default -1,
    is_downloaded integer default 0,
    bg_url varchar(255),
    pdf_url varchar(255),
    issue_date varchar(255),
    title_tc blob,
    title_cn blob,
    desc_tc blob,
    desc_cn blob
);

-- EGW books
CREATE TABLE book (
    _id integer primary key,
    status integer default 0,
    version integer default -1,
    pin_yin varchar(255),
    name varchar(255),
    bg_url varchar(255),
    pdf_url varchar(255),
    title_cn text,
    title_tc text,
    title_en text,
    desc_cn text,
    desc_tc text,
    issue_date varchar(255),
    is_downloaded integer default 0,
    category_item_id integer
);

CREATE TABLE video (
    _id integer primary key,
    status integer default 0,
    version integer default -1,
    video_category_item integer,
    thumbnail_url varchar(255),
    video_first_category_item_id integer,
    video_second_category_item_id integer,
    video_first_link varchar(255),
    video_second_link varchar(255),
    desc_tc blob,
    desc_cn blob,
    title_tc blob,
    title_cn blob,
    upload_date varchar(255)
);

-- ---------------------------------------------------------------- daily scriptures

-- month and day are 1-based; bg_url names the day's image (bible_scripture_MMDD) in the app's files.
CREATE TABLE scripture (
    _id integer primary key,
    version integer default -1,
    verse_id integer,
    month integer,
    day integer,
    bg_url varchar(255),
    share_content_tc blob,
    share_content_cn blob
);
INSERT INTO scripture (_id, version, verse_id, month, day, bg_url, share_content_tc, share_content_cn) VALUES (1, 1, 1, 1, 1, 'bible_scripture_0101', '起初，神創造天地。（創世記 1:1）', '起初，神创造天地。（创世记 1:1）');
INSERT INTO scripture (_id, version, verse_id, month, day, bg_url, share_content_tc, share_content_cn) VALUES (2, 1, 3, 1, 2, 'bible_scripture_0102', '神說：「要有光」，就有了光。（創世記 1:3）', '神说：「要有光」，就有了光。（创世记 1:3）');
INSERT INTO scripture (_id, version, verse_id, month, day, bg_url, share_content_tc, share_content_cn) VALUES (3, 1, 26046, 1, 3, 'bible_scripture_0103', '太初有道，道與神同在，道就是神。（約翰福音 1:1）', '太初有道，道与神同在，道就是神。（约翰福音 1:1）');
INSERT INTO scripture (_id, version, verse_id, month, day, bg_url, share_content_tc, share_content_cn) VALUES (4, 1, 26137, 2, 14, 'bible_scripture_0214', '神愛世人，甚至將他的獨生子賜給他們，叫一切信他的，不至滅亡，反得永生。（約翰福音 3:16）', '神爱世人，甚至将他的独生子赐给他们，叫一切信他的，不至灭亡，反得永生。（约翰福音 3:16）');
INSERT INTO scripture (_id, version, verse_id, month, day, bg_url, share_content_tc, share_content_cn) VALUES (5, 1, 14237, 3, 23, 'bible_scripture_0323', '（大衛的詩。）耶和華是我的牧者，我必不致缺乏。（詩篇 23:1）', '（大卫的诗。）耶和华是我的牧者，我必不致缺乏。（诗篇 23:1）');

-- ---------------------------------------------------------------- topics

-- pin_yin is the topic's index letter (A-Z); name is what the topic search matches.
CREATE TABLE bible_topic (
    id integer primary key,
    version integer,
    nid integer,
    pin_yin varchar(255),
    name varchar(255),
    locale_teasers_tc text,
    locale_titles_tc varchar(255),
    locale_urls_tc varchar(255),
    locale_teasers_cn text,
    locale_titles_cn varchar(255),
    locale_urls_cn varchar(255),
    locale_update_date varchar(255)
);
INSERT INTO bible_topic (id, version, nid, pin_yin, name, locale_teasers_tc, locale_titles_tc, locale_urls_tc, locale_teasers_cn, locale_titles_cn, locale_urls_cn, locale_update_date) VALUES (1, 1, 101, 'A', '愛 爱 ai love', '<p>神就是愛（約翰一書 4:8）。神愛世人，甚至將他的獨生子賜給他們（約翰福音 3:16）。</p>', '愛', 'https://www.bible-commentary.example/topic/1?lang=tc', '<p>神就是爱（约翰一书 4:8）。神爱世人，甚至将他的独生子赐给他们（约翰福音 3:16）。</p>', '爱', 'https://www.bible-commentary.example/topic/1?lang=cn', NULL);
INSERT INTO bible_topic (id, version, nid, pin_yin, name, locale_teasers_tc, locale_titles_tc, locale_urls_tc, locale_teasers_cn, locale_titles_cn, locale_urls_cn, locale_update_date) VALUES (2, 1, 102, 'A', '安息日 anxiri sabbath', '<p>神賜福給第七日，定為聖日（創世記 2:3），並吩咐人當記念安息日（出埃及記 20:8）。</p>', '安息日', 'https://www.bible-commentary.example/topic/2?lang=tc', '<p>神赐福给第七日，定为圣日（创世记 2:3），并吩咐人当记念安息日（出埃及记 20:8）。</p>', '安息日', 'https://www.bible-commentary.example/topic/2?lang=cn', NULL);
INSERT INTO bible_topic (id, version, nid, pin_yin, name, locale_teasers_tc, locale_titles_tc, locale_urls_tc, locale_teasers_cn, locale_titles_cn, locale_urls_cn, locale_update_date) VALUES (3, 1, 103, 'X', '信心 xinxin faith', '<p>信就是所望之事的實底，是未見之事的確據（希伯來書 11:1）。</p>', '信心', 'https://www.bible-commentary.example/topic/3?lang=tc', '<p>信就是所望之事的实底，是未见之事的确据（希伯来书 11:1）。</p>', '信心', 'https://www.bible-commentary.example/topic/3?lang=cn', NULL);
INSERT INTO bible_topic (id, version, nid, pin_yin, name, locale_teasers_tc, locale_titles_tc, locale_urls_tc, locale_teasers_cn, locale_titles_cn, locale_urls_cn, locale_update_date) VALUES (4, 1, 104, 'X', '希望 xiwang hope', '<p>我們得救是在乎盼望（羅馬書 8:24）。</p>', '希望', 'https://www.bible-commentary.example/topic/4?lang=tc', '<p>我们得救是在乎盼望（罗马书 8:24）。</p>', '希望', 'https://www.bible-commentary.example/topic/4?lang=cn', NULL);

CREATE TABLE bible_topic_bookmark (
    _id integer primary key,
    bible_topic_id integer
);

-- ---------------------------------------------------------------- SDA dictionary

-- Each entry (locale_words) has four rows, in this order: pinyin, traditional, English,
-- simplified (DictionaryCP splits their group_concat in that order).
CREATE TABLE sda_dictionary_locale_words (
    _id integer primary key,
    locale_words integer,
    locale_words_idx varchar(255),
    locale_words_elt text,
    locale_update_date varchar(255)
);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (1, 1, 'py', 'Yalun', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (2, 1, 'tc', '亞倫', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (3, 1, 'en', 'Aaron', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (4, 1, 'cn', '亚伦', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (5, 2, 'py', 'Yabolahan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (6, 2, 'tc', '亞伯拉罕', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (7, 2, 'en', 'Abraham', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (8, 2, 'cn', '亚伯拉罕', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (9, 3, 'py', 'Yadang', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (10, 3, 'tc', '亞當', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (11, 3, 'en', 'Adam', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (12, 3, 'cn', '亚当', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (13, 4, 'py', 'Anxiri', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (14, 4, 'tc', '安息日', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (15, 4, 'en', 'Sabbath', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (16, 4, 'cn', '安息日', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (17, 5, 'py', 'Babilun', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (18, 5, 'tc', '巴比倫', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (19, 5, 'en', 'Babylon', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (20, 5, 'cn', '巴比伦', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (21, 6, 'py', 'Bolihang', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (22, 6, 'tc', '伯利恆', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (23, 6, 'en', 'Bethlehem', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (24, 6, 'cn', '伯利恒', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (25, 7, 'py', 'Bide', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (26, 7, 'tc', '彼得', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (27, 7, 'en', 'Peter', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (28, 7, 'cn', '彼得', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (29, 8, 'py', 'Baoluo', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (30, 8, 'tc', '保羅', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (31, 8, 'en', 'Paul', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (32, 8, 'cn', '保罗', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (33, 9, 'py', 'Dawei', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (34, 9, 'tc', '大衛', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (35, 9, 'en', 'David', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (36, 9, 'cn', '大卫', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (37, 10, 'py', 'Aiji', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (38, 10, 'tc', '埃及', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (39, 10, 'en', 'Egypt', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (40, 10, 'cn', '埃及', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (41, 11, 'py', 'Jianan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (42, 11, 'tc', '迦南', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (43, 11, 'en', 'Canaan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (44, 11, 'cn', '迦南', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (45, 12, 'py', 'Jialili', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (46, 12, 'tc', '加利利', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (47, 12, 'en', 'Galilee', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (48, 12, 'cn', '加利利', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (49, 13, 'py', 'Moxi', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (50, 13, 'tc', '摩西', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (51, 13, 'en', 'Moses', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (52, 13, 'cn', '摩西', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (53, 14, 'py', 'Nasale', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (54, 14, 'tc', '拿撒勒', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (55, 14, 'en', 'Nazareth', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (56, 14, 'cn', '拿撒勒', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (57, 15, 'py', 'Nuoya', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (58, 15, 'tc', '挪亞', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (59, 15, 'en', 'Noah', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (60, 15, 'cn', '挪亚', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (61, 16, 'py', 'Xiawa', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (62, 16, 'tc', '夏娃', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (63, 16, 'en', 'Eve', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (64, 16, 'cn', '夏娃', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (65, 17, 'py', 'Xinai', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (66, 17, 'tc', '西乃', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (67, 17, 'en', 'Sinai', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (68, 17, 'cn', '西乃', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (69, 18, 'py', 'Xian', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (70, 18, 'tc', '錫安', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (71, 18, 'en', 'Zion', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (72, 18, 'cn', '锡安', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (73, 19, 'py', 'Yage', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (74, 19, 'tc', '雅各', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (75, 19, 'en', 'Jacob', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (76, 19, 'cn', '雅各', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (77, 20, 'py', 'Yelusaleng', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (78, 20, 'tc', '耶路撒冷', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (79, 20, 'en', 'Jerusalem', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (80, 20, 'cn', '耶路撒冷', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (81, 21, 'py', 'Yesu', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (82, 21, 'tc', '耶穌', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (83, 21, 'en', 'Jesus', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (84, 21, 'cn', '耶稣', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (85, 22, 'py', 'Yidian', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (86, 22, 'tc', '伊甸', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (87, 22, 'en', 'Eden', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (88, 22, 'cn', '伊甸', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (89, 23, 'py', 'Yiliya', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (90, 23, 'tc', '以利亞', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (91, 23, 'en', 'Elijah', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (92, 23, 'cn', '以利亚', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (93, 24, 'py', 'Yisa', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (94, 24, 'tc', '以撒', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (95, 24, 'en', 'Isaac', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (96, 24, 'cn', '以撒', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (97, 25, 'py', 'Yiselie', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (98, 25, 'tc', '以色列', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (99, 25, 'en', 'Israel', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (100, 25, 'cn', '以色列', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (101, 26, 'py', 'Yuedan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (102, 26, 'tc', '約旦', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (103, 26, 'en', 'Jordan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (104, 26, 'cn', '约旦', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (105, 27, 'py', 'Yuehan', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (106, 27, 'tc', '約翰', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (107, 27, 'en', 'John', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (108, 27, 'cn', '约翰', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (109, 28, 'py', 'Yuese', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (110, 28, 'tc', '約瑟', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (111, 28, 'en', 'Joseph', NULL);
INSERT INTO sda_dictionary_locale_words (_id, locale_words, locale_words_idx, locale_words_elt, locale_update_date) VALUES (112, 28, 'cn', '约瑟', NULL);

-- Entry details, read by position: id, version, definition, name, language, meaning,
-- pronunciation (the original word).
CREATE TABLE sda_dictionary_mobile_tc_all (
    id integer primary key,
    version integer,
    definition text,
    name varchar(255),
    language varchar(255),
    meaning text,
    pronunciation varchar(255)
);
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (1, 1, '摩西的哥哥，利未支派人，以色列第一任大祭司（出埃及記 28:1）。', '亞倫', '希伯來文', '人名', 'Aharon');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (2, 1, '以色列人的先祖，神與他立約（創世記 17:5）。', '亞伯拉罕', '希伯來文', '人名，意為「多國的父」', 'Avraham');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (3, 1, '神所造的第一個人（創世記 2:7）。', '亞當', '希伯來文', '人名', 'Adam');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (4, 1, '一週的第七日，神賜福定為聖日（創世記 2:3；出埃及記 20:8-11）。', '安息日', '希伯來文', '安息、停止', 'Shabbat');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (5, 1, '米所波大米的古城與帝國，曾擄掠猶大（列王紀下 25）。', '巴比倫', '希伯來文', '地名', 'Bavel');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (6, 1, '猶大的城，大衛的家鄉，耶穌降生之地（馬太福音 2:1）。', '伯利恆', '希伯來文', '地名', 'Beit Lechem');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (7, 1, '十二使徒之一，原名西門（約翰福音 1:42）。', '彼得', '希臘文', '人名，意為「石頭」', 'Petros');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (8, 1, '外邦人的使徒，又名掃羅（使徒行傳 13:9）。', '保羅', '希臘文', '人名', 'Paulos');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (9, 1, '耶西的兒子，以色列的第二位王（撒母耳記上 16:13）。', '大衛', '希伯來文', '人名', 'David');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (10, 1, '尼羅河流域的古國，以色列人曾在那裡為奴（出埃及記 1）。', '埃及', '希伯來文', '地名', 'Mitsrayim');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (11, 1, '約旦河以西之地，神應許給亞伯拉罕後裔的地（創世記 12:5-7）。', '迦南', '希伯來文', '地名', 'Kena''an');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (12, 1, '巴勒斯坦北部地區，耶穌在那裡傳道（馬太福音 4:23）。', '加利利', '希臘文', '地名', 'Galilaia');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (13, 1, '帶領以色列人出埃及的領袖（出埃及記 2:10；3:10）。', '摩西', '希伯來文', '人名，意為「從水裡拉出來」', 'Mosheh');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (14, 1, '加利利的小城，耶穌在那裡長大（路加福音 2:39）。', '拿撒勒', '希臘文', '地名', 'Nazaret');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (15, 1, '建造方舟的義人（創世記 6:9）。', '挪亞', '希伯來文', '人名', 'Noach');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (16, 1, '第一個女人，亞當的妻子（創世記 3:20）。', '夏娃', '希伯來文', '人名，意為「眾生之母」', 'Chavvah');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (17, 1, '神頒布律法的山（出埃及記 19:20）。', '西乃', '希伯來文', '山名', 'Sinai');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (18, 1, '耶路撒冷的山，後泛指耶路撒冷（撒母耳記下 5:7）。', '錫安', '希伯來文', '地名', 'Tsiyyon');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (19, 1, '以撒的兒子，以色列十二支派的祖先（創世記 25:26）。', '雅各', '希伯來文', '人名', 'Ya''akov');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (20, 1, '大衛所取的城，聖殿所在（撒母耳記下 5:6-7）。', '耶路撒冷', '希伯來文', '地名', 'Yerushalayim');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (21, 1, '救主的名字，因祂要將自己的百姓從罪惡裡救出來（馬太福音 1:21）。', '耶穌', '希臘文', '人名，意為「拯救」', 'Iesous');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (22, 1, '神安置亞當的園子（創世記 2:8）。', '伊甸', '希伯來文', '地名', 'Eden');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (23, 1, '亞哈王時代的先知（列王紀上 17-18）。', '以利亞', '希伯來文', '人名', 'Eliyahu');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (24, 1, '亞伯拉罕和撒拉的兒子（創世記 21:3）。', '以撒', '希伯來文', '人名', 'Yitschak');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (25, 1, '神給雅各的新名，也指他的後裔（創世記 32:28）。', '以色列', '希伯來文', '人名、民族名，意為「與神較力」', 'Yisra''el');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (26, 1, '巴勒斯坦的主要河流，耶穌在那裡受洗（馬太福音 3:13）。', '約旦', '希伯來文', '河名', 'Yarden');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (27, 1, '西庇太的兒子，十二使徒之一（馬太福音 4:21）。', '約翰', '希臘文', '人名', 'Ioannes');
INSERT INTO sda_dictionary_mobile_tc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (28, 1, '雅各與拉結的兒子，後在埃及作宰相（創世記 41:41）。', '約瑟', '希伯來文', '人名', 'Yosef');

CREATE TABLE sda_dictionary_mobile_sc_all (
    id integer primary key,
    version integer,
    definition text,
    name varchar(255),
    language varchar(255),
    meaning text,
    pronunciation varchar(255)
);
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (1, 1, '摩西的哥哥，利未支派人，以色列第一任大祭司（出埃及记 28:1）。', '亚伦', '希伯来文', '人名', 'Aharon');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (2, 1, '以色列人的先祖，神与他立约（创世记 17:5）。', '亚伯拉罕', '希伯来文', '人名，意为「多国的父」', 'Avraham');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (3, 1, '神所造的第一个人（创世记 2:7）。', '亚当', '希伯来文', '人名', 'Adam');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (4, 1, '一周的第七日，神赐福定为圣日（创世记 2:3；出埃及记 20:8-11）。', '安息日', '希伯来文', '安息、停止', 'Shabbat');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (5, 1, '米所波大米的古城与帝国，曾掳掠犹大（列王纪下 25）。', '巴比伦', '希伯来文', '地名', 'Bavel');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (6, 1, '犹大的城，大卫的家乡，耶稣降生之地（马太福音 2:1）。', '伯利恒', '希伯来文', '地名', 'Beit Lechem');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (7, 1, '十二使徒之一，原名西门（约翰福音 1:42）。', '彼得', '希腊文', '人名，意为「石头」', 'Petros');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (8, 1, '外邦人的使徒，又名扫罗（使徒行传 13:9）。', '保罗', '希腊文', '人名', 'Paulos');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (9, 1, '耶西的儿子，以色列的第二位王（撒母耳记上 16:13）。', '大卫', '希伯来文', '人名', 'David');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (10, 1, '尼罗河流域的古国，以色列人曾在那里为奴（出埃及记 1）。', '埃及', '希伯来文', '地名', 'Mitsrayim');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (11, 1, '约旦河以西之地，神应许给亚伯拉罕后裔的地（创世记 12:5-7）。', '迦南', '希伯来文', '地名', 'Kena''an');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (12, 1, '巴勒斯坦北部地区，耶稣在那里传道（马太福音 4:23）。', '加利利', '希腊文', '地名', 'Galilaia');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (13, 1, '带领以色列人出埃及的领袖（出埃及记 2:10；3:10）。', '摩西', '希伯来文', '人名，意为「从水里拉出来」', 'Mosheh');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (14, 1, '加利利的小城，耶稣在那里长大（路加福音 2:39）。', '拿撒勒', '希腊文', '地名', 'Nazaret');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (15, 1, '建造方舟的义人（创世记 6:9）。', '挪亚', '希伯来文', '人名', 'Noach');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (16, 1, '第一个女人，亚当的妻子（创世记 3:20）。', '夏娃', '希伯来文', '人名，意为「众生之母」', 'Chavvah');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (17, 1, '神颁布律法的山（出埃及记 19:20）。', '西乃', '希伯来文', '山名', 'Sinai');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (18, 1, '耶路撒冷的山，后泛指耶路撒冷（撒母耳记下 5:7）。', '锡安', '希伯来文', '地名', 'Tsiyyon');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (19, 1, '以撒的儿子，以色列十二支派的祖先（创世记 25:26）。', '雅各', '希伯来文', '人名', 'Ya''akov');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (20, 1, '大卫所取的城，圣殿所在（撒母耳记下 5:6-7）。', '耶路撒冷', '希伯来文', '地名', 'Yerushalayim');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (21, 1, '救主的名字，因祂要将自己的百姓从罪恶里救出来（马太福音 1:21）。', '耶稣', '希腊文', '人名，意为「拯救」', 'Iesous');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (22, 1, '神安置亚当的园子（创世记 2:8）。', '伊甸', '希伯来文', '地名', 'Eden');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (23, 1, '亚哈王时代的先知（列王纪上 17-18）。', '以利亚', '希伯来文', '人名', 'Eliyahu');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (24, 1, '亚伯拉罕和撒拉的儿子（创世记 21:3）。', '以撒', '希伯来文', '人名', 'Yitschak');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (25, 1, '神给雅各的新名，也指他的后裔（创世记 32:28）。', '以色列', '希伯来文', '人名、民族名，意为「与神较力」', 'Yisra''el');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (26, 1, '巴勒斯坦的主要河流，耶稣在那里受洗（马太福音 3:13）。', '约旦', '希伯来文', '河名', 'Yarden');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (27, 1, '西庇太的儿子，十二使徒之一（马太福音 4:21）。', '约翰', '希腊文', '人名', 'Ioannes');
INSERT INTO sda_dictionary_mobile_sc_all (id, version, definition, name, language, meaning, pronunciation) VALUES (28, 1, '雅各与拉结的儿子，后在埃及作宰相（创世记 41:41）。', '约瑟', '希伯来文', '人名', 'Yosef');

CREATE TABLE sda_dictionary_bookmark (
    _id integer primary key,
    sda_dictionary_id integer
);

-- ---------------------------------------------------------------- reading plans

-- autoincrement: BiblePlanCP.removePlan leaves the plan's plan_details rows, so a plan id is
-- never handed out twice.
CREATE TABLE bible_plan (
    id integer primary key autoincrement,
    name_tc varchar(255),
    desc_tc text,
    name_cn varchar(255),
    desc_cn text,
    num_of_day integer
);
INSERT INTO bible_plan (id, name_tc, desc_tc, name_cn, desc_cn, num_of_day) VALUES (1, '創世記七日讀經', '七天讀創世記第一至七章，每天一章。', '创世记七日读经', '七天读创世记第一至七章，每天一章。', 7);
INSERT INTO bible_plan (id, name_tc, desc_tc, name_cn, desc_cn, num_of_day) VALUES (2, '四福音首章', '四天讀四福音書的第一章，每天一卷。', '四福音首章', '四天读四福音书的第一章，每天一卷。', 4);

-- One row per chapter to read: day_no is 1-based, chapter_id is the 1-based chapter of book_id.
CREATE TABLE plan_details (
    _id integer primary key,
    plan_id integer,
    day_no integer,
    book_id integer,
    chapter_id integer,
    is_read integer default 0
);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (1, 1, 1, 1, 1, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (2, 1, 2, 1, 2, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (3, 1, 3, 1, 3, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (4, 1, 4, 1, 4, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (5, 1, 5, 1, 5, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (6, 1, 6, 1, 6, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (7, 1, 7, 1, 7, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (8, 2, 1, 40, 1, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (9, 2, 2, 41, 1, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (10, 2, 3, 42, 1, 0);
INSERT INTO plan_details (_id, plan_id, day_no, book_id, chapter_id, is_read) VALUES (11, 2, 4, 43, 1, 0);

-- A plan the user has started; id comes first (BiblePlanCP reads column 0 of "select *").
CREATE TABLE registered_plan (
    id integer primary key,
    plan_id integer,
    startdate varchar(255),
    is_notified integer default 0,
    notifydate varchar(255)
);

-- ---------------------------------------------------------------- indexes

-- The indexes InternalDatabase.createIndex asks for, so that its CREATE INDEX IF NOT EXISTS
-- statements find them in place. sda_dictionary_locale_words_locale_words must exist here: the
-- statement in createIndex names a column that bible_verse_locale_contents lacks.
CREATE INDEX verse_dictionary_bible_dictionary_verse_dictionary_dictionaries_id ON verse_dictionary_bible_dictionary(verse_dictionary_dictionaries_id);
CREATE INDEX bible_chain_reference_bible_verse_bible_chain_reference_id ON bible_chain_reference_bible_verse(bible_chain_reference_id);
CREATE INDEX bible_chain_reference_from_verses_id ON bible_chain_reference(from_verses_id);
CREATE INDEX bible_chain_reference_bible_verse_to_verses_idx ON bible_chain_reference_bible_verse(to_verses_idx);
CREATE INDEX bible_verse_locale_contents_locale_contents_idx ON bible_verse_locale_contents(locale_contents_idx);
CREATE INDEX bible_verse_locale_contents_locale_contents ON bible_verse_locale_contents(locale_contents);
CREATE INDEX basicdata_book_to_category_book_category_id ON basicdata_book_to_category(book_category_id);
CREATE INDEX bible_verse_locale_commentaries_locale_commentaries_idx ON bible_verse_locale_commentaries(locale_commentaries_idx);
CREATE INDEX bible_verse_locale_commentaries_locale_commentaries ON bible_verse_locale_commentaries(locale_commentaries);
CREATE INDEX bible_chapter_bible_book_id ON bible_chapter(bible_book_id);
CREATE INDEX bible_verse_bible_chapter_id ON bible_verse(bible_chapter_id);
CREATE INDEX bible_verse_bible_id ON bible_verse(_id);
CREATE INDEX sda_dictionary_locale_words_locale_words ON sda_dictionary_locale_words(locale_words);
