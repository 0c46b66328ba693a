/*
 * Refreshes the locally stored Bible books, magazines, videos, banners, daily scriptures and egw
 * books from the server. Each thumbnail is downloaded with Glide on an AsyncTask, and the saved
 * image name is then written to InternalDatabase by a follow-up task. checkUpdate sends three
 * Retrofit requests, and each reply fans out into chains of download and database tasks. Progress
 * is tracked by two shared counters: every finished chain calls transitWhenAllThreadsDone, which
 * counts calls until successCount meets maxCount and then reports onSuccess to the listener.
 * updateResources drives the same chains for lists the caller already holds.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sda.chinese.bible.commentary_light_version.entity.IdTranslate;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.pojo.BasicData;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckBookUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.CheckUpdateResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.ScriptureResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.Version;
import sda.chinese.bible.commentary_light_version.storage.pojo.Video;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckBookUpdate;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.CheckUpdate;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;

/**
 * Holds the database, listener and context of the current run plus two counters. Neither entry
 * point resets the counters, so a reused instance adds its new totals to whatever the last run
 * left.
 */
public class CheckUpdateUtil {
    /**
     * These three are read again by each task when it runs rather than captured, so they belong to
     * whichever entry point ran last.
     */
    private InternalDatabase mInternalDatabase;
    private OnCheckUpdateListener mOnCheckUpdateListener;
    private Context mContext;

    /**
     * Number of transitWhenAllThreadsDone calls to count before the next one reports success, so a
     * run expecting N calls needs it at N - 1. It grows as responses arrive and shrinks when
     * planned work is skipped.
     */
    private int maxCount = 0;
    /**
     * Calls counted so far; it is incremented only while it differs from maxCount and is left
     * unchanged by the call that reports success.
     */
    private int successCount = 0;

    /**
     * Stores the collaborators and starts the network check at once. The listener hears onSuccess,
     * or onFailure if the main update request fails or returns no body.
     */
    public void initCheckUpdate(Context context, InternalDatabase internalDatabase, OnCheckUpdateListener onCheckUpdateListener) {
        mInternalDatabase = internalDatabase;
        mOnCheckUpdateListener = onCheckUpdateListener;
        mContext = context;
        checkUpdate();
    }

    /**
     * Downloads and stores the given magazines, videos and egw books directly, without a server
     * check. All three lists must be non-null, since their isEmpty and size are read before any
     * check.
     */
    public void updateResources(List<CheckUpdateResponse.Magazine> magazines, List<Video> videos, List<CheckBookUpdateResponse.Book> books, Context context,
                                InternalDatabase internalDatabase, OnCheckUpdateListener onCheckUpdateListener) {
        mInternalDatabase = internalDatabase;
        mOnCheckUpdateListener = onCheckUpdateListener;
        mContext = context;

        // With nothing to do, success is reported at once and no task is started or counter
        // changed; the loops below are then all skipped.
        if (magazines.isEmpty() && videos.isEmpty() && books.isEmpty()) {
            onCheckUpdateListener.onSuccess(true);
        } else {
            maxCount = maxCount + magazines.size();
            maxCount = maxCount + videos.size();
            maxCount = maxCount + books.size();
            // Starting successCount one higher plays the part of calMaxCount's minus one. With
            // fresh counters, two magazines and one video give maxCount 3 and successCount 1; the
            // first two finishing calls raise it to 3, and the third reports onSuccess(true).
            successCount++;
        }

        if (!books.isEmpty()) {
            for (final CheckBookUpdateResponse.Book book : books) {
                // One task per book: the thumbnail is fetched on a background thread, then on the
                // main thread the database write is started or the item is counted.
                new AsyncTask<Void, String, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        try {
                            // The image is fetched with a blocking Glide get before the status is
                            // checked. Even a book marked -1 therefore needs a successful download
                            // to reach the file deletion and the row removal; a failed fetch
                            // returns null.
                            Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + book.thumbnail_url).asBitmap().into(-1, -1).get();
                            String resultId = "" + book.id;
                            if (book.status == -1) {
                                BibleImageFile.delBitmap(mContext, "bible_egw_" + resultId);
                            } else {
                                BibleImageFile.saveBitmap(mContext, bitmap, "bible_egw_" + resultId);
                            }
                            return resultId;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(String filePath) {
                        if (mOnCheckUpdateListener != null) {
                            // Each finished download reports one progress step with the current
                            // total, before the database write that finally counts the item.
                            mOnCheckUpdateListener.onUpdate(1, maxCount);
                        }
                        // A null id means the download failed, so the item counts as done without
                        // a database write; otherwise addEgwBookSqlite counts it after writing.
                        if (filePath != null) {
                            addEgwBookSqlite(book, filePath);
                        } else {
                            transitWhenAllThreadsDone();
                        }
                    }
                }.execute();
            }
        }
        // Magazines follow the same two-stage pattern: a background download, then a database task
        // that counts the item.
        if (!magazines.isEmpty()) {
            for (final CheckUpdateResponse.Magazine magazine : magazines) {
                new AsyncTask<Void, String, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        Log.i("update", "magazine background");
                        try {
                            // Only an active magazine (status 1) not already stored at this
                            // version is downloaded; any other returns null and is counted without
                            // touching the database.
                            if (!mInternalDatabase.mMagazineCP.hasMagazine(magazine.id, magazine.version) && magazine.status == 1) {
                                Log.i("update", BibleApi.BASE_URL + magazine.thumbnail_url);
                                Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + magazine.thumbnail_url).asBitmap().into(-1, -1).get();
                                String resultId = "" + magazine.id;
                                BibleImageFile.saveBitmap(mContext, bitmap, "bible_magazine_" + resultId);
                                return resultId;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(String filePath) {
                        if (mOnCheckUpdateListener != null) {
                            mOnCheckUpdateListener.onUpdate(1, maxCount);
                        }
                        if (filePath != null) {
                            addMagazineSqlite(magazine, filePath);
                        } else {
                            transitWhenAllThreadsDone();
                        }
                    }
                }.execute();
            }
        }
        // Videos differ from the other two kinds in what happens after the download, see below.
        if (!videos.isEmpty()) {
            for (final Video video : videos) {
                new AsyncTask<Void, String, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        Log.i("update", "video background");
                        try {
                            // Only active videos (status 1) fetch a thumbnail; others, and failed
                            // downloads, return null.
                            if (video.status == 1) {
                                Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + video.thumbnail_url).asBitmap().into(-1, -1).get();
                                String resultId = "" + video.id;
                                BibleImageFile.saveBitmap(mContext, bitmap, "bible_video_" + resultId);
                                return resultId;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(String filePath) {
                        if (mOnCheckUpdateListener != null) {
                            mOnCheckUpdateListener.onUpdate(1, maxCount);
                        }
                        // Unlike books and magazines, every video goes on to addVideoSqlite, even
                        // with a null path, so a video with status -1 is still deleted from the
                        // database there.
                        addVideoSqlite(video, filePath);
                    }
                }.execute();
            }
        }

    }

    /**
     * Collects the versions held locally, sends them in three parallel requests and schedules
     * downloads for what comes back. Completion is judged by the shared counters, not by the order
     * in which the requests finish.
     */
    private void checkUpdate() {
        List<Integer> bookIds = new ArrayList<>();
        List<Version> magazineVersions = new ArrayList<>();
        List<Version> videoVersions = new ArrayList<>();
        List<Integer> scriptureVersions = new ArrayList<>();
        List<Version> egwVersions = new ArrayList<>();
        // Book ids 1 to 66 are the fallback sent when no database is set. With a database, this
        // list and the other version lists are replaced by the stored versions.
        for (int i = 1; i <= 66; i++) {
            bookIds.add(i);
        }

        if (mInternalDatabase != null) {
            bookIds = mInternalDatabase.mBibleBookCP.getAllBookVersion();
            magazineVersions = mInternalDatabase.mMagazineCP.getAllMagazineVersion();
            videoVersions = mInternalDatabase.mVideoCP.getAllVideoVersion();
            scriptureVersions = mInternalDatabase.mScriptureCP.getAllVersion();
            egwVersions = mInternalDatabase.mEgwCP.getAllMagazineVersion();
        }
        // The main body carries the book, magazine and video versions; the egw body carries only
        // the egw versions.
        final CheckUpdate checkUpdate = new CheckUpdate(bookIds, new ArrayList<Integer>(), magazineVersions, videoVersions, 0, 0, 0);
        final CheckBookUpdate checkBookUpdate = new CheckBookUpdate(egwVersions, 0);
        final BibleApi bibleApi = BibleApi.retrofit.create(BibleApi.class);
        // The three requests run independently and their responses can arrive in any order. Each
        // response adds its own items to maxCount when it arrives. The book and scripture
        // responses are steps of their own, counted here, so no count can meet before both have
        // added their items.
        maxCount = maxCount + 2;
        // An empty body or a network failure still calls transitWhenAllThreadsDone once, so the
        // step reserved for this request is consumed on every path.
        bibleApi.checkBookUpdate(checkBookUpdate).enqueue(new Callback<CheckBookUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckBookUpdateResponse> call, Response<CheckBookUpdateResponse> response) {
                if (response.body() == null) {
                    transitWhenAllThreadsDone();
                    return;
                }
                final List<CheckBookUpdateResponse.Book> books = response.body().books;
                // As at the splash, five or fewer books are fetched here; they are added to the
                // total before their tasks start, so completion waits for them. Above five,
                // none is fetched here.
                if (books.size() <= 5) {
                    maxCount = maxCount + books.size();
                    for (CheckBookUpdateResponse.Book book : books) {
                        addEgwThumbnail(book);
                    }
                }
                transitWhenAllThreadsDone();
            }

            @Override
            public void onFailure(Call<CheckBookUpdateResponse> call, Throwable t) {
                transitWhenAllThreadsDone();
            }
        });

        // This request is not one of the two reserved steps: its items are counted by calMaxCount
        // and completed by their own tasks. An empty body or a failure ends the check through
        // onFailure instead.
        bibleApi.checkUpdate(checkUpdate).enqueue(new Callback<CheckUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckUpdateResponse> call, Response<CheckUpdateResponse> response) {
                CheckUpdateResponse body = response.body();
                if (body == null) {
                    // Reports failure and leaves both counters as they are; the other two requests
                    // still deliver their own callbacks afterwards.
                    transitWhenThreadsFail();
                    return;
                }
                final List<Integer> updatedBookIds = body.book_ids;
                final List<Integer> mostViewedIds = body.most_viewed;
                final List<Integer> recommended = body.recommended;
                // Null magazine or video lists become empty lists so that the size arithmetic and
                // loops below need no null checks.
                final List<CheckUpdateResponse.Magazine> magazines = body.magazines != null ? body.magazines : new ArrayList<CheckUpdateResponse.Magazine>();
                final List<Video> videos = body.videos != null ? body.videos : new ArrayList<Video>();
                final BasicData basicData = body.basic_data;
                // Adds magazines, videos and banners minus one. Example with no books or
                // scriptures: 2 magazines, 1 video and 3 banners add 5 to the reserved 2, giving
                // 7, while 8 calls are expected (the two reserved plus six items), so the eighth
                // reports success.
                calMaxCount(magazines, videos, basicData, 0);
                new AsyncTask<Void, Boolean, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        // The background pass updates flags and names of the existing bible_book
                        // rows inside one transaction, marked successful whatever the individual
                        // update results were.
                        mInternalDatabase.beginTransaction();
                        boolean result = true;
                        // Index i covers one book per entry of BIBLE_CHAPTER_ARRAYLIST; the row
                        // id, the recommended and most-viewed lookups and the theme colour all use
                        // the 1-based i + 1.
                        for (int i = 0; i < Constant.BIBLE_CHAPTER_ARRAYLIST.size(); i++) {
                            boolean ret;
                            boolean isRecommended = recommended != null && recommended.contains(i+1);
                            boolean isMostViewed = mostViewedIds != null && mostViewedIds.contains(i+1);
                            // The name lists hold two entries per book, tc first then cn: for i =
                            // 0 the names are entries 0 and 1, for i = 1 entries 2 and 3.
                            String book_name_tc = Constant.BIBLE_NAME_ARRAYLIST.get(2 * i);
                            String book_name_cn = Constant.BIBLE_NAME_ARRAYLIST.get(2 * i + 1);
                            String book_short_name_tc = Constant.BIBLE_SHORT_NAME_ARRAYLIST.get(2 * i);
                            String book_short_name_cn = Constant.BIBLE_SHORT_NAME_ARRAYLIST.get(2 * i + 1);
                            int theme_color = GlobalVariable.getCategoryBookThemeColor(i + 1);
                            // An update returning -1 is taken as failure, any other value as
                            // success.
                            ret = mInternalDatabase.mBibleBookCP.update(
                                    "bible_book",
                                    mInternalDatabase.mBibleBookCP.getBookUpdateContentValue(i + 1, isRecommended, isMostViewed, book_name_tc, book_name_cn, theme_color),
                                    "_id=? ", new String[]{"" + (i + 1)}) != -1;
                            // only the outcome of the last book update is reported
                            result = ret;
                        }
                        mInternalDatabase.setTransactionSuccessful();
                        mInternalDatabase.endTransaction();
                        return result;
                    }

                    @Override
                    public void onPostExecute(Boolean result) {
                        // With no basic data, or when the book update failed, the categories,
                        // banners, magazines and videos below are all skipped. The items
                        // calMaxCount counted for them are replaced by this one completion.
                        if (basicData == null || !result) {
                            // Example with no books or scriptures: 2 magazines, 1 video and 3
                            // banners made calMaxCount add 5, and this subtracts 2 + 1 + 3 - 1 =
                            // 5. maxCount is back to 2, so this call and the two reserved ones
                            // make three calls, and the third reports success.
                            maxCount = maxCount - (magazines.size() + videos.size() + (basicData != null ? basicData.banner.size() : 0) - 1);
                            transitWhenAllThreadsDone();
                            return;
                        }
                        if (result) {
                            mInternalDatabase.beginTransaction();
                            // From here on, all table rewrites run on the main thread inside one
                            // transaction; only the banner, magazine and video work is handed to
                            // background tasks.
                            mInternalDatabase.mBasicDataCP.addScriptureToHome(basicData.scripture.id);
                            // Each category table is cleared and refilled. When a remove call
                            // returns false, the old rows stay and the response's items for that
                            // table are not added. None of these rewrites counts as a step.
                            if (mInternalDatabase.mBasicDataCP.removeBookCategory()) {
                                for (IdTranslate bookCategory : basicData.bible_category.items) {
                                    mInternalDatabase.mBasicDataCP.addBookCategory(
                                            bookCategory.getId(),
                                            bookCategory.getSortOrder(),
                                            bookCategory.getTw(),
                                            bookCategory.getCn());
                                }
                            }

                            if (mInternalDatabase.mBasicDataCP.removeBookMapCategory()) {
                                for (BasicData.BookCategoryMapping bookCategoryMapping : basicData.book_category_mapping) {
                                    mInternalDatabase.mBasicDataCP.addBookMapCategory(bookCategoryMapping.book_id, bookCategoryMapping.category_item_ids);
                                }
                            }

                            if (mInternalDatabase.mBasicDataCP.removeAllVideoCategory()) {
                                for (IdTranslate videoCategory : basicData.video_category.items) {
                                    mInternalDatabase.mBasicDataCP.addVideoCategory(
                                            videoCategory.getId(),
                                            videoCategory.getSortOrder(),
                                            videoCategory.getTw(),
                                            videoCategory.getCn());
                                }
                            }
                            if(mInternalDatabase.mBasicDataCP.removeAllVideoSourceCategory()) {
                                for(IdTranslate videoSourceCategory : basicData.video_source_category.items) {
                                    mInternalDatabase.mBasicDataCP.addVideoSourceCategory(
                                            videoSourceCategory.getId(),
                                            videoSourceCategory.getSortOrder(),
                                            videoSourceCategory.getTw(),
                                            videoSourceCategory.getCn());
                                }
                            }
                            if (mInternalDatabase.mBasicDataCP.removeAllMagazineCategory()) {
                                for (IdTranslate magazineCategory : basicData.magazine_category.items) {
                                    mInternalDatabase.mBasicDataCP.addMagazineCategory(
                                            magazineCategory.getId(),
                                            magazineCategory.getSortOrder(),
                                            magazineCategory.getTw(),
                                            magazineCategory.getCn());
                                }
                            }
                            // Starts the banner chain: stale image files are deleted, then stale
                            // rows, then each banner is downloaded. Every banner ends in exactly
                            // one counted call.
                            removeBannerThumbnail(basicData.banner);
                            // More than five magazines and videos together are not downloaded
                            // here, and their counts are taken back out so that only the banners
                            // remain to finish. Example: 4 magazines and 2 videos make 6, so both
                            // lists are skipped, while 3 magazines and 2 videos are all fetched.
                            if (magazines.size() + videos.size() > 5) {
                                maxCount = maxCount - magazines.size();
                                maxCount = maxCount - videos.size();
                            } else {
                                for (CheckUpdateResponse.Magazine magazine : magazines) {
                                    addMagazineThumbnail(magazine);
                                }
                                for (Video video : videos) {
                                    addVideoThumbnail(video);
                                }
                            }
                            mInternalDatabase.setTransactionSuccessful();
                            mInternalDatabase.endTransaction();
                        }
                    }
                }.execute();
            }

            @Override
            public void onFailure(Call<CheckUpdateResponse> call, Throwable t) {
                transitWhenThreadsFail();
                t.printStackTrace();
            }
        });

        // Sends the stored scripture versions. Each returned scripture is counted before its
        // banner task starts, and the response itself consumes the second reserved step, also on
        // an empty body or a failure.
        bibleApi.getScripture(scriptureVersions).enqueue(new Callback<List<ScriptureResponse>>() {
            @Override
            public void onResponse(Call<List<ScriptureResponse>> call, Response<List<ScriptureResponse>> response) {
                List<ScriptureResponse> scriptures = response.body();
                if (scriptures == null) {
                    transitWhenAllThreadsDone();
                    return;
                }
                maxCount = maxCount + scriptures.size();
                for (ScriptureResponse scripture : scriptures) {
                    addScriptureBanner(scripture);
                }
                transitWhenAllThreadsDone();
            }

            @Override
            public void onFailure(Call<List<ScriptureResponse>> call, Throwable t) {
                transitWhenAllThreadsDone();
                t.printStackTrace();
            }
        });
    }

    /**
     * Grows maxCount by the items the main response will complete, minus one. Null lists add
     * nothing, but a non-null basicData must carry a non-null banner list. newBannerCount adds
     * further banners; the only shown caller passes 0.
     */
    private void calMaxCount(List<CheckUpdateResponse.Magazine> magazines, List<Video> videos, BasicData basicData, int newBannerCount) {
        if (magazines != null) {
            maxCount = maxCount + magazines.size();
        }
        if (videos != null) {
            maxCount = maxCount + videos.size();
        }
        if (basicData != null) {
            maxCount = maxCount + basicData.banner.size() + newBannerCount;
        }
        // The minus one lets the final expected call report success rather than go uncounted,
        // because transitWhenAllThreadsDone reports on the call that finds the counts already
        // equal.
        maxCount = maxCount - 1;
    }

    /**
     * Adds the verses of one chapter in the background and counts one step when done, whatever
     * addVerse returned.
     */
    private void addVerseSqlite(final int cid, final int v_num) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBibleVerseCP.addVerse(cid, v_num);
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Runs on the caller's thread, inserting one chapter row and then one row for each verse from
     * 1 to BIBLE_VERSE_ARRAYLIST.get(id). The result is true only if every insert succeeded.
     */
    private boolean addChapterSqlite(int id, int book_id, int chapter_num) {
        boolean result;
        result = mInternalDatabase.insert("bible_chapter", mInternalDatabase.mBibleBookCP.getChapterContentValues(id, book_id, chapter_num));
        for (int v_num = 1; v_num <= Constant.BIBLE_VERSE_ARRAYLIST.get(id); v_num++) {
            // The non-short-circuit & keeps inserting the remaining verses after a failed insert
            // while still recording the failure.
            result = result & mInternalDatabase.insert("bible_verse", mInternalDatabase.mBibleVerseCP.getVerseContentValues(id, id, v_num));
        }
        return result;
    }

    /**
     * On first launch, inserts a book with all its chapters and verses; otherwise updates the
     * book's existing row. Either way the work runs in one transaction and then counts one step.
     */
    private void addBookSqlite(final int id, final boolean recommended, final boolean most_viewed,
                               final String name_tc, final String name_cn,
                               final int colorTheme, final boolean first_launch) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                mInternalDatabase.beginTransaction();
                boolean ret;
                if (first_launch) {
                    ret = mInternalDatabase.insert("bible_book", mInternalDatabase.mBibleBookCP.getBookContentValue(id, recommended, most_viewed, name_tc, name_cn, "", "", colorTheme));
                } else {
                    ret = mInternalDatabase.update("bible_book", mInternalDatabase.mBibleBookCP.getBookUpdateContentValue(id, recommended, most_viewed, name_tc, name_cn, colorTheme),
                            "_id=? ", new String[]{"" + id});
                }
                if (first_launch) {
                    int chapter_num = 1;
                    // The chapter-count list is 0-based while book ids start at 1, so book 1 reads
                    // entry 0.
                    for (int c_num = 1; c_num <= Constant.BIBLE_CHAPTER_ARRAYLIST.get(id - 1); c_num++) {
                        // Each chapter overwrites ret, so the returned value reflects only the
                        // last chapter's inserts; the result is not checked when the step is
                        // counted.
                        ret = addChapterSqlite(chapter_num++, id, c_num);
                    }
                }
                mInternalDatabase.setTransactionSuccessful();
                mInternalDatabase.endTransaction();
                return ret;
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Calls addScriptureToHome for one scripture id in the background and counts one step.
     */
    private void addHomeScriptureSqlite(final int sid) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addScriptureToHome(sid);
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Clears the book-to-category mappings, then starts one add task per mapping. The clearing
     * itself is not counted but each add is, and the adds start even if clearing failed.
     */
    private void removeBookCategoryMappingSqlite(final List<BasicData.BookCategoryMapping> bookCategoryList) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.removeBookMapCategory();
            }

            @Override
            public void onPostExecute(Boolean result) {
                for (BasicData.BookCategoryMapping bookCategoryMap : bookCategoryList) {
                    addBookCategoryMappingSqlite(bookCategoryMap);
                }
            }
        }.execute();
    }

    /**
     * Writes one mapping of a book id to its category item ids and counts one step, whatever the
     * write returned.
     */
    private void addBookCategoryMappingSqlite(final BasicData.BookCategoryMapping bookCategoryMap) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addBookMapCategory(bookCategoryMap.book_id, bookCategoryMap.category_item_ids);
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }


    /**
     * Same clear-then-add pattern for book categories: the clear is uncounted, and one counted
     * step follows per item.
     */
    private void removeBookCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.removeBookCategory();
            }

            @Override
            public void onPostExecute(Boolean result) {
                for (IdTranslate bookCategory : items) {
                    addBookCategorySqlite(bookCategory);
                }
            }
        }.execute();
    }

    /**
     * Writes one book category with its id, sort order and both names, then counts a step
     * regardless of the write's result.
     */
    private void addBookCategorySqlite(final IdTranslate bookCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addBookCategory(bookCategory.getId(),
                        bookCategory.getSortOrder(), bookCategory.getTw(), bookCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Clear-then-add for video source categories; each item later counts one step, the clear none.
     */
    private void removeAllVideoSourceCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.removeAllVideoSourceCategory();
            }

            @Override
            public void onPostExecute(Boolean result) {
                for (IdTranslate videoCategory : items) {
                    addVideoSourceCategorySqlite(videoCategory);
                }
            }
        }.execute();
    }

    /**
     * Writes one video source category with its id, sort order and both names, then counts a step.
     */
    private void addVideoSourceCategorySqlite(final IdTranslate videoCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addVideoSourceCategory(videoCategory.getId(),
                        videoCategory.getSortOrder(), videoCategory.getTw(), videoCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Clear-then-add for video categories; each item later counts one step, the clear none.
     */
    private void removeAllVideoCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.removeAllVideoCategory();
            }

            @Override
            public void onPostExecute(Boolean result) {
                for (IdTranslate videoCategory : items) {
                    addVideoCategorySqlite(videoCategory);
                }
            }
        }.execute();
    }

    /**
     * Writes one video category with its id, sort order and both names, then counts a step.
     */
    private void addVideoCategorySqlite(final IdTranslate videoCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addVideoCategory(videoCategory.getId(),
                        videoCategory.getSortOrder(), videoCategory.getTw(), videoCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Clear-then-add for magazine categories; each item later counts one step, the clear none.
     */
    private void removeAllMagazineCategorySqlite(final List<IdTranslate> items) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.removeAllMagazineCategory();
            }

            @Override
            public void onPostExecute(Boolean result) {
                for (IdTranslate magazineCategory : items) {
                    addMagazineCategorySqlite(magazineCategory);
                }
            }
        }.execute();
    }

    /**
     * Writes one magazine category with its id, sort order and both names, then counts a step.
     */
    private void addMagazineCategorySqlite(final IdTranslate magazineCategory) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addMagazineCategory(magazineCategory.getId(),
                        magazineCategory.getSortOrder(), magazineCategory.getTw(), magazineCategory.getCn());
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }


    /**
     * Deletes the image files named by position, from bible_banner_0 up to one less than the new
     * list's size, then hands the same list to removeBannerSqlite whatever the deletions returned.
     */
    private void removeBannerThumbnail(final List<BasicData.Banner> basicDataBanner) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                List<String> paths = new ArrayList<>();
                boolean result = true;
                for (int i = 0; i < basicDataBanner.size(); i++) {
                    // The & operator runs every deletion even after one fails.
                    result = result & BibleImageFile.delBitmap(mContext, "bible_banner_" + i);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                removeBannerSqlite(basicDataBanner);
            }
        }.execute();
    }

    /**
     * Calls delAllBanners with the image urls of the new list, then starts one download per banner
     * in list order, whatever delAllBanners returned.
     */
    private void removeBannerSqlite(final List<BasicData.Banner> basicDataBanner) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                List<String> urls = new ArrayList<>();
                for (int i=0;i<basicDataBanner.size();i++) {
                    urls.add(basicDataBanner.get(i).img_url);
                }
                return mInternalDatabase.mBasicDataCP.delAllBanners(urls);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                int count = 0;
                for (BasicData.Banner banner : basicDataBanner) {
                    // The list position becomes the banner's file index, matching the names
                    // removeBannerThumbnail deleted: the third banner is saved as bible_banner_2.
                    addBannerThumbnail(banner, count);
                    count++;
                }
            }
        }.execute();
    }

    /**
     * Downloads a banner only when no row for its image url exists yet. A banner already known, or
     * a failed download, counts one step with no write.
     */
    private void addBannerThumbnail(final BasicData.Banner banner, final int id) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (!mInternalDatabase.mBasicDataCP.hasBanner(banner.img_url)) {
                        Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + banner.img_url).asBitmap().into(-1, -1).get();
                        BibleImageFile.saveBitmap(mContext, bitmap, "bible_banner_" + id);
                        Log.d("banner", "" + id);
                        return "" + id;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String filePath) {
                if (filePath != null) {
                    addBannerSqlite(banner, filePath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * Stores the image name, built from the index string, with the banner's link, then counts one
     * step.
     */
    private void addBannerSqlite(final BasicData.Banner banner, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mBasicDataCP.addBanner("bible_banner_" + bitmapPath, banner.link);
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }


    /**
     * Used by checkUpdate for small batches, with the same download rule as updateResources. The
     * result, null or not, goes to addVideoSqlite, which does the counting.
     */
    private void addVideoThumbnail(final Video video) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (video.status == 1) {
                        Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + video.thumbnail_url).asBitmap().into(-1, -1).get();
                        String resultId = "" + video.id;
                        BibleImageFile.saveBitmap(mContext, bitmap, "bible_video_" + resultId);
                        return resultId;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String filePath) {
                addVideoSqlite(video, filePath);
            }
        }.execute();
    }


    /**
     * Deletes the video when its status is -1, counting the delete as successful only if exactly
     * one row went. Otherwise stores the video with its first link and, when exactly two links are
     * present, the second.
     */
    private void addVideoSqlite(final Video video, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                int video_category_id = -1;
                String video_url = "";
                if (video.status == -1) {
                    return mInternalDatabase.mVideoCP.delVideo(video.id) == 1;
                } else {
                    // With any other number of links, the second-link fields keep -1 and an empty
                    // url; a first link at index 0 is required.
                    if (video.video_links.size() == 2) {
                        video_category_id = video.video_links.get(1).category_item_id;
                        video_url = video.video_links.get(1).link;
                    }
                    return mInternalDatabase.mVideoCP.addVideo(
                            video.id,
                            video.status,
                            video.version,
                            video.category_item_id,
                            "bible_video_" + bitmapPath,
                            video.video_links.get(0).category_item_id,
                            video.video_links.get(0).link,
                            video_category_id,
                            video_url,
                            video.desc.getTw(),
                            video.desc.getCn(),
                            video.title.getTw(),
                            video.title.getCn(),
                            video.upload_date);
                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Downloads only an active magazine not yet stored at this version; otherwise, or on a failed
     * download, one step is counted without a database write.
     */
    private void addMagazineThumbnail(final CheckUpdateResponse.Magazine magazine) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (!mInternalDatabase.mMagazineCP.hasMagazine(magazine.id, magazine.version) && magazine.status == 1) {
                        Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + magazine.thumbnail_url).asBitmap().into(-1, -1).get();
                        String resultId = "" + magazine.id;
                        BibleImageFile.saveBitmap(mContext, bitmap, "bible_magazine_" + resultId);
                        return resultId;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String filePath) {
                if (filePath != null) {
                    addMagazineSqlite(magazine, filePath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * Deletes the magazine on status -1, success meaning exactly one row removed; otherwise stores
     * it with the saved image name. The step counts either way.
     */
    private void addMagazineSqlite(final CheckUpdateResponse.Magazine magazine, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                if (magazine.status == -1) {
                    return mInternalDatabase.mMagazineCP.delMagazine(magazine.id) == 1;
                } else {
                    return mInternalDatabase.mMagazineCP.addMagazine(magazine.id, magazine.version, magazine.status,
                            "bible_magazine_" + bitmapPath,
                            magazine.pdf_url,
                            magazine.title.getTw(),
                            magazine.title.getCn(),
                            magazine.desc.getTw(),
                            magazine.desc.getCn(),
                            magazine.issue_date,
                            magazine.category_item_ids);
                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Replaces the day's background image: when hasScripture finds an existing entry for the date,
     * its file is deleted, and a fresh download is then saved under the same name. A null database
     * or a failed download counts one step with no write.
     */
    private void addScriptureBanner(final ScriptureResponse scripture) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (mInternalDatabase != null) {
                        // Two-digit month, then two-digit day: month 3 and day 7 give 0307, so the
                        // image name is tied to a calendar day.
                        String dateKey = String.format("%02d", scripture.month) + String.format("%02d", scripture.day);
                        if (mInternalDatabase.mScriptureCP.hasScripture(scripture.month, scripture.day, scripture.version, "bible_scripture_" + dateKey))
                            BibleImageFile.delBitmap(mContext, "bible_scripture_" + dateKey);
                        Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + scripture.bg_url).asBitmap().into(-1, -1).get();
                        BibleImageFile.saveBitmap(mContext, bitmap, "bible_scripture_" + dateKey);
                        return dateKey;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String filePath) {
                if (filePath != null) {
                    addScriputreSqlite(scripture, filePath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }


        }.execute();
    }

    /**
     * Stores the scripture with the image name built from the date key and both share texts,
     * passing true as the last flag, then counts a step.
     */
    private void addScriputreSqlite(final ScriptureResponse scripture, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                return mInternalDatabase.mScriptureCP.addScripture(scripture.id, scripture.version, scripture.verse_id, scripture.month, scripture.day,
                        "bible_scripture_" + bitmapPath, scripture.share_content.getTw(), scripture.share_content.getCn(), true);
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Used by checkUpdate for at most five books. As in the updateResources loop, the image is
     * fetched before the status decides between saving and deleting the file.
     */
    private void addEgwThumbnail(final CheckBookUpdateResponse.Book book) {
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    Bitmap bitmap = Glide.with(mContext).load(BibleApi.BASE_URL + book.thumbnail_url).asBitmap().into(-1, -1).get();
                    String resultId = "" + book.id;
                    if (book.status == -1) {
                        BibleImageFile.delBitmap(mContext, "bible_egw_" + resultId);
                    } else {
                        BibleImageFile.saveBitmap(mContext, bitmap, "bible_egw_" + resultId);
                    }
                    return resultId;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(String filePath) {
                if (filePath != null) {
                    addEgwBookSqlite(book, filePath);
                } else {
                    transitWhenAllThreadsDone();
                }
            }
        }.execute();
    }

    /**
     * On status -1 the row is removed, success meaning exactly one row; otherwise the book is
     * stored with its three names, author and pin_yin. The step counts either way.
     */
    private void addEgwBookSqlite(final CheckBookUpdateResponse.Book book, final String bitmapPath) {
        new AsyncTask<Void, Boolean, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                if (book.status == -1) {
                    return mInternalDatabase.mEgwCP.delMagazine(book.id) == 1;
                } else {
                    return mInternalDatabase.mEgwCP.addMagazine(book.id, book.version, book.status,
                            "bible_egw_" + bitmapPath,
                            book.pdf_url,
                            book.name.getTw(),
                            book.name.getCn(),
                            book.name.getEn(),
                            book.desc.getTw(),
                            book.desc.getCn(),
                            book.issue_date,
                            book.category_item_id,
                            book.author,
                            book.pin_yin);

                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                transitWhenAllThreadsDone();
            }
        }.execute();
    }

    /**
     * Reports failure and leaves both counters as they are; tasks already running are not stopped.
     */
    private void transitWhenThreadsFail() {
        if (mOnCheckUpdateListener != null) {
            mOnCheckUpdateListener.onFailure();
        }
    }

    /**
     * Called once by each finished step. When the counts are level, onSuccess goes out and both
     * counters stay as they are; otherwise the call is counted.
     */
    private void transitWhenAllThreadsDone() {
        // Example: with maxCount 2 and successCount 0, the first two calls raise successCount to 1
        // and then 2, and the third finds them equal and reports.
        if (successCount == maxCount) {
            Log.i("count", "==");
            if (mOnCheckUpdateListener != null) {
                // successCount is 0 only when the very first call finds maxCount at 0, the one
                // case reported as false.
                mOnCheckUpdateListener.onSuccess(successCount == 0 ? false : true);
            }
            Log.i("count", "fail");
        } else {
            successCount++;
            Log.i("count", successCount + ":" + maxCount);
        }
    }


    /**
     * Callbacks for a run: onSuccess with whether any step was counted, and onFailure when the
     * main request fails or returns no body.
     */
    public interface OnCheckUpdateListener {
        void onSuccess(boolean isNeedUpdate);

        /**
         * The shown code always passes progress 1, once per finished download in updateResources,
         * together with the current maxCount.
         */
        void onUpdate(int progress, int maxCount);

        void onFailure();
    }
}
