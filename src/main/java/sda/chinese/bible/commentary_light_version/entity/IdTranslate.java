/*
 * Pairs the two names handed to the Translate constructor with a string id and sort order; only
 * the id can be changed after construction.
 */
package sda.chinese.bible.commentary_light_version.entity;

public class IdTranslate extends Translate {

    private String id;
    private String sort_order;

    public IdTranslate(String name_tw, String name_cn, String id, String sort_order) {
        super(name_tw, name_cn);
        this.id = id;
        this.sort_order = sort_order;
    }

    public String getId() {
        return id;
    }

    public String getSortOrder() {
        return sort_order;
    }

    public void setId(String id) {
        this.id = id;
    }
}
