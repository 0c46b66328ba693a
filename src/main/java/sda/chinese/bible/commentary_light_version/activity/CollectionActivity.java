/*
 * Shows the collected Bible books, magazines and EGW books, with a delete overlay toggled from the
 * options menu. initModel loads all magazines and EGW books first, then requests the collections
 * through a listener whose onSuccess posts init to the UI thread. init sorts each collection into
 * book or publication lists, resolving ids against the preloaded lists. initView then gives each
 * non-empty list its own horizontal adapter, kept in mMainPagerRecyclerAdapter. The edit option
 * and the finish title switch the overlay on every kept adapter, and each overlay click deletes
 * the record and removes the item from its adapter's list.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.BibleCategory;
import sda.chinese.bible.commentary_light_version.entity.Collection;
import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.listener.InternalDataAccessListener;
import sda.chinese.bible.commentary_light_version.storage.GlobalVariable;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * Shows collected items in up to three horizontal rows: New Testament books, Old Testament books
 * and magazines with EGW books. A row is made visible only when it has items.
 */
public class CollectionActivity extends MenuActivity implements View.OnClickListener {

    /**
     * Shared from GlobalVariable; index 1 feeds the row titled collection_new_bible and index 0
     * the row titled collection_old_bible.
     */
    private List<BibleCategory> mBibleCategoryList;
    /**
     * Loaded once in initModel before the collection query, so getMagazineFromId can resolve ids
     * when init runs.
     */
    private List<Magazine> mMagazineList;
    /**
     * Loaded from mEgwCP alongside the magazines and searched by getEgwBookFromId.
     */
    private List<EgwBook> mEgwBookList;
    /**
     * Opened in initModel and used later by every delete overlay in the adapters.
     */
    private InternalDatabase mInternalDatabase;
    /**
     * One adapter per row built by initView; the edit and finish clicks walk this list to switch
     * delete overlays.
     */
    private List<MainPagerRecyclerAdapter> mMainPagerRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setMenuFragmentState(103);

        addMainContent(R.layout.activity_collection);

        initOptionMenu(new boolean[]{true, true, false, false, false, false, false, false, false, false});
        isOnlySearchShow(true);
        setMenuButtonIcon(R.drawable.btn_back);
        setMenuButtonText(null, true);

        setMenuTitle(getString(R.string.collection_page_title));

        initModel();
    }

    // extract list from db
    private void initModel() {
        mMainPagerRecyclerAdapter = new ArrayList<MainPagerRecyclerAdapter>();
        mBibleCategoryList = GlobalVariable.newInstance().getBibleCategoryList();
        mInternalDatabase = new InternalDatabase(this).open();
        mMagazineList = this.mInternalDatabase.mMagazineCP.getAllMagazines();
        mEgwBookList = this.mInternalDatabase.mEgwCP.getAllMagazines();

        // The collection load reports back through the listener; onLoad shows the loading view,
        // and both success and error hide it on the UI thread.
        mInternalDatabase.mCollectionCP.getAllCollections(new InternalDataAccessListener() {
            @Override
            public void onLoad() {
                showLoadingView();
            }

            @Override
            public boolean onSuccess(Object object) {

                // Unchecked cast of the listener result to a List of Collection.
                final List<Collection> mCollectionList = (List<Collection>) object;

                CollectionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        init(mCollectionList);
                        hideLoadingView();
                    }
                });
                return true;
            }

            @Override
            public boolean onError(String error) {
                CollectionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Linear search that returns the first match, or null when the list is missing or no id
     * matches, which init treats as a drop.
     */
    private Magazine getMagazineFromId(int magazineId) {
        if (mMagazineList != null) {
            for (Magazine magazine : mMagazineList) {
                if (magazine.getId() == magazineId) return magazine;
            }
        }
        return null;
    }

    /**
     * The same search over the EGW books, returning null for no match.
     */
    private EgwBook getEgwBookFromId(int egwBookId) {
        if (mEgwBookList != null) {
            for (EgwBook egwBook : mEgwBookList) {
                if (egwBook.getId() == egwBookId) return egwBook;
            }
        }
        return null;
    }

    private void init(List<Collection> mCollectionList) {

        List<Book> mNewTestTmentList = new ArrayList<Book>();
        List<Book> mOldTestTmentList = new ArrayList<Book>();
        // This local list shadows the field, while getMagazineFromId still reads the field. It
        // holds Magazine and EgwBook objects.
        List<Object> mMagazineList = new ArrayList<Object>();

        // A collection is tested against all three lists independently, so a book id present in
        // both categories lands in both rows.
        for (Collection collection : mCollectionList) {
            if (this.mBibleCategoryList.get(1).getBookIdList().contains(collection.getBookId())) {
                // getBook returns the category's Book for the id; that object, not the collection,
                // goes into the row.
                mNewTestTmentList.add(this.mBibleCategoryList.get(1).getBook(collection.getBookId()));
            }
            if (this.mBibleCategoryList.get(0).getBookIdList().contains(collection.getBookId())) {
                mOldTestTmentList.add(this.mBibleCategoryList.get(0).getBook(collection.getBookId()));
            }
            // A magazine id of 0 or less means no magazine; book id -2 marks an EGW book's id.
            // Ids with no matching magazine or book are dropped.
            if (collection.getMagazineId() > 0) {
                // Example: magazine id 7 with book id -2 resolves EGW book 7, while magazine id 7
                // with book id 3 resolves magazine 7.
                Object magazine = collection.getBookId() == -2 ? getEgwBookFromId(collection.getMagazineId())
                        : getMagazineFromId(collection.getMagazineId());
                if (magazine != null) {
                    mMagazineList.add(magazine);
                }
            }
        }

        // Each non-empty list gets its own adapter; empty ones are skipped, so their rows keep the
        // layout's visibility.
        if (!mNewTestTmentList.isEmpty())
            initView(mNewTestTmentList, R.id.view_collection_pager_new_bible, R.string.collection_new_bible);
        if (!mOldTestTmentList.isEmpty())
            initView(mOldTestTmentList, R.id.view_collection_pager_old_bible, R.string.collection_old_bible);
        if (!mMagazineList.isEmpty())
            initView(mMagazineList, R.id.view_collection_pager_other, R.string.collection_other);

    }

    /**
     * Raw List, so the adapter holds Books, or a mix of Magazine and EgwBook objects, as built in
     * init.
     */
    private void initView(List element, int resIdInclude, int resIdStringTitle) {
        // Both lookups go through the include view first, since each row reuses the same inner
        // ids.
        RecyclerView mCollectionContainer = (RecyclerView) findMainViewById(resIdInclude).
                findViewById(R.id.pager_collection_container_rv);
        TypeFaceTextView mTypeFaceTextView = (TypeFaceTextView) findMainViewById(resIdInclude)
                .findViewById(R.id.pager_collection_title_tftv);
        mTypeFaceTextView.setText(getString(resIdStringTitle));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        MainPagerRecyclerAdapter adapter = new MainPagerRecyclerAdapter();
        // View type 0 is used for every row, and the adapter returns it for each item, so all
        // holders come from one layout.
        adapter.setList(element, 0);

        mCollectionContainer.setAdapter(adapter);
        mCollectionContainer.setLayoutManager(linearLayoutManager);
        mMainPagerRecyclerAdapter.add(adapter);

        findMainViewById(resIdInclude).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, then this switch handles the ids listed.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;
            // Edit shows the delete overlay on every row and puts the finish text in the more
            // title; tapping that title hides the overlays and the title.
            case R.id.option_menu_edit:
                if (mMainPagerRecyclerAdapter != null)
                    for (MainPagerRecyclerAdapter adapter : mMainPagerRecyclerAdapter)
                        adapter.switchDeleteButton(true);
                setMenuMoreTitle(getString(R.string.option_edit_finish));
                break;
            case R.id.menu_more_tftv:
                if (mMainPagerRecyclerAdapter != null)
                    for (MainPagerRecyclerAdapter adapter : mMainPagerRecyclerAdapter)
                        adapter.switchDeleteButton(false);
                hideMenuMoreTitle();
                break;
            default:
                break;
        }
    }


    private class MainPagerRecyclerAdapter extends BaseCoverRecyclerAdapter {

        private List mList;
        /**
         * When true, every bound item shows its delete overlay; switchDeleteButton sets it and
         * rebinds all items.
         */
        private boolean isOn = false;
        private int mViewType;

        public MainPagerRecyclerAdapter() {

        }

        public void setList(List mList, int viewType) {
            this.mList = mList;
            this.mViewType = viewType;
        }

        public void switchDeleteButton(boolean isOn) {
            this.isOn = isOn;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return this.mViewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View mView = mInflater.inflate(R.layout.view_collection_item, parent, false);
            return new CollectionViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Holders are recycled, so the overlay's visibility is reset from isOn on every bind.
            final CollectionViewHolder collectionViewHolder = ((CollectionViewHolder) holder);

            if (this.isOn)
                collectionViewHolder.mDeleteFrameLayout.setVisibility(View.VISIBLE);
            else collectionViewHolder.mDeleteFrameLayout.setVisibility(View.GONE);

            if (mList != null) {
                // At most one of the three type checks below matches; any other object leaves the
                // holder with only its overlay set.
                Object object = mList.get(position);

                if (object instanceof Book) {
                    final Book book = (Book) object;

                    // Books show text over the background set below, so any cover image left from
                    // a recycled publication holder is hidden.
                    collectionViewHolder.mImageView.setVisibility(View.GONE);
                    collectionViewHolder.mTypeFaceTextView.setText(book.getName(Locale.getDefault()));
                    // The first drawable in the array CatIdxToDraRes returns for the book's
                    // sub-category becomes the cover background.
                    collectionViewHolder.mFrameLayout.setBackgroundResource(Converter.CatIdxToDraRes(book.getSubCategoryIndex())[0]);

                    collectionViewHolder.mDeleteFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mInternalDatabase.mCollectionCP.delCollectionByBid(book.getId());
                            // the bound position may be stale after earlier removals
                            int currentPosition = collectionViewHolder.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                // mList is the list built in init, so removing here shrinks that
                                // same list; notifyItemRemoved updates just that item rather than
                                // rebinding all.
                                mList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                        }
                    });

                    collectionViewHolder.mContainerFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CollectionActivity.this, BookActivity.class);
                            Bundle bundle = new Bundle();
                            // BookActivity receives the book id under the key bible_book_id.
                            bundle.putInt("bible_book_id", book.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }

                if (object instanceof Magazine) {
                    final Magazine magazine = (Magazine) object;

                    collectionViewHolder.mImageView.setVisibility(View.VISIBLE);
                    // Publications clear any book name a recycled holder still carries; only the
                    // cover image shows.
                    collectionViewHolder.mTypeFaceTextView.setText("");
                    // The target width is the btn_ncb1 bitmap width less 24, so 200 pixels gives
                    // 176; the drawable must be a BitmapDrawable or the cast throws.
                    BibleImageFile.loadBitmapW(CollectionActivity.this, magazine.getThumbnailUrl(), collectionViewHolder.mImageView,
                            ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_ncb1)).getBitmap().getWidth() - 24);

                    collectionViewHolder.mDeleteFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The magazine branch passes -1 as the second argument where the EGW
                            // branch passes -2, the book id init reads as marking an EGW book.
                            mInternalDatabase.mCollectionCP.delCollectionByMid(magazine.getId(), -1);
                            // the bound position may be stale after earlier removals
                            int currentPosition = collectionViewHolder.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                mList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                        }
                    });

                    collectionViewHolder.mContainerFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle mBundle = new Bundle();
                            // For magazine 12 the list tag is bible_magazine_pdf_12.
                            mBundle.putString("MAGAZINE_DETAIL_LIST_TAG", "bible_magazine_pdf_" + magazine.getId());
                            mBundle.putInt("MAGAZINE_DETAIL_ID_TAG", magazine.getId());
                            mBundle.putString("MAGAZINE_DETAIL_URL_TAG", magazine.getPdfUrl());
                            mBundle.putString("MAGAZINE_DETAIL_NAME_TAG", magazine.getTitle(Locale.getDefault()));
                            Intent intent = new Intent(CollectionActivity.this, MagazineDetailActivity.class);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        }
                    });
                }

                if (object instanceof EgwBook) {
                    final EgwBook egwBook = (EgwBook) object;

                    collectionViewHolder.mImageView.setVisibility(View.VISIBLE);
                    collectionViewHolder.mTypeFaceTextView.setText("");
                    BibleImageFile.loadBitmapW(CollectionActivity.this, egwBook.getThumbnailUrl(), collectionViewHolder.mImageView,
                            ((BitmapDrawable) getResources().getDrawable(R.drawable.btn_ncb1)).getBitmap().getWidth() - 24);

                    collectionViewHolder.mDeleteFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mInternalDatabase.mCollectionCP.delCollectionByMid(egwBook.getId(), -2);
                            int currentPosition = collectionViewHolder.getAdapterPosition();
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                mList.remove(currentPosition);
                                notifyItemRemoved(currentPosition);
                            }
                        }
                    });

                    collectionViewHolder.mContainerFrameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same extras as the EGW book page hands the reader.
                            Bundle mBundle = new Bundle();
                            // For EGW book 12 the list tag is bible_egw_pdf12, with no underscore
                            // before the id; unlike magazines, a TITLE extra is also added.
                            mBundle.putString("MAGAZINE_DETAIL_LIST_TAG", "bible_egw_pdf" + egwBook.getId());
                            mBundle.putInt("MAGAZINE_DETAIL_ID_TAG", egwBook.getId());
                            mBundle.putString("MAGAZINE_DETAIL_URL_TAG", egwBook.getPdfUrl());
                            mBundle.putString("MAGAZINE_DETAIL_NAME_TAG", egwBook.getTitle(Locale.getDefault()));
                            mBundle.putString("TITLE", getString(R.string.category_book_title));
                            Intent intent = new Intent(CollectionActivity.this, MagazineDetailActivity.class);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Zero until setList runs with a non-null list.
            return mList == null ? 0 : mList.size();
        }

        /**
         * custom list view holder for delete button
         */
        class CollectionViewHolder extends BaseCoverRecyclerAdapter.BookListViewHolder {

            FrameLayout mDeleteFrameLayout;
            FrameLayout mContainerFrameLayout;
            ImageView mImageView;

            /**
             * mTypeFaceTextView and mFrameLayout used in binding come from BookListViewHolder;
             * this holder adds the delete overlay, the clickable container and the cover image.
             */
            CollectionViewHolder(View view) {
                super(view);
                mDeleteFrameLayout = (FrameLayout) view.findViewById(R.id.collection_delete_fl);
                mContainerFrameLayout = (FrameLayout) view.findViewById(R.id.bible_ncb_fl);
                mImageView = (ImageView) view.findViewById(R.id.bible_ncb_iv);
            }
        }
    }

}
