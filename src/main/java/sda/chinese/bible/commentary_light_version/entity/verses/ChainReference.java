/*
 * Serializable reference from a verse: it keeps a position, a sequence number, a list of target
 * verse id strings, and a map of resolved target verses that appendToVerse fills after
 * construction and getToVerseById reads.
 */
package sda.chinese.bible.commentary_light_version.entity.verses;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ChainReference implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id, position, sequence_num;
    private List<String> toVerseList;
    private HashMap<String, Verse> toVerseMap;

    public ChainReference(int id, int position, int sequence_num, List<String> toVerseList) {
        this.id = id;
        this.position = position;
        this.sequence_num = sequence_num;
        this.toVerseList = toVerseList;
        this.toVerseMap = new HashMap<>();
    }

    /**
     * A repeated verse id replaces the earlier verse.
     */
    public void appendToVerse(String verseId, Verse toVerse) {
        toVerseMap.put(verseId, toVerse);
    }

    /**
     * Verse overwrites this with the reference's one-based place in its list whenever the
     * reference is set or appended there.
     */
    public void setSequenceNum(int sequence_num) {
        this.sequence_num = sequence_num;
    }

    public int getId() {
        return id;
    }

    public int getSequenceNum() {
        return sequence_num;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getToVerseList() {
        return toVerseList;
    }

    public Verse getToVerseById(String verseId) {
        if (toVerseMap.containsKey(verseId)) {
            return toVerseMap.get(verseId);
        } else {
            return null;
        }
    }
}
