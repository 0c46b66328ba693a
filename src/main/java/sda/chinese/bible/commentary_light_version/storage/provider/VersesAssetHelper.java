/*
 * Reads verse data from a prebuilt SQLite asset database and builds Verse objects keyed by the
 * verse id as a string. A book-wide load first fills the shared verseMap with one bare Verse per
 * verse row. Further queries then walk their cursors and attach rows to the Verse whose id
 * matches: dictionary entries, chain references, content text, commentaries and dot positions.
 * Rows whose id is not in the map are skipped, so the verse read must run first. One readable
 * database is opened in the constructor and reused until closeDB closes it. The SQL lives in
 * nested interfaces, and list-based reads append a "?" placeholder group sized to the id count.
 */
package sda.chinese.bible.commentary_light_version.storage.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.verses.ChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.entity.verses.Dot;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.util.Converter;

public class VersesAssetHelper extends SQLiteAssetHelper {
    /**
     * Name and version handed to SQLiteAssetHelper, which opens the packaged database from the
     * app's assets; the version stays 1, which pairs with the empty onUpgrade below.
     */
    private static final String DATABASE_NAME = "";
    private static final int DATABASE_VERSION = 1;

    /**
     * Opened once in the constructor and used by every query method; closeDB closes it.
     */
    private SQLiteDatabase database;
    /**
     * Accumulator shared by the cursor methods: verseCursor adds entries, and the other cursor
     * methods only look entries up by key. readVerseByBookId replaces it on each call, but
     * readBookmarkVerses adds into whatever map is current.
     */
    private HashMap<String, Verse> verseMap;

    // Temporary reference
    private ChainReference chainReference;
    /**
     * Overwritten on every row of dictionaryCursor, so after a read it holds only the last entry
     * built; closeDB sets it to null.
     */
    private Dictionary dictionary;
    /**
     * Set per row in dotCursor in the same way as dictionary; closeDB leaves it as it is.
     */
    private Dot dot;

    /**
     * getReadableDatabase runs here, so constructing the helper already opens the asset database
     * on the calling thread.
     */
    public VersesAssetHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        verseMap =  new HashMap<>();
        database = getReadableDatabase();
    }

    /**
     * Builds its own local map, separate from the field, and fills only verse id, verse number and
     * chapter number; the other seven Verse arguments are null. The other cursor methods read from
     * the field, so no content or commentary reaches this map.
     */
    public HashMap<String, Verse> getVersesByBookId(int bookId){
        HashMap<String, Verse> verseMap = new HashMap<>();

        // The int is turned into text for binding, e.g. bookId 5 becomes "5" for the single ? in
        // VerseColumns.RAW_QUERY.
        String[] mySelectionArgs = {bookId + ""};
        String myQuery = VerseColumns.RAW_QUERY;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        if (cursor != null) {
            cursor.moveToFirst();
            do {
                Verse verse = new Verse(cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        null, null, null, null, null, null, null
                );
                // The key is column 0 read as text, the same value passed as the first int, e.g.
                // id 1234 is stored under "1234". The other cursor methods look verses up with
                // keys in this form.
                verseMap.put(cursor.getString(0), verse);
            } while (cursor.moveToNext());
            cursor.close();
        }

        return verseMap;
    }

    /**
     * Adds one bare Verse per row to the field map and closes the cursor after the loop; a result
     * with no rows leaves the map unchanged.
     */
    public void verseCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            // moveToFirst on an empty cursor does not land on a row, so this count check keeps the
            // do-while from reading row data that isn't there.
            if (cursor.getCount() == 0)
                return;
            do {
                Verse verse = new Verse(cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        null, null, null, null, null, null, null
                );
                verseMap.put(cursor.getString(0), verse);
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Loads verses by explicit id. For three ids, makePlaceHolder gives "?,?,?", so the text
     * appended to RAW_VID (which ends in "IN ") is "(?,?,?)".
     */
    private void readVerses(List<String> verseIds) {
        // toArray into a String[] needs every list element to be a String; any other element type
        // throws ArrayStoreException.
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = VerseColumns.RAW_VID + "(" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        verseCursor(cursor);
    }

    /**
     * Same query as getVersesByBookId, but the rows go into the field map through verseCursor.
     */
    private void readVerses(String bookId) {
        String[] mySelectionArgs = { bookId };
        String myQuery = VerseColumns.RAW_QUERY;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        verseCursor(cursor);
    }

    /**
     * Fills the shared verseMap field for one book and hands that same map instance to the book.
     * The field gets a new map on each call, so verses from earlier reads do not end up in this
     * book. onLoad fires before any query. Any exception from a read goes to onError
     * with its message, and the listener's boolean is returned as is.
     */
    public boolean readVerseByBookId(Book book, int bookId, InternalDataAccessListener listener){
        // Called before the try block, so the listener is told a load started even when a read
        // then fails.
        listener.onLoad();

        try {
            verseMap = new HashMap<>();
            // Must run before the five reads below, because each of them attaches data only to ids
            // already in verseMap. Moving it later would leave those reads matching nothing.
            readVerses(bookId+"");
            readDictionaries(bookId+"");
            readChainReference(bookId+"");
            readContent(bookId+"");
            readCommentary(bookId+"");
            readDot(bookId+"");

            // The book and the field share this instance until the next readVerseByBookId replaces
            // the field. A readBookmarkVerses call in between adds its verses into the book's map
            // as well.
            book.setVerseMap(verseMap);
            return listener.onSuccess(book);
        } catch (Exception e) {
            e.printStackTrace();
            return listener.onError(e.getMessage());
        }
    }

    /**
     * Loads only verse numbers and content text for a raw list of verse id strings; commentaries,
     * dictionaries, chain references and dots are not read here. The map returned is the field, so
     * it also holds any verses already loaded. An empty list makes makePlaceHolder throw, and this
     * method then returns null.
     */
    public HashMap readBookmarkVerses(List verses){
        try {
            readVerses(verses);
            readContent(verses);

            return verseMap;
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including a non-String list element or an empty list, ends here with
            // the stack trace printed and null returned instead of a map.
            return null;
        }
    }

    /**
     * ContentColumns.RAW_QUERY has no WHERE clause, so one is added here: two ids give " WHERE id
     * IN (?,?)", where id is the alias for the verse id column.
     */
    private void readContent(List<String> verseIds) {
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = ContentColumns.RAW_QUERY + " WHERE" + " id IN (" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        contentCursor(cursor);
    }

    /**
     * QUERY_BYID limits the content rows with a subquery that selects every verse id of the bound
     * book.
     */
    private void readContent(String bookId) {
        String[] mySelectionArgs = { bookId  };
        String myQuery = ContentColumns.QUERY_BYID;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        contentCursor(cursor);
    }

    /**
     * Column 0 is the verse id, and columns 1, 2 and 3 are the cn, tw and en texts, in the order
     * set by ContentColumns.
     */
    private void contentCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0)
                return;
            do {
                if (verseMap != null && verseMap.containsKey(cursor.getString(0))) {
                    Verse verse = verseMap.get(cursor.getString(0));
                    // The argument order is tw (column 2), then cn (column 1), then en (column 3).
                    // It follows Verse.setContents, not the order of the select list.
                    verse .setContents(cursor.getString(2), cursor.getString(1), cursor.getString(3));
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Builds the same " WHERE id IN (...)" suffix as readContent(List), but on the commentary
     * query.
     */
    private void readCommentary(List<String> verseIds) {
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = CommentaryColumns.RAW_QUERY + " WHERE" + " id IN (" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        commentaryCursor(cursor);
    }

    /**
     * The bound book id feeds the verse-id subquery inside CommentaryColumns.QUERY_BYID.
     */
    private void readCommentary(String bookId) {
        String[] mySelectionArgs = { bookId  };
        String myQuery = CommentaryColumns.QUERY_BYID;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        commentaryCursor(cursor);
    }

    /**
     * Sets commentary text only on verses already in the field map. Column 0 is the verse id,
     * column 1 is cn and column 2 is tw.
     */
    private void commentaryCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0)
                return;
            do {
                if (verseMap != null && verseMap.containsKey(cursor.getString(0))) {
                    Verse verse = verseMap.get(cursor.getString(0));
                    // The tw text is passed first and the cn text second, matching how setContents
                    // takes tw before cn.
                    verse.setCommentaries(cursor.getString(2), cursor.getString(1));
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * QUERY_BYIDS ends in "WHERE id IN ", so "(?,...)" is appended with one placeholder per chain
     * reference id.
     */
    private void readChainReference(List<String> verseIds) {
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = ChainReferenceColumns.QUERY_BYIDS + "(" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        chainReferenceCursor(cursor);
    }


    /**
     * QUERY_BYID selects the chain references whose source verse belongs to the bound book, with
     * one row per reference because of GROUP BY.
     */
    private void readChainReference(String bookId) {
        String[] mySelectionArgs = { bookId  };
        String myQuery = ChainReferenceColumns.QUERY_BYID;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        chainReferenceCursor(cursor);
    }

    /**
     * One row is one chain reference: its id (column 0), source verse (column 1), position (column
     * 2) and two group_concat columns (3 and 4) gathered from its linked rows. It attaches to the
     * verse in column 1, not to column 0, which is the reference's own id.
     */
    private void chainReferenceCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0)
                return;
            do {
                 // Column 4 is the comma-joined list of linked verse ids. It goes to
                 // Converter.StringArrayConverter with "," as separator, and the returned array is
                 // wrapped as a List.
                 chainReference = new ChainReference(cursor.getInt(0),
                         cursor.getInt(2),
                         cursor.getInt(3),
                         Arrays.asList(Converter.StringArrayConverter(cursor.getString(4), ",")));

                // A verse can take several chain references, one appended per matching row.
                if (verseMap != null && verseMap.containsKey(cursor.getString(1))) {
                    Verse verse = verseMap.get(cursor.getString(1));
                    verse.appendChainReference(chainReference);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Dictionary rows link to verses through verse_id, so the added WHERE clause filters on
     * verse_id rather than id.
     */
    private void readDictionaries(List<String> verseIds) {
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = DictionaryColumns.RAW_QUERY + " WHERE" + " verse_id IN (" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        dictionaryCursor(cursor);
    }

    /**
     * QUERYBY_VID matches verse_id against the verses of the bound book.
     */
    private void readDictionaries(String bookId) {
        String[] mySelectionArgs = { bookId  };
        String myQuery = DictionaryColumns.QUERYBY_VID;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        dictionaryCursor(cursor);
    }

    /**
     * Each row becomes a new Dictionary appended to the verse whose id is in column 0, so one
     * verse can collect many entries.
     */
    private void dictionaryCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();

            if (cursor.getCount() == 0)
                return;

            do {

                // The id is always 0; the position (column 1) and length (column 2) come next. The
                // remaining arguments are, in order, definition_tw (6), definition_cn (4),
                // words_tw (7), words_cn (5) and origin (3).
                dictionary = new Dictionary(0,
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getString(6),
                        cursor.getString(4),
                        cursor.getString(7),
                        cursor.getString(5),
                        cursor.getString(3)
                );



                if (verseMap != null && verseMap.containsKey(cursor.getString(0))) {
                    Verse verse = verseMap.get(cursor.getString(0));
                    verse.appendDictionary(dictionary);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private void readDot(List<String> verseIds) {
        String[] mySelectionArgs = verseIds.toArray(new String[]{});
        String myQuery = DictionaryColumns.RAW_QUERY + " WHERE" + " verse_id IN (" + makePlaceHolder(mySelectionArgs.length) + ")";

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        dotCursor(cursor);
    }

    /**
     * Dots are filtered by bible_verse_id against the verses of the bound book.
     */
    private void readDot(String bookId) {
        String[] mySelectionArgs = { bookId  };
        String myQuery = DotColumns.QUERYBY_VID;

        Cursor cursor = database.rawQuery(myQuery, mySelectionArgs);

        dotCursor(cursor);
    }

    /**
     * Builds a Dot from the id (column 0), length (column 2) and position (column 3), then appends
     * it to the verse named in column 1.
     */
    private void dotCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0)
                return;
            do {
                dot = new Dot(cursor.getInt(0),
                        cursor.getInt(2),
                        cursor.getInt(3)
                );

                if (verseMap != null && verseMap.containsKey(cursor.getString(1))) {
                    Verse verse = verseMap.get(cursor.getString(1));
                    verse.appendDot(dot);
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Column order verse_id, verse_num, chapter_num matches the three ints read into the Verse
     * constructor. RAW_VID ends in "IN " so that a placeholder group can be appended.
     */
    interface VerseColumns{
        String RAW_QUERY = "SELECT BV.id as verse_id, BV.verse_num, BC.chapter_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ?";
        String RAW_ID = "SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ?";
        String RAW_VID = "SELECT BV.id as verse_id, BV.verse_num, BC.chapter_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id WHERE BV.id IN ";
    }

    /**
     * Splits bible_verse_locale_contents into its cn, tw and en rows and joins them on
     * locale_contents, which is returned as the verse id. cn rows drive the join, and tw and en
     * are left-joined onto them.
     */
    interface ContentColumns{
        String RAW_QUERY = "SELECT DISTINCT M.locale_contents as id, C.locale_contents_elt as contents_cn, M.locale_contents_elt as contents_tw, E.locale_contents_elt as contents_en from (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'tw') as M\nON M.locale_contents = C.locale_contents\nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'en') as E\nON M.locale_contents = E.locale_contents";
        String QUERY_BYID = "SELECT DISTINCT M.locale_contents as id, C.locale_contents_elt as contents_cn, M.locale_contents_elt as contents_tw, E.locale_contents_elt as contents_en from (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'tw') as M\nON M.locale_contents = C.locale_contents\nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'en') as E\nON M.locale_contents = E.locale_contents WHERE id IN ( SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ? )";
        String QUERY_BYIDS = "SELECT DISTINCT M.locale_contents as id, C.locale_contents_elt as contents_cn, M.locale_contents_elt as contents_tw, E.locale_contents_elt as contents_en from (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'tw') as M\nON M.locale_contents = C.locale_contents\nLEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'en') as E\nON M.locale_contents = E.locale_contents WHERE id IN ";
    }

    /**
     * Same pattern as ContentColumns but with only cn and tw, giving three columns: id,
     * commentary_cn and commentary_tw.
     */
    interface CommentaryColumns{
        String RAW_QUERY = "SELECT DISTINCT M.locale_commentaries as id, C.locale_commentaries_elt as commentary_cn, M.locale_commentaries_elt as commentary_tw from (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'tw') as M\nON M.locale_commentaries = C.locale_commentaries";
        String QUERY_BYID = "SELECT DISTINCT M.locale_commentaries as id, C.locale_commentaries_elt as commentary_cn, M.locale_commentaries_elt as commentary_tw from (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'tw') as M\nON M.locale_commentaries = C.locale_commentaries WHERE id IN ( SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ? )";
        String QUERY_BYIDS = "SELECT DISTINCT M.locale_commentaries as id, C.locale_commentaries_elt as commentary_cn, M.locale_commentaries_elt as commentary_tw from (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'cn') as C \nLEFT JOIN (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'tw') as M\nON M.locale_commentaries = C.locale_commentaries WHERE id IN ";
    }

    /**
     * group_concat with GROUP BY BCR.id folds every linked row of a reference into one row, e.g.
     * three linked verses become one comma-joined string in column 4.
     */
    interface ChainReferenceColumns{
        String RAW_QUERY = "SELECT DISTINCT BCR.id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\nLEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\nON BCR.id = BCRBV.bible_chain_reference_id GROUP By BCR.id ";
        String RAW = "SELECT DISTINCT BCR.id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\nLEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\nON BCR.id = BCRBV.bible_chain_reference_id ";
        String QUERY_BYID = "SELECT DISTINCT BCR.id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\nLEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\nON BCR.id = BCRBV.bible_chain_reference_id WHERE BCR.from_verses_id IN ( SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ? ) GROUP By BCR.id ";
        String QUERY_BYIDS = "SELECT DISTINCT BCR.id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\nLEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\nON BCR.id = BCRBV.bible_chain_reference_id WHERE id IN ";
    }

    /**
     * For each locale, pairs definitions with words of the same key and locale. The cn set is
     * left-joined with the tw set and with bible_dictionary for origin, then linked to verses
     * through verse_dictionary. The eight-column order is what dictionaryCursor indexes by.
     */
    interface DictionaryColumns{
        String RAW_QUERY = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn, BDG.definition_tw, BDG.words_tw from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD.id = VDBD.verse_dictionary_dictionaries_id LEFT JOIN (SELECT BD.id as id, BD.origin as origin, BDG.definition_cn as definition_cn, BDG.words_cn as words_cn, BDG.definition_tw as definition_tw, BDG.words_tw as words_tw from (SELECT CNG.definition_id, CNG.locale_definitions_elt as definition_cn, CNG.locale_words_elt as words_cn, TWG.locale_definitions_elt as definition_tw, TWG.locale_words_elt as words_tw from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'cn') as CNG LEFT JOIN (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'tw') as TWG ON CNG.definition_id = TWG.definition_id) as BDG LEFT JOIN `bible_dictionary` as BD ON BD.id = BDG.definition_id) as BDG ON BDG.id = VDBD.bible_dictionary_id";
        String QUERYBY_VID = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn, BDG.definition_tw, BDG.words_tw from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD.id = VDBD.verse_dictionary_dictionaries_id LEFT JOIN (SELECT BD.id as id, BD.origin as origin, BDG.definition_cn as definition_cn, BDG.words_cn as words_cn, BDG.definition_tw as definition_tw, BDG.words_tw as words_tw from (SELECT CNG.definition_id, CNG.locale_definitions_elt as definition_cn, CNG.locale_words_elt as words_cn, TWG.locale_definitions_elt as definition_tw, TWG.locale_words_elt as words_tw from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'cn') as CNG LEFT JOIN (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'tw') as TWG ON CNG.definition_id = TWG.definition_id) as BDG LEFT JOIN `bible_dictionary` as BD ON BD.id = BDG.definition_id) as BDG ON BDG.id = VDBD.bible_dictionary_id WHERE verse_id IN (SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ?)";
        String QUERYBY_VIDS = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn, BDG.definition_tw, BDG.words_tw from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD.id = VDBD.verse_dictionary_dictionaries_id LEFT JOIN (SELECT BD.id as id, BD.origin as origin, BDG.definition_cn as definition_cn, BDG.words_cn as words_cn, BDG.definition_tw as definition_tw, BDG.words_tw as words_tw from (SELECT CNG.definition_id, CNG.locale_definitions_elt as definition_cn, CNG.locale_words_elt as words_cn, TWG.locale_definitions_elt as definition_tw, TWG.locale_words_elt as words_tw from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'cn') as CNG LEFT JOIN (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'tw') as TWG ON CNG.definition_id = TWG.definition_id) as BDG LEFT JOIN `bible_dictionary` as BD ON BD.id = BDG.definition_id) as BDG ON BDG.id = VDBD.bible_dictionary_id WHERE verse_id IN ";
    }
    /**
     * The column order id, bible_verse_id, length, position matches the indexes read in dotCursor.
     */
    interface DotColumns{
        String RAW_QUERY = "Select id, bible_verse_id, length, position from bible_dot_position";
        String QUERYBY_VID = "Select id, bible_verse_id, length, position from bible_dot_position WHERE bible_verse_id IN (SELECT BV.id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC.id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB.id WHERE BB.id = ?)";
        String QUERYBY_VIDS = "Select id, bible_verse_id, length, position from bible_dot_position WHERE bible_verse_id IN ";
    }

    /**
     * Returns len question marks joined by commas, e.g. 3 gives "?,?,?" with capacity 3*2-1 = 5.
     * For len 0 the capacity is -1, and the StringBuilder constructor throws
     * NegativeArraySizeException.
     */
    private String makePlaceHolder(int len) {
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * After this the shared database object is closed, so this helper can no longer serve reads.
     * The map and the temporary references are cleared so they can be collected.
     */
    public void closeDB(){
        this.database.close();
        verseMap = null;
        chainReference = null;
        dictionary = null;
    }

    /**
     * Left empty; with the version constant fixed at 1 there is no newer schema to move to.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
