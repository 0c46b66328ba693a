/*
 * Groups magazines under a category id, sort order and two localized names. appendMagazine adds
 * magazines one at a time and creates the list on first use. getBook and getMagazineIdList both
 * walk that list.
 */
package sda.chinese.bible.commentary_light_version.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MagazineCategory implements Serializable{
    private static final long serialVersionUID = 1L;
    private List<Magazine> magazineList;
    private List<Integer> magazineIdList;
    private int id;
    private int sort_order;
    private String name_tw;
    private String name_cn;

    public MagazineCategory() {
        //do nothing
    }

    public MagazineCategory(int id, int sort_order, String name_tw, String name_cn) {
        this.id = id;
        this.sort_order = sort_order;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
    }

    public void setMagazineIdList(List magazineIdList) {
        this.magazineIdList = magazineIdList;
    }

    public void appendMagazine(Magazine magazine) {
        if (magazineList == null) {
            magazineList = new ArrayList<>();
        }
        magazineList.add(magazine);
    }

    /**
     * Scans the list in order and returns the first magazine whose id matches, so with duplicate
     * ids the earlier one wins. Returns null when nothing matches or no magazine was appended.
     */
    public Magazine getBook(int magazine_id) {
        if (magazineList != null) {
            for (Magazine magazine : magazineList) {
                if (magazine.getId() == magazine_id) {
                    return magazine;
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
     * Returns the internal list itself, which is null until appendMagazine has run.
     */
    public List<Magazine> getMagazineList() {
        return magazineList;
    }

    /**
     * Builds a new list on each call from the appended magazines, in append order, and returns it
     * empty rather than null when none were appended. For example, magazines 7 then 3 give [7, 3].
     */
    public List<Integer> getMagazineIdList() {
        List<Integer> magazineIdList = new ArrayList<>();
        if (magazineList != null) {
            for (Magazine magazine : magazineList) {
                magazineIdList.add(magazine.getId());
            }
        }
        return magazineIdList;
    }

    /**
     * Returns name_tw for zh_TW and for any unmatched locale, and name_cn for zh_CN or bare zh.
     */
    public String getName(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return name_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return name_cn;
        }
        return name_tw;
    }
}
