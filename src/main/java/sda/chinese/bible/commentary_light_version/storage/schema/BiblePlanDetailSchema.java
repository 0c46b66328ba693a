/*
 * Names the plan_details table and its six columns; each row ties a plan id and a day number to
 * one book chapter and a read flag.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BiblePlanDetailSchema {
    String ID = "_id";
    String PLAN_ID = "plan_id";
    String DAY_NO = "day_no";
    String BOOK_ID = "book_id";
    String CHAPTER_ID = "chapter_id";
    String IS_READ = "is_read";
    /**
     * the plan detail table name
     */
    String BIBLE_PLAN_DETAIL_TABLE = "plan_details";

    String[] PLAN_DETAIL_COLUMN = new String[]{
            ID,
            PLAN_ID,
            DAY_NO,
            BOOK_ID,
            CHAPTER_ID,
            IS_READ
    };

}
