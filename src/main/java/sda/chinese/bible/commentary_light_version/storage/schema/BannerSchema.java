/*
 * Holds the banner table name, its three columns and the SQL built from them: a create statement,
 * a projection and selections that take one bound value for each ?.
 */
package sda.chinese.bible.commentary_light_version.storage.schema;

public interface BannerSchema {
    String BANNER_TABLE = "basicdata_banner";
    String COLUMN_ID = "_id";
    String IMG_URL = "img_url";
    String LINK = "link";
    String BANNER_TABLE_CREATE = "create table if not exists " + BANNER_TABLE + " ( "
            + COLUMN_ID + " integer primary key, "
            + IMG_URL + " varchar(255), "
            + LINK + " varchar(255)"
            + " )";
    String[] BANNER_COLUMN = new String[]{
            COLUMN_ID,
            IMG_URL,
            LINK,
    };
    String DEL_COLUMN_BYID=COLUMN_ID+"=? ";
    String QUERY_COLUMN_BYURL=IMG_URL+"=? ";
    /**
     * A row whose img_url is NULL is not matched, because != against NULL gives NULL rather than
     * true.
     */
    String QUERY_COLUMN_NOTBYURL=IMG_URL+"!=? ";
}
