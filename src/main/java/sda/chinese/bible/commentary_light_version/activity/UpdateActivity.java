/*
 * Shows downloadable magazines and egw books, plus a video catalogue, loaded from InternalDatabase
 * in one background task. They appear in a RecyclerView whose inner adapter picks the row layout
 * from isMagazineTab and each row's content from its mList entry's type. A PDF download streams
 * into app-private storage on an AsyncTask, then records it in the database, drops the row from
 * mList and stores the pending count and last update time. Book entries download through a chain
 * of downloadBible, addBookMetaData and addBookVerseSqlite feeding one progress bar, with
 * updateBuffer allowing one book at a time. Two id lists hold rows checked for batch download.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.Translate;
import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.contentprovider.BibleVerseCP;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleBookResponse;
import sda.chinese.bible.commentary_light_version.storage.pojo.body.BibleBook;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.CheckUpdateUtil;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Menu bar clicks reach onClick below, which calls the base class's handler first; the content
 * layout and the title are set through the inherited addMainContent and setMenuTitle.
 */
public class UpdateActivity extends MenuActivity implements View.OnClickListener{

	/**
	 * Video entries from the database; the video tab points mList at this very list, so binds read
	 * it directly.
	 */
	private List mVideoList;
	/**
	 * Magazines followed by egw books in database order; choosing the magazine tab assigns this
	 * list to mList, after which download callbacks remove rows from this list itself.
	 */
	private List mMagazineList;
	/**
	 * The list the adapter binds, read from this field on every bind and count; entries may be
	 * Book, Magazine, EgwBook or Video and each consumer dispatches with instanceof. init makes it
	 * a separate list holding the same items as mMagazineList.
	 */
	private List mList;

	private List<Book> mBookList;
	/**
	 * Ids of magazine rows checked for a batch download; every add is guarded by contains, so an
	 * id appears at most once.
	 */
	private List<Integer> mDownloadMagazineIdList;
	/**
	 * Egw counterpart of mDownloadMagazineIdList, with the same contains guard on each add;
	 * downloadAllMagazine adds both sizes for the batch total.
	 */
	private List<Integer> mDownloadEgwIdList;
	/**
	 * Resolves a video link's category item id to the source title shown on its button; while it
	 * is null, video rows bind no link buttons.
	 */
	private List<VideoCategory> mVideoCategoryList;

	/**
	 * Holds -1 until the download-all dialog button sets it; the dialog text shows 66 minus this
	 * value, which reads 0/66 right after the press.
	 */
	private int isLoadingCount = -1;
	/**
	 * Set in onCreate from the launch extras; when true, initView opens the download-all dialog
	 * before building the list.
	 */
	private boolean isUpdateAll = false;
	/**
	 * Download-all dialog built in initView; its button handler finds its text views again through
	 * this field.
	 */
	BibleDialog mBibleDialog;
	private RecyclerView recyclerView;
	private GridLayoutManager linearLayoutManager;
	private int mSpanCount = 1;

	/**
	 * Attached only when a video notification opens the video tab in initView.
	 */
	private UpdateCoverRecyclerAdapter mVideoUpdateCoverRecyclerAdapter;
	/**
	 * Adapter for the magazine tab; grid toggling, selection refreshes and batch completion all
	 * call it, and a tab switch in onClick replaces it with a new instance.
	 */
	private UpdateCoverRecyclerAdapter mUpdateCoverRecyclerAdapter;


	/**
	 * True while no Book download chain runs; a Book row click clears it and addBookVerseSqlite
	 * sets it back. While it is false, both swipe refresh and a second Book download are refused.
	 */
	private boolean updateBuffer = true;
	/**
	 * Adapter position of the Book row whose download runs, -1 when none, so a rebind of that row
	 * keeps the spinner instead of the download button.
	 */
	private int mDownloadingPos = -1;
	/**
	 * Opened in onCreate and used by every background task and callback here for reads and
	 * download records.
	 */
	private InternalDatabase mInternalDatabase;
	/**
	 * Shows the last update time; each successful download rewrites it.
	 */
	private TypeFaceTextView mLastUpdateTextView;
	/**
	 * Read by onCreateViewHolder to choose the magazine or video row layout, so it must change
	 * before a fresh adapter is attached.
	 */
	private boolean isMagazineTab = true;
	/**
	 * isSelectDownloadable shows the checkbox overlay on magazine and egw rows. Each row's check
	 * mark follows the id lists.
	 */
	private boolean isSelectDownloadable = false;

	/**
	 * Category from a notification; initView compares it with "MAGAZINE", "BOOK" and "VIDEO", and
	 * the empty default matches none of them.
	 */
	private String mNotifiedCategory = "";
	/**
	 * Id of the notified item; -1 when the launch carried no id.
	 */
	private int mNotifiedId = -1;

	/**
	 * Background task for the Book metadata phase, kept in a field while it runs.
	 */
	AsyncTask<Void, Float, Boolean> metaThread;
	/**
	 * Background task for the Book verse phase, started from the metadata task's onPostExecute.
	 */
	AsyncTask<BibleBookResponse, Float, Boolean> dbThread;


	@Override
	protected void onNewIntent(Intent intent) {
		Log.i("newIntents", "true");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setMenuFragmentState(1091);

		addMainContent(R.layout.activity_update);

		appendMenu();

		// Extras are optional; without them no row is highlighted and no download-all dialog
		// shows.
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().containsKey("")){
				isUpdateAll = true;
			}
			if(getIntent().getExtras().containsKey("notification_category")){
				mNotifiedCategory = getIntent().getExtras().getString("notification_category");
			}
			if(getIntent().getExtras().containsKey("notification_object_id")){
				// The id arrives as a string extra and is parsed here, so a value that is not a
				// decimal integer throws NumberFormatException during onCreate.
				mNotifiedId = Integer.parseInt(getIntent().getExtras().getString("notification_object_id"));
			}
		}

		setMenuTitle(getString(R.string.magazine_update_page_title));

		// Opened before any lookup, since init's background task and every download callback read
		// through it.
		mInternalDatabase = new InternalDatabase(this).open();

		final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.update_swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh is ignored while updateBuffer is false, that is while a Book download
				// chain runs. Every path stops the spinner; otherwise the indicator would keep
				// turning.
				if (updateBuffer) {
					CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil();
					checkUpdateUtil.initCheckUpdate(UpdateActivity.this, mInternalDatabase, new CheckUpdateUtil.OnCheckUpdateListener() {
						@Override
						public void onSuccess(boolean dialog) {
							Log.i("count", "updated");
							swipeRefreshLayout.setRefreshing(false);
							// Reloads every list and rebuilds the adapters, so a check that found
							// new items shows them.
							init();
						}

						@Override
						public void onFailure() {
							swipeRefreshLayout.setRefreshing(false);
						}

						@Override
						public void onUpdate(int index, int size) {

						}

					});
				} else {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});
		// First load; the RecyclerView stays empty until init's background task finishes and calls
		// initView.
		init();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	/**
	 *  Loads the downloadable items from the database and then builds the view.
	 */
	private void init() {
		// Database reads run off the main thread. The lists travel to onPostExecute in one
		// HashMap, so the keys used in doInBackground and onPostExecute must match exactly.
		new AsyncTask<Void, Void, HashMap>() {
			@Override
			protected HashMap doInBackground(Void... params) {

                HashMap map = new HashMap();
				List<Book> bookList = new ArrayList<Book>();

				List<Magazine> magazineList = mInternalDatabase.mMagazineCP
						.getAllDownloadableMagazines();

				List<Video> videoList = mInternalDatabase.mVideoCP.getAllVideos();

				List<VideoCategory> videoCategoryList = mInternalDatabase.mBasicDataCP.getAllVideoSourceCategory();

                map.put("videoSourceCategoryList", videoCategoryList);
                map.put("bookList", bookList);
                map.put("magazineList", magazineList);
                map.put("videoList", videoList);


				List<EgwBook> egwBookList = mInternalDatabase.mEgwCP
						.getAllDownloadableMagazines();
				map.put("egwList", egwBookList);

				return map;
			}

			// Runs on the main thread, where activity fields and views may be changed.
			public void onPostExecute(HashMap map) {
				List bookList = (List) map.get("bookList");
				List magazineList = (List) map.get("magazineList");
				List egwBookList = (List) map.get("egwList");


                // New lists on every load; the adapter reads the mList field at bind time, so it
                // sees the replacement without being told.
                mList = new ArrayList<>();
				mMagazineList = new ArrayList();

				for (Iterator<Book> iterator = (Iterator<Book>) bookList
						.iterator(); iterator.hasNext();) {
					Book book = iterator.next();
					mList.add(book);
				}

				for (Iterator<Magazine> iterator = magazineList
						.iterator(); iterator.hasNext();) {
					Magazine magazine = iterator.next();
					// Magazines enter both lists, so mList starts with the same items as
					// mMagazineList.
					mList.add(magazine);
					mMagazineList.add(magazine);
				}

				for (Iterator<EgwBook> iterator = egwBookList
						.iterator(); iterator.hasNext();) {
					EgwBook egwBook = iterator.next();
					// Egw books follow the magazines in both lists; the notification lookup and
					// the batch download both walk mList in this order.
					mList.add(egwBook);
					mMagazineList.add(egwBook);
				}


				// Kept as loaded; only a tab switch or a video notification makes it the bound
				// list.
				mVideoList = (List) map.get("videoList");
				mVideoCategoryList = (List) map.get("videoSourceCategoryList");

				// Must run after the lists are set, because the notification lookup and the
				// adapters read mList.
				initView();
			}
		}.execute();
	}

	/**
	 * Initialises the views of the update screen.
	 */
	private void initView() {
		// Selections start empty on each load, so a swipe refresh drops any checked rows.
		mDownloadMagazineIdList = new ArrayList<>();
		mDownloadEgwIdList = new ArrayList<>();

		BibleSharedPreferences bibleSharedPreferences = new BibleSharedPreferences(this);
		// Every successful download writes this same key, so the label shows the time of the last
		// recorded download.
		String updateTime = bibleSharedPreferences.getPreferenceStringValue("com.bible.android.storage.UPDATE_LAST_UPDATE");
		mLastUpdateTextView = (TypeFaceTextView) findViewById(R.id.last_update_tftv);
		mLastUpdateTextView.setText(getString(R.string.last_update_time, updateTime));

		if(isUpdateAll){
			mBibleDialog = new BibleDialog(UpdateActivity.this);
			mBibleDialog.setContentView(R.layout.view_download_dialog);
			((TypeFaceTextView) mBibleDialog.findViewById(R.id.bible_ncb_tftv)).setText(getString(R.string.bible_download_all_statement));
			mBibleDialog.findViewById(R.id.download_button_fl).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					isLoadingCount = 66;
					downloadAll();
					((TypeFaceTextView)mBibleDialog.findViewById(R.id.bible_ncb_tftv)).setText(getString(R.string.bible_downloading_statement)+"\n"+(66 - isLoadingCount)+"/66");
					((TypeFaceTextView)mBibleDialog.findViewById(R.id.download_button_tftv)).setText(getString(R.string.waiting));
				}
			});

			// Shown before the list is built; the RecyclerView setup below continues behind it.
			mBibleDialog.show();
		}
		recyclerView = (RecyclerView) findViewById(R.id.update_rv);

		// Both adapters read the same mList field; only the one attached to recyclerView is shown.
		mUpdateCoverRecyclerAdapter = new UpdateCoverRecyclerAdapter(recyclerView);

		mVideoUpdateCoverRecyclerAdapter = new UpdateCoverRecyclerAdapter(recyclerView);

		// Span count 1 with orientation 1, the vertical constant, so the screen starts as a single
		// column; the header button below switches between 1 and 3 spans.
		linearLayoutManager = new GridLayoutManager(UpdateActivity.this, 1, 1, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(mUpdateCoverRecyclerAdapter);

		// Scans mList for the Magazine whose id matches the notification; if several match the
		// last one wins, and if none match nothing is highlighted. Example: mList of magazine 4,
		// magazine 9, egw 9 with id 9 highlights position 1.
		if(mNotifiedCategory.equals("MAGAZINE")){
			for(int i=0; i< mList.size(); i++){
				if(mList.get(i) instanceof Magazine ) {
					if(((Magazine) mList.get(i)).getId() == mNotifiedId) {
						mUpdateCoverRecyclerAdapter.setNotifiedPosition(i);
						if(recyclerView != null){
							recyclerView.scrollToPosition(i);
						}
					}
				}
			}
		}

		// "BOOK" is matched against EgwBook rows, not Book rows; the position found is the egw
		// book's index in mList, which comes after all magazines.
		if(mNotifiedCategory.equals("BOOK")){
			for(int i=0; i< mList.size(); i++){
				if(mList.get(i) instanceof EgwBook ) {
					if(((EgwBook) mList.get(i)).getId() == mNotifiedId) {
						mUpdateCoverRecyclerAdapter.setNotifiedPosition(i);
						if(recyclerView != null){
							recyclerView.scrollToPosition(i);
						}
					}
				}
			}
		}

		if(mNotifiedCategory.equals("VIDEO")){
			// A video notification opens the video tab, whose adapter highlights the row.
			isMagazineTab = false;
			// mList now refers to mVideoList itself, so the scan below finds positions in the
			// video list.
			mList = mVideoList;
			setMenuTitle(getString(R.string.video_update_page_title));
			// isMagazineTab is already false here, so this adapter creates video row holders.
			recyclerView.setAdapter(mVideoUpdateCoverRecyclerAdapter);
			for(int i=0; i< mList.size(); i++){
				if(mList.get(i) instanceof Video ) {
					if(((Video) mList.get(i)).getId() == mNotifiedId) {
						mVideoUpdateCoverRecyclerAdapter.setNotifiedPosition(i);
						if(recyclerView != null){
							recyclerView.scrollToPosition(i);
						}
					}
				}
			}
		}
		// Shown while the header offers to check every row; this view and selectIv swap visibility
		// so only one shows at a time.
		final View deselectIv = findViewById(R.id.last_update_iv);

		final View selectIv = findViewById(R.id.last_update_select_iv);

		// Inflated with no parent and handed to appendMoreViewGroup below; its two buttons act on
		// the magazine adapter only.
		final View moreView = LayoutInflater.from(this).inflate(R.layout.view_update_more, null, false);
		moreView.findViewById(R.id.update_header_selectall_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Toggles between one column and three; setIsGrid hides the text part of each
				// magazine and egw row in three-column mode and rebinds every row, while the
				// button swaps between its two background drawables.
				if(linearLayoutManager.getSpanCount() == 1){
					linearLayoutManager.setSpanCount(3);
					mUpdateCoverRecyclerAdapter.setIsGrid(true);
					view.setBackgroundResource(R.drawable.update_list_btn);
				}else{
					linearLayoutManager.setSpanCount(1);
					mUpdateCoverRecyclerAdapter.setIsGrid(false);
					view.setBackgroundResource(R.drawable.update_grid_btn);
				}
			}
		});

		moreView.findViewById(R.id.update_header_grid_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){

				// Three outcomes per press. Outside selection mode it enters it; inside with at
				// least one checked id it starts the batch and returns without rebinding, leaving
				// selection mode on until the last task resets it; inside with nothing checked it
				// leaves selection mode.
				if(!isSelectDownloadable){
					isSelectDownloadable = true;
				}else if(!mDownloadEgwIdList.isEmpty() || !mDownloadMagazineIdList.isEmpty()){
					downloadAllMagazine();
					// The header goes back to offering select all, since the batch end clears both
					// id lists.
					deselectIv.setVisibility(View.VISIBLE);
					selectIv.setVisibility(View.GONE);
					return;
				}else{
					isSelectDownloadable = false;
				}
				mUpdateCoverRecyclerAdapter.notifyDataSetChanged();
			}
		});

		deselectIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deselectIv.setVisibility(View.GONE);
				selectIv.setVisibility(View.VISIBLE);
				// Adds the id of every Magazine and EgwBook row in mList to its own list, skipping
				// ids already present, then enters selection mode so the check marks show. Book
				// and Video entries are ignored.
				for(int i= 0; i< mList.size(); i++){
					  if(mList.get(i) instanceof Magazine &&  !mDownloadMagazineIdList.contains(((Magazine)mList.get(i)).getId())){
							mDownloadMagazineIdList.add(((Magazine)mList.get(i)).getId());
						}

					if(mList.get(i) instanceof EgwBook &&  !mDownloadEgwIdList.contains(((EgwBook)mList.get(i)).getId())){
						mDownloadEgwIdList.add(((EgwBook)mList.get(i)).getId());
					}
				}
				isSelectDownloadable = true;


				// A full rebind is needed because any visible row's check mark may change.
				mUpdateCoverRecyclerAdapter.notifyDataSetChanged();
			}
		});

		// Clears both id lists but stays in selection mode, so empty
		// checkboxes remain visible.
		selectIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Swaps the header icons back so the next press checks every row again.
				deselectIv.setVisibility(View.VISIBLE);
				selectIv.setVisibility(View.GONE);
				mDownloadMagazineIdList = new ArrayList<>();
				mDownloadEgwIdList = new ArrayList<>();
				mUpdateCoverRecyclerAdapter.notifyDataSetChanged();
			}
		});

		// Hands the header to the base class's layout.
		appendMoreViewGroup(moreView);

	}

	public void downloadAll() {
		int i = isLoadingCount;
	}

	public void downloadAllMagazine(){
		if (mList != null){
			// Batch size used for progress. Example: 2 checked magazines and 1 checked egw book
			// give 3, and their tasks receive indices 0, 1 and 2.
			int totalCount = mDownloadEgwIdList.size() + mDownloadMagazineIdList.size();
			// One-element array holding the index given to the next task; it advances only when a
			// task starts.
			final int[] progressCount = {0};

			// One pie HUD for the whole batch; each task sets it from its own index when it
			// finishes, and the task whose index yields 100 dismisses it.
			final KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
			hideDecorView();

			// Walks mList rather than the id lists, so a checked id whose row is no longer in
			// mList starts no task; magazines start before egw books, as mList holds them.
			for (int i=0; i<mList.size(); i++) {
				if(mList.get(i) instanceof Magazine && mDownloadMagazineIdList.contains(((Magazine)mList.get(i)).getId())) {

					// execute queues each AsyncTask on the shared serial executor, so the batch
					// downloads run one after another in this order.
					downloadMagazine(((Magazine)mList.get(i)), progressCount[0], totalCount, kProgressHUD);

					progressCount[0]++;
				}

				if(mList.get(i) instanceof EgwBook && mDownloadEgwIdList.contains(((EgwBook)mList.get(i)).getId())) {
					downloadEgw(((EgwBook)mList.get(i)), progressCount[0], totalCount, kProgressHUD);
					progressCount[0]++;
				}
			}

		}
	}

	/**
	 * Downloads one egw book's PDF for a batch, then records the download and advances the shared
	 * HUD. current is this item's 0-based index in the batch and total the batch size; the HUD is
	 * dismissed and selection mode ends when (current + 1) * 100 / total reaches 100.
	 */
	private void downloadEgw(final EgwBook magazine, final int current, final int total, final KProgressHUD kProgressHUD){

		new AsyncTask<Void, Integer, Boolean>() {

			@Override
			protected void onPreExecute(){
				super.onPreExecute();
			}
			@Override
			protected Boolean doInBackground(Void... params) {
				FileOutputStream fileOutputStream;
				// This file name has no separator before the id and must stay equal to the name
				// the egw row click passes to MagazineDetailActivity.
				String storeIdx = "bible_egw_pdf" + magazine.getId();

				try {
					int count;

					File file = new File(storeIdx);
					// An existing file counts as success: the task returns true without a request,
					// so the database record and row removal still happen.
					if(file.exists()){
						Log.w("file exists", storeIdx);

						return true;
					}else{
						// openFileOutput creates or truncates the file in the app's private files
						// directory.
						fileOutputStream = openFileOutput(storeIdx, Context.MODE_PRIVATE);
					}
					// The PDF path from the server is appended to BibleApi.BASE_URL.
					URL url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
					HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

					httpURLConnection.setRequestMethod("GET");
					httpURLConnection.setDoOutput(false);
					httpURLConnection.connect();

					// getContentLength returns -1 when the server sends no length; the value only
					// feeds the percentage below.
					double fileLength = (double) httpURLConnection.getContentLength();
					InputStream input = httpURLConnection.getInputStream();

					byte[] bytes = new byte[1024];
					double total = 0;

					// read returns -1 at end of stream; each pass writes up to 1024 bytes and
					// publishes a percentage. Example: after 512 bytes of a 2048-byte file the
					// rate is 25.
					while ((count = input.read(bytes)) > 0) {
						fileOutputStream.write(bytes, 0, count);

						total += count;

						double rate = 100 * total / fileLength;

						publishProgress((int) Math.ceil(rate));
					}

					// Reached only when the whole stream was copied; an IOException anywhere above
					// lands in a catch and the task returns false.
					fileOutputStream.close();

					return true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				return false;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				// Only calls super, so per-chunk percentages are dropped and the batch HUD moves
				// once per finished item.
				super.onProgressUpdate(values);
			}

			// Runs on the main thread; a failed download or a false result from
			// addMagazineDownload skips the bookkeeping but still advances the batch below.
			public void onPostExecute(Boolean result) {
				if (result) {
					BibleSharedPreferences bibleSharedPreferences;
					if( mInternalDatabase.mEgwCP
							.addMagazineDownload(magazine.getId())) {

						// The entity is marked too, so any row still holding it binds in the read
						// state.
						magazine.setIsDownloaded(true);

						// Pending count from the database after this record: downloadable
						// magazines plus downloadable Book entries.
						int updateCount = mInternalDatabase.mMagazineCP
								.getAllDownloadableMagazinesCount()
								+ mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount();

						// Removes the matching egw row from mList without a per-row notify; the
						// batch end rebinds everything. The badge shows "9+" above 9 and the
						// number otherwise, e.g. "3" for 3, and is flagged visible only when
						// UPDATE_NOTIFY is on and the count is positive.
						for(int i=0 ; i<  mList.size(); i++) {
							if (mList.get(i) instanceof EgwBook && ((EgwBook) (mList.get(i))).getId() == magazine.getId()) {
								mList.remove(i);
								setMenuAlert((updateCount > 9) ? "9+" : ("" + updateCount), (new BibleSharedPreferences(UpdateActivity.this)).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (updateCount > 0) );

							}
						}

						Calendar calendar = Calendar.getInstance();
						calendar.getTime();

						// Minute precision, the text initView's label shows.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

						if(mInternalDatabase != null) {
							bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
							// Stores the pending count under UPDATE_COUNT.
							bibleSharedPreferences.setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", updateCount);
						}

						bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
						// The same string goes to preferences and to the label, so the next
						// initView shows this time.
						bibleSharedPreferences.setPreferenceStringValue("com.bible.android.storage.UPDATE_LAST_UPDATE", simpleDateFormat.format(calendar.getTime()));
						mLastUpdateTextView.setText(getString(R.string.last_update_time, simpleDateFormat.format(calendar.getTime())));
					}
				}
				runOnUiThread(new Runnable() {
					public void run() {
						// Integer division: with total 3, indices 0, 1 and 2 give 33, 66 and 100,
						// and only 100 dismisses the HUD, clears both id lists and leaves
						// selection mode.
						int rate = (int) Math.ceil((current + 1) * 100 / total);

						Log.i("progress", "" + rate);
						if (rate >= 0 && rate < 100) {
							kProgressHUD.setProgress(rate);
						} else {
							kProgressHUD.dismiss();
							mDownloadEgwIdList = new ArrayList<>();
							mDownloadMagazineIdList = new ArrayList<>();
							isSelectDownloadable = false;
							mUpdateCoverRecyclerAdapter.notifyDataSetChanged();

						}

					}
				});
			}
		}.execute();

	}


	/**
	 * Mirrors downloadEgw for one Magazine: the same batch parameters, streaming and bookkeeping,
	 * but with the magazine file name and the magazine table.
	 */
	private void downloadMagazine(final Magazine magazine, final int current, final int total, final KProgressHUD kProgressHUD){

		new AsyncTask<Void, Integer, Boolean>() {

			@Override
			protected void onPreExecute(){
				super.onPreExecute();
			}
			@Override
			protected Boolean doInBackground(Void... params) {
				FileOutputStream fileOutputStream;
				// Must match the name the magazine row's own download writes and its click passes
				// to MagazineDetailActivity.
				String storeIdx = "bible_magazine_pdf_" + magazine.getId();

				try {
					int count;

					File file = new File(storeIdx);
					if(file.exists()){
						Log.w("file exists", storeIdx);

						return true;
					}else{
						fileOutputStream = openFileOutput(storeIdx, Context.MODE_PRIVATE);
					}
					URL url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
					HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

					httpURLConnection.setRequestMethod("GET");
					httpURLConnection.setDoOutput(false);
					httpURLConnection.connect();

					double fileLength = (double) httpURLConnection.getContentLength();
					InputStream input = httpURLConnection.getInputStream();

					byte[] bytes = new byte[1024];
					double total = 0;

					// At most 1024 bytes per pass; with full reads a 3000-byte file takes passes
					// of 1024, 1024 and 952, the last publishing 100.
					while ((count = input.read(bytes)) > 0) {
						fileOutputStream.write(bytes, 0, count);

						total += count;

						double rate = 100 * total / fileLength;

						publishProgress((int) Math.ceil(rate));
					}

					fileOutputStream.close();

					return true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				return false;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				// As in downloadEgw, chunk progress does not reach the HUD.
				super.onProgressUpdate(values);


			}

			public void onPostExecute(Boolean result) {
				if (result) {
					BibleSharedPreferences bibleSharedPreferences;
					// The boolean from addMagazineDownload gates all bookkeeping; on false the row
					// stays in mList.
					if( mInternalDatabase.mMagazineCP
							.addMagazineDownload(magazine.getId())) {

						magazine.setIsDownloaded(true);

						int updateCount = mInternalDatabase.mMagazineCP
								.getAllDownloadableMagazinesCount()
								+ mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount();

						for(int i=0 ; i<  mList.size(); i++) {
							// Same removal and badge update as for egw rows, matched on Magazine
							// entries.
							if (mList.get(i) instanceof Magazine && ((Magazine) (mList.get(i))).getId() == magazine.getId()) {
								mList.remove(i);
								setMenuAlert((updateCount > 9) ? "9+" : ("" + updateCount), (new BibleSharedPreferences(UpdateActivity.this)).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (updateCount > 0) );

							}
						}

						Calendar calendar = Calendar.getInstance();
						calendar.getTime();

						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

						if(mInternalDatabase != null) {
							bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
							bibleSharedPreferences.setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", updateCount);
						}

						bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
						bibleSharedPreferences.setPreferenceStringValue("com.bible.android.storage.UPDATE_LAST_UPDATE", simpleDateFormat.format(calendar.getTime()));
						mLastUpdateTextView.setText(getString(R.string.last_update_time, simpleDateFormat.format(calendar.getTime())));
					}
				}
				runOnUiThread(new Runnable() {
					public void run() {
						// Same integer step as downloadEgw, so magazine and egw tasks of one batch
						// share one 0 to 100 scale.
						int rate = (int) Math.ceil((current + 1) * 100 / total);

						Log.i("progress", "" + rate);
						if (rate >= 0 && rate < 100) {
							kProgressHUD.setProgress(rate);
						} else {
							kProgressHUD.dismiss();
							mDownloadEgwIdList = new ArrayList<>();
							mDownloadMagazineIdList = new ArrayList<>();
							isSelectDownloadable = false;
							mUpdateCoverRecyclerAdapter.notifyDataSetChanged();

						}

					}
				});
			}
		}.execute();

	}

	/**
	 * Starts the download chain for one Book: asks the server for the book by its id, its version
	 * and the verse version ids stored locally, then hands the response to addBookMetaData.
	 * Retrofit's enqueue delivers both callbacks on the main thread.
	 */
	public void downloadBible(final int bookId, final int bookVerId,
							  final UpdateCoverRecyclerAdapter.MagazineViewHolder viewHolder,
                              final ContentLoadingProgressBar progressBar) {
		UpdateCoverRecyclerAdapter.MagazineViewHolder holder = viewHolder;
		// The list from getVerseVersionsByBid goes into the request unchanged; the last BibleBook
		// argument is an empty list.
		List<Integer> bookIds = mInternalDatabase.mBibleVerseCP
				.getVerseVersionsByBid(bookId);
		BibleBook bibleBook = new BibleBook(bookId, bookVerId, bookIds,
				new ArrayList<>());

		Call<BibleBookResponse> call = BibleApi.retrofit.create(BibleApi.class)
				.getBibleBook(bibleBook);

		call.enqueue(new Callback<BibleBookResponse>() {
			@Override
			public void onResponse(Call<BibleBookResponse> call,
					Response<BibleBookResponse> response) {
				BibleBookResponse bibleBookResponse = response.body();
				// An error status has no body and is handled as a failed request.
				if (bibleBookResponse == null) {
					// The status code goes into the exception, which onFailure only prints.
					onFailure(call, new IOException("HTTP " + response.code()));
					return;
				}

                // The row's holder and progress bar go along so the later phases can update them.
                addBookMetaData(bibleBookResponse, holder, progressBar);
			}

			@Override
			public void onFailure(Call<BibleBookResponse> call, Throwable t) {
                // Restores the download button and hides the spinner; a null holder is skipped.
                if (viewHolder != null) {
                    viewHolder.mDownloadVg.setVisibility(View.VISIBLE);

                    viewHolder.mSpinningVg.setVisibility(View.GONE);
				}
				t.printStackTrace();
			}
		});
	}


	/**
	 * Second phase: on a background task, saves the two summary PDFs, then refreshes information
	 * PDFs and map images whose local version is older, and passes the response on to
	 * addBookVerseSqlite. totalCount is the step count both phases divide by for their
	 * percentages.
	 */
	private void addBookMetaData(final BibleBookResponse bibleBookResponse,
            final UpdateCoverRecyclerAdapter.MagazineViewHolder viewHolder,
            final ContentLoadingProgressBar progressBar) {
        // Multiplication binds first: dictionaries + verses + 2 + 2 per information PDF + 2 per
        // map image. Example: 3 dictionaries, 10 verses, 1 PDF and 2 maps give 3 + 10 + 2 + 2 + 4
        // = 21 steps.
        int totalCount = bibleBookResponse.dictionaries.size()
                + bibleBookResponse.verses.size()
                + 2
                + bibleBookResponse.information_pdfs.size()
                * 2
                + bibleBookResponse.map_images.size()
                * 2;

		// Maps an information PDF id, as a string, to its local version; read on the calling
		// thread before the task starts, and passed on to the verse phase.
		Map<String, Integer> pdfMap = mInternalDatabase.mBibleBookCP
				.getAllInformationPdfIdVersions(bibleBookResponse.book_id);
		Map<String, Integer> mapMap = mInternalDatabase.mBibleBookCP
				.getAllMapImageIdVersions(bibleBookResponse.book_id);

		metaThread = new AsyncTask<Void, Float, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				boolean finished = true;

                // Both summary saves run even if the first fails, since &= does not short-circuit;
                // finished records whether every save so far succeeded.
                finished &= BibleImageFile.savePdf(
                        UpdateActivity.this,
                        BibleApi.BASE_URL
                                + bibleBookResponse.summary_pdf.getCn(),
                        "bible_book_summary_cn_pdf_"
                                + bibleBookResponse.book_id);
                finished &= BibleImageFile.savePdf(
                        UpdateActivity.this,
                        BibleApi.BASE_URL
                                + bibleBookResponse.summary_pdf.getTw(),
                        "bible_book_summary_tc_pdf_"
                                + bibleBookResponse.book_id);

                if (finished) {
                    // The local names are recorded in the response only when both summary saves
                    // succeeded; the tc name is the first constructor argument.
                    bibleBookResponse.summary_pdf_bg = new Translate(
                            "bible_book_summary_tc_pdf_"
                                    + bibleBookResponse.book_id, "bible_book_summary_cn_pdf_"
                            + bibleBookResponse.book_id);
                }

				// The summary pair counts as one step: with 21 steps this publishes about 4.76.
				float process = 0;
				process += ((float) 1) * 100 / totalCount;
				publishProgress(process);

				for (int j = 0; j < bibleBookResponse.information_pdfs.size(); j++) {
					Log.i("counter", "pdf" + j);
					// only refresh files already stored locally with an older version
					if (pdfMap.get("" + bibleBookResponse.information_pdfs
							.get(j).id) != null
							&& pdfMap.get(""
									+ bibleBookResponse.information_pdfs.get(j).id) < 
									bibleBookResponse.information_pdfs.get(j).version) {
						finished &= BibleImageFile
								.savePdf(
										UpdateActivity.this,
										BibleApi.BASE_URL
												+ bibleBookResponse.information_pdfs.get(
														j).cn.url,
										"bible_book_information_cn_pdf_"
												+ bibleBookResponse.information_pdfs.get(
														j).id);
						bibleBookResponse.information_pdfs.get(j).cn.bg_url = "bible_book_information_cn_pdf_" + bibleBookResponse.information_pdfs
								.get(j).id;

						finished &= BibleImageFile
								.savePdf(
										UpdateActivity.this,
										BibleApi.BASE_URL
												+ bibleBookResponse.information_pdfs
														.get(j).tc.url,
										"bible_book_information_tc_pdf_"
												+ bibleBookResponse.information_pdfs.get(
														j).id);
						bibleBookResponse.information_pdfs.get(j).tc.bg_url = "bible_book_information_tc_pdf_"
								+ bibleBookResponse.information_pdfs.get(j).id;
					}

					// Each PDF item advances one step whether or not it was refreshed, so the bar
					// reaches the same point either way.
					process += ((float) 1) * 100 / totalCount;
					publishProgress(process);
				}

				for (int j = 0; j < bibleBookResponse.map_images.size(); j++) {
					Log.i("counter", "map" + j);
					// Same version rule as the PDFs, keyed by map image id in mapMap.
					if (mapMap.get("" + bibleBookResponse.map_images.get(j).id) != null
							&& mapMap.get(""
									+ bibleBookResponse.map_images.get(j).id) < bibleBookResponse.map_images
								.get(j).version) {
						Bitmap bitmap;
						try {
							// get() blocks until Glide has loaded the bitmap, which is allowed
							// here because doInBackground runs off the main thread.
							bitmap = Glide
									.with(UpdateActivity.this)
									.load(BibleApi.BASE_URL
											+ bibleBookResponse.map_images.get(j).url)
									.asBitmap()
									.into(-1, -1)
									.get();
							finished &= BibleImageFile
									.saveBitmap(
											UpdateActivity.this,
											bitmap,
											"bible_book_map_image_"
													+ bibleBookResponse.map_images
															.get(j).id);
							bibleBookResponse.map_images.get(j).bg_url = "bible_book_map_image_"
									+ bibleBookResponse.map_images.get(j).id;
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							e.printStackTrace();
						}
					}
					// One step per map image, refreshed or not.
					process += ((float) 1) * 100 / totalCount;
					publishProgress(process);
				}
				// The flag reaches onPostExecute, which starts the verse phase whatever its value.
				return finished;
			}

			@Override
			protected void onProgressUpdate(Float... values) {
				super.onProgressUpdate(values);
				runOnUiThread(new Runnable() {
					public void run() {
						// Values outside 0 to 100 are dropped; inside, rounding up turns 4.76 into
						// 5.
						if (0 <= values[0] && values[0] <= 100) {
                            if (progressBar != null) {
                                progressBar.setProgress((int) Math.ceil(values[0]));
							}
						}
					}
				});
			}

			public void onPostExecute(Boolean result) {
                // The step count and both version maps go on so the verse phase continues on the
                // same scale.
                addBookVerseSqlite(bibleBookResponse, viewHolder, progressBar,
                        totalCount, pdfMap, mapMap);
			}
		};
		metaThread.execute();
	}

	/**
	 * Third phase: writes the book through BibleVerseCP.updateBook on a background task, turning
	 * each index it reports into a percentage on the same bar. Afterwards it removes the Book row,
	 * updates the counts and reopens downloads by resetting updateBuffer.
	 */
	private void addBookVerseSqlite(final BibleBookResponse bibleBookResponse,
            final UpdateCoverRecyclerAdapter.MagazineViewHolder viewHolder,
            final ContentLoadingProgressBar progressBar, final int totalCount,
            final Map<String, Integer> pdfMap, final Map<String, Integer> mapMap) {
		// Steps already published by the metadata phase: one for the summary plus one per PDF and
		// map. Example: 1 PDF and 2 maps give 4, so index 0 shows 4 * 100 / 21, about 19.
		float processFrom = bibleBookResponse.information_pdfs.size()
				+ bibleBookResponse.map_images.size() + 1;

		dbThread = new AsyncTask<BibleBookResponse, Float, Boolean>() {

			@Override
			protected Boolean doInBackground(BibleBookResponse... params) {
				// params[0] is the response passed to execute below; updateBook reports progress
				// through onUpdate, and both version maps go along with it.
				mInternalDatabase.mBibleVerseCP.updateBook(params[0],
						new BibleVerseCP.OnUpdateListener() {

							@Override
							public void onUpdate(int index) {
								Float[] process = new Float[1];
								process[0] = ((float) (index + processFrom)) * 100
										/ totalCount;
								publishProgress(process);
							}
						}, pdfMap, mapMap);

				// The task returns true on every path, so onPostExecute always takes the success
				// branch.
				return true;
			}

			@Override
			protected void onProgressUpdate(Float... values) {
				super.onProgressUpdate(values);
				runOnUiThread(new Runnable() {
					public void run() {
						// Same clamp and rounding as the metadata phase, so a value above 100
						// leaves the bar where it was.
						if (0 <= values[0] && values[0] <= 100) {
                            if (progressBar != null) {
                                progressBar.setProgress((int) Math.ceil(values[0]));
							}
						}
					}
				});
			}

			public void onPostExecute(Boolean result) {

				if (result) {

					int updateCount = mInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount()
							+ mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount();

					for(int i=0 ; i<  mList.size(); i++) {
						// Removes the row with the response's book id and tells the attached
						// adapter which position went, so the rows after it shift without a full
						// rebind.
						if (mList.get(i) instanceof Book && ((Book) (mList.get(i))).getId() == bibleBookResponse.book_id) {
							mList.remove(i);
							if(mUpdateCoverRecyclerAdapter != null) {
								mUpdateCoverRecyclerAdapter.notifyItemRemoved(i);
							}
							setMenuAlert((updateCount > 9) ? "9+" : ("" + updateCount), (new BibleSharedPreferences(UpdateActivity.this)).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (updateCount > 0) );
						}
					}

					Calendar calendar = Calendar.getInstance();
					calendar.getTime();

					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

					BibleSharedPreferences bibleSharedPreferences;
					if(mInternalDatabase != null) {
						bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
						bibleSharedPreferences.setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", updateCount);
					}

					bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
					bibleSharedPreferences.setPreferenceStringValue("com.bible.android.storage.UPDATE_LAST_UPDATE", simpleDateFormat.format(calendar.getTime()));
					mLastUpdateTextView.setText(getString(R.string.last_update_time, simpleDateFormat.format(calendar.getTime())));
				}

				// Reached whatever the result, so the spinner position clears and both swipe
				// refresh and the next Book download are allowed again.
				mDownloadingPos = -1;
				updateBuffer = true;
			}
		};
		dbThread.execute(bibleBookResponse);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);

		final BibleDialog mBibleDialog = new BibleDialog(this, R.style.BibleDialogTheme);

		// The dialog takes 95% of the window width and the activity window's height attribute,
		// anchored to the bottom.
		mBibleDialog.getWindow().setLayout((int)(0.95* Converter.WindowWidth(this)),getWindow().getAttributes().height);
		mBibleDialog.getWindow().setGravity(Gravity.BOTTOM);
		switch (v.getId()) {
		
			case R.id.menu_bar_button:
				triggerOnOffMenu();
				break;

			case R.id.menu_bar_title_ll:
				mBibleDialog.setContentView(R.layout.view_category_select_dialog);


				((TextView)mBibleDialog.findViewById(R.id.category_select_magazine_title)).setText(getResources().getString(R.string.magazine_update_page_title));
				((TextView)mBibleDialog.findViewById(R.id.category_select_video_title)).setText(getResources().getString(R.string.video_update_page_title));


				mBibleDialog.findViewById(R.id.category_select_magazine).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view){
						setMenuTitle(getString(R.string.magazine_update_page_title));

						// isMagazineTab changes before the new adapter is attached, so its holders
						// use the magazine row layout.
						isMagazineTab = true;

						// The header row acts only on magazine and egw rows, so it shows here and
						// is hidden on the video tab.
						findViewById(R.id.update_more_parent_ll).setVisibility(View.VISIBLE);

						if(mUpdateCoverRecyclerAdapter != null){
							// mList becomes mMagazineList itself; later removals in download
							// callbacks then change that list too.
							mList = mMagazineList;
							// Attaching a new adapter makes the RecyclerView drop its old holders,
							// so rows are inflated again with the layout isMagazineTab now
							// selects; the new adapter has no highlighted position and starts with
							// isGrid false.
							mUpdateCoverRecyclerAdapter = new UpdateCoverRecyclerAdapter();
							recyclerView.setAdapter(mUpdateCoverRecyclerAdapter);
						}
						mBibleDialog.dismiss();
						hideDecorView();
					}
				});
				mBibleDialog.findViewById(R.id.category_select_video).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view){
						setMenuTitle(getString(R.string.video_update_page_title));

						isMagazineTab = false;
						findViewById(R.id.update_more_parent_ll).setVisibility(View.GONE);

						// Video rows use one column whatever the grid toggle left.
						linearLayoutManager.setSpanCount(1);

						if(mUpdateCoverRecyclerAdapter != null){
							// mList becomes mVideoList, and the replacement adapter inflates video
							// rows.
							mList = mVideoList;
							mUpdateCoverRecyclerAdapter = new UpdateCoverRecyclerAdapter();
							recyclerView.setAdapter(mUpdateCoverRecyclerAdapter);
						}
						mBibleDialog.dismiss();
						hideDecorView();
					}
				});


				mBibleDialog.show();
				break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void appendMenu(){
	}

	/**
	 * Binds whichever list the mList field holds; a row's branch is chosen by instanceof in the
	 * order Book, Magazine, EgwBook, then anything else as a Video. Download buttons, check marks
	 * and the notification highlight are resolved per bind from activity fields.
	 */
	private class UpdateCoverRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Position drawn with the highlight colour; -1 means none.
		 */
		private int mNotifiedPosition = -1;

		/**
		 * Switches between list and grid rows and rebinds everything, since every visible row's
		 * text part changes.
		 */
		public void setIsGrid(boolean isGrid) {
			this.isGrid = isGrid;
			notifyDataSetChanged();
		}

		private boolean isGrid = false;

		private RecyclerView mRecyclerView;

		public UpdateCoverRecyclerAdapter()
		{
			mNotifiedPosition = -1;
		}

		public UpdateCoverRecyclerAdapter(RecyclerView recyclerView) {
			super();
			mRecyclerView = recyclerView;
			mNotifiedPosition = -1;
		}

		/**
		 * Stores the position and rebinds only that row.
		 */
		public void setNotifiedPosition(int position) {
			mNotifiedPosition = position;
			notifyItemChanged(mNotifiedPosition);
		}

		/**
		 * The int parameter receives the view type, 0 for every row since no view types are
		 * defined here, so the layout follows isMagazineTab alone.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, final int position) {
			if(isMagazineTab) {
				View view = LayoutInflater.from(UpdateActivity.this).inflate(
						R.layout.view_magazinelist, parent, false);

				return new MagazineViewHolder(view);
			}else{
				View view = LayoutInflater.from(getBaseContext()).inflate(
						R.layout.view_videolist, parent, false);

				return new VideoViewHolder(view);
			}
		}

        @Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding does nothing until init has produced a list.
            if (mList == null) {
                return;
            }
			if (mList.get(position) instanceof Book) {
                Book book = (Book) mList.get(position);
                final MagazineViewHolder viewHolder = (MagazineViewHolder) holder;
				// Sizes the banner to the pixel size of the category drawable that Converter maps
				// from the book's sub-category index; that drawable must be a BitmapDrawable for
				// this cast.
				viewHolder.mBannerIv.getLayoutParams().width = ((BitmapDrawable) getResources()
						.getDrawable(Converter.CatIdxToDraRes(book.getSubCategoryIndex())[0]))
                        .getBitmap().getWidth();

				viewHolder.mBannerIv.getLayoutParams().height = ((BitmapDrawable) getResources()
						.getDrawable(Converter.CatIdxToDraRes(book.getSubCategoryIndex())[0]))
                        .getBitmap().getHeight();

				viewHolder.mBannerIv.setBackgroundResource(Converter
						.CatIdxToDraRes(book.getSubCategoryIndex())[0]);
				viewHolder.mBannerTFTV.setText(book.getName(Locale.getDefault()));
                viewHolder.mMagazineTitleTFTV.setVisibility(View.GONE);
                viewHolder.mMagazineContentTFTV.setVisibility(View.GONE);

                if (!book.IsDownloaded()) {
					// A row rebound while its own download runs keeps the spinner.
					if (mDownloadingPos == position) {
                        viewHolder.mDownloadVg.setVisibility(View.GONE);

                        viewHolder.mSpinningVg.setVisibility(View.VISIBLE);
					} else {
                        viewHolder.mSpinningVg.setVisibility(View.GONE);

                        viewHolder.mDownloadVg.setVisibility(View.VISIBLE);
					}

                    viewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// One Book download at a time: the flag is cleared here and set back
							// by the verse phase, and a click while it is false only shows a
							// dialog whose button closes it.
							if (updateBuffer) {
								updateBuffer = false;

								mDownloadingPos = position;

                                viewHolder.mDownloadVg.setVisibility(View.GONE);
                                viewHolder.mSpinningVg.setVisibility(View.VISIBLE);

                                // This bar inside the spinner group receives the percentages of
                                // both later phases.
                                final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) viewHolder.mSpinningVg
										.findViewById(R.id.spinning_progress_bar);
								downloadBible(book.getId(), book.getVersion(),
                                        viewHolder, progressBar);

							} else {
								final BibleDialog updateDialog = new BibleDialog(
										UpdateActivity.this);
								updateDialog
										.setContentView(R.layout.view_download_once_dialog);
								updateDialog.findViewById(R.id.download_button_fl)
										.setOnClickListener(
												new View.OnClickListener() {

													@Override
													public void onClick(View v) {
														updateDialog.dismiss();
														hideDecorView();
													}
												});
								updateDialog.show();
								hideDecorView();
							}
						}
					});
				} else {
                    // Downloaded books show the read state and open BookActivity with the book id.
                    viewHolder.mReadVg.setVisibility(View.VISIBLE);


                    viewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(UpdateActivity.this,
									BookActivity.class);

							Bundle bundle = new Bundle();
							bundle.putInt("bible_book_id",
									book.getId());
							intent.putExtras(bundle);

							startActivity(intent);
						}
					});
				}
			} else if(mList.get(position) instanceof Magazine) {
                final MagazineViewHolder viewHolder = (MagazineViewHolder) holder;

                final Magazine magazine = (Magazine) mList.get(position);

                // Thumbnail width is a third of the window width less 24 pixels, e.g. 336 for a
                // 1080-pixel window.
                BibleImageFile.loadBitmapW(UpdateActivity.this,
                        magazine.getThumbnailUrl(), viewHolder.mBannerIv, Converter.WindowWidth(UpdateActivity.this)/3 - 24);

                viewHolder.mMagazineTitleTFTV.setVisibility(View.VISIBLE);
                viewHolder.mMagazineContentTFTV.setVisibility(View.VISIBLE);

                viewHolder.mMagazineTitleTFTV
                        .setText(magazine.getTitle(Locale.getDefault()));
                viewHolder.mMagazineContentTFTV.setText(magazine.getDesc(Locale
                        .getDefault()));
				// The else branch resets the colour because a recycled holder may carry the
				// highlight from another position.
				if(mNotifiedPosition == position){

                    viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.highlight_yellow_color));
				}else{
					viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.transparency));
				}

                if (isSelectDownloadable) {
					// View.setForeground is called only above SDK level 23; on older levels the
					// dim overlay is skipped and only the check icons change.
					if(Build.VERSION.SDK_INT > 23) {
						viewHolder.mBannerIv.setForeground(new ColorDrawable(getResources().getColor(R.color.dim_shadow)));
					}


                    viewHolder.mMagazineDownloadIV.setVisibility(View.VISIBLE);
					// The check mark follows the id list, so rows rebound after scrolling keep
					// their state.
					if(mDownloadMagazineIdList.contains(magazine.getId())){
                        viewHolder.mMagazineDownloadDoneIV.setVisibility(View.VISIBLE);
					}else{
                        viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);

					}
				} else {

					if(Build.VERSION.SDK_INT > 23) {
						viewHolder.mBannerIv.setForeground(null);
					}

                    viewHolder.mMagazineDownloadIV.setVisibility(View.GONE);
                    viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);

				}

                viewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isSelectDownloadable){
                            // The check mark's visibility stands for the current state; remove is
                            // given Integer.valueOf so the id is removed as a value, not as a list
                            // index.
                            if (viewHolder.mMagazineDownloadDoneIV.getVisibility() == View.VISIBLE) {
                                viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);
                                if(mDownloadMagazineIdList.contains(magazine.getId())){
                                    mDownloadMagazineIdList.remove(Integer.valueOf(magazine.getId()));
                                }

                            } else {
                                viewHolder.mMagazineDownloadDoneIV.setVisibility(View.VISIBLE);
                                if(!mDownloadMagazineIdList.contains(magazine.getId())) {
                                    mDownloadMagazineIdList.add(magazine.getId());
                                }
                            }
                        }
                    }
                });

                // Streams the file like downloadMagazine but drives its own HUD and notifies the
                // row removal itself.
                if (!magazine.isDownloaded()) {
                    viewHolder.mDownloadVg.setVisibility(View.VISIBLE);

                    viewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                final KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                                hideDecorView();

                                new AsyncTask<Void, Integer, Boolean>() {

                                    @Override
                                    protected void onPreExecute(){
                                        super.onPreExecute();
                                    }
                                    @Override
                                    protected Boolean doInBackground(Void... params) {
                                        FileOutputStream fileOutputStream;
                                        // The same name downloadMagazine writes and the reader
                                        // below opens.
                                        String storeIdx = "bible_magazine_pdf_"
                                                + magazine.getId();

                                        try {
                                            int count;
                                            File file = new File(storeIdx);
                                            if(file.exists()){
                                                Log.w("file exists", storeIdx);
                                                return true;
                                            }else{
                                                fileOutputStream = openFileOutput(storeIdx, Context.MODE_PRIVATE);
                                            }
                                            URL url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
                                            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                            httpURLConnection.setRequestMethod("GET");
                                            httpURLConnection.setDoOutput(false);
                                            httpURLConnection.connect();

                                            double fileLength = (double) httpURLConnection.getContentLength();
                                            InputStream input = httpURLConnection.getInputStream();

                                            byte[] bytes = new byte[1024];
                                            double total = 0;

                                            while ((count = input.read(bytes)) > 0) {
                                                fileOutputStream.write(bytes, 0, count);

                                                total += count;

                                                double rate = 100 * total / fileLength;
                                                // Percentages reach this task's HUD. Example: 300 of
                                                // 1200 bytes gives 25. When the server sends no
                                                // length, fileLength is -1, the rate is negative and
                                                // the HUD is dismissed at the first chunk.
                                                publishProgress((int) Math.ceil(rate));
                                            }

                                            fileOutputStream.close();

                                            return true;
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        return false;
                                    }

                                    @Override
                                    protected void onProgressUpdate(Integer... values) {
                                        super.onProgressUpdate(values);
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                // An out-of-range value dismisses the HUD instead of
                                                // setting it.
                                                if (values[0] >= 0 && values[0] <= 100) {
                                                    kProgressHUD.setProgress(values[0]);
                                                } else {
                                                    kProgressHUD.dismiss();
                                                }


                                            }
                                        });
                                    }

                                    // Dismisses the HUD on both outcomes; on success it also
                                    // records the download and removes the row.
                                    public void onPostExecute(Boolean result) {
                                        hideDecorView();
                                        if (result) {
                                            kProgressHUD.dismiss();

                                            BibleSharedPreferences bibleSharedPreferences;
                                            if (mInternalDatabase.mMagazineCP
                                                    .addMagazineDownload(magazine
                                                            .getId())) {

                                                magazine.setIsDownloaded(true);

                                                int updateCount = mInternalDatabase.mMagazineCP
                                                        .getAllDownloadableMagazinesCount()
                                                        + mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount();

                                                for (int j = 0; j < mList.size(); j++) {
                                                    if (mList.get(j) instanceof Magazine && ((Magazine) (mList.get(j))).getId() == magazine.getId()) {
                                                        // Here the adapter notifies the removal itself, so
                                                        // rows after it shift up at once.
                                                        mList.remove(j);
                                                        notifyItemRemoved(j);
                                                        setMenuAlert((updateCount > 9) ? "9+" : ("" + updateCount), (new BibleSharedPreferences(UpdateActivity.this)).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (updateCount > 0) );
                                                    }
                                                }

                                                Calendar calendar = Calendar
                                                        .getInstance();
                                                calendar.getTime();

                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                                        "yyyy-MM-dd HH:mm");


                                                if (mInternalDatabase != null) {
                                                    bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
                                                    bibleSharedPreferences
                                                            .setPreferenceIntValue(
                                                                    "com.bible.android.storage.UPDATE_COUNT",
                                                                    updateCount);
                                                }

                                                bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
                                                bibleSharedPreferences
                                                        .setPreferenceStringValue(
                                                                "com.bible.android.storage.UPDATE_LAST_UPDATE",
                                                                simpleDateFormat
                                                                        .format(calendar
                                                                                .getTime()));

                                                mLastUpdateTextView
                                                        .setText(getString(
                                                                R.string.last_update_time,
                                                                simpleDateFormat
                                                                        .format(calendar
                                                                                .getTime())));
                                            }
                                        } else {
                                            kProgressHUD.dismiss();
                                        }
                                    }
                                }.execute();
                        }
                    });
                } else {
                    // Downloaded magazines show the read state; the container click below opens
                    // them.
                    viewHolder.mReadVg.setVisibility(View.VISIBLE);

                }

                viewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Only a downloaded magazine opens the reader; the extras carry the local
						// file name, id, remote PDF path and title.
						if (magazine.isDownloaded()) {
							String filePath = "bible_magazine_pdf_"
									+ magazine.getId();

							Bundle bundle = new Bundle();
							bundle.putString(
									"MAGAZINE_DETAIL_LIST_TAG",
									filePath);
							bundle.putInt(
									"MAGAZINE_DETAIL_ID_TAG",
									magazine.getId());
							bundle.putString(
									"MAGAZINE_DETAIL_URL_TAG",
									magazine.getPdfUrl());
							bundle.putString(
									"MAGAZINE_DETAIL_NAME_TAG",
									magazine.getTitle(Locale.getDefault()));
							Intent intent = new Intent(UpdateActivity.this,
									MagazineDetailActivity.class);
							intent.putExtras(bundle);

							startActivity(intent);
						}
					}
				});

                // Grid mode hides the text block and separator so only the cover shows in each
                // cell.
                if (isGrid) {
                    viewHolder.mTextContainerVg.setVisibility(View.GONE);
                    viewHolder.mSeparatorView.setVisibility(View.GONE);
                } else {
                    viewHolder.mTextContainerVg.setVisibility(View.VISIBLE);
                    viewHolder.mSeparatorView.setVisibility(View.VISIBLE);
                }
            } else if(mList.get(position) instanceof EgwBook) {
				// EgwBook rows share the magazine holder and layout, adding an English title and
				// an author line.
				final MagazineViewHolder viewHolder = (MagazineViewHolder) holder;

				final EgwBook magazine = (EgwBook) mList.get(position);

				BibleImageFile.loadBitmapW(UpdateActivity.this,
						magazine.getThumbnailUrl(), viewHolder.mBannerIv, Converter.WindowWidth(UpdateActivity.this)/3 - 24);

				viewHolder.mMagazineTitleTFTV.setVisibility(View.VISIBLE);
				viewHolder.mMagazineContentTFTV.setVisibility(View.VISIBLE);

				viewHolder.mMagazineTitleTFTV
						.setText(magazine.getTitle(Locale.getDefault()));
				viewHolder.mMagazineContentTFTV.setText(magazine.getDesc(Locale
						.getDefault()));

				viewHolder.mMagazineTitleEnTFTV
						.setText(magazine.getTitleEn());
				// The author line is the egw_author_title string followed directly by the author.
				viewHolder.mMagazineAuthorTFTV.setText(getResources().getString(R.string.egw_author_title)+magazine.getAuthor());

				if(mNotifiedPosition == position){
					viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.highlight_yellow_color));
				}else{
					viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.transparency));
				}
				if (isSelectDownloadable) {
					if(Build.VERSION.SDK_INT > 23) {
						viewHolder.mBannerIv.setForeground(new ColorDrawable(getResources().getColor(R.color.dim_shadow)));
					}
					viewHolder.mMagazineDownloadIV.setVisibility(View.VISIBLE);

					// Checked state follows mDownloadEgwIdList; magazine and egw ids are kept in
					// separate lists and each is matched against its own row type.
					if(mDownloadEgwIdList.contains(magazine.getId())){
						viewHolder.mMagazineDownloadDoneIV.setVisibility(View.VISIBLE);
					}else{
						viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);
					}
				} else {
					if(Build.VERSION.SDK_INT > 23) {
						viewHolder.mBannerIv.setForeground(null);
					}

					viewHolder.mMagazineDownloadIV.setVisibility(View.GONE);
					viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);
				}

				viewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(isSelectDownloadable){
							if (viewHolder.mMagazineDownloadDoneIV.getVisibility() == View.VISIBLE) {
                                viewHolder.mMagazineDownloadDoneIV.setVisibility(View.GONE);
								if(mDownloadEgwIdList.contains(magazine.getId())){
									mDownloadEgwIdList.remove(Integer.valueOf(magazine.getId()));
								}

							} else {
                                viewHolder.mMagazineDownloadDoneIV.setVisibility(View.VISIBLE);
								if(!mDownloadEgwIdList.contains(magazine.getId())) {
									mDownloadEgwIdList.add(magazine.getId());
								}
							}
                        }
					}
				});

				if (!magazine.isDownloaded()) {
					viewHolder.mDownloadVg.setVisibility(View.VISIBLE);
					viewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {


								final KProgressHUD kProgressHUD = showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
								hideDecorView();

								new AsyncTask<Void, Integer, Boolean>() {

									@Override
									protected void onPreExecute(){
										super.onPreExecute();
									}
									@Override
									protected Boolean doInBackground(Void... params) {
										FileOutputStream fileOutputStream;
										// The same name downloadEgw writes and the row click below
										// opens.
										String storeIdx = "bible_egw_pdf"
												+ magazine.getId();

										try {
											int count;
											File file = new File(storeIdx);
											if(file.exists()){
												Log.w("file exists", storeIdx);
												return true;
											}else{
												fileOutputStream = openFileOutput(storeIdx, Context.MODE_PRIVATE);
											}
											URL url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
											HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
											httpURLConnection.setRequestMethod("GET");
											httpURLConnection.setDoOutput(false);
											httpURLConnection.connect();

											double fileLength = (double) httpURLConnection.getContentLength();
											InputStream input = httpURLConnection.getInputStream();

											byte[] bytes = new byte[1024];
											double total = 0;

											while ((count = input.read(bytes)) > 0) {
												fileOutputStream.write(bytes, 0, count);

												total += count;

												double rate = 100 * total / fileLength;
												publishProgress((int) Math.ceil(rate));
											}

											fileOutputStream.close();

											return true;
										} catch (FileNotFoundException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										}

										return false;
									}

									@Override
									protected void onProgressUpdate(Integer... values) {
										super.onProgressUpdate(values);
										runOnUiThread(new Runnable() {
											public void run() {
												if (values[0] >= 0 && values[0] <= 100) {
													kProgressHUD.setProgress(values[0]);
												} else {
													kProgressHUD.dismiss();
												}


											}
										});
									}

									public void onPostExecute(Boolean result) {
										hideDecorView();
										if (result) {
											kProgressHUD.dismiss();

											BibleSharedPreferences bibleSharedPreferences;
											if (mInternalDatabase.mEgwCP
													.addMagazineDownload(magazine
															.getId())) {

												magazine.setIsDownloaded(true);

												int updateCount = mInternalDatabase.mMagazineCP
														.getAllDownloadableMagazinesCount()
														+ mInternalDatabase.mBibleBookCP.getAllDownloadableBookCount();

												for (int j = 0; j < mList.size(); j++) {
													if (mList.get(j) instanceof EgwBook && ((EgwBook) (mList.get(j))).getId() == magazine.getId()) {
														mList.remove(j);
														notifyItemRemoved(j);
														setMenuAlert((updateCount > 9) ? "9+" : ("" + updateCount), (new BibleSharedPreferences(UpdateActivity.this)).getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && (updateCount > 0) );
													}
												}

												Calendar calendar = Calendar
														.getInstance();
												calendar.getTime();

												SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
														"yyyy-MM-dd HH:mm");


												if (mInternalDatabase != null) {
													bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
													bibleSharedPreferences
															.setPreferenceIntValue(
																	"com.bible.android.storage.UPDATE_COUNT",
																	updateCount);
												}

												bibleSharedPreferences = new BibleSharedPreferences(UpdateActivity.this);
												bibleSharedPreferences
														.setPreferenceStringValue(
																"com.bible.android.storage.UPDATE_LAST_UPDATE",
																simpleDateFormat
																		.format(calendar
																				.getTime()));

												mLastUpdateTextView
														.setText(getString(
																R.string.last_update_time,
																simpleDateFormat
																		.format(calendar
																				.getTime())));
											}
										} else {
											kProgressHUD.dismiss();
										}
									}
								}.execute();
						}
					});
				} else {
					// Downloaded egw rows hide the download button as well as showing the read
					// state.
					viewHolder.mDownloadVg.setVisibility(View.GONE);
					viewHolder.mReadVg.setVisibility(View.VISIBLE);
				}

				viewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (magazine.isDownloaded()) {
							String filePath = "bible_egw_pdf"
									+ magazine.getId();

							Bundle bundle = new Bundle();
							// Unlike the magazine row, this passes a TITLE extra holding the book
							// category title.
							bundle.putString("TITLE",
									getResources().getString(R.string.category_book_title));
							bundle.putString(
									"MAGAZINE_DETAIL_LIST_TAG",
									filePath);
							bundle.putInt(
									"MAGAZINE_DETAIL_ID_TAG",
									magazine.getId());
							bundle.putString(
									"MAGAZINE_DETAIL_URL_TAG",
									magazine.getPdfUrl());
							bundle.putString(
									"MAGAZINE_DETAIL_NAME_TAG",
									magazine.getTitle(Locale.getDefault()));
							Intent intent = new Intent(UpdateActivity.this,
									MagazineDetailActivity.class);
							intent.putExtras(bundle);

							startActivity(intent);
						}
					}
				});

				if (isGrid) {
					viewHolder.mTextContainerVg.setVisibility(View.GONE);
					viewHolder.mSeparatorView.setVisibility(View.GONE);
				} else {
					viewHolder.mTextContainerVg.setVisibility(View.VISIBLE);
					viewHolder.mSeparatorView.setVisibility(View.VISIBLE);
				}
			} else {
				if (mList == null) return;
				// Every entry that is not Book, Magazine or EgwBook is cast to Video, so a list
				// holding another type throws ClassCastException here.
				final Video video = (Video) mList.get(position);
				VideoViewHolder viewHolder = (VideoViewHolder) holder;

				if(mNotifiedPosition == position){
					viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.highlight_yellow_color));
				}else{
					viewHolder.mContainerVg.setBackgroundColor(getResources().getColor(R.color.transparency));
				}


				if(video != null) {
					// Video thumbnails use half the window width less 24 pixels.
					BibleImageFile.loadBitmapW(getBaseContext(), video.getThumbnailUrl(), viewHolder.mBannerIv, Converter.WindowWidth(UpdateActivity.this)/2 - 24);

					viewHolder.mVideoTitleTFTV.setText(video.getTitle(Locale.getDefault()));
					viewHolder.mVideoDescTFTV.setText(video.getDesc(Locale.getDefault()));

					if (mVideoCategoryList != null) {
						// A bottom dialog prepared on each bind; only the two-link banner click
						// below shows it.
						final BibleDialog dialog = new BibleDialog(UpdateActivity.this, R.style.BibleDialogTheme);
						dialog.getWindow().setLayout((int)(0.95* Converter.WindowWidth(UpdateActivity.this)),getWindow().getAttributes().height);
						dialog.getWindow().setGravity(Gravity.BOTTOM);
						dialog.setContentView(R.layout.view_video_select_dialog);

						video.getVideo_links().get(0).getCategoryItemId();
						// The first link must exist: an empty video_links list throws
						// IndexOutOfBoundsException at get(0).
						viewHolder.mVideoFirstTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList,video.getVideo_links().get(0).getCategoryItemId())));
						viewHolder.mVideoFirstTFTV.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if(video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()) {

									Intent intent = new Intent(viewHolder.mContainerVg.getContext(), VideoActivity.class);
									Bundle bundle = new Bundle();
									bundle.putString("videoPath", video.getVideo_links().get(0).getLink());
									// Source code for VideoActivity: 0 if the link contains
									// "youtube", 1 if it contains "vimeo", 2 otherwise; a link
									// containing both counts as 0.
									if (video.getVideo_links().get(0).getLink().contains("youtube")) {
										bundle.putInt("videoSource", 0);
									} else if (video.getVideo_links().get(0).getLink().contains("vimeo")) {
										bundle.putInt("videoSource", 1);
									}else{
										bundle.putInt("videoSource", 2);
									}
									intent.putExtras(bundle);
									startActivity(intent);
								}
							}
						});

						// The second button shows only when there are at least two links and the
						// second link is non-empty.
						if (video.getVideo_links().size() > 1
								&& video.getVideo_links().get(1).getLink() != null && !video.getVideo_links().get(1).getLink().isEmpty()) {
								viewHolder.mVideoSecondCV.setVisibility(View.VISIBLE);
								viewHolder.mVideoSecondTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList,video.getVideo_links().get(1).getCategoryItemId())));
								viewHolder.mVideoSecondTFTV.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Intent intent = new Intent(viewHolder.mContainerVg.getContext(), VideoActivity.class);
										Bundle bundle = new Bundle();
										bundle.putString("videoPath", video.getVideo_links().get(1).getLink());
										if(video.getVideo_links().get(1).getLink().contains("youtube")){
											bundle.putInt("videoSource", 0);
										}else if(video.getVideo_links().get(1).getLink().contains("vimeo")){
											bundle.putInt("videoSource", 1);
										}else{
											bundle.putInt("videoSource", 2);
										}
										intent.putExtras(bundle);
										startActivity(intent);
									}
								});

								// With two links the banner opens the chooser dialog; its first
								// entry plays in VideoActivity and its second hands the link to
								// ACTION_VIEW.
								viewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										((TextView) dialog.findViewById(R.id.first_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(0).getCategoryItemId())));
										((TextView) dialog.findViewById(R.id.second_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(1).getCategoryItemId())));
										dialog.findViewById(R.id.first_video_container).setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												if(video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()){
                                                  Log.i("videoPath",video.getVideo_links().get(0).getLink());
													Intent intent = new Intent(viewHolder.mContainerVg.getContext(), VideoActivity.class);
													Bundle bundle = new Bundle();
													bundle.putString("videoPath", video.getVideo_links().get(0).getLink());

													if(video.getVideo_links().get(0).getLink().contains("youtube")){
														bundle.putInt("videoSource", 0);
													}else if(video.getVideo_links().get(0).getLink().contains("vimeo")){
														bundle.putInt("videoSource", 1);
													}else{
														bundle.putInt("videoSource", 2);
													}
													intent.putExtras(bundle);
													startActivity(intent);
												}
												dialog.dismiss();
											}
										});

										dialog.findViewById(R.id.second_video_container).setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// ACTION_VIEW passes the link to whatever app
												// handles the URI.
												Intent intent = new Intent(Intent.ACTION_VIEW, Uri
														.parse("" + video.getVideo_links().get(1).getLink()));
												startActivity(intent);
												dialog.dismiss();
											}
										});

										dialog.show();
									}
								});
							} else {
								// With one link the banner opens it through ACTION_VIEW directly.
								viewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										Intent intent = new Intent(Intent.ACTION_VIEW, Uri
												.parse("" + video.getVideo_links().get(0).getLink()));
										startActivity(intent);
									}
								});
								// Hidden here because a recycled holder may still show the card
								// from a two-link video.
								viewHolder.mVideoSecondCV.setVisibility(View.GONE);

							}
					}
				}
			}
		}

		@Override
		public int getItemCount() {
			// Reads the field on each call, so a swapped mList changes the count without a new
			// adapter.
			return mList == null ? 0 : mList.size();
		}

        /**
         * Caches the video row's views by id once per holder.
         */
        class VideoViewHolder extends RecyclerView.ViewHolder {

            ViewGroup mContainerVg;
            ImageView mBannerIv;
            TypeFaceTextView mVideoTitleTFTV;
            TypeFaceTextView mVideoDescTFTV;
			TypeFaceTextView mVideoFirstTFTV;
			TypeFaceTextView mVideoSecondTFTV;
			CardView mVideoSecondCV;

            public VideoViewHolder(View itemView) {
                super(itemView);

                mContainerVg = (ViewGroup) itemView
                        .findViewById(R.id.video_container);
                mBannerIv = (ImageView) itemView
                        .findViewById(R.id.video_image_iv);
				mVideoTitleTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.video_title_tftv);
				mVideoDescTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.video_desc_tftv);
				mVideoFirstTFTV = (TypeFaceTextView) itemView
						.findViewById(R.id.video_first_tftv);
				mVideoSecondTFTV = (TypeFaceTextView) itemView
						.findViewById(R.id.video_second_tftv);
				mVideoSecondCV = (CardView) itemView
						.findViewById(R.id.video_second_cardview);
            }
        }

        /**
         * Caches the views of view_magazinelist, shared by Book, Magazine and EgwBook rows; a view
         * a branch does not touch keeps whatever state the previous bind left.
         */
        class MagazineViewHolder extends RecyclerView.ViewHolder {

            ImageView mBannerIv;
            TypeFaceTextView mBannerTFTV;
            ViewGroup mDownloadVg;
            ViewGroup mReadVg;
            ViewGroup mSpinningVg;
            ViewGroup mContainerVg;

            TypeFaceTextView mMagazineTitleTFTV;
            TypeFaceTextView mMagazineAuthorTFTV;
            TypeFaceTextView mMagazineContentTFTV;
            ImageView mMagazineDownloadIV;
            ImageView mMagazineDownloadDoneIV;
            ViewGroup mTextContainerVg;
			TypeFaceTextView mMagazineTitleEnTFTV;
            View mSeparatorView;

            public MagazineViewHolder(View itemView) {
                super(itemView);

                mBannerIv = (ImageView) itemView
                        .findViewById(R.id.magazine_image_iv);
                mBannerTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.magazine_image_tftv);
                mDownloadVg = (ViewGroup) itemView
                        .findViewById(R.id.magazine_download_fl);
                mReadVg = (ViewGroup) itemView
                        .findViewById(R.id.magazine_read_fl);
                mSpinningVg = (ViewGroup) itemView
                        .findViewById(R.id.magazine_spinning_fl);
				mContainerVg = (ViewGroup) itemView
                        .findViewById(R.id.magazine_container);
                mMagazineTitleTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.magazine_title_tftv);
                mMagazineAuthorTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.magazine_author_tftv);
                mMagazineContentTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.magazine_content_tftv);
                mMagazineDownloadIV = (ImageView) itemView
                        .findViewById(R.id.magazine_image_download_iv);
                mMagazineDownloadDoneIV = (ImageView) itemView
                        .findViewById(R.id.magazine_image_download_done_iv);
                mTextContainerVg = (ViewGroup)itemView.findViewById(R.id.magazine_text_ll);

                mMagazineTitleEnTFTV = (TypeFaceTextView) itemView
                        .findViewById(R.id.magazine_title_en_tftv);
                mSeparatorView = (View) itemView
                        .findViewById(R.id.magazine_content_separator);
            }
        }
	}
}
