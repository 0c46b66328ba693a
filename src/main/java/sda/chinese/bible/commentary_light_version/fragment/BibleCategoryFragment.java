/*
 * Shows two vertical lists of book covers, in the bible_category_new_testament and
 * bible_category_old_testament views, filled from the lists passed to setBookList before
 * onCreateView. setFlag decides both whether the adapters show ticks and what a click does.
 * Outside plan mode a click opens BookActivity with the book id; in plan mode it is passed to the
 * listener from setOnClickListener. The fragment itself listens to both adapters, so both lists
 * share one click path.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleCoverRecyclerAdapter;

public class BibleCategoryFragment extends Fragment implements BaseCoverRecyclerAdapter.BibleCoverClickListener {


    private List<Book> mNewBookList;
    private List<Book> mOldBookList;
    /**
     * Must be set through setFlag before onCreateView, since the adapters receive it only there;
     * onClick reads it again on each click.
     */
    private boolean isPlan = false;

    public void setBookList(List<Book> newBookList,  List<Book> oldBookList){
        // Stored only; the adapters receive these lists in onCreateView, so later calls do not
        // update a created view.
        mNewBookList = newBookList;
        mOldBookList = oldBookList;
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
        View view = inflater.inflate(R.layout.fragment_bible_category, container, false);


        RecyclerView newTestamentRecycler = (RecyclerView)view.findViewById(R.id.bible_category_new_testament);
        RecyclerView oldTestamentRecycler = (RecyclerView)view.findViewById(R.id.bible_category_old_testament);
        final BibleCoverRecyclerAdapter newBibleCoverRecyclerAdapter = new BibleCoverRecyclerAdapter();
        final BibleCoverRecyclerAdapter oldBibleCoverRecyclerAdapter = new BibleCoverRecyclerAdapter();
        // Each list gets its own manager, because a LayoutManager can be attached to only one
        // RecyclerView.
        final LinearLayoutManager newLinearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        final LinearLayoutManager oldLinearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);

        newTestamentRecycler.setLayoutManager(newLinearLayoutManager);
        oldTestamentRecycler.setLayoutManager(oldLinearLayoutManager);


        newTestamentRecycler.setAdapter(newBibleCoverRecyclerAdapter);
        oldTestamentRecycler.setAdapter(oldBibleCoverRecyclerAdapter);

        newBibleCoverRecyclerAdapter.setTickFlag(isPlan);
        oldBibleCoverRecyclerAdapter.setTickFlag(isPlan);

        newBibleCoverRecyclerAdapter.setBookList(mNewBookList);
        oldBibleCoverRecyclerAdapter.setBookList(mOldBookList);

        newBibleCoverRecyclerAdapter.setBibleCoverClickListener(this);
        oldBibleCoverRecyclerAdapter.setBibleCoverClickListener(this);


        return view;

    }



    @Override
    public void onClick(int bookId, RecyclerView.ViewHolder holder) {
        if (!isPlan) {
            Bundle mBundle = new Bundle();
            // BookActivity receives the id under the key bible_book_id.
            mBundle.putInt("bible_book_id", bookId);
            Intent intent = new Intent(getActivity(), BookActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        }else{
            // In plan mode setOnClickListener must have been called first; a null listener here
            // throws NullPointerException.
            this.mBibleCoverClickListener.onClick(bookId, holder);
        }
    }
}
