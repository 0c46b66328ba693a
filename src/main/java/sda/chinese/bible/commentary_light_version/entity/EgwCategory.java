/*
 * Groups EgwBook entries under a category that has a sort order and Traditional and Simplified
 * names. appendEgw adds books one at a time to a list created on first use, and lookup by id scans
 * that list in order. getMagazineIdList rebuilds its ids from the appended books on each call; it
 * does not use the list passed to setEgwIdList.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EgwCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int sort_order;
    private String name_tw;
    private String name_cn;
    private List<Integer> magazineIdList;
    private List<EgwBook> magazineList;

    public EgwCategory() {

    }

    public EgwCategory(int id, int sort_order, String name_tw, String name_cn) {
        this.id = id;
        this.sort_order = sort_order;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
    }

    /**
     * Stores the caller's list as is; no method here reads it back.
     */
    public void setEgwIdList(List<Integer> list) {
        this.magazineIdList = list;
    }

    public void appendEgw(EgwBook magazine) {
        if (this.magazineList == null) {
            this.magazineList = new ArrayList<>();
        }
        this.magazineList.add(magazine);
    }

    /**
     * Get specific book from book list
     *
     * @param bookId book ID
     * @return Book
     */
    public EgwBook getBook(int bookId) {
        // Returns the first book with a matching id, or null if none matches or nothing was
        // appended.
        if (this.magazineList != null) {
            for (EgwBook book : this.magazineList) {
                if (book.getId() == bookId) {
                    return book;
                }
            }
        }
        return null;
    }

    public int getSortOrder() {
        return sort_order;
    }

    public int getId() {
        return id;
    }

    /**
     * Get magazine list
     */
    public List<EgwBook> getMagazineList() {
        // Null until the first appendEgw call.
        return magazineList;
    }

    public List<Integer> getMagazineIdList() {
        List<Integer> list = new ArrayList<>();
        if (this.magazineList != null) {
            for (EgwBook egw : this.magazineList) {
                list.add(egw.getId());
            }
        }
        return list;
    }

    public String getName(Locale locale) {
        // zh_TW gives name_tw; zh_CN or plain zh give name_cn; any other locale gives name_tw.
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return name_tw;

        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return name_cn;
        } else {
            return name_tw;
        }
    }
}
