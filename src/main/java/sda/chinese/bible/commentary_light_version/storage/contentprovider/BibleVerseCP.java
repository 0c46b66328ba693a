/*
 * Loads Bible verses and their attached data from the local SQLite database, and writes downloaded
 * book data back into it, through the base provider's rawQuery, query, update and insertOrUpdate
 * helpers. Reads first fill the shared verseMap field with one Verse per verse id, keyed by the id
 * as a string. Separate queries then attach content text, commentary, chain references, dictionary
 * spans and dot positions, each touching only verses already in the map, so the verse query must
 * run first. The filled map is handed to a Book and the result is reported through an
 * InternalDataAccessListener. Writes take a BibleBookResponse and store the book row, map images,
 * information PDFs, dictionary entries and per-verse rows inside one transaction, while search,
 * version and lookup helpers run standalone queries and return plain lists or arrays.
 */
package sda.chinese.bible.commentary_light_version.storage.contentprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.entity.books.InformationPdf;
import sda.chinese.bible.commentary_light_version.entity.books.MapImage;
import sda.chinese.bible.commentary_light_version.entity.verses.ChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.entity.verses.Dot;
import sda.chinese.bible.commentary_light_version.entity.verses.SearchVerse;
import sda.chinese.bible.commentary_light_version.entity.verses.Verse;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleBookResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleInformationPdfsSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleMapImagesSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.BookSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleChainReferenceBibleVerseSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleChainReferenceSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleDictionaryLocaleDefinitionsSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleDictionaryLocaleWordsSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleDictionarySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleDotPositionSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleVerseLocaleCommentariesSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.BibleVerseLocaleContentSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.ChapterSchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.VerseDictionaryBibleDictionarySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.VerseDictionarySchema;
import sda.chinese.bible.commentary_light_version.storage.schema.verse.VerseSchema;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;

/**
 * The nested Columns interfaces at the end of the class hold the SQL text. Each cursor helper
 * reads columns by position, so reordering a SELECT list means changing the matching getInt and
 * getString indexes.
 */
public class BibleVerseCP extends DBContentProvider implements
        BibleChainReferenceBibleVerseSchema,
        BibleChainReferenceSchema,
        BibleDictionaryLocaleDefinitionsSchema,
        BibleDictionaryLocaleWordsSchema,
        BibleDictionarySchema,
        BibleDotPositionSchema,
        BibleVerseLocaleCommentariesSchema,
        BibleVerseLocaleContentSchema,
        ChapterSchema,
        VerseDictionaryBibleDictionarySchema,
        VerseDictionarySchema,
        VerseSchema,
        BibleMapImagesSchema,
        BibleInformationPdfsSchema,
        BookSchema {

    /**
     * Scratch row for addVerse; each call replaces it with a fresh ContentValues, so nothing
     * carries over between inserts.
     */
    private ContentValues contentValues;

    /**
     * Working map from the verse id string (the first column read as text) to its Verse.
     * readVerses fills it, and the content, commentary, chain-reference, dictionary and dot
     * helpers then enrich it. The chapter and book reads replace it with a new map before loading.
     * readBookmarkVerses does not, so its results are added to whatever the previous read left.
     */
    private HashMap<String, Verse> verseMap = new HashMap<>();
    /**
     * These maps are shared by every instance because they are static. verseCursor merges an entry
     * into each new Verse whenever a map is non-null and holds that verse id. contentMap values
     * must have three parts separated by '<br>', and commentaryMap values two parts separated by
     * '~', or the split indexing throws.
     */
    private static HashMap<String, String> contentMap;
    private static HashMap<String, String> commentaryMap;
    private static HashMap<String, List<Dictionary>> dictionaryMap;
    private static HashMap<String, List<ChainReference>> chainReferenceMap;
    /**
     * Per-row scratch objects: the cursor helpers assign a new entity here for each row before
     * appending it to a verse, so after a read they hold the last row's entity.
     */
    private Dictionary dictionary;
    private ChainReference chainReference;
    private Dot dot;
    private Cursor mCursor;


    public BibleVerseCP(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Returns the version column of every verse in book id, one entry per verse row in query
     * order. The list is empty when the book has no verses or the cursor is null.
     */
    public List<Integer> getVerseVersionsByBid(int id) {
        List<Integer> verseVersionList = new ArrayList<>();
        Cursor cursor = super.rawQuery(VerseColumns.QUERY_VERSION_BY_BID, new String[]{id + ""});
        if (null != cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    verseVersionList.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return verseVersionList;
    }

    /**
     * True only when a bible_dictionary row has both this _id and exactly this version. A missing
     * row or any other stored version gives false, which makes updateBook rewrite the entry; for
     * example, stored version 3 with version 4 from the server returns false.
     */
    private boolean isDictionaryVersionUpdated(int _id, int version) {
        boolean result = false;
        Cursor cursor = super.rawQuery("select _id from bible_dictionary where _id = ? and version = ?", new String[]{_id + "", version + ""});
        if (null != cursor) {
            if (cursor.getCount() > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }


    public List<Version> getDictionaryVersionsByBid(int id) {
        List<Version> dictionaryVersionList = new ArrayList<>();
        Cursor cursor = super.rawQuery(VerseColumns.QUERY_VERSION_BY_BID, new String[]{id + ""});
        if (null != cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dictionaryVersionList;
    }

    /**
     * Returns {book id, chapter number, verse number} for a verse id, read from columns 0 to 2 of
     * QUERY_BOOKID_BY_ID. The array starts as zeros, so {0, 0, 0} means no row matched; if several
     * rows came back, the last one's values would remain.
     */
    public int[] getBookByVerseId(int verseId) {
        int[] bookInfo = new int[3];
        Cursor cursor = super.rawQuery(VerseColumns.QUERY_BOOKID_BY_ID, new String[]{verseId + ""});
        if (null != cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    bookInfo[0] = cursor.getInt(0);
                    bookInfo[1] = cursor.getInt(1);
                    bookInfo[2] = cursor.getInt(2);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return bookInfo;
    }

    /**
     * Searches verse content in one content locale, limited to books startBid to endBid inclusive.
     * Without commentary, one query returns verses whose content matches. With commentary, the
     * first query returns content matches, and column 6 holds the verse id when its commentary
     * also matches. A second query then returns verses whose content does not match but whose
     * commentary does, so the two sets do not overlap. The merged list is sorted by verse id.
     */
    public List<SearchVerse> getSearchVerse(String query, int startBid, int endBid, boolean isContainCommentary, String locale) {
        List<SearchVerse> searchVerseList = new ArrayList<>();
        String sql = isContainCommentary ? VerseColumns.SEARCH_QUERY_BY_NAME : VerseColumns.SEARCH_QUERY_WITHOUT_COM;
        // A zero start means the first book, and a zero end takes the start, so a start alone
        // searches a single book.
        if (0 == startBid) startBid = 1;
        if (0 == endBid) endBid = startBid;

        String[] args;
        if (isContainCommentary) {
            // The query is wrapped in '%' for a substring LIKE, so any '%' or '_' the user types
            // act as LIKE wildcards too. The commentary variant needs the pattern twice, once for
            // content and once for commentary, and its placeholders run pattern, locale, pattern,
            // start, end. SEARCH_QUERY_C_BY_NAME uses that same order, so both queries share this
            // array.
            args = new String[]{"%" + query + "%", locale, "%" + query + "%", startBid + "", endBid + ""};
        } else {
            args = new String[]{"%" + query + "%", locale, startBid + "", endBid + ""};
        }
        Cursor cursor = super.rawQuery(sql, args);

        if (null != cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Column order is book id, chapter id, verse id, verse number, chapter number,
                    // content text, then commentary id. The query without commentary has no
                    // seventh column, so -1 is passed instead.
                    SearchVerse searchVerse = new SearchVerse(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4),
                            cursor.getString(5), isContainCommentary ? cursor.getInt(6) : -1);
                    searchVerseList.add(searchVerse);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }



        // Query commentary only search
        if (isContainCommentary) {
            // Reuses args unchanged. Here the SQL negates the content pattern, so only verses
            // found through their commentary alone come back, each with a positive commentary id.
            cursor = super.rawQuery(VerseColumns.SEARCH_QUERY_C_BY_NAME, args);
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        SearchVerse searchVerse = new SearchVerse(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4),
                                cursor.getString(5), isContainCommentary ? cursor.getInt(6) : -1);
                        searchVerseList.add(searchVerse);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }


        // Merges the content hits and the commentary-only hits into one ascending verse-id order.
        // Collections.sort is stable, so rows with the same verse id keep the order they were
        // added in.
        Collections.sort(searchVerseList, new Comparator<SearchVerse>() {
            @Override
            public int compare(SearchVerse o1, SearchVerse o2) {
                return Integer.valueOf(o1.getVerseId()).compareTo(o2.getVerseId());
            }
        });

        return searchVerseList;
    }


    /**
     * Loads the bare verse list (id, verse number, chapter number) of every book in one query and
     * gives each Book in bookList its own map keyed by verse id string. It relies on all rows of
     * one book arriving next to each other: a book whose rows came in two separate runs would end
     * with only the last run's map. Books with no rows keep their previous map, and the method
     * always returns true.
     */
    public boolean getVersesByBookId(List<Book> bookList) {
        HashMap<String, Verse> hashVerseMap = new HashMap<>();
        Log.w("loadstaticdata", "last");
        Cursor cursor = super.rawQuery(VerseColumns.RAW_QUERY_ALL, null);
        int lastBookid = -1;
        if (null != cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {

                    // A change of book id closes the previous run. -1 is the value before any row,
                    // so nothing is stored on the first row; after that, the finished map is given
                    // to every Book whose id matches.
                    if (lastBookid != cursor.getInt(0)){
                        if (lastBookid != -1) {
                            for(Book book:bookList){
                                if (book.getId() == lastBookid){
                                    book.setVerseMap(hashVerseMap);
                                }
                            }
                        }
                        lastBookid = cursor.getInt(0);
                        hashVerseMap = new HashMap<>();
                    }
                    // Columns 1 to 3 are verse id, verse number and chapter number. The key is the
                    // verse id read as text, so verse 1234 gets the key "1234".
                    Verse verse = new Verse(cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), null, null, null, null, null, null, null);
                    hashVerseMap.put(cursor.getString(1), verse);

                } while (cursor.moveToNext());


                // The last run is not followed by a change of book id, so it is stored here after
                // the loop.
                for(Book book:bookList){
                    if (book.getId() == lastBookid){
                        book.setVerseMap(hashVerseMap);
                    }
                }
            }

            cursor.close();
        }
        return true;
    }

    /**
     * Turns each row (verse id, verse number, chapter number) into a Verse, merges in any entries
     * from the static content, commentary, dictionary and chain-reference maps, and puts it into
     * verseMap under the verse id string. An empty cursor returns before any row is read.
     */
    public void verseCursor(Cursor cursor) {
        Locale locale = Locale.getDefault();
        String localeName = LocaleHelper.getLocaleName(locale);
        String[] splits = null;
        if (null != cursor) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                return;
            }
            do {
                Verse verse = new Verse(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), null, null, null, null, null, null, null);
                if (null != contentMap) {
                    if (contentMap.containsKey(cursor.getString(0))) {
                        // A contentMap value "a<br>b<br>c" calls setContents("c", "a", "b"): part
                        // 2 goes first, then parts 0 and 1.
                        splits = contentMap.get(cursor.getString(0)).split("<br>");
                        verse.setContents(splits[2], splits[0], splits[1]);
                    }
                }

                if (null != commentaryMap) {
                    if (commentaryMap.containsKey(cursor.getString(0))) {
                        // The regex "[~]" matches a literal tilde, so "x~y" gives
                        // setCommentaries("x", "y"). String.split drops trailing empty parts, so a
                        // value like "x~" yields one part and index 1 throws.
                        splits = commentaryMap.get(cursor.getString(0)).split("[~]");
                        verse.setCommentaries(splits[0], splits[1]);
                    }
                }


                if (null != dictionaryMap) {
                    if (dictionaryMap.containsKey(cursor.getString(0))) {
                        verse.setDictionaryList(dictionaryMap.get(cursor.getString(0)));
                    }
                }


                if (null != chainReferenceMap) {
                    if (chainReferenceMap.containsKey(cursor.getString(0))) {
                        verse.setChainReferenceList(chainReferenceMap.get(cursor.getString(0)));
                    }
                }


                // A later row with the same verse id replaces the earlier Verse.
                verseMap.put(cursor.getString(0), verse);

            } while (cursor.moveToNext());
            cursor.close();
        }

    }

    /**
     * Loads the book's map images ordered by _id, passing columns 0, 2, 3, 5 and 6 of
     * BOOK_MAP_IMAGES_COLUMN to MapImage. When the book has no rows, setMapImageList is not
     * called, so the Book keeps whatever list it had.
     */
    private void readBibleMap(Book book) {
        Cursor cursor = super.query("bible_book_map_images", BOOK_MAP_IMAGES_COLUMN, "bible_book_id=? ",
                new String[]{book.getId() + ""}, "_id");
        if (null != cursor && cursor.moveToFirst()) {
            List<MapImage> mapImageList = new ArrayList<>();
            do {
                mapImageList.add(new MapImage(cursor.getInt(0), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(6)));
            } while (cursor.moveToNext());
            book.setMapImageList(mapImageList);
        }
    }

    /**
     * Follows the readBibleMap pattern for the information PDFs, reading columns 0, 2, 3, 5, 6, 7
     * and 8. A book without rows keeps its previous list.
     */
    private void readBibleInformationPdf(Book book) {
        Cursor cursor = super.query("bible_book_information_pdfs", BOOK_INFORMATION_PDFS_COLUMN, "bible_book_id=? ",
                new String[]{book.getId() + ""}, "_id");
        if (null != cursor && cursor.moveToFirst()) {
            List<InformationPdf> informationPdfList = new ArrayList<>();
            do {
                informationPdfList.add(new InformationPdf(cursor.getInt(0), cursor.getString(2), cursor.getString(3), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)));
            } while (cursor.moveToNext());
            book.setInformationPdfList(informationPdfList);
        }
    }

    /**
     * Fills verseMap with every verse of one book via VerseColumns.RAW_QUERY. Its column order
     * (verse id, verse number, chapter number) is the order verseCursor reads.
     */
    private void readVerses(String bookID) {

        Cursor cursor = super.rawQuery(VerseColumns.RAW_QUERY, new String[]{bookID});
        verseCursor(cursor);
    }

    /**
     * Builds "... WHERE BV._id IN (?,?,?)" with one placeholder per id, so three ids bind three
     * arguments. An empty list reaches makePlaceHolder(0), which throws.
     */
    private void readVerses(List<String> verseIDs) {
        String[] args = verseIDs.toArray(new String[0]);
        String sql = VerseColumns.RAW_VID + "(" + makePlaceHolder(args.length) + ")";
        Cursor cursor = super.rawQuery(sql, args);

        verseCursor(cursor);
    }

    /**
     * Loads one chapter for display. The verse list is read for the whole book bid, but content,
     * chain references, dictionary spans and commentary are read only for chapter cid, while dots
     * are read for the whole book. options must have at least four entries: index 0 enables
     * commentary, 1 chain references, 2 dictionary spans and 3 dots. str and v are the two content
     * locale keys bound into the content query. Any exception goes to onError with its message;
     * otherwise the listener's onSuccess result is returned.
     */
    public boolean readVerseByChapterId(Book book, int bid, int cid, boolean[] options, String str, String v, InternalDataAccessListener internalDataAccessListener) {

        try {
            // A fresh map keeps verses from an earlier read out of this Book. It must come before
            // readVerses, because every later step only fills entries already present.
            verseMap = new HashMap<>();

            readVerses(bid + "");
            // onLoad is called once after the verse list and once after content, as progress
            // ticks.
            internalDataAccessListener.onLoad();

            readContent(bid + "", cid + "", str, v);
            internalDataAccessListener.onLoad();

            if (options[1]) {
                readChainReference(bid + "", cid + "");
            }

            if (options[2]) {
                readDictionaries(bid + "", cid + "");
            }

            if (options[3]) {

                readDot(bid + "");
            }

            if (options[0]) {
                readCommentary(bid + "", cid + "");
            }



            book.setVerseMap(verseMap);
            return internalDataAccessListener.onSuccess(book);

        } catch (Exception e) {
            e.printStackTrace();
            return internalDataAccessListener.onError(e.getMessage());
        }
    }

    /**
     * Loads a whole book. Map images and information PDFs are attached to the Book directly, then
     * verses and all their attached data are read unconditionally for book bid, unlike the
     * option-driven chapter read. str and v are the two content locale keys. onLoad runs once
     * before any work, and failures go to onError.
     */
    public boolean readVerseByBookId(Book book, int bid, String str, String v, InternalDataAccessListener internalDataAccessListener) {
        internalDataAccessListener.onLoad();
        try {
            Log.i("readverse", "start");
            verseMap = new HashMap<>();

            readBibleMap(book);
            readBibleInformationPdf(book);
            Log.i("readverse", "image data end");

            // The verse list must be in verseMap before the following readers, since each one
            // skips rows whose verse id is not already a key.
            readVerses(bid + "");
            readChainReference(bid + "");
            Log.i("readverse", "cr end");
            readDictionaries(bid + "");
            Log.i("readverse", "dic end");
            readContent(bid + "", str, v);
            Log.i("readverse", "content end");
            readCommentary(bid + "");
            Log.i("readverse", "comm end");
            readDot(bid + "");


            book.setVerseMap(verseMap);
            Log.i("readverse", "db data end");

            return internalDataAccessListener.onSuccess(book);

        } catch (Exception e) {
            e.printStackTrace();
            return internalDataAccessListener.onError(e.getMessage());
        }
    }

    /**
     * Works on its own local map and leaves the verseMap field untouched. Content comes only in
     * the content version of the app's language (Constant.BIBLE_CONTENT_VERSION_DEFAULT, "tc" or
     * "cn"). Chinese-version keys put the text in the second slot and all others in the first.
     * Returns null on any exception, including an empty id list.
     */
    public HashMap readToVerses(List<String> verseIDs) {
        Cursor cursor;
        try {
            HashMap<String, Verse> verseMap = new HashMap<>();
            String localeName = Constant.BIBLE_CONTENT_VERSION_DEFAULT;
            boolean isCN = false;
            for(BibleVersion cn : Constant.BIBLE_CONTENT_VERSION_CN){
                if (cn.getKey().equals(localeName)){
                    isCN = true;
                }
            }

            String[] args = verseIDs.toArray(new String[0]);
            String sql = VerseColumns.RAW_VID + "(" + makePlaceHolder(args.length) + ")";
            cursor = super.rawQuery(sql, args);

            if (null != cursor) {
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    do {
                        Verse verse = new Verse(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), null, null, null, null, null, null, null);
                        verseMap.put(cursor.getString(0), verse);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }


            // Rows come only for the one content version in localeName. A verse with no row in
            // that version keeps its contents unset, and rows whose id is not in the map are
            // ignored.
            cursor = readContentCuroser(verseIDs, localeName);
            if (null != cursor) {
                cursor.moveToFirst();
                if (cursor.getCount() != 0) {
                    do {
                        if (verseMap.containsKey(cursor.getString(0))) {
                            Verse verse = verseMap.get(cursor.getString(0));
                            if(isCN){
                                verse.setContents("", cursor.getString(1), "");
                            }else{
                                verse.setContents(cursor.getString(1), "", "");
                            }
                            verseMap.put(cursor.getString(0), verse);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }


            return verseMap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the given verse ids and their content in the single locale str into verseMap, and
     * returns that field itself. verseMap is not reset first, so verses from an earlier read on
     * this instance are in the result too, and a later readBookmarkVerses adds to the same map
     * object. Returns null on any exception, including an empty id list.
     */
    public HashMap readBookmarkVerses(List verseIDs, String str) {
        try {
            readVerses(verseIDs);

            readContent(verseIDs, str);

            return verseMap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a cursor of (verse id, text) rows for one content locale. The locale goes first in
     * the argument list to fill the locale placeholder, followed by the ids for the appended IN
     * list. The caller reads and closes the cursor.
     */
    private Cursor readContentCuroser(List<String> verseIDs, String str) {
        List<String> argsList = new ArrayList<>();
        argsList.add(str);
        argsList.addAll(verseIDs);
        String[] args = argsList.toArray(new String[0]);
        String sql = ContentColumns.QUERY_LOCALE_BYIDS + "(" + makePlaceHolder(args.length) + ")";
        return super.rawQuery(sql, args);
    }

    /**
     * Reads content in a single locale for a list of ids, grouped per verse id. The result goes
     * through contentCursor, so it only fills verses already in verseMap.
     */
    private void readContent(List<String> verseIDs, String str) {
        List<String> argsList = new ArrayList<>();
        argsList.add(str);
        argsList.addAll(verseIDs);
        String[] args = argsList.toArray(new String[0]);
        String sql = ContentColumns.QUERY_BYIDS + "(" + makePlaceHolder(args.length) + ") group by locale_contents";
        Cursor cursor = super.rawQuery(sql, args);
        contentCursor(cursor, str, true);
    }

    /**
     * Reads content for one chapter in two locales: the query binds cn and v as the two locale
     * keys and cid as the chapter id, and bid is not bound. group_concat joins a verse's texts
     * with '<br>', which contentCursor splits back apart.
     */
    private void readContent(String bid, String cid, String cn, String v) {
        Cursor cursor = super.rawQuery(ContentColumns.QUERY_BYCID, new String[]{cn, v, cid});
        contentCursor(cursor, cn);
    }

    /**
     * Works like the chapter variant but selects the verses of book bid.
     */
    private void readContent(String bid, String cn, String v) {
        Cursor cursor = super.rawQuery(ContentColumns.QUERY_BYID, new String[]{cn, v, bid});
        contentCursor(cursor, cn);
    }

    private void recursiveMakePlacerCursor(List<String> verseIDs, String str, int lastIndex) {
        if (null == verseIDs || verseIDs.isEmpty()) return;
        List<String> argsList = new ArrayList<>();
        argsList.add(str);
        int lastListSize = verseIDs.size();
        for (int i = 0; i < 500; i++) {
            if (i < verseIDs.size()) {
                argsList.add(verseIDs.get(i));
            }
        }
        String[] args = argsList.toArray(new String[0]);
        String sql = ContentColumns.QUERY_BYID + "(" + makePlaceHolder(args.length) + ") group by locale_contents";
        Cursor cursor = super.rawQuery(sql, args);
        contentCursor(cursor, str);
        if (lastListSize > 500) {
            List<String> verses = new ArrayList<>();
            lastIndex++;
            for (int i = lastIndex * 500; i < verseIDs.size(); i++) {
                if (i < verseIDs.size()) {
                    verses.add(verseIDs.get(i));
                }
            }
            recursiveMakePlacerCursor(verses, str, lastIndex);
        }
    }

    /**
     * Expects four columns: the verse id, then three texts. Column 2 goes to the first setContents
     * argument, column 1 to the second and column 3 to the third. With ContentColumns.RAW_QUERY's
     * column order (id, cn, tw, en), that passes tw, cn, en.
     */
    @Deprecated
    private void contentCursor(Cursor cursor) {
        if (null != cursor) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                return;
            }
            do {
                if (null != verseMap) {
                    if (verseMap.containsKey(cursor.getString(0))) {
                        verseMap.get(cursor.getString(0)).setContents(cursor.getString(2), cursor.getString(1), cursor.getString(3));
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private void contentCursor(Cursor cursor, String locale) {
        contentCursor(cursor, locale, false);
    }

    /**
     * Fills the content of verses already in verseMap from rows of (verse id, texts joined by
     * '<br>'). Which setContents slots are filled depends on whether locale is one of the keys in
     * Constant.BIBLE_CONTENT_VERSION_CN. An empty cursor returns before the loop.
     */
    private void contentCursor(Cursor cursor, String locale, boolean isLessThanOne) {
        if (null != cursor) {
            cursor.moveToFirst();

            if (cursor.getCount() == 0) return;
            // The loop does not stop at the first match, so a key listed more than once still just
            // sets isCN to true.
            boolean isCN = false;
            for(BibleVersion cn : Constant.BIBLE_CONTENT_VERSION_CN){
                if (cn.getKey().equals(locale)){
                    isCN = true;
                }
            }

            do {
                if (null != verseMap) {
                    if (verseMap.containsKey(cursor.getString(0))) {
                        Verse verse = verseMap.get(cursor.getString(0));
                        Log.i("Contents", cursor.getString(1));
                        // With two joined texts such as "A<br>B", a Chinese-version locale calls
                        // setContents("", "A", "B") and any other locale calls setContents("B",
                        // "", "A").
                        String[] splits = cursor.getString(1).split("<br>");
                        if (splits.length > 1) {
                            if(isCN){
                                verse.setContents("", splits[0], splits[1]);
                            }else{
                                verse.setContents(splits[1], "", splits[0]);
                            }
                        } else {
                            if(isCN){
                                verse.setContents("", splits[0], splits[0]);
                            }else{
                                verse.setContents(splits[0], "", splits[0]);
                            }
                        }

                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private void readCommentary(List<String> verseIDs) {
        String[] args = verseIDs.toArray(new String[0]);
    }

    /**
     * Reads commentary for one chapter in the device's current locale, as named by LocaleHelper.
     * It binds the locale and then the chapter id; bid is not bound.
     */
    private void readCommentary(String bid, String cid) {
        String localeName = LocaleHelper.getLocaleName(Locale.getDefault());
        Cursor cursor = super.rawQuery(CommentaryColumns.QUERY_BYCID, new String[]{localeName, cid});
        commentaryCursor(cursor, localeName);
    }

    /**
     * Reads commentary for every verse of book bid in the device's current locale.
     */
    private void readCommentary(String bid) {
        String localeName = LocaleHelper.getLocaleName(Locale.getDefault());
        Cursor cursor = super.rawQuery(CommentaryColumns.QUERY_BYID, new String[]{localeName, bid});
        commentaryCursor(cursor, localeName);
    }

    /**
     * Each row is (verse id, commentary text). Locale "cn" puts the text in the second
     * setCommentaries slot with "" in the first, and any other locale puts it in the first with ""
     * in the second. Rows for verses not in verseMap are skipped.
     */
    private void commentaryCursor(Cursor cursor, String locale) {
        if (null != cursor) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0) return;
            do {
                if (null != verseMap) {
                    if (verseMap.containsKey(cursor.getString(0))) {
                        Verse verse = verseMap.get(cursor.getString(0));
                        if (locale.equals("cn")) {
                            verse.setCommentaries("", cursor.getString(1));
                        } else {
                            verse.setCommentaries(cursor.getString(1), "");
                        }
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private void readChainReference(List<String> verseIDs) {
        String[] args = verseIDs.toArray(new String[0]);
        String sql = ChainReferenceColumns.QUERY_BYIDS + "(" + makePlaceHolder(args.length) + ")";
        Cursor cursor = super.rawQuery(sql, args);
        chainReferenceCursor(cursor);
    }

    /**
     * QUERY_BYCID filters both the references and their grouped targets by chapter, so the chapter
     * id is bound to both placeholders; bid is not used.
     */
    private void readChainReference(String bid, String cid) {
        Cursor cursor = super.rawQuery(ChainReferenceColumns.QUERY_BYCID, new String[]{cid, cid});
        chainReferenceCursor(cursor);
    }

    /**
     * The book variant of the same query, again binding the id twice.
     */
    private void readChainReference(String bid) {
        Cursor cursor = super.rawQuery(ChainReferenceColumns.QUERY_BYID, new String[]{bid, bid});
        chainReferenceCursor(cursor);
    }

    /**
     * Row columns are reference id, source verse id, position, the comma-joined target indexes and
     * the comma-joined target verse ids. Each row is appended to its source verse in cursor order,
     * so a verse collects every reference that starts from it. QUERY_BYID and QUERY_BYCID end with
     * a WHERE on the joined target table, so from those queries, references without any target row
     * never reach this loop.
     */
    private void chainReferenceCursor(Cursor cursor) {
        if (null != cursor) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0) return;

            do {
                // Column 4, such as "1024,2048", is passed to Converter.StringArrayConverter with
                // ',' as the separator, and the resulting array is wrapped by Arrays.asList into a
                // fixed-size list.
                chainReference = new ChainReference(cursor.getInt(0), cursor.getInt(2), cursor.getInt(3), Arrays.asList(Converter.StringArrayConverter(cursor.getString(4), ",")));
                if (null != verseMap) {
                    String verse_id = cursor.getString(1);
                    if (verseMap.containsKey(verse_id)) {

                        verseMap.get(cursor.getString(1)).appendChainReference(chainReference);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Fills origin, definitions and words of the given Dictionary objects whose id appears in the
     * result, using the device locale's text. keys are bible_dictionary ids as strings. Returns
     * false when the cursor is null or empty, and true otherwise. Each row is compared against
     * every Dictionary in the list, so entries sharing an id are all filled. An empty keys list
     * makes makePlaceHolder throw, and the exception is not caught here.
     */
    public boolean addDictionaryDefWord(List<String> keys, List<Dictionary> dictionaries) {

        String localeName = LocaleHelper.getLocaleName(Locale.getDefault());
        // Argument order follows the placeholders in the SQL: the ids for the definitions IN list,
        // the locale for locale_definitions_idx, the locale again for locale_words_idx, then the
        // ids for the words IN list. With keys ["7","9"] and locale "tw", that is 7, 9, tw, tw, 7,
        // 9.
        List<String> argsList = new ArrayList<>();
        argsList.addAll(keys);
        argsList.add(localeName);
        argsList.add(localeName);
        argsList.addAll(keys);

        String[] args = argsList.toArray(new String[0]);
        // Definitions and words of the chosen locale are selected separately and left-joined on
        // the dictionary id, so a definition with no word row in that locale still comes back,
        // with words null.
        String sql = "Select distinct BDD.definition_id as _id, BDD.origin, BDD.locale_definitions_elt as definition, BDW.words from \n" +
                "(SELECT BDLD.locale_definitions as definition_id, BD.origin, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx from \n" +
                "(Select * from `bible_dictionary_locale_definitions` where locale_definitions IN (" + makePlaceHolder(keys.size()) + ") and locale_definitions_idx = ?) as BDLD \n" +
                "LEFT JOIN \n" +
                "`bible_dictionary` as BD ON BD._id = BDLD.locale_definitions) as BDD\n" +
                "LEFT JOIN \n" +
                "(Select BDLD.locale_words as word_id, BDLD.locale_words_elt as words from\n" +
                "(Select * from `bible_dictionary_locale_words` where locale_words_idx = ? and locale_words IN (" + makePlaceHolder(keys.size()) + ")) as BDLD \n" +
                "LEFT JOIN \n" +
                "`bible_dictionary` as BD ON BD._id = BDLD.locale_words) as BDW\n" +
                "ON BDD.definition_id = BDW.word_id";
        Cursor cursor = super.rawQuery(sql, args);
        if (cursor != null) {
            // An empty result closes the cursor and reports false without touching the
            // dictionaries.
            if (cursor.getCount() <= 0) {
                cursor.close();
                return false;
            } else {
                if (cursor.moveToFirst()) {
                    int docID = 0;
                    do {
                        docID = cursor.getInt(0);
                        for (Dictionary dictionary : dictionaries) {
                            if (docID == dictionary.getId()) {
                                dictionary.setOrigin(cursor.getString(1));
                                // Locale "cn" fills the first slot of definitions and words and
                                // leaves the second empty; any other locale fills the second.
                                if ("cn".equals(localeName)) {
                                    dictionary.setDefinitions(cursor.getString(2), "");
                                    dictionary.setWords(cursor.getString(3), "");
                                } else {
                                    dictionary.setDefinitions("", cursor.getString(2));
                                    dictionary.setWords("", cursor.getString(3));
                                }
                            }
                        }
                    }
                    while (cursor.moveToNext());

                }
                cursor.close();
                return true;
            }
        }
        return false;
    }

    private void readDictionaries(List<String> verseIDs) {
        String[] args = verseIDs.toArray(new String[0]);
    }

    /**
     * Reads the dictionary spans of one chapter. QUERYBY_CID needs the chapter id for both the
     * span rows and their links.
     */
    private void readDictionaries(String bid, String cid) {
        String localeName = LocaleHelper.getLocaleName(Locale.getDefault());
        Cursor cursor = super.rawQuery(DictionaryColumns.QUERYBY_CID, new String[]{cid, cid});
        dictionaryCursor(cursor, localeName);
    }

    /**
     * Reads the dictionary spans of every verse in book bid.
     */
    private void readDictionaries(String bid) {
        String localeName = LocaleHelper.getLocaleName(Locale.getDefault());
        Cursor cursor = super.rawQuery(DictionaryColumns.QUERYBY_VID, new String[]{bid});
        dictionaryCursor(cursor, localeName);
    }

    /**
     * Row columns are verse id, position, length and the linked bible_dictionary id. One
     * Dictionary is built per row and appended to its verse, so a span linked to two dictionary
     * ids becomes two Dictionary objects at the same position. Only id, position and length are
     * set here; addDictionaryDefWord is the method in this class that fills origin, definitions
     * and words by id.
     */
    private void dictionaryCursor(Cursor cursor, String locale) {
        if (null != cursor) {
            if (cursor.getCount() <= 0) {
                cursor.close();
            } else {
                cursor.moveToFirst();
                do {
                    dictionary = new Dictionary(cursor.getInt(3), cursor.getInt(1), cursor.getInt(2));

                    if (null != verseMap) {
                        if (verseMap.containsKey(cursor.getString(0))) {

                            verseMap.get(cursor.getString(0)).appendDictionary(dictionary);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
    }

    private void readDot(List<String> verseIDs) {
        String[] args = verseIDs.toArray(new String[0]);
        String sql = DictionaryColumns.QUERYBY_VIDS + "(" + makePlaceHolder(args.length) + ")";
        Cursor cursor = super.rawQuery(sql, args);
        dotCursor(cursor);
    }

    /**
     * Reads the dot positions of every verse in book bid.
     */
    private void readDot(String bid) {
        Cursor cursor = super.rawQuery(DotColumns.QUERYBY_VID, new String[]{bid});
        dotCursor(cursor);
    }

    /**
     * Rows are (dot id, verse id, length, position). The verse id in column 1, not column 0, is
     * the map key, and each Dot is appended to its verse in cursor order.
     */
    private void dotCursor(Cursor cursor) {
        if (null != cursor) {
            cursor.moveToFirst();
            if (cursor.getCount() == 0) return;
            do {
                dot = new Dot(cursor.getInt(0), cursor.getInt(2), cursor.getInt(3));
                if (null != verseMap) {

                    if (verseMap.containsKey(cursor.getString(1))) {
                        verseMap.get(cursor.getString(1)).appendDot(dot);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        }

    }


    /**
     * Builds a bible_verse row with an explicit _id; unlike verseContentValue, it carries no
     * version.
     */
    public ContentValues getVerseContentValues(int id, int chapterId, int verseNum) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", id);
        contentValues.put("bible_chapter_id", chapterId);
        contentValues.put("verse_num", verseNum);
        return contentValues;
    }

    /**
     * Inserts a verse without an _id, leaving the key to SQLite. Returns false only when insert
     * reports -1.
     */
    public boolean addVerse(int bibleChapterId, int versNum) {
        contentValues = new ContentValues();
        contentValues.put("bible_chapter_id", bibleChapterId);
        contentValues.put("verse_num", versNum);
        return super.insert("bible_verse", contentValues) != -1;
    }

    /**
     * Progress callback for updateBook; currentVal is the zero-based count of steps finished so
     * far.
     */
    public interface OnUpdateListener {
        void onUpdate(int currentVal);
    }


    /**
     * Applies a newer BibleBookResponse to the rows already stored for the book, using only
     * update, so rows that do not exist yet are never created. Steps reported through onUpdate are
     * the book row, then each map image, each information PDF, each dictionary and each verse,
     * counted from 0. With 2 images, 1 PDF, 3 dictionaries and 10 verses, the values run from 0 to
     * 16. pdfMap and imageMap map ids as strings to the versions already stored.
     */
    public void updateBook(BibleBookResponse bibleBookResponse, OnUpdateListener onUpdateListener, Map<String, Integer> pdfMap, Map<String, Integer> imageMap) {

        int index = 0;
        // Everything below runs in one transaction. Only SQLException is caught; on it, or on any
        // other exception thrown out, setTransactionSuccessful is skipped and endTransaction rolls
        // all writes back. A caught SQLException is swallowed, so the caller sees no error.
        super.beginTransaction();
        try {

            super.update("bible_book", bookContentValue(
                    bibleBookResponse.book_version,
                    bibleBookResponse.summary_pdf_bg.getTw(),
                    bibleBookResponse.summary_pdf_bg.getCn(),
                    bibleBookResponse.summary_pdf.getTw(),
                    bibleBookResponse.summary_pdf.getCn()),
                    "_id=? ",
                    new String[]{"" + bibleBookResponse.book_id}
            );
            onUpdateListener.onUpdate(index);
            ++index;
            for (BibleBookResponse.MapImage mapImage : bibleBookResponse.map_images) {
                // An image is rewritten only if imageMap already knows its id and the stored
                // version is lower. With imageMap {"5": 2}, image 5 at version 3 is updated, image
                // 5 at version 2 is skipped, and image 6 is skipped because it is not in the map.
                // The step is counted either way.
                if (imageMap.get("" + mapImage.id) != null) {

                    if (imageMap.get("" + mapImage.id) < mapImage.version) {


                        // The row is found by book id plus a bg_url of the form
                        // "bible_book_map_image_<id>", so id 7 matches "bible_book_map_image_7".
                        super.update("bible_book_map_images",
                                bookMapContentValue(
                                        bibleBookResponse.book_id,
                                        mapImage.version,
                                        mapImage.bg_url,
                                        mapImage.url,
                                        mapImage.title.getCn(),
                                        mapImage.title.getTw()
                                ),
                                "bible_book_id= ? AND bg_url= ?",
                                new String[]{"" + bibleBookResponse.book_id, "bible_book_map_image_" + mapImage.id}
                        );
                        Log.i("updatedres", mapImage.bg_url);
                    }

                }
                onUpdateListener.onUpdate(index);
                ++index;
            }

            for (BibleBookResponse.InformationPdfs informationPdfs : bibleBookResponse.information_pdfs) {
                // Same rule as for map images: only ids already in pdfMap with a lower stored
                // version are rewritten. The row is matched by book id and a bg_url_cn of
                // "bible_book_information_cn_pdf_<id>".
                if (pdfMap.get("" + informationPdfs.id) != null) {
                    if (pdfMap.get("" + informationPdfs.id) < informationPdfs.version) {
                        super.update("bible_book_information_pdfs",
                                bookInformationContentValue(
                                        bibleBookResponse.book_id,
                                        informationPdfs.version,
                                        informationPdfs.cn.bg_url,
                                        informationPdfs.tc.bg_url,
                                        informationPdfs.cn.title,
                                        informationPdfs.tc.title,
                                        informationPdfs.cn.url,
                                        informationPdfs.tc.url
                                ),
                                "bible_book_id= ? AND bg_url_cn= ?",
                                new String[]{"" + bibleBookResponse.book_id, "bible_book_information_cn_pdf_" + informationPdfs.id}
                        );
                        Log.i("updatedres", informationPdfs.cn.bg_url);
                    }

                }
                onUpdateListener.onUpdate(index);
                ++index;
            }

            for (BibleBookResponse.Dictionary dictionary : bibleBookResponse.dictionaries) {
                // A dictionary is rewritten whenever no row has this id at exactly this version.
                // If no row exists at all, the updates match nothing and nothing is inserted. The
                // bible_dictionary name column gets the tw word, and words and definitions are
                // written once per locale key, tw and cn.
                if (!isDictionaryVersionUpdated(dictionary.id, dictionary.version)) {

                    super.update("bible_dictionary",
                            bookDictionaryContentValue(
                                    dictionary.id,
                                    dictionary.version,
                                    dictionary.word.getTw(),
                                    dictionary.origin
                            ),
                            "_id= ?",
                            new String[]{"" + dictionary.id}
                    );

                    super.update("bible_dictionary_locale_words",
                            bookDictionaryWordsContentValue(
                                    dictionary.id,
                                    "tw",
                                    dictionary.word.getTw()
                            ),
                            "locale_words= ? AND locale_words_idx= ?",
                            new String[]{"" + dictionary.id, "tw"}
                    );
                    super.update("bible_dictionary_locale_words",
                            bookDictionaryWordsContentValue(
                                    dictionary.id,
                                    "cn",
                                    dictionary.word.getCn()
                            ),
                            "locale_words= ? AND locale_words_idx= ?",
                            new String[]{"" + dictionary.id, "cn"}
                    );
                    super.update("bible_dictionary_locale_definitions",
                            bookDictionaryDictionaryContentValue(
                                    dictionary.id,
                                    "tw",
                                    dictionary.definition.getTw()
                            ),
                            "locale_definitions= ? AND locale_definitions_idx= ?",
                            new String[]{"" + dictionary.id, "tw"}
                    );

                    super.update("bible_dictionary_locale_definitions",
                            bookDictionaryDictionaryContentValue(
                                    dictionary.id,
                                    "cn",
                                    dictionary.definition.getCn()
                            ),
                            "locale_definitions= ? AND locale_definitions_idx= ?",
                            new String[]{"" + dictionary.id, "cn"}
                    );

                }
                onUpdateListener.onUpdate(index);
                ++index;
            }

            // For each verse, the chapter's _id is looked up by book id and chapter number to
            // update the bible_verse row. When no chapter matches, that row is skipped, but the
            // content, commentary, chain reference, dictionary and dot updates below still run.
            for (BibleBookResponse.Verse verse : bibleBookResponse.verses) {
                Cursor cursor = super.query("bible_chapter", CHAPTER_COLUMN, "bible_book_id=? AND chapter_num=? ",
                        new String[]{"" + bibleBookResponse.book_id, "" + verse.chapter_num}, "_id"
                );
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        super.update("bible_verse",
                                verseContentValue(verse.verse_version, cursor.getInt(cursor.getColumnIndex("_id")), verse.verse_num),
                                "_id=? ",
                                new String[]{"" + verse.verse_id}
                        );

                    }
                    cursor.close();

                }

                // Content rows are matched by verse id and locale key, with one update each for
                // en, tw and cn; commentary follows for tw and cn.
                super.update("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "en",
                                verse.content.getEn()
                        ),
                        "locale_contents= ? AND locale_contents_idx= ?",
                        new String[]{"" + verse.verse_id, "en"}
                );

                super.update("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "tw",
                                verse.content.getTw()
                        ),
                        "locale_contents= ? AND locale_contents_idx= ?",
                        new String[]{"" + verse.verse_id, "tw"}
                );

                super.update("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "cn",
                                verse.content.getCn()
                        ),
                        "locale_contents= ? AND locale_contents_idx= ?",
                        new String[]{"" + verse.verse_id, "cn"}
                );

                super.update("bible_verse_locale_commentaries",
                        verseCommentaryContentValue(
                                verse.verse_id,
                                "tw",
                                verse.commentaries.getTw()
                        ),
                        "locale_commentaries= ? AND locale_commentaries_idx= ?",
                        new String[]{"" + verse.verse_id, "tw"}
                );

                super.update("bible_verse_locale_commentaries",
                        verseCommentaryContentValue(
                                verse.verse_id,
                                "cn",
                                verse.commentaries.getCn()
                        ),
                        "locale_commentaries= ? AND locale_commentaries_idx= ?",
                        new String[]{"" + verse.verse_id, "cn"}
                );

                // Chain references are matched by position in the list: the nth item updates the
                // stored row with chain_references_idx n. Items beyond the stored rows update
                // nothing, stored rows beyond the list keep their old values, and the target verse
                // table is not touched here. Dictionary spans and dots below follow the same index
                // rule.
                int crIndex = 0;
                for (BibleBookResponse.Verse.ChainReference chainReference : verse.chain_references) {
                    super.update("bible_chain_reference",
                            verseBibleChainReferenceContentValue(
                                    verse.verse_id,
                                    chainReference.position,
                                    crIndex
                            ),
                            "from_verses_id= ? AND chain_references_idx= ?",
                            new String[]{"" + verse.verse_id, crIndex + ""}
                    );
                    ++crIndex;
                }
                int dIndex = 0;
                for (BibleBookResponse.Verse.Dictionary dictionary : verse.dictionaries) {
                    super.update("verse_dictionary",
                            verseDictionaryContentValue(
                                    verse.verse_id,
                                    dictionary.length,
                                    dictionary.position,
                                    dIndex
                            ),
                            "bible_verse_id= ? AND dictionaries_idx= ?",
                            new String[]{"" + verse.verse_id, "" + dIndex}
                    );
                    ++dIndex;
                }
                int dotIndex = 0;
                for (BibleBookResponse.Verse.Dot dot : verse.dots) {
                    super.update("bible_dot_position",
                            verseDotContentValue(
                                    verse.verse_id,
                                    dot.length,
                                    dot.position,
                                    dotIndex
                            ),
                            "bible_verse_id= ? AND dots_idx= ?",
                            new String[]{"" + verse.verse_id, "" + dotIndex}
                    );
                    ++dotIndex;
                }
                // is_download is set inside the verse loop, so a response with no verses leaves
                // the flag unchanged; with several verses, the same update simply repeats.
                ContentValues values = new ContentValues();
                values.put("is_download", 1);
                super.update("bible_book",
                        values,
                        "_id=? ",
                        new String[]{"" + bibleBookResponse.book_id}
                );
                onUpdateListener.onUpdate(index);
                ++index;
            }

            // Reached only when every write above ran without throwing.
            super.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            super.endTransaction();
        }
    }


    /**
     * Writes a full BibleBookResponse using insertOrUpdate for every child table, all in one
     * transaction with the same rollback behaviour as updateBook and no progress callbacks. The
     * bible_book row itself is only updated, so it must already exist. Beyond the rows updateBook
     * touches, this also writes the chain reference targets and the links between verse dictionary
     * spans and dictionary entries, using the row ids returned for their parents.
     */
    public void addBook(BibleBookResponse bibleBookResponse) {


        super.beginTransaction();
        try {

            super.update("bible_book", bookContentValue(bibleBookResponse.book_version, bibleBookResponse.summary_pdf_bg.getTw(), bibleBookResponse.summary_pdf_bg.getCn(),
                    bibleBookResponse.summary_pdf.getTw(), bibleBookResponse.summary_pdf.getCn()),
                    "_id=? ", new String[]{"" + bibleBookResponse.book_id}
            );

            // Every map image and information PDF in the response is written, with no version
            // check against stored rows.
            for (BibleBookResponse.MapImage mapImage : bibleBookResponse.map_images) {
                super.insertOrUpdate("bible_book_map_images",
                        bookMapContentValue(
                                bibleBookResponse.book_id,
                                mapImage.version,
                                mapImage.bg_url,
                                mapImage.url,
                                mapImage.title.getCn(),
                                mapImage.title.getTw()
                        )
                );
            }



            for (BibleBookResponse.InformationPdfs informationPdfs : bibleBookResponse.information_pdfs) {
                super.insertOrUpdate("bible_book_information_pdfs",
                        bookInformationContentValue(bibleBookResponse.book_id,
                                informationPdfs.version,
                                informationPdfs.cn.bg_url,
                                informationPdfs.tc.bg_url,
                                informationPdfs.cn.title,
                                informationPdfs.tc.title,
                                informationPdfs.cn.url,
                                informationPdfs.tc.url)
                );
            }


            for (BibleBookResponse.Dictionary dictionary : bibleBookResponse.dictionaries) {

                super.insertOrUpdate("bible_dictionary",
                        bookDictionaryContentValue(
                                dictionary.id,
                                dictionary.version,
                                dictionary.word.getTw(),
                                dictionary.origin
                        )
                );
                super.insertOrUpdate("bible_dictionary_locale_words",
                        bookDictionaryWordsContentValue(
                                dictionary.id,
                                "tw",
                                dictionary.word.getTw()
                        )
                );
                super.insertOrUpdate("bible_dictionary_locale_words",
                        bookDictionaryWordsContentValue(
                                dictionary.id,
                                "cn",
                                dictionary.word.getCn()
                        )
                );
                super.insertOrUpdate("bible_dictionary_locale_definitions",
                        bookDictionaryDictionaryContentValue(
                                dictionary.id,
                                "tw",
                                dictionary.definition.getTw()
                        )
                );

                super.insertOrUpdate("bible_dictionary_locale_definitions",
                        bookDictionaryDictionaryContentValue(
                                dictionary.id,
                                "cn",
                                dictionary.definition.getCn()
                        )
                );

            }

            // Uses the same chapter lookup and bible_verse update as updateBook. Content rows for
            // en, tw and cn, and commentary rows for tw and cn, are then written whether or not a
            // chapter was found.
            for (BibleBookResponse.Verse verse : bibleBookResponse.verses) {
                Cursor cursor = super.query("bible_chapter", CHAPTER_COLUMN, "bible_book_id=? AND chapter_num=? ",
                        new String[]{"" + bibleBookResponse.book_id, "" + verse.chapter_num}, "_id"
                );
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        super.update("bible_verse",
                                verseContentValue(verse.verse_version, cursor.getInt(cursor.getColumnIndex("_id")), verse.verse_num),
                                "_id=? ",
                                new String[]{"" + verse.verse_id}
                        );
                    }
                    cursor.close();
                }


                super.insertOrUpdate("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "en",
                                verse.content.getEn()
                        )
                );
                super.insertOrUpdate("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "tw",
                                verse.content.getTw()
                        )
                );
                super.insertOrUpdate("bible_verse_locale_contents",
                        verseContentContentValue(
                                verse.verse_id,
                                "cn",
                                verse.content.getCn()
                        )
                );
                super.insertOrUpdate("bible_verse_locale_commentaries",
                        verseCommentaryContentValue(
                                verse.verse_id,
                                "tw",
                                verse.commentaries.getTw()
                        )
                );
                super.insertOrUpdate("bible_verse_locale_commentaries",
                        verseCommentaryContentValue(
                                verse.verse_id,
                                "cn",
                                verse.commentaries.getCn()
                        )
                );
                // crIndex records each reference's place in the verse's list as
                // chain_references_idx, starting at 0.
                int crIndex = 0;
                for (BibleBookResponse.Verse.ChainReference chainReference : verse.chain_references) {
                    long id = super.insertOrUpdate("bible_chain_reference",
                            verseBibleChainReferenceContentValue(
                                    verse.verse_id,
                                    chainReference.position,
                                    crIndex
                            )
                    );
                    // The returned row id becomes the bible_chain_reference_id of each target row,
                    // and a -1 result skips the targets. to_verses_idx counts from 0 within each
                    // reference.
                    if (id != -1) {
                        int toIndex = 0;
                        for (BibleBookResponse.Verse.ChainReference.ToVerse toVerse : chainReference.to_verse) {
                            super.insertOrUpdate("bible_chain_reference_bible_verse",
                                    verseBibleVerseChainReferenceContentValue(
                                            (int) id,
                                            toVerse.verse_id,
                                            toIndex
                                    )
                            );
                            ++toIndex;
                        }

                    }

                    ++crIndex;
                }
                int dIndex = 0;
                for (BibleBookResponse.Verse.Dictionary dictionary : verse.dictionaries) {
                    // The span's row id links it to each id in dictionary_ids, and a -1 result
                    // skips those links. Dots below have no child rows, so their result is not
                    // checked.
                    long id = super.insertOrUpdate("verse_dictionary",
                            verseDictionaryContentValue(
                                    verse.verse_id,
                                    dictionary.length,
                                    dictionary.position,
                                    dIndex
                            )
                    );
                    if (id != -1) {
                        for (int d_id : dictionary.dictionary_ids) {
                            super.insertOrUpdate("verse_dictionary_bible_dictionary",
                                    verseDictionaryBibleDictionaryContentValue(
                                            (int) id,
                                            d_id
                                    )
                            );
                        }
                    }
                    ++dIndex;
                }
                int dotIndex = 0;
                for (BibleBookResponse.Verse.Dot dot : verse.dots) {
                    super.insertOrUpdate("bible_dot_position",
                            verseDotContentValue(
                                    verse.verse_id,
                                    dot.length,
                                    dot.position,
                                    dotIndex
                            )
                    );
                    ++dotIndex;
                }
                // As in updateBook, the book is marked downloaded once per verse, so an empty
                // verse list leaves the flag unchanged.
                ContentValues values = new ContentValues();
                values.put("is_download", 1);
                super.update("bible_book",
                        values,
                        "_id=? ",
                        new String[]{"" + bibleBookResponse.book_id}
                );
            }

            super.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            super.endTransaction();
        }
    }


    /**
     * Row for bible_dot_position; dotIndex becomes dots_idx, the column updateBook matches on.
     */
    private ContentValues verseDotContentValue(int bible_verse_id, int length, int position, int dotIndex) {
        ContentValues values = new ContentValues();
        values.put("bible_verse_id", bible_verse_id);
        values.put("length", length);
        values.put("position", position);
        values.put("dots_idx", dotIndex);
        return values;

    }

    /**
     * Link row between a verse_dictionary span, given by its row id, and a bible_dictionary entry.
     */
    private ContentValues verseDictionaryBibleDictionaryContentValue(int verse_dictionary_dictionaries_id, int bible_dictionary_id) {
        ContentValues values = new ContentValues();
        values.put("verse_dictionary_dictionaries_id", verse_dictionary_dictionaries_id);
        values.put("bible_dictionary_id", bible_dictionary_id);
        return values;


    }

    /**
     * Row for verse_dictionary; dictionaryIndex is stored as dictionaries_idx, the position
     * updateBook matches on.
     */
    private ContentValues verseDictionaryContentValue(int bible_verse_id, int length, int position, int dictionaryIndex) {
        ContentValues values = new ContentValues();
        values.put("bible_verse_id", bible_verse_id);
        values.put("length", length);
        values.put("position", position);
        values.put("dictionaries_idx", dictionaryIndex);

        return values;


    }


    /**
     * Target row of a chain reference: the reference it belongs to, the target verse id and its
     * place among that reference's targets.
     */
    private ContentValues verseBibleVerseChainReferenceContentValue(int bible_chain_reference_id, int bible_verse_id, int toVersesIdx) {
        ContentValues values = new ContentValues();
        values.put("bible_chain_reference_id", bible_chain_reference_id);
        values.put("bible_verse_id", bible_verse_id);
        values.put("to_verses_idx", toVersesIdx);


        return values;


    }


    /**
     * Row for bible_chain_reference; fromVerseId is the verse the reference starts from, and
     * chainReferencesIdx is the index updateBook matches on.
     */
    private ContentValues verseBibleChainReferenceContentValue(int fromVerseId, int position, int chainReferencesIdx) {
        ContentValues values = new ContentValues();
        values.put("from_verses_id", fromVerseId);
        values.put("position", position);
        values.put("chain_references_idx", chainReferencesIdx);
        return values;
    }


    /**
     * Row for bible_verse_locale_commentaries keyed by verse id and locale key. elt_tw carries
     * whichever locale's text the caller passes, tw or cn.
     */
    private ContentValues verseCommentaryContentValue(int _id, String commentaryIdx, String elt_tw) {
        ContentValues values = new ContentValues();
        values.put("locale_commentaries", _id);
        values.put("locale_commentaries_idx", commentaryIdx);
        values.put("locale_commentaries_elt", elt_tw);
        return values;
    }


    /**
     * Row for bible_verse_locale_contents keyed by verse id and locale key (en, tw or cn).
     */
    private ContentValues verseContentContentValue(int _id, String contentsIdx, String elt) {
        ContentValues values = new ContentValues();
        values.put("locale_contents", _id);
        values.put("locale_contents_idx", contentsIdx);
        values.put("locale_contents_elt", elt);
        return values;
    }


    /**
     * bible_verse values for updates. It has no _id, since callers select the row with "_id=?".
     */
    private ContentValues verseContentValue(int version, int bible_chapter_id, int verse_num) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("bible_chapter_id", bible_chapter_id);
        values.put("verse_num", verse_num);
        return values;
    }


    /**
     * Row for bible_dictionary_locale_definitions keyed by dictionary id and locale key.
     */
    private ContentValues bookDictionaryDictionaryContentValue(int _id, String idx, String elt) {
        ContentValues values = new ContentValues();
        values.put("locale_definitions", _id);
        values.put("locale_definitions_idx", idx);
        values.put("locale_definitions_elt", elt);
        return values;
    }

    /**
     * Row for bible_dictionary_locale_words keyed by dictionary id and locale key.
     */
    private ContentValues bookDictionaryWordsContentValue(int _id, String idx, String elt) {
        ContentValues values = new ContentValues();
        values.put("locale_words", _id);
        values.put("locale_words_idx", idx);
        values.put("locale_words_elt", elt);
        return values;
    }

    /**
     * bible_dictionary row including its _id, so updates and inserts keep the server's dictionary
     * id.
     */
    private ContentValues bookDictionaryContentValue(int id, int version, String name, String origin) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("version", version);
        values.put("name", name);
        values.put("origin", origin);
        return values;
    }


    /**
     * Maps the cn and tc variants of one information PDF into their _cn and _tc columns. Callers
     * pass cn.bg_url, tc.bg_url, cn.title, tc.title, cn.url, tc.url, in that order.
     */
    private ContentValues bookInformationContentValue(int book_id, int version, String bg_url_cn, String bg_url_tc, String title_cn, String title_tc, String url_cn, String url_tc) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("bg_url_cn", bg_url_cn);
        values.put("bg_url_tc", bg_url_tc);
        values.put("url_cn", url_cn);
        values.put("url_tc", url_tc);
        values.put("bible_book_id", book_id);
        values.put("title_cn", title_cn);
        values.put("title_tc", title_tc);
        return values;
    }


    /**
     * Map image row; title_tc receives the title's tw text, as the callers pass it.
     */
    private ContentValues bookMapContentValue(int bible_book_id, int version, String bg_url, String url, String title_cn, String title_tc) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("bg_url", bg_url);
        values.put("url", url);
        values.put("bible_book_id", bible_book_id);
        values.put("title_cn", title_cn);
        values.put("title_tc", title_tc);
        return values;
    }





    /**
     * The tw summaries are stored in the *_tc columns: summary_tw goes to summary_tc and
     * summary_tw_bg goes to summary_tc_bg.
     */
    private ContentValues bookContentValue(int version, String summary_tw_bg, String summary_cn_bg, String summary_tw, String summary_cn) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("summary_tc_bg", summary_tw_bg);
        values.put("summary_cn_bg", summary_cn_bg);
        values.put("summary_tc", summary_tw);
        values.put("summary_cn", summary_cn);
        return values;
    }

    /**
     * Returns length placeholders joined by commas, so 3 gives "?,?,?" and 1 gives "?". The
     * initial capacity 2*length-1 is exactly that string's size. A length of 0 asks for capacity
     * -1, and the StringBuilder constructor throws NegativeArraySizeException, so callers must
     * pass at least one id.
     */
    private String makePlaceHolder(int length) {
        StringBuilder sb = new StringBuilder(length * 2 - 1);
        sb.append("?");
        for (int i = 1; i < length; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }

    /**
     * Returns null for every cursor; the verse reads build their entities in the cursor helpers
     * instead.
     */
    @Override
    protected Book cursorToEntity(Cursor cursor) {
        return null;
    }

    public boolean initStaticData() {
        return true;
    }


    /**
     * Dot queries; the column order (dot id, verse id, length, position) is what dotCursor reads.
     */
    interface DotColumns {
        String RAW_QUERY = "Select _id, bible_verse_id, length, position from bible_dot_position";
        String QUERYBY_VIDS = "Select _id, bible_verse_id, length, position from bible_dot_position WHERE bible_verse_id IN ";
        /**
         * Takes a book id despite the VID suffix, and selects the dots of every verse in that
         * book.
         */
        String QUERYBY_VID = "Select _id, bible_verse_id, length, position from bible_dot_position WHERE bible_verse_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)";
    }

    /**
     * Dictionary span queries. QUERYBY_CID and QUERYBY_VID feed dictionaryCursor, and their column
     * order (verse id, position, length, dictionary id) is what it reads.
     */
    interface DictionaryColumns {
        String RAW_1_1 = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn\n" +
                "from `verse_dictionary` as VD \n" +
                "LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD \n" +
                "ON VD._id = VDBD.verse_dictionary_dictionaries_id \n" +
                "LEFT JOIN (\n" +
                "SELECT BD._id as _id, BD.origin as origin, BDG.locale_definitions_elt as definition_cn, BDG.locale_words_elt as words_cn\n" +
                "from (\n" +
                "SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt \n" +
                "from `bible_dictionary_locale_definitions` as BDLD \n" +
                "LEFT JOIN `bible_dictionary_locale_words` as BDLW \n" +
                "ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = ? ) as BDG \n" +
                "LEFT JOIN `bible_dictionary` as BD \n" +
                "ON BD._id = BDG.definition_id\n" +
                ") as BDG \n" +
                "ON BDG._id = VDBD.bible_dictionary_id";
        String QUERYBY_BIDS = "Select distinct BDD.definition_id as _id, BDD.origin, BDD.locale_definitions_elt as definition, BDW.words from\n" +
                "(SELECT BDLD.locale_definitions as definition_id, BD.origin, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx from \n" +
                "(select * from `bible_dictionary_locale_definitions` where locale_definitions_idx = 'tw' and locale_definitions IN ()) as BDLD \n" +
                "LEFT JOIN \n" +
                "`bible_dictionary` as BD ON BD._id = BDLD.locale_definitions) as BDD\n" +
                "LEFT JOIN \n" +
                "(select BDLD.locale_words as word_id, BDLD.locale_words_elt as words from\n" +
                "(select * from `bible_dictionary_locale_words` where locale_words_idx = 'tw' and locale_words IN ()) as BDLD \n" +
                "LEFT JOIN \n" +
                "`bible_dictionary` as BD ON BD._id = BDLD.locale_words) as BDW\n" +
                "ON BDD.definition_id = BDW.word_id";
        //  query dictionary
        String QUERYBY_CID = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, VDBD.bible_dictionary_id from (SELECT _id, bible_verse_id, position, length from `verse_dictionary` where bible_verse_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) as VD LEFT JOIN (select * from `verse_dictionary_bible_dictionary` where verse_dictionary_dictionaries_id IN (SELECT _id from `verse_dictionary` where bible_verse_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?))) as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id";
        /**
         * Binds one book id and returns one row per span and linked dictionary id. The LEFT JOIN
         * keeps spans with no link, giving them a null dictionary id.
         */
        String QUERYBY_VID = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, VDBD.bible_dictionary_id from \n" +
                "(SELECT _id, bible_verse_id, position, length from `verse_dictionary` where bible_verse_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BB._id = ?)) as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id";
        String QUERYBY_VIDS = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn, BDG.definition_tw, BDG.words_tw from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id LEFT JOIN (SELECT BD._id as _id, BD.origin as origin, BDG.definition_cn as definition_cn, BDG.words_cn as words_cn, BDG.definition_tw as definition_tw, BDG.words_tw as words_tw from (SELECT CNG.definition_id, CNG.locale_definitions_elt as definition_cn, CNG.locale_words_elt as words_cn, TWG.locale_definitions_elt as definition_tw, TWG.locale_words_elt as words_tw from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'cn') as CNG LEFT JOIN (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'tw') as TWG ON CNG.definition_id = TWG.definition_id) as BDG LEFT JOIN `bible_dictionary` as BD ON BD._id = BDG.definition_id) as BDG ON BDG._id = VDBD.bible_dictionary_id WHERE verse_id IN ";

        String QUERY_VERION_BY_BID = "";

        String RAW_1_8 = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, VDBD.bible_dictionary_id from \n" +
                "(SELECT _id, bible_verse_id, position, length from `verse_dictionary` where bible_verse_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BB._id = ?)) as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id";
        String RAW_1_10 = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, VDBD.bible_dictionary_id from (SELECT _id, bible_verse_id, position, length from `verse_dictionary` where bible_verse_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) as VD LEFT JOIN (select * from `verse_dictionary_bible_dictionary` where verse_dictionary_dictionaries_id IN (SELECT _id from `verse_dictionary` where bible_verse_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?))) as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id";

        /**
         * Binds a locale key and then a book id; rows are ordered by verse id.
         */
        String RAW_1_5 = "SELECT distinct VDBD.verse_id, VDBD.position, VDBD.length, BDG.origin, BDG.definition, BDG.words from \n" +
                "(SELECT distinct BD._id as _id, BD.origin as origin, BDG.locale_definitions_elt as definition, BDG.locale_words_elt as words from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = ? ) as BDG LEFT JOIN `bible_dictionary` as BD ON BD._id = BDG.definition_id) as BDG LEFT JOIN (SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, VDBD.bible_dictionary_id from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id where verse_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BB._id = ?)) as VDBD ON BDG._id = VDBD.bible_dictionary_id where verse_id is not null order by verse_id";

        String RAW_QUERY = "SELECT DISTINCT VD.bible_verse_id as verse_id, VD.position, VD.length, BDG.origin, BDG.definition_cn, BDG.words_cn, BDG.definition_tw, BDG.words_tw from `verse_dictionary` as VD LEFT JOIN `verse_dictionary_bible_dictionary` as VDBD ON VD._id = VDBD.verse_dictionary_dictionaries_id LEFT JOIN (SELECT BD._id as _id, BD.origin as origin, BDG.definition_cn as definition_cn, BDG.words_cn as words_cn, BDG.definition_tw as definition_tw, BDG.words_tw as words_tw from (SELECT CNG.definition_id, CNG.locale_definitions_elt as definition_cn, CNG.locale_words_elt as words_cn, TWG.locale_definitions_elt as definition_tw, TWG.locale_words_elt as words_tw from (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'cn') as CNG LEFT JOIN (SELECT BDLD.locale_definitions as definition_id, BDLD.locale_definitions_elt, BDLD.locale_definitions_idx, BDLW.locale_words_elt from `bible_dictionary_locale_definitions` as BDLD LEFT JOIN `bible_dictionary_locale_words` as BDLW ON BDLD.locale_definitions = BDLW.locale_words where BDLD.locale_definitions_idx = BDLW.locale_words_idx and BDLD.locale_definitions_idx = 'tw') as TWG ON CNG.definition_id = TWG.definition_id) as BDG LEFT JOIN `bible_dictionary` as BD ON BD._id = BDG.definition_id) as BDG ON BDG._id = VDBD.bible_dictionary_id";
    }


    /**
     * Chain reference queries; group_concat joins each reference's target indexes and target verse
     * ids with commas.
     */
    interface ChainReferenceColumns {
        String RAW = "SELECT DISTINCT BCR._id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\n" +
                "LEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\n" +
                "ON BCR._id = BCRBV.bible_chain_reference_id ";

        String QUERY_BYIDS = "SELECT DISTINCT BCR._id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\n" +
                "LEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\n" +
                "ON BCR._id = BCRBV.bible_chain_reference_id WHERE id IN ";

        /**
         * Binds the book id twice, once for the references and once for the grouped targets. The
         * final WHERE compares the joined target id, so references with no target rows are dropped
         * despite the LEFT JOIN.
         */
        String QUERY_BYID = "SELECT BV._id, BV.from_verses_id, BV.position, BCRBV.to_verses_idxs, BCRBV.bible_verse_ids from\n" +
                "(SELECT DISTINCT _id, from_verses_id, position from `bible_chain_reference` where from_verses_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                ") as BV\n" +
                "LEFT JOIN (\n" +
                "SELECT bible_chain_reference_id, group_concat(to_verses_idx) as to_verses_idxs, group_concat(bible_verse_id)  as bible_verse_ids from`bible_chain_reference_bible_verse`\n" +
                "where bible_chain_reference_id IN (\n" +
                "SELECT DISTINCT _id from `bible_chain_reference` where from_verses_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                ") group by bible_chain_reference_id) as BCRBV\n" +
                "where BCRBV.bible_chain_reference_id = BV._id";

        /**
         * Chapter version of QUERY_BYID; binds the chapter id twice.
         */
        String QUERY_BYCID = "SELECT BV._id, BV.from_verses_id, BV.position, BCRBV.to_verses_idxs, BCRBV.bible_verse_ids from (SELECT DISTINCT _id, from_verses_id, position from `bible_chain_reference` where from_verses_id IN \n" +
                "(SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) as BV LEFT JOIN \n" +
                "(SELECT bible_chain_reference_id, group_concat(to_verses_idx) as to_verses_idxs, group_concat(bible_verse_id)  as bible_verse_ids from`bible_chain_reference_bible_verse`where bible_chain_reference_id IN (SELECT DISTINCT _id from `bible_chain_reference` where from_verses_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) group by bible_chain_reference_id) as BCRBV where BCRBV.bible_chain_reference_id = BV._id";

        String RAW_1_8 = "SELECT BV._id, BV.from_verses_id, BV.position, BCRBV.to_verses_idxs, BCRBV.bible_verse_ids from\n" +
                "(SELECT DISTINCT _id, from_verses_id, position from `bible_chain_reference` where from_verses_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                ") as BV\n" +
                "LEFT JOIN (\n" +
                "SELECT bible_chain_reference_id, group_concat(to_verses_idx) as to_verses_idxs, group_concat(bible_verse_id)  as bible_verse_ids from`bible_chain_reference_bible_verse`\n" +
                "where bible_chain_reference_id IN (\n" +
                "SELECT DISTINCT _id from `bible_chain_reference` where from_verses_id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                ") group by bible_chain_reference_id) as BCRBV\n" +
                "where BCRBV.bible_chain_reference_id = BV._id";

        String RAW_1_10 = "SELECT BV._id, BV.from_verses_id, BV.position, BCRBV.to_verses_idxs, BCRBV.bible_verse_ids from (SELECT DISTINCT _id, from_verses_id, position from `bible_chain_reference` where from_verses_id IN \n" +
                "(SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) as BV LEFT JOIN \n" +
                "(SELECT bible_chain_reference_id, group_concat(to_verses_idx) as to_verses_idxs, group_concat(bible_verse_id)  as bible_verse_ids from`bible_chain_reference_bible_verse`where bible_chain_reference_id IN (SELECT DISTINCT _id from `bible_chain_reference` where from_verses_id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)) group by bible_chain_reference_id) as BCRBV where BCRBV.bible_chain_reference_id = BV._id";
        String RAW_QUERY = "SELECT DISTINCT BCR._id, BCR.from_verses_id, BCR.position, group_concat(BCRBV.to_verses_idx), group_concat(BCRBV.bible_verse_id) from `bible_chain_reference` as BCR\n" +
                "LEFT JOIN ( SELECT DISTINCT * from`bible_chain_reference_bible_verse`) as BCRBV\n" +
                "ON BCR._id = BCRBV.bible_chain_reference_id GROUP By BCR._id ";
    }


    /**
     * Commentary queries; id is an alias for locale_commentaries, the verse id.
     */
    interface CommentaryColumns {
        String RAW_QUERY = "SELECT DISTINCT M.locale_commentaries as id, C.locale_commentaries_elt as commentary_cn, M.locale_commentaries_elt as commentary_tw from (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'cn') as C \n" +
                "LEFT JOIN (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'tw') as M\n" +
                "ON M.locale_commentaries = C.locale_commentaries";
        String RAW_1_8 = "SELECT DISTINCT locale_commentaries as id, locale_commentaries_elt from bible_verse_locale_commentaries where locale_commentaries_idx = ? \n" +
                "and id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)";
        String RAW_1_10 = "SELECT DISTINCT locale_commentaries as id, locale_commentaries_elt from bible_verse_locale_commentaries where locale_commentaries_idx = ? \n" +
                "and id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)";
        String RAW_1_1 = "SELECT DISTINCT locale_commentaries as id, locale_commentaries_elt from bible_verse_locale_commentaries\n" +
                "where locale_commentaries_idx = ? ";


        /**
         * Binds a locale key and then a book id, and returns (verse id, commentary text) for that
         * locale.
         */
        String QUERY_BYID = "SELECT DISTINCT locale_commentaries as id, locale_commentaries_elt from bible_verse_locale_commentaries where locale_commentaries_idx = ? \n" +
                "and id IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)";
        /**
         * Binds a locale key and then a chapter id.
         */
        String QUERY_BYCID = "SELECT DISTINCT locale_commentaries as id, locale_commentaries_elt from bible_verse_locale_commentaries where locale_commentaries_idx = ? \n" +
                "and id IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?)";

        String QUERY_BYIDS = "SELECT DISTINCT M.locale_commentaries as id, C.locale_commentaries_elt as commentary_cn, M.locale_commentaries_elt as commentary_tw from (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'cn') as C \n" +
                "LEFT JOIN (SELECT * from bible_verse_locale_commentaries where locale_commentaries_idx = 'tw') as M\n" +
                "ON M.locale_commentaries = C.locale_commentaries WHERE id IN ";

    }

    /**
     * Verse content queries, keyed by locale_contents (the verse id) and locale_contents_idx (the
     * locale key).
     */
    interface ContentColumns {
        /**
         * Binds two locale keys and a book id. Each verse's texts in those locales are joined with
         * '<br>' into one row, such as "A<br>B".
         */
        String QUERY_BYID = "SELECT locale_contents, group_concat(locale_contents_elt,'<br>') from bible_verse_locale_contents where locale_contents_idx IN (?,?)  and\n" +
                " locale_contents IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                " group by locale_contents";
        /**
         * Binds one locale key; callers append the parenthesised IN list of verse ids.
         */
        String QUERY_LOCALE_BYIDS = "SELECT locale_contents, locale_contents_elt from bible_verse_locale_contents where locale_contents_idx == ? and locale_contents IN ";
        /**
         * Chapter version of QUERY_BYID: two locale keys, then a chapter id.
         */
        String QUERY_BYCID = "SELECT locale_contents, group_concat(locale_contents_elt,'<br>') from bible_verse_locale_contents where locale_contents_idx IN (?,?)  and locale_contents IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?) group by locale_contents ";
        /**
         * Takes a single locale and then an appended IN list; group_concat here uses SQLite's
         * default ',' separator.
         */
        String QUERY_BYIDS = "SELECT locale_contents, group_concat(locale_contents_elt) from bible_verse_locale_contents where locale_contents_idx IN (?) and locale_contents IN ";

        String RAW_QUERY = "SELECT DISTINCT M.locale_contents as id, C.locale_contents_elt as contents_cn, M.locale_contents_elt as contents_tw, E.locale_contents_elt as contents_en from (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'cn') as C \n" +
                "LEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'tw') as M\n" +
                "ON M.locale_contents = C.locale_contents\n" +
                "LEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'en') as E\n" +
                "ON M.locale_contents = E.locale_contents";
        String RAW_1_1 = "SELECT DISTINCT C.locale_contents as id, C.locale_contents_elt as contents_cn,  E.locale_contents_elt as contents_en from (SELECT * from bible_verse_locale_contents where locale_contents_idx = ?) as C \n" +
                "LEFT JOIN (SELECT * from bible_verse_locale_contents where locale_contents_idx = 'en') as E\n" +
                "ON C.locale_contents = E.locale_contents";
        String RAW_1_8 = "SELECT locale_contents, group_concat(locale_contents_elt,'<br>') from bible_verse_locale_contents where locale_contents_idx IN (?,?)  and\n" +
                " locale_contents IN (SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?)\n" +
                " group by locale_contents";
        String RAW_1_10 = "SELECT locale_contents, group_concat(locale_contents_elt,'<br>') from bible_verse_locale_contents where locale_contents_idx IN (?,?)  and locale_contents IN (SELECT _id as verse_id from `bible_verse` where bible_chapter_id = ?) group by locale_contents ";
    }

    interface VerseColumns {

        /**
         * Combines both search queries in one UNION, where the first half also accepts English
         * content through IN (?,'en'). It binds pattern, locale, pattern, start, end twice, ten
         * arguments in all.
         */
        String SEARCH_UNION = "select distinct bible_book_id, BC._id as chapterId, BV._id as verseId, verse_num, chapter_num, locale_contents_elt, locale_commentaries from (select * from (select * from bible_verse_locale_contents where locale_contents in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_contents_elt like ? and locale_contents_idx IN (?,'en')) as C1 left join (select * from (select * from bible_verse_locale_commentaries where locale_commentaries in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_commentaries_elt like ? ) as C2 on C1.locale_contents = C2.locale_commentaries left join bible_verse as BV on BV._id = C1.locale_contents left join bible_chapter as BC on BC._id = BV.bible_chapter_id where BC.bible_book_id >= ? and BC.bible_book_id <= ?\n" +
                "union\n" +
                "select distinct bible_book_id, BC._id as chapterId, BV._id as verseId, verse_num, chapter_num, locale_contents_elt, locale_commentaries from (select * from (select * from bible_verse_locale_contents where locale_contents in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_contents_elt not like ? and locale_contents_idx = ?) as C1 left join (select * from (select * from bible_verse_locale_commentaries where locale_commentaries in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_commentaries_elt like ? ) as C2 on C1.locale_contents = C2.locale_commentaries left join bible_verse as BV on BV._id = C1.locale_contents left join bible_chapter as BC on BC._id = BV.bible_chapter_id where BC.bible_book_id >= ? and BC.bible_book_id <= ? and locale_commentaries > 0"
                + " order by bible_book_id asc";

        /**
         * Binds pattern, locale, pattern, start book, end book. Content matching the pattern in
         * the locale is left-joined to commentary matching it, so column 6 is the verse id when
         * the commentary also matches and null otherwise.
         */
        String SEARCH_QUERY_BY_NAME = "select distinct bible_book_id, BC._id as chapterId, BV._id as verseId, verse_num, chapter_num, locale_contents_elt, locale_commentaries from (select * from (select * from bible_verse_locale_contents where locale_contents in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_contents_elt like ? and locale_contents_idx IN (?)) as C1 left join (select * from (select * from bible_verse_locale_commentaries where locale_commentaries in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_commentaries_elt like ? ) as C2 on C1.locale_contents = C2.locale_commentaries left join bible_verse as BV on BV._id = C1.locale_contents left join bible_chapter as BC on BC._id = BV.bible_chapter_id where BC.bible_book_id >= ? and BC.bible_book_id <= ?";
        /**
         * Binds pattern, locale, start book, end book, and returns six columns ordered by book id.
         */
        String SEARCH_QUERY_WITHOUT_COM = "select distinct bible_book_id, BC._id as chapterId, BV._id as verseId, verse_num, chapter_num, locale_contents_elt from (select * from (select * from bible_verse_locale_contents where locale_contents in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_contents_elt like ? and locale_contents_idx IN (?)) as C1 left join bible_verse as BV on BV._id = C1.locale_contents left join bible_chapter as BC on BC._id = BV.bible_chapter_id  where bible_book_id >= ? and bible_book_id <= ? order by bible_book_id asc";
        /**
         * Joins content that does not match the pattern to commentary that does.
         * locale_commentaries > 0 drops rows where the join found nothing, since a comparison with
         * null is not true.
         */
        String SEARCH_QUERY_C_BY_NAME = "select distinct bible_book_id, BC._id as chapterId, BV._id as verseId, verse_num, chapter_num, locale_contents_elt, locale_commentaries from (select * from (select * from bible_verse_locale_contents where locale_contents in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_contents_elt not like ? and locale_contents_idx = ?) as C1 left join (select * from (select * from bible_verse_locale_commentaries where locale_commentaries in ( select BV._id from (select * from bible_chapter ) as BC left join bible_verse as BV on  BC._id = BV.bible_chapter_id)) where locale_commentaries_elt like ? ) as C2 on C1.locale_contents = C2.locale_commentaries left join bible_verse as BV on BV._id = C1.locale_contents left join bible_chapter as BC on BC._id = BV.bible_chapter_id where BC.bible_book_id >= ? and BC.bible_book_id <= ? and locale_commentaries > 0";
        /**
         * Binds a book id and returns one version value per verse.
         */
        String QUERY_VERSION_BY_BID = "SELECT BV.version from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BB._id = ?";
        /**
         * Binds a verse id and returns the book id, chapter number and verse number.
         */
        String QUERY_BOOKID_BY_ID = "SELECT BB._id as book_id, BC.chapter_num, BV.verse_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BV._id = ?";
        /**
         * Has no parameters and no ORDER BY; the columns are book id, verse id, verse number,
         * chapter number.
         */
        String RAW_QUERY_ALL = "SELECT BB._id, BV._id as verse_id, BV.verse_num, BC.chapter_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id";
        /**
         * Binds a book id; the columns are verse id, verse number and chapter number, matching
         * what verseCursor reads.
         */
        String RAW_QUERY = "SELECT BV._id as verse_id, BV.verse_num, BC.chapter_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON BC.bible_book_id = BB._id WHERE BB._id = ?";
        String RAW_ID = "SELECT BV._id as verse_id from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id LEFT JOIN `bible_book` as BB ON  BC.bible_book_id = BB._id WHERE BB._id = ?";
        /**
         * Same columns as RAW_QUERY; callers append the parenthesised list of verse ids.
         */
        String RAW_VID = "SELECT BV._id as verse_id, BV.verse_num, BC.chapter_num from `bible_verse` as BV LEFT JOIN `bible_chapter` as BC ON BV.bible_chapter_id = BC._id WHERE BV._id IN ";

    }

}
