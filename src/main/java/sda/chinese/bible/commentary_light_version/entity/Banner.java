/*
 * Immutable holder for a banner's id, image URL and link, all set once in the constructor, with no
 * setters.
 */
package sda.chinese.bible.commentary_light_version.entity;

public class Banner {

    private int id;
    private String img_url;
    private String link;

    public Banner(int id, String img_url, String link) {
        this.id = id;
        this.img_url = img_url;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getLink() {
        return link;
    }
}
