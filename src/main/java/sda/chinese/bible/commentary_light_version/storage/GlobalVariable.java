/*
 * Holds a process-wide cache of Bible categories and the most recently loaded book, fills them
 * from InternalDatabase on AsyncTask background threads, and reports results to an
 * InternalDataAccessListener. Each init method calls the caller's onLoad in onPreExecute, does its
 * database reads in doInBackground, and calls onSuccess or onError in onPostExecute on the UI
 * thread. The chapter and book loaders fill the static category list on first use, pick the Book
 * with book_id from categories 0 and 1, and then let the verse provider return a filled Book
 * through a nested listener. A static JSON table maps book ids to sub-category indexes.
 */
package sda.chinese.bible.commentary_light_version.storage;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;

public class GlobalVariable {

    /**
     * Message from the last failed verse read; onPostExecute passes it to the caller's onError.
     */
    private String         mError;
    /**
     * Book from the last load; it is written on the background thread and read in onPostExecute
     * and by getBook.
     */
    private Book           mBook;
    /**
     * Static, so every caller shares the category list; it stays null until a loader or
     * initBibleCategory fills it.
     */
    private static List<BibleCategory> mBibleCategoryList;
    private static GlobalVariable mGlobalVariable;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * mBook and mError are shared by all callers too.
     */
    public static GlobalVariable newInstance(){
        if (GlobalVariable.mGlobalVariable == null){
            mGlobalVariable = new GlobalVariable();
        }
        return mGlobalVariable;
    }

    private void resetBook() {
        this.mBook = null;
    }

    public void initBibleChapterBook(final Activity context, final InternalDatabase internalDatabase, final int book_id, final int chapter_id, final boolean[] flagArr, final InternalDataAccessListener internalDataAccessListener, final KProgressHUD progressBar){

        internalDatabase.mBibleBookCP.isDownloaded(book_id);
        // Cleared before the task starts, so if book_id is found in neither category the verse
        // read receives null and not the previously loaded book.
        resetBook();

        new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public void onPreExecute() {
                // Runs on the UI thread before doInBackground, so the caller can show its loading
                // state and the bar starts at zero.
                internalDataAccessListener.onLoad();
                progressBar.setProgress(0);
            }

            @Override
            protected Boolean doInBackground(Void... unused) {

                // Only the first loader reads the categories; later calls reuse the static list.
                if(mBibleCategoryList==null){
                    // Read here, on this task's thread: a nested category task would only run
                    // after this one ends.
                    mBibleCategoryList = internalDatabase.mBasicDataCP.getAllBooknCategory();
                }

                // Needs at least two categories, or get(1) throws; when both contain book_id,
                // index 1 wins because it is assigned last.
                if (mBibleCategoryList.get(0).getBook(book_id) != null) {
                    mBook = mBibleCategoryList.get(0).getBook(book_id);
                }
                if (mBibleCategoryList.get(1).getBook(book_id) != null) {
                    mBook = mBibleCategoryList.get(1).getBook(book_id);
                }

                // Read before the verse query so the nested onSuccess can set this flag on the
                // book it receives.
                final boolean downloaded = internalDatabase.mBibleBookCP.isDownloaded(book_id);

                // Falls back to Constant.BIBLE_CONTENT_VERSION_DEFAULT and "en_nasb" when nothing
                // is saved; both strings are passed on as the two locale arguments.
                String localeBible = new BibleSharedPreferences(context).getPreferenceStringValue(BibleSharedPreferences.KEY__BIBLE_LOCALE, Constant.BIBLE_CONTENT_VERSION_DEFAULT);
                String localeBibleSecond = new BibleSharedPreferences(context).getPreferenceStringValue(BibleSharedPreferences.KEY__BIBLE_SECOND_LOCALE, "en_nasb");
                // The boolean returned here becomes onPostExecute's success flag; the nested
                // listener only records the result in mBook or mError.
                return internalDatabase.mBibleVerseCP.readVerseByChapterId(mBook, book_id, chapter_id, flagArr, localeBible, localeBibleSecond, new InternalDataAccessListener() {

                    // Progress state kept across onLoad calls: loader is where the next burst
                    // starts and counter is how far it runs. Starting from loader 0 and counter
                    // 20, the first call publishes 0, 10, 20 and moves to loader 20 with counter
                    // 80; the second publishes 20 through 100 in steps of 10; each later call
                    // starts 20 higher and still ends at 100.
                    int counter = 20, loader;

                    @Override
                    public void onLoad() {
                        try {
                            for (int i=loader; i<=(loader+counter); i+=10) {
                                publishProgress(i);
                                // An interrupt ends the burst early and is only printed, but
                                // loader and counter still advance below.
                                Thread.sleep(1);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        loader += 20;
                        counter = 100-loader;
                    }

                    @Override
                    public boolean onSuccess(Object obj) {
                        // Replaces the category Book with the one the provider returns and sets
                        // its downloaded flag, so onPostExecute reports the filled book.
                        mBook = (Book) obj;
                        mBook.setIsDownloaded(downloaded);
                        return true;
                    }

                    @Override
                    public boolean onError(String msg) {
                        // Kept for onPostExecute, which forwards it to the caller's onError.
                        mError = msg;
                        return false;
                    }
                });
            }

            @Override
            protected void onProgressUpdate(final Integer... values) {
                super.onProgressUpdate(values);
                Log.i("progress", values[0] + "");
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(values[0]);
                    }
                });
            }

            @Override
            public void onPostExecute(Boolean success) {
                if (success){
                    Log.i("chapter_id",mBook==null?"null":"not null");
                    internalDataAccessListener.onSuccess(mBook);
                }
                else
                    internalDataAccessListener.onError(mError);
            }

        }.execute();
    }

    /**
     * Loads a whole book instead of one chapter: same flow as initBibleChapterBook, but with the
     * database argument first, no progress bar and no reset of mBook.
     */
    public void initBibleBook(final InternalDatabase internalDatabase, final Activity context, final int book_id, final InternalDataAccessListener internalDataAccessListener) {

        internalDatabase.mBibleBookCP.isDownloaded(book_id);

        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            public void onPreExecute() {
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... unused) {

                if(mBibleCategoryList==null){
                    // Read here, on this task's thread: a nested category task would only run
                    // after this one ends.
                    mBibleCategoryList = internalDatabase.mBasicDataCP.getAllBooknCategory();
                }

                // Same lookup as the chapter loader: it needs two categories, and index 1 wins
                // when both contain book_id.
                if (mBibleCategoryList.get(0).getBook(book_id) != null) {
                    mBook = mBibleCategoryList.get(0).getBook(book_id);
                }
                if (mBibleCategoryList.get(1).getBook(book_id) != null) {
                    mBook = mBibleCategoryList.get(1).getBook(book_id);
                }

                // set isDownloaded
                final boolean downloaded = internalDatabase.mBibleBookCP.isDownloaded(book_id);

                String localeBible = new BibleSharedPreferences(context).getPreferenceStringValue(BibleSharedPreferences.KEY__BIBLE_LOCALE, Constant.BIBLE_CONTENT_VERSION_DEFAULT);
                String localeBibleSecond = new BibleSharedPreferences(context).getPreferenceStringValue(BibleSharedPreferences.KEY__BIBLE_SECOND_LOCALE, "en_nasb");
                // The returned boolean is the task's success flag; the nested listener fills mBook
                // or mError, and its onLoad is empty, so no progress is reported.
                return internalDatabase.mBibleVerseCP.readVerseByBookId(mBook, book_id, localeBible, localeBibleSecond, new InternalDataAccessListener() {
                    @Override
                    public boolean onSuccess(Object obj) {
                        mBook = (Book) obj;
                        mBook.setIsDownloaded(downloaded);
                        return true;
                    }

                    @Override
                    public boolean onError(String msg) {
                        mError = msg;
                        return false;
                    }

                    @Override
                    public void onLoad() {
                    }
                });
            }

            @Override
            public void onPostExecute(Boolean success) {
                if (success){
                    internalDataAccessListener.onSuccess(mBook);
                }
                else
                    internalDataAccessListener.onError(mError);
            }

        }.execute();
    }

    /**
     * Parses the table on every call and returns the first sub_cat_idx above 1 whose ids contain
     * book_id, which skips entries 0 and 1 because they list every id. Book 44 is skipped in entry
     * 1 and gives 8; book 1 gives 2; an id outside 1 to 66, or a parse failure, gives -1.
     */
    public static int getCategoryBookThemeColor(int book_id){
        try{

            // Each entry has two names, a sub_cat_idx and the list of book ids in that group.
            JSONArray jArr = new JSONArray("[{\"tw\":\"舊約\",\"cn\":\"旧约\",\"sub_cat_idx\":0,\"ids\":[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"新約\",\"cn\":\"新约\",\"sub_cat_idx\":1,\"ids\":[40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66]},{\"tw\":\"摩西五經\",\"cn\":\"摩西五经\",\"sub_cat_idx\":2,\"ids\":[1,2,3,4,5]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":3,\"ids\":[6,7,8,9,10,11,12,13,14,15,16,17]},{\"tw\":\"詩歌智慧書\",\"cn\":\"诗歌智慧书\",\"sub_cat_idx\":4,\"ids\":[18,19,20,21,22]},{\"tw\":\"大先知書\",\"cn\":\"大先知书\",\"sub_cat_idx\":5,\"ids\":[23,24,25,26,27]},{\"tw\":\"小先知書\",\"cn\":\"小先知书\",\"sub_cat_idx\":6,\"ids\":[28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"福音書\",\"cn\":\"福音书\",\"sub_cat_idx\":7,\"ids\":[40,41,42,43]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":8,\"ids\":[44]},{\"tw\":\"保羅書信\",\"cn\":\"保罗书信\",\"sub_cat_idx\":9,\"ids\":[45,46,47,48,49,50,51,52,53,54,55,56,57,58]},{\"tw\":\"普通書信\",\"cn\":\"普通书信\",\"sub_cat_idx\":10,\"ids\":[59,60,61,62,63,64,65]},{\"tw\":\"預言書\",\"cn\":\"预言书\",\"sub_cat_idx\":11,\"ids\":[66]}]");
            for(int i=0; i<jArr.length(); i++){
                JSONArray jsonArray = jArr.getJSONObject(i).getJSONArray("ids");
                if(jsonArray!=null){
                    for(int j = 0; j < jsonArray.length(); j++){
                        if(book_id == jsonArray.getInt(j)){
                            int subCategoryIdx = jArr.getJSONObject(i).getInt("sub_cat_idx");
                            if(subCategoryIdx>1)
                                return subCategoryIdx;
                        }
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets the book's index from every entry that lists its id, so the last match stays: book 44
     * gets 1 and then 8. A book missing from the table keeps its current index.
     */
    private void setCategoryBookThemeColor(Book book){
        try{
            JSONArray jArr = new JSONArray("[{\"tw\":\"舊約\",\"cn\":\"旧约\",\"sub_cat_idx\":0,\"ids\":[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"新約\",\"cn\":\"新约\",\"sub_cat_idx\":1,\"ids\":[40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66]},{\"tw\":\"摩西五經\",\"cn\":\"摩西五经\",\"sub_cat_idx\":2,\"ids\":[1,2,3,4,5]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":3,\"ids\":[6,7,8,9,10,11,12,13,14,15,16,17]},{\"tw\":\"詩歌智慧書\",\"cn\":\"诗歌智慧书\",\"sub_cat_idx\":4,\"ids\":[18,19,20,21,22]},{\"tw\":\"大先知書\",\"cn\":\"大先知书\",\"sub_cat_idx\":5,\"ids\":[23,24,25,26,27]},{\"tw\":\"小先知書\",\"cn\":\"小先知书\",\"sub_cat_idx\":6,\"ids\":[28,29,30,31,32,33,34,35,36,37,38,39]},{\"tw\":\"福音書\",\"cn\":\"福音书\",\"sub_cat_idx\":7,\"ids\":[40,41,42,43]},{\"tw\":\"歷史書\",\"cn\":\"历史书\",\"sub_cat_idx\":8,\"ids\":[44]},{\"tw\":\"保羅書信\",\"cn\":\"保罗书信\",\"sub_cat_idx\":9,\"ids\":[45,46,47,48,49,50,51,52,53,54,55,56,57,58]},{\"tw\":\"普通書信\",\"cn\":\"普通书信\",\"sub_cat_idx\":10,\"ids\":[59,60,61,62,63,64,65]},{\"tw\":\"預言書\",\"cn\":\"预言书\",\"sub_cat_idx\":11,\"ids\":[66]}]");
            for(int i=0; i<jArr.length(); i++){
                JSONArray jsonArray = jArr.getJSONObject(i).getJSONArray("ids");
                if(jsonArray!=null){
                    for(int j = 0; j < jsonArray.length(); j++){
                        if(book.getId() == jsonArray.getInt(j)){
                            book.setSubCategoryIndex(jArr.getJSONObject(i).getInt("sub_cat_idx"));
                        }
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the category list every time, overwriting the cached static list, and reports it
     * through the caller's listener.
     */
    public void initBibleCategory(final InternalDatabase internalDatabase, final InternalDataAccessListener internalDataAccessListener){

        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            public void onPreExecute() {
                Log.i("initBC", "start");
                internalDataAccessListener.onLoad();
            }

            @Override
            protected Boolean doInBackground(Void... unused) {
                // Returns true once the read completes, so the caller receives the list through
                // onSuccess.
                mBibleCategoryList = internalDatabase.mBasicDataCP.getAllBooknCategory();
                return true;
            }

            @Override
            public void onPostExecute(Boolean success) {
                Log.i("initBC", "end");
                if (success)
                    internalDataAccessListener.onSuccess(mBibleCategoryList);
                else
                    internalDataAccessListener.onError(mError);
            }

        }.execute();
    }

    /**
     * Null until a loader or initBibleCategory has filled the list.
     */
    public List<BibleCategory> getBibleCategoryList(){
        return mBibleCategoryList;
    }

    /**
     * Book from the most recent load; after initBibleChapterBook resets it, this is null until
     * that task sets it.
     */
    public Book getBook() {
        return mBook;
    }
}
