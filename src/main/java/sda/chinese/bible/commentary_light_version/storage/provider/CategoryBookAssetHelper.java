/*
 * Loads books from a bundled SQLite asset database, attaches each book's verses, then groups the
 * books into categories defined by an embedded JSON list and hands those categories to a listener.
 * readCategoryBook runs readBooks before readCategories because the grouping loop walks bookList.
 * The database connection is opened in the constructor and held until closeDB, and each load
 * rebuilds both lists from scratch.
 */
package sda.chinese.bible.commentary_light_version.storage.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.util.Converter;

/**
 * <p>This is the storage model for category and book.</p>
 */
public class CategoryBookAssetHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "";
    private static final int DATABASE_VERSION = 1;
    /**
     * Opened once in the constructor and shared by both read methods; a read after closeDB fails
     * inside the try block of readCategoryBook.
     */
    private SQLiteDatabase database;

    /**
     * Scratch reference to the book most recently built in readBooks; it carries no meaning
     * between calls.
     */
    private Book book;
    /**
     * Scratch reference to the category most recently built in readCategories.
     */
    private BibleCategory bibleCategory;
    private List<Book> bookList;
    private List<BibleCategory> bibleCategoryList;
    private Context mContext;

    public CategoryBookAssetHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening happens here, so constructing the helper already touches the database file.
        this.database = getReadableDatabase();
        mContext = context;
    }


    /**
     * <p>Read category and book from database</p>
     *
     * @param listener Listener to handle data loading
     * @return <b>true</b> if loading is success
     *         <b>false</b> if loading has error
     */
    public boolean readCategoryBook(InternalDataAccessListener listener) {
        // onLoad always fires first, then exactly one of onSuccess or onError, and that listener's
        // return value becomes this method's result.
        listener.onLoad();
        try {
            // Must precede readCategories, which assigns categories to the books this step fills
            // into bookList.
            this.readBooks();
            this.readCategories();
            return listener.onSuccess(bibleCategoryList);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from either step ends up here, and the message passed on may be null.
            return listener.onError(e.getMessage());
        }
    }

    private void readBooks() {
        bookList = new ArrayList<>();
        // Cursor columns 0 to 8 follow the SELECT list of BookColumns.RAW_QUERY in order, so that
        // query and the indexes below must change together.
        Cursor cursor = database.rawQuery(CategoryBookAssetHelper.BookColumns.RAW_QUERY, null);
        if (cursor != null) {
            // A second helper is opened for verse lookups and closed once the loop ends.
            VersesAssetHelper verses = new VersesAssetHelper(mContext);
            if (cursor.moveToFirst()) {
                do {
                    // Column 2 counts as true only when it equals 1, so 0, 2 and NULL all give
                    // false; column 9 is the group_concat string of category item ids, split on
                    // "," into a list.
                    book = new Book(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            (cursor.getInt(2) == 1),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            Arrays.asList(Converter.StringArrayConverter(cursor.getString(9), ","))
                    );
                    // One verse query runs per book, so load time grows with the number of books.
                    book.setVerseMap(verses.getVersesByBookId(book.getId()));
                    bookList.add(book);
                } while (cursor.moveToNext());
            }
            verses.closeDB();
        }
    }

    private void readCategories() {
        bibleCategoryList = new ArrayList<>();

        try {
            // The embedded list overlaps: each book id appears in one testament entry and in one
            // narrower group, for example id 1 is in the entry with ids 1 to 39 and again in the
            // entry with sub_cat_idx 2.
            JSONArray jsonArray = new JSONArray("[{\"tw\":\"舊約\",\"cn\":\"旧约\",\"sub_cat_idx\":0,\"ids\":[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"新約\",\"cn\":\"新约\",\"sub_cat_idx\":1,\"ids\":[40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66]},{\"tw\":\"摩西五經\",\"cn\":\"摩西五经\",\"sub_cat_idx\":2,\"ids\":[1,2,3,4,5]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":3,\"ids\":[6,7,8,9,10,11,12,13,14,15,16,17]},{\"tw\":\"詩歌智慧書\",\"cn\":\"诗歌智慧书\",\"sub_cat_idx\":4,\"ids\":[18,19,20,21,22]},{\"tw\":\"大先知書\",\"cn\":\"大先知书\",\"sub_cat_idx\":5,\"ids\":[23,24,25,26,27]},{\"tw\":\"小先知書\",\"cn\":\"小先知书\",\"sub_cat_idx\":6,\"ids\":[28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"福音書\",\"cn\":\"福音书\",\"sub_cat_idx\":7,\"ids\":[40,41,42,43]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":8,\"ids\":[44]},{\"tw\":\"保羅書信\",\"cn\":\"保罗书信\",\"sub_cat_idx\":9,\"ids\":[45,46,47,48,49,50,51,52,53,54,55,56,57,58]},{\"tw\":\"普通書信\",\"cn\":\"普通书信\",\"sub_cat_idx\":10,\"ids\":[59,60,61,62,63,64,65]},{\"tw\":\"預言書\",\"cn\":\"预言书\",\"sub_cat_idx\":11,\"ids\":[66]}]");

            for (int n = 0; n < jsonArray.length(); n++) {
                JSONObject object = jsonArray.getJSONObject(n);
                // The category id is the array position n, not sub_cat_idx; in this list the two
                // happen to match.
                bibleCategory = new BibleCategory(n, object.getString("tw"), object.getString("cn"));
                JSONArray cats = object.getJSONArray("ids");

                if (cats != null) {
                    for (Book b : bookList) {
                        for (int i = 0; i < cats.length(); i++) {
                            if (b.getId() == cats.getInt(i)) {
                                // Because ids repeat across entries, the later entry wins: book 44
                                // gets 1 from the second entry, then 8 from the ninth, and keeps
                                // 8.
                                b.setSubCategoryIndex(object.getInt("sub_cat_idx"));
                                // Books are appended in bookList order, not in the order of the
                                // ids array.
                                bibleCategory.appendBook(b);
                            }
                        }
                    }

                    // A category is added even when no loaded book matches its ids.
                    bibleCategoryList.add(bibleCategory);
                }
            }

        } catch (JSONException e) {
            // A JSON failure is only logged, so the categories parsed so far stay in the list and
            // readCategoryBook still reports success.
            e.printStackTrace();
        }

        Cursor cursor = database.rawQuery(CategoryBookAssetHelper.CategoryItemColumns.RAW_QUERY, null);
    }

    /**
     * <p>Close database</p>
     */
    public void closeDB() {
        // Closes only the main connection; the verse helper is already closed at the end of
        // readBooks.
        database.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Joins each book to its tw and cn names and short names and to its category items. Because
     * the WHERE clause filters on CI.category_id = 1 after a LEFT JOIN, a book with no item in
     * category 1 gets no row at all. GROUP BY book_num yields one row per book, with that book's
     * item ids joined by group_concat.
     */
    interface BookColumns {
        String RAW_QUERY = "SELECT distinct BB.id, BB.book_num, BB.is_recommended, BBNG.name_tw, BBNG.name_cn, BBNG.short_name_tw, BBNG.short_name_cn, BB.summary, group_concat(CI.id) as category_item_ids\n" +
                "from bible_book as BB \n" +
                "LEFT JOIN (\n" +
                "SELECT distinct BNTW.id, BNTW.name as name_tw, BNTW.short_name as short_name_tw, BNCN.name as name_cn, BNCN.short_name as short_name_cn from\n" +
                "(SELECT distinct BN.locale_names as id, BN.locale_names_elt as name, BSN.locale_short_names_elt as short_name from bible_book_locale_names as BN\n" +
                "LEFT JOIN bible_book_locale_short_names as BSN\n" +
                "ON BN.locale_names = BSN.locale_short_names\n" +
                "where BN.locale_names_idx =  'tw' and BSN.locale_short_names_idx = 'tw') as BNTW\n" +
                "LEFT JOIN (SELECT distinct BN.locale_names as id, BN.locale_names_elt as name, BSN.locale_short_names_elt as short_name from bible_book_locale_names as BN\n" +
                "LEFT JOIN bible_book_locale_short_names as BSN\n" +
                "ON BN.locale_names = BSN.locale_short_names\n" +
                "where BN.locale_names_idx =  'cn' and BSN.locale_short_names_idx = 'cn') as BNCN\n" +
                "ON BNTW.id = BNCN.id\n" +
                ") as BBNG ON BB.id = BBNG.id\n" +
                "LEFT JOIN bible_book_category_item as BBCI\n" +
                "ON BB.id = BBCI.bible_book_category_items_id\n" +
                "LEFT JOIN category_item as CI ON BBCI.category_item_id = CI.id\n" +
                "WHERE CI.category_id = 1 GROUP BY BB.book_num";
    }

    /**
     * Pairs each category item's tw name with its cn name; an item that has no cn name still
     * appears, with a null cn column.
     */
    interface CategoryItemColumns {
        String RAW_QUERY = "SELECT CITW.locale_names as locale_name, CITW.locale_names_elt as locale_name_tw, CICN.locale_names_elt as locale_name_cn\n" +
                "from (SELECT * from category_item_locale_names where locale_names_idx = 'tw') as CITW\n" +
                "LEFT JOIN\n" +
                "(SELECT * from category_item_locale_names where locale_names_idx = 'cn') as CICN\n" +
                "ON CITW.locale_names = CICN.locale_names";
    }
}
