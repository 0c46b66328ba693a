/*
 * Names the bible_plan table, its key, its day count and its localized titles and descriptions,
 * with a projection and a selection by id.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BiblePlanSchema {
    String ID = "id";
    String NO_OF_DAY = "num_of_day";
    String LOCALE_TITLE_CN = "name_cn";
    String LOCALE_TITLE_TC = "name_tc";
    String LOCALE_DESC_CN = "desc_cn";
    String LOCALE_DESC_TC = "desc_tc";
    /**
     * The key column here is "id", not "_id" as in most other tables in this package.
     */
    String QUERY_BYID = ID + "= ? ";
    /**
     * the plan table name
     */
    String BIBLE_PLAN_TABLE = "bible_plan";

    String[] PLAN_COLUMN = new String[]{
            ID,
            LOCALE_TITLE_TC,
            LOCALE_DESC_TC,
            LOCALE_TITLE_CN,
            LOCALE_DESC_CN,
            NO_OF_DAY
    };

}
