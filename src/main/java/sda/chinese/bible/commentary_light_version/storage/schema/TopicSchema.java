/*
 * Names the bible_topic table, its key, version and name, and its per-script teasers, titles and
 * URLs, with a projection and a name search.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface TopicSchema {
    String TOPIC_TABLE = "bible_topic";
    String ID = "id";
    String VERSION = "version";
    String NID = "nid";
    String PINYIN = "pin_yin";
    String NAME = "name";
    String LOCALE_TEASERS_TC = "locale_teasers_tc";
    String LOCALE_TITLES_TC = "locale_titles_tc";
    String LOCALE_URLS_TC = "locale_urls_tc";
    String LOCALE_TEASERS_CN = "locale_teasers_cn";
    String LOCALE_TITLES_CN = "locale_titles_cn";
    String LOCALE_URLS_CN = "locale_urls_cn";
    String LOCALE_UPDATE_DATE = "locale_update_date";
    String[] TOPIC_COLUMN = new String[]{
            ID,
            VERSION,
            NID,
            PINYIN,
            NAME,
            LOCALE_TEASERS_TC,
            LOCALE_TITLES_TC,
            LOCALE_URLS_TC,
            LOCALE_TEASERS_CN,
            LOCALE_TITLES_CN,
            LOCALE_URLS_CN
    };

    /**
     * The bound value is the whole LIKE pattern, so the caller adds any % wildcards; for example,
     * "%love%" matches names containing love.
     */
    String TOPIC_WORD_SELECTION = NAME + " LIKE ?";
}
