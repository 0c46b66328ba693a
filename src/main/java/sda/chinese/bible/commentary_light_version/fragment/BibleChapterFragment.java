/*
 * Shows a vertical list of books alongside a three-column grid of chapters. One of the two
 * setBookList overloads must be called before onCreateView: the one taking Integer chapters sets
 * normal mode, and the one taking Chapter entries sets plan mode. The mode fixes the header text
 * and the list's tick flag. After the view exists, the initBookList and initChapter methods push
 * new data into the live adapters and scroll to a book; before that they do nothing, except that
 * the id variant records a scroll position. Clicks in the list and in the grid go to two separate
 * listeners set by the caller.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Chapter;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleSquareCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class BibleChapterFragment extends Fragment{
    private BibleCoverRecyclerAdapter listBibleCoverRecyclerAdapter;
    private BibleSquareCoverRecyclerAdapter gridBibleCoverRecyclerAdapter;
    private RecyclerView mListBibleListRV;
    private LinearLayoutManager linearLayoutManager;

    private List<Book> mBookList;

    private List<Integer> mChapterList;
    private List<Chapter> mChapterFlagList;
    private boolean isPlan = false;
    private int themeRes;
    private boolean isNew;
    private int selectedBookId;
    /**
     * Index of the book found by initBookList(int), applied in onViewCreated; it stays 0 until
     * then.
     */
    private int mPosition;

    private BaseCoverRecyclerAdapter.BibleCoverClickListener mBibleCoverClickListener;
    public void setOnBibleCoverClickListener(BaseCoverRecyclerAdapter.BibleCoverClickListener listener) {
        this.mBibleCoverClickListener = listener;
    }

    private BaseCoverRecyclerAdapter.BibleCoverClickListener mBibleChapterCoverClickListener;
    public void setOnBibleChapterCoverClickListener(BaseCoverRecyclerAdapter.BibleCoverClickListener listener) {
        this.mBibleChapterCoverClickListener = listener;
    }

    public void initBookList(List<Book> bookList, int selectedBookId, int position) {
        // The adapter and list exist only after onCreateView; before that this call is dropped,
        // including the scroll.
        if(listBibleCoverRecyclerAdapter!=null && mListBibleListRV!=null){
            listBibleCoverRecyclerAdapter.setBookList(bookList, selectedBookId);
            linearLayoutManager.scrollToPosition(position);
        }

    }

    public void initBookList(int bookId) {
        int position = 0;
        // Linear search by id. For ids 5, 7, 9 and bookId 7, position becomes 1; with no match it
        // ends at the list size.
        if(mBookList != null) {
            for (Book book : mBookList) {
                if (book.getId() == bookId) {
                    break;
                }
                position++;
            }
            // Stored so that onViewCreated can scroll there when this is called before the view
            // exists.
            mPosition = position;
        }
        if(listBibleCoverRecyclerAdapter!=null && mListBibleListRV!=null){
            listBibleCoverRecyclerAdapter.setBookList(mBookList, bookId);
            linearLayoutManager.scrollToPosition(position);
        }

    }

    public void initChapterFlagGrid(List<Chapter> chapterList) {
        // Also needs mChapterFlagList, so it acts only after the plan-mode setBookList; the
        // argument, not the field, goes to the adapter.
        if(gridBibleCoverRecyclerAdapter!=null && mChapterFlagList !=null){
            gridBibleCoverRecyclerAdapter.setChapterFlagList(chapterList);
        }
    }
    public void initChapterFlagGrid(List<Chapter> chapterList, int themeRes) {
        if(gridBibleCoverRecyclerAdapter!=null && mChapterFlagList !=null){
            gridBibleCoverRecyclerAdapter.setChapterFlagList(chapterList, themeRes);
        }
    }

    public void initChapterGrid(List<Integer> chapterList, int themeRes) {
        // Needs mChapterList from the normal-mode setBookList; otherwise nothing happens.
        if(gridBibleCoverRecyclerAdapter!=null && mChapterList !=null){
            gridBibleCoverRecyclerAdapter.setChapterList(chapterList, themeRes);
        }
    }

    public void setBookList(List<Book> bookList, List<Integer> chapterList, int themeRes, int selectedBookId, boolean isNew){
        mBookList = bookList;
        mChapterList = chapterList;
        this.themeRes = themeRes;
        this.selectedBookId = selectedBookId;
        this.isNew = isNew;
        // Clears plan mode, so the overload called last decides the mode; a mChapterFlagList from
        // an earlier plan-mode call is kept.
        isPlan = false;
    }

    public void setBookList(List<Book> bookList, List<Chapter> chapterList, int themeRes, int selectedBookId){
        mBookList = bookList;
        mChapterFlagList = chapterList;
        this.themeRes = themeRes;
        this.selectedBookId = selectedBookId;
        // Leaves mChapterList untouched, and onCreateView prefers a non-empty mChapterList over
        // this flag list.
        isPlan = true;
    }

    public void activeBook() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView runs before onViewCreated, so the manager exists here; the scroll applies
        // the position recorded by initBookList(int).
        if(linearLayoutManager!=null) {
            linearLayoutManager.scrollToPosition(mPosition);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_chapter, container, false);

        if (isPlan){
            ((TypeFaceTextView)view.findViewById(R.id.fragment_book_category_tftv)).setText(getString(R.string.category_plan));
        } else{
            // When isNew is false the category_new string is shown, and when it is true
            // category_old is shown.
            if(!isNew){
                ((TypeFaceTextView)view.findViewById(R.id.fragment_book_category_tftv)).setText(getString(R.string.category_new));
            } else {
                ((TypeFaceTextView)view.findViewById(R.id.fragment_book_category_tftv)).setText(getString(R.string.category_old));
            }
        }

        mListBibleListRV = (RecyclerView) view.findViewById(R.id.bible_category_new_testament);
        RecyclerView gridBibleListRV = (RecyclerView) view.findViewById(R.id.bible_category_old_testament);
        listBibleCoverRecyclerAdapter = new BibleCoverRecyclerAdapter();
        gridBibleCoverRecyclerAdapter = new BibleSquareCoverRecyclerAdapter();

        // Only the list adapter receives the tick flag; the grid adapter gets none here.
        listBibleCoverRecyclerAdapter.setTickFlag(isPlan);

        linearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(container.getContext(), 3);
        gridLayoutManager.setAutoMeasureEnabled(true);

        gridBibleListRV.setHasFixedSize(true);

        mListBibleListRV.setLayoutManager(linearLayoutManager);
        gridBibleListRV.setLayoutManager(gridLayoutManager);

        mListBibleListRV.setAdapter(listBibleCoverRecyclerAdapter);
        gridBibleListRV.setAdapter(gridBibleCoverRecyclerAdapter);

        // selectedBookId tells the list adapter which book is the current one.
        listBibleCoverRecyclerAdapter.setBookList(mBookList, selectedBookId);

        // Integer chapters win. Flag chapters are used only when that list is null or empty, and
        // when both are empty the grid stays unfilled.
        if (mChapterList != null && !mChapterList.isEmpty()) {
            gridBibleCoverRecyclerAdapter.setChapterList(mChapterList, themeRes);
        } else{
            if (mChapterFlagList != null && !mChapterFlagList.isEmpty()) {
                gridBibleCoverRecyclerAdapter.setChapterFlagList(mChapterFlagList, themeRes);
            }
        }

        listBibleCoverRecyclerAdapter.setBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
            @Override
            public void onClick(int bookId, RecyclerView.ViewHolder holder) {
                // The field is read at click time, so the listener may be set after onCreateView
                // but must be non-null by the first click.
                mBibleCoverClickListener.onClick(bookId, holder);
            }
        });

        gridBibleCoverRecyclerAdapter.setBibleCoverClickListener(new BaseCoverRecyclerAdapter.BibleCoverClickListener() {
            @Override
            public void onClick(int bookId, RecyclerView.ViewHolder holder) {
                // Same rule for the chapter listener; the id from the grid adapter is passed on
                // unchanged.
                mBibleChapterCoverClickListener.onClick(bookId, holder);
            }
        });

        return view;

    }

}
