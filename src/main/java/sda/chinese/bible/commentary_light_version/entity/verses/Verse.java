/*
 * Holds one verse: id, chapter and verse numbers, commentary and text in traditional and
 * simplified forms, English text, and lists of chain references, custom chain references,
 * dictionary entries and dots. Each list is created lazily by its append method, so its getter
 * returns null until something is set or appended. Chain references are numbered one-based in list
 * order: setChainReferenceList renumbers the whole list, and both append methods give a new item
 * the list size plus one. Locale getters return traditional text for TRADITIONAL_CHINESE or any
 * unmatched locale and simplified for SIMPLIFIED_CHINESE or CHINESE.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Verse implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Protected so SearchVerse can assign chapter and verse numbers directly.
     */
    protected int chapter_num;
    protected int verse_num;
    private String commentary_cn;
    private String commentary_tw;
    private String content_cn;
    private String content_en;
    private String content_tw;
    private List<ChainReference> chainReferenceList;
    private List<Dictionary> dictionaryList;
    private List<CustomChainReference> customChainReferenceList;
    private List<Dot> dotList;

    public Verse() {
    }

    /**
     * verse_num stays 0, and commentaries, English text and all lists stay null with this
     * constructor.
     */
    public Verse(int id, int chapter_num, String content_tw, String content_cn) {
        this.id = id;
        this.chapter_num = chapter_num;
        this.content_tw = content_tw;
        this.content_cn = content_cn;
    }

    /**
     * Raw List parameters: the lists are stored as given without renumbering, unlike
     * setChainReferenceList, and their element types are not checked here.
     */
    public Verse(int id, int verse_num, int chapter_num, String commentary_tw, String commentary_cn, String content_tw, String content_cn, String content_en, List chainReferenceList, List dictionaryList) {
        this.id = id;
        this.verse_num = verse_num;
        this.chapter_num = chapter_num;
        this.commentary_tw = commentary_tw;
        this.commentary_cn = commentary_cn;
        this.content_cn = content_cn;
        this.content_tw = content_tw;
        this.content_en = content_en;
        this.chainReferenceList = chainReferenceList;
        this.dictionaryList = dictionaryList;
    }

    public void setDictionaryList(List<Dictionary> dictionaryList) {
        this.dictionaryList = dictionaryList;
    }

    public void appendDictionary(Dictionary dictionary) {
        if (dictionaryList == null) {
            dictionaryList = new ArrayList<>();
        }
        dictionaryList.add(dictionary);
    }

    /**
     * Stores the caller's list and rewrites each item's sequence number to its one-based position,
     * changing the shared objects; three references get 1, 2, 3. A null list throws
     * NullPointerException at the isEmpty check.
     */
    public void setChainReferenceList(List<ChainReference> chainReferenceList) {
        this.chainReferenceList = chainReferenceList;

        if (!this.chainReferenceList.isEmpty()) {
            for (int i = 1; i <= chainReferenceList.size(); i++) {
                ChainReference chainReference = chainReferenceList.get(i - 1);
                chainReference.setSequenceNum(i);
            }
        }
    }

    public void setCustomChainReferenceList(List<CustomChainReference> customChainReferenceList) {
        this.customChainReferenceList = customChainReferenceList;
    }

    public void appendChainReference(ChainReference chainReference) {
        if (chainReferenceList == null) {
            chainReferenceList = new ArrayList<>();
        }
        // Numbered before the add, so after setChainReferenceList with three references the next
        // appended one gets 4.
        chainReference.setSequenceNum(chainReferenceList.size() + 1);
        chainReferenceList.add(chainReference);
    }

    public void appendCustomChainReference(CustomChainReference customChainReference) {
        if (customChainReferenceList == null) {
            customChainReferenceList = new ArrayList<>();
        }
        // Custom references are counted separately; setCustomChainReferenceList does not renumber,
        // so numbers here come only from appends onto whatever list was set.
        customChainReference.setSequenceNum(customChainReferenceList.size() + 1);
        customChainReferenceList.add(customChainReference);
    }

    public void setDotList(List<Dot> dotList) {
        this.dotList = dotList;
    }

    public void appendDot(Dot dot) {
        if (dotList == null) {
            dotList = new ArrayList<>();
        }
        dotList.add(dot);
    }

    public void setCommentaries(String commentary_tw, String commentary_cn) {
        this.commentary_tw = commentary_tw;
        this.commentary_cn = commentary_cn;
    }

    public void setContents(String content_tw, String content_cn, String content_en) {
        this.content_en = content_en;
        this.content_tw = content_tw;
        this.content_cn = content_cn;
    }

    public int getId() {
        return id;
    }

    public int getChapter_num() {
        return chapter_num;
    }

    public int getVerse_num() {
        return verse_num;
    }

    public String getCommentary(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return commentary_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return commentary_cn;
        } else {
            return commentary_tw;
        }
    }

    /**
     * True only when both traditional and simplified text are present; English text is not
     * checked.
     */
    public boolean hasContent() {
        if (content_tw != null && content_cn != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getContent(Locale locale) {
        if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return content_tw;
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE)) {
            return content_cn;
        } else {
            // Unmatched locales log all three texts at info level before returning the traditional
            // one; English text is returned only by getContentEn.
            Log.i("TW/CN/EN", content_tw + "/" + content_cn + "/" + content_en);
            return content_tw;
        }
    }

    public String getContentEn() {
        return content_en;
    }

    public List<ChainReference> getChainReferenceList() {
        return chainReferenceList;
    }

    public List<CustomChainReference> getCustomChainReferenceList() {
        return customChainReferenceList;
    }

    public List<Dictionary> getDictionaryList() {
        return dictionaryList;
    }

    public List<Dot> getDotList() {
        return dotList;
    }
}
