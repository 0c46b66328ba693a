/*
 * Shows book covers in a two-column grid. Outside plan mode a click opens BookActivity with the
 * book id; in plan mode the click is forwarded to the listener from setOnClickListener. Book lists
 * may be given before or after onCreateView: before, they are stored and bound there; after, they
 * go straight to the live adapter.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleCoverRecyclerAdapter;

public class BibleFullCategoryFragment extends Fragment implements BaseCoverRecyclerAdapter.BibleCoverClickListener {


    private List<Book> mNewBookList;
    private BibleCoverRecyclerAdapter newBibleCoverRecyclerAdapter;

    public void initBookList(List<Book> bookList){
        // Resets each book's click index to 0 and collects the books into a fresh list, changing
        // the caller's Book objects in place.
        mNewBookList = new ArrayList<>();
        for (Book book : bookList){
            book.setClickIdx(0);
            mNewBookList.add(book);
        }
        if (newBibleCoverRecyclerAdapter!=null){
            // The adapter gets the caller's list, which holds the same reset books; mNewBookList
            // is used if the view is created later.
            newBibleCoverRecyclerAdapter.setBookList(bookList);
        }
    }
    public void setBookList(List<Book> bookList){
        // Stored as given, without resetting click indexes.
        mNewBookList = bookList;
        if (newBibleCoverRecyclerAdapter!=null){
            newBibleCoverRecyclerAdapter.setBookList(mNewBookList);
        }
    }

    private BaseCoverRecyclerAdapter.BibleCoverClickListener mBibleCoverClickListener;
    public void setOnClickListener(BaseCoverRecyclerAdapter.BibleCoverClickListener listener) {
        this.mBibleCoverClickListener = listener;
    }
    public void setFlag(boolean flag){
        isPlan = flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_full_category, container, false);


        RecyclerView newTestamentRecycler = (RecyclerView)view.findViewById(R.id.bible_category_new_testament);
        newBibleCoverRecyclerAdapter = new BibleCoverRecyclerAdapter();
        final GridLayoutManager newGridLayoutManager = new GridLayoutManager(container.getContext(), 2, GridLayoutManager.VERTICAL, false);

        newTestamentRecycler.setLayoutManager(newGridLayoutManager);


        newTestamentRecycler.setAdapter(newBibleCoverRecyclerAdapter);

        // isPlan must be set through setFlag before this point for ticks to show; onClick reads it
        // again on each click.
        newBibleCoverRecyclerAdapter.setTickFlag(isPlan);

        newBibleCoverRecyclerAdapter.setBookList(mNewBookList);

        newBibleCoverRecyclerAdapter.setBibleCoverClickListener(this);

        return view;

    }


    private boolean isPlan = false;
    @Override
    public void onClick(int bookId, RecyclerView.ViewHolder holder) {
        if (!isPlan) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("bible_book_id", bookId);
            Intent intent = new Intent(getActivity(), BookActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }else{
            // In plan mode setOnClickListener must have been called first; otherwise this throws
            // NullPointerException.
            this.mBibleCoverClickListener.onClick(bookId, holder);
        }
    }
}
