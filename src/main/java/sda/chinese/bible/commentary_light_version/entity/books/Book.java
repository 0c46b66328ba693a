/*
 * Holds one book's data: localized names, short names, summaries and background summaries, flags,
 * attached PDF and map image lists, a map of verses and the category ids the book belongs to.
 * Every locale getter follows one rule: an exact TRADITIONAL_CHINESE match gives the _tw or _tc
 * text, SIMPLIFIED_CHINESE or plain CHINESE give the _cn text, and any other locale falls back to
 * traditional. getChapterVerseMap regroups the verse map by chapter and sorts each chapter, while
 * getChapterNum reads a shared constant list by the book's one-based id.
 */
package sda.chinese.bible.commentary_light_version.entity.books;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.storage.Constant;

public class Book implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int version;
    private int book_num;
    private String name_cn, name_tw, short_name_cn, short_name_tw;
    private boolean is_recommended, is_most_view;
    private String name, summary_bg_tc, summary_bg_cn, summary_tc, summary_cn;
    private boolean is_downloaded;
    private int subCategoryIndex;
    private List<InformationPdf> informationPdfList;
    private List<MapImage> mapImageList;
    /**
     * Verses keyed by string; this class never reads the keys, and getChapterVerseMap groups the
     * values by each verse's own chapter number.
     */
    private HashMap<String, Verse> verseMap;
    private int clickIdx;
    private List<String> bibleCategoryIdList;
    /**
     * Starts true under every constructor, so a book counts as clickable until
     * setClickableFlag(false) is called.
     */
    private boolean clickableFlag = true;

    public Book(int id) {
        this.id = id;
    }

    public Book(int id, int version, int book_num, String name_tw, String name_cn, String short_name_tw, String short_name_cn, boolean is_recommended, boolean is_most_view, String name, String summary_bg_tc, String summary_bg_cn, String summary_tc, String summary_cn, boolean is_downloaded, int subCategoryIndex) {
        this.id = id;
        this.version = version;
        this.book_num = book_num;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
        this.short_name_cn = short_name_cn;
        this.short_name_tw = short_name_tw;
        this.is_recommended = is_recommended;
        this.is_most_view = is_most_view;
        this.name = name;
        this.summary_bg_tc = summary_bg_tc;
        this.summary_bg_cn = summary_bg_cn;
        this.summary_tc = summary_tc;
        this.summary_cn = summary_cn;
        this.is_downloaded = is_downloaded;
        this.subCategoryIndex = subCategoryIndex;
    }

    /**
     * Builds a lighter record where version, is_most_view, name, background summaries, the
     * download flag and subCategoryIndex keep their Java defaults. The category list is kept as
     * the caller's own reference, so later edits to it change what hasCategoryItemId sees.
     */
    public Book(int id, int book_num, boolean is_recommended, String name_tw, String name_cn, String short_name_tw, String short_name_cn, String summary_tc, String summary_cn, List<String> bibleCategoryIdList) {
        this.id = id;
        this.book_num = book_num;
        this.is_recommended = is_recommended;
        this.name_cn = name_cn;
        this.name_tw = name_tw;
        this.short_name_cn = short_name_cn;
        this.short_name_tw = short_name_tw;
        this.summary_tc = summary_tc;
        this.summary_cn = summary_cn;
        this.bibleCategoryIdList = bibleCategoryIdList;
    }

    public void setClickableFlag(boolean flag) {
        this.clickableFlag = flag;
    }

    public boolean isClickableFlag() {
        return clickableFlag;
    }

    public void setClickIdx(int idx) {
        this.clickIdx = idx;
    }

    public int getClickIdx() {
        return this.clickIdx;
    }

    public void setBibleCategoryIdList(List<String> bibleCategoryIdList) {
        this.bibleCategoryIdList = bibleCategoryIdList;
    }

    /**
     * Matches by text: the Integer is turned into a string by concatenation and compared with each
     * stored id, so 12 matches "12" but not "012". A null list gives false, and a null argument
     * becomes the text "null".
     */
    public boolean hasCategoryItemId(Integer categoryItemId) {
        if (bibleCategoryIdList != null) {
            for (String id : bibleCategoryIdList) {
                if (id.equals(categoryItemId + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<MapImage> getMapImageList() {
        return mapImageList;
    }

    public List<InformationPdf> getInformationPdfList() {
        return informationPdfList;
    }

    /**
     * Takes a raw HashMap, so entries are not type-checked here; values must be Verse objects,
     * because getChapterVerseMap reads them as Verse.
     */
    public void setVerseMap(HashMap verseMap) {
        this.verseMap = verseMap;
    }

    public void setMapImageList(List mapImageList) {
        this.mapImageList = mapImageList;
    }

    public void setInformationPdfList(List informationPdfList) {
        this.informationPdfList = informationPdfList;
    }

    /**
     * Takes the new value only while the current index is 0 or 1; once a larger index is stored,
     * later calls are ignored. Example: 0, then set 4 gives 4, then set 2 leaves 4.
     */
    public void setSubCategoryIndex(int subCategoryIndex) {
        if (this.subCategoryIndex <= 1) {
            this.subCategoryIndex = subCategoryIndex;
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Ids are one-based: book 1 reads entry 0 of the constant list, so the id must be at least 1
     * and within that list's size.
     */
    public int getChapterNum() {
        return Constant.BIBLE_CHAPTER_ARRAYLIST.get(this.id - 1);
    }

    /**
     * Builds a fresh chapter-to-verses map on each call, holding the same Verse objects as
     * verseMap. Returns null rather than an empty map when verseMap is null or empty, so callers
     * must check.
     */
    public HashMap<Integer, List<Verse>> getChapterVerseMap() {
        final HashMap<Integer, List<Verse>> chapterVerseMap = new HashMap<>();
        if (verseMap != null && !verseMap.isEmpty()) {
            Iterator<String> iterator = verseMap.keySet().iterator();
            // The do-while is sound because the check above guarantees at least one key; the first
            // verse of a chapter starts a new list and later ones are added to it.
            do {
                Verse verse = verseMap.get(iterator.next());
                if (chapterVerseMap.containsKey(verse.getChapter_num())) {
                    chapterVerseMap.get(verse.getChapter_num()).add(verse);
                } else {
                    chapterVerseMap.put(verse.getChapter_num(), new ArrayList<Verse>(
                            Arrays.asList(verse)));
                }
            } while (iterator.hasNext());
            // Second pass sorts each chapter's list in place by ascending verse number. Example:
            // chapter 3 collected in hash order as verses 5, 1, 2 ends up as 1, 2, 5 under key 3.
            Iterator iteratorTwo = chapterVerseMap.keySet().iterator();
            do {
                Integer key = (Integer) iteratorTwo.next();
                List<Verse> verses = chapterVerseMap.get(key);
                Collections.sort(verses, new Comparator<Verse>() {
                    @Override
                    public int compare(Verse o1, Verse o2) {
                        try {
                            if (o1.getVerse_num() > o2.getVerse_num()) {
                                return 1;
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            return -1;
                        }
                        return -1;
                    }
                });
                chapterVerseMap.put(key, verses);
            } while (iteratorTwo.hasNext());
            return chapterVerseMap;
        }
        return null;
    }


    public HashMap<String, Verse> getVerseMap() {
        return verseMap;
    }

    public int getSubCategoryIndex() {
        return subCategoryIndex;
    }

    /**
     * Because equals is exact, zh_HK or any English locale gets the traditional name, and a null
     * locale throws NullPointerException.
     */
    public String getName(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return name_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return name_cn;
        } else {
            return name_tw;
        }
    }

    public String getShortName(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return short_name_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return short_name_cn;
        } else {
            return short_name_tw;
        }
    }

    public int getVersion() {
        return version;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.is_downloaded = isDownloaded;
    }

    public boolean IsDownloaded() {
        return is_downloaded;
    }

    public String getSummary(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return summary_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return summary_cn;
        } else {
            return summary_tc;
        }
    }

    public String getSummaryBg(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return summary_bg_tc;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return summary_bg_cn;
        } else {
            return summary_bg_tc;
        }
    }
}
