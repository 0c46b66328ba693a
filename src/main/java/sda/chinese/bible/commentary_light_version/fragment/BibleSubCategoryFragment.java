/*
 * Shows a supplied list of books as a grid of covers, three per row, and opens the tapped book in
 * its own screen. The list must be given through setBookList before the view is built, because
 * onCreateView hands it to the adapter at that moment. The fragment registers itself as the
 * adapter's click listener, and onClick starts BookActivity carrying the clicked book id.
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

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.books.Book;
import sda.chinese.bible.commentary_light_version.view.BaseCoverRecyclerAdapter;
import sda.chinese.bible.commentary_light_version.view.BibleCoverRecyclerAdapter;

public class BibleSubCategoryFragment extends Fragment implements BaseCoverRecyclerAdapter.BibleCoverClickListener {

    private List<Book> mNewBookList;

    public BibleSubCategoryFragment() {
    }

    /**
     * The list is only stored here. It reaches the adapter on the next onCreateView, so calling
     * this later does not change a grid already on screen.
     */
    public void setBookList(List<Book> books) {
        mNewBookList = books;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bible_sub_category, container, false);
        RecyclerView bibleCoverRecycleView = (RecyclerView) rootView.findViewById(R.id.bible_category_new_testament);
        BibleCoverRecyclerAdapter mNewTestamentBibleCoverRecyclerAdapter = new BibleCoverRecyclerAdapter();
        // Three columns. The container's context is used, so container must be non-null when this
        // runs.
        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), 3);
        bibleCoverRecycleView.setLayoutManager(layoutManager);
        bibleCoverRecycleView.setAdapter(mNewTestamentBibleCoverRecyclerAdapter);
        mNewTestamentBibleCoverRecyclerAdapter.setBookList(mNewBookList);
        mNewTestamentBibleCoverRecyclerAdapter.setBibleCoverClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(int bookId, RecyclerView.ViewHolder viewHolder) {
        Bundle bundle = new Bundle();
        // BookActivity reads the chosen book under this key.
        bundle.putInt("bible_book_id", bookId);
        Intent intent = new Intent(getActivity(), BookActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
