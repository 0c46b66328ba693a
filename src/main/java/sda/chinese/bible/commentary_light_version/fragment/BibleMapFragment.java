/*
 * Shows maps and PDF pages as rows of a vertical RecyclerView, in one of three modes picked by
 * shared fields. A PdfRenderer given to setPdfRender gives one row per page of that PDF. A list
 * given to setBitmapList with isChild true gives one row per page of the PDF picked by
 * mChildListPosition, and the first row's header opens a dialog to pick another PDF. Otherwise
 * each MapImage in the list becomes one collapsible row. The single PDF wins over both list modes
 * in binding, item count and getCurrentLink. Neither setter notifies the adapter, so data given
 * after rows are bound appears only on a later refresh.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;
import sda.chinese.bible.commentary_light_version.entity.books.InformationPdf;
import sda.chinese.bible.commentary_light_version.entity.books.MapImage;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class BibleMapFragment extends Fragment {

    private RecyclerView mapRV;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Running product of every pinch factor, kept between 0.1 and 10 by ScaleListener.
     */
    private float mScaleFactor = 1.f;
    private LinearLayoutManager linearLayoutManager;
    private PdfRenderer mPdfRenderer;
    /**
     * Holds MapImage or InformationPdf items; in picked-PDF mode every item is cast to
     * InformationPdf, so any other type throws ClassCastException.
     */
    private List mList;

    private MapRecyclerAdapter mMapRecyclerAdapter;
    /**
     * One renderer per mList item at the same index; a non-null list switches binding and counting
     * into picked-PDF mode, and each entry is null-checked before use.
     */
    private List<PdfRenderer> mChildList;
    /**
     * Read only in single-PDF mode, where false hides every row's header.
     */
    private boolean isTitleOn = true;
    /**
     * Index into both mList and mChildList of the PDF on screen; it starts at 0 and changes only
     * when a title is chosen in the picker dialog.
     */
    private int mChildListPosition;
    private String pdfUrlName;
    private String pdfFileName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_map, container, false);
        mapRV = view.findViewById(R.id.bible_category_new_testament);

        mMapRecyclerAdapter = new MapRecyclerAdapter();
        // Reads the context from container, so the fragment must be inflated into a parent view.
        linearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        mapRV.setLayoutManager(linearLayoutManager);
        mapRV.setAdapter(mMapRecyclerAdapter);

        return view;
    }

    /**
     * Returns the title of the first visible row when that row's item is a MapImage, else "". It
     * is also "" before onCreateView creates the layout manager, and when no row is visible.
     */
    public String getMapTitle() {
        String mMapTitle = "";
        if (linearLayoutManager != null) {
            // Returns RecyclerView.NO_POSITION (-1) when nothing is laid out, which the position
            // >= 0 test rejects.
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            if (mList != null && position >= 0 && position < mList.size()) {
                Object obj = mList.get(position);
                if (obj instanceof MapImage) {
                    mMapTitle = ((MapImage)obj).getTitle(Locale.getDefault());
                }
            }
        }
        return mMapTitle;
    }

    /**
     * With a single PDF set, the link is the URL passed with it, whatever row is visible.
     * With a list of PDFs it is the picked PDF's link; otherwise it follows the first visible row's
     * item. It stays "" before the view exists.
     */
    public String getCurrentLink() {
        String url = "";
        if (linearLayoutManager != null) {
            if (mPdfRenderer != null) {
                url = pdfUrlName;
            } else {
                // In picked-PDF mode rows are pages, not list items, so the picked index is used
                // instead. Example: page 5 of the second PDF is on top, so index 1 is used, not 5.
                int position = mChildList != null ? mChildListPosition : linearLayoutManager.findFirstVisibleItemPosition();
                if (mList != null && position >= 0 && position < mList.size()) {
                    Object obj = mList.get(position);
                    if (obj instanceof MapImage) {
                        url = ((MapImage)obj).getUrl();
                    } else if (obj instanceof InformationPdf) {
                        url = ((InformationPdf)obj).getUrl(Locale.getDefault());
                    }
                }
            }
        }
        return url;
    }

    public void setTitleOn(boolean isTitleOn) {
        this.isTitleOn = isTitleOn;
    }

    /**
     * The file name is what the read button opens, and the url is what getCurrentLink returns.
     */
    public void setPdfRender(PdfRenderer pdfRenderer, String fileName, String url) {
        mPdfRenderer = pdfRenderer;
        pdfFileName = fileName;
        pdfUrlName = url;
    }

    /**
     * With isChild true, each item's background URL for the default locale is opened as a renderer
     * right away, in list order. A null list gives an empty mChildList, and getItemCount then
     * falls back to mList and returns 0.
     */
    public void setBitmapList(Context context, List list, boolean isChild) {
        mList = list;
        if (isChild) {
            mChildList = new ArrayList<>();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    PdfRenderer pdfRenderer = BibleImageFile.getPdfRenderer(context, ((InformationPdf)mList.get(i)).getBgUrl(Locale.getDefault()));
                    mChildList.add(pdfRenderer);
                }
            }
        }
    }

    private void deprecated() {
    }

    /**
     * Scales the whole RecyclerView, not a single row. Example: a factor of 1.0 times a pinch of
     * 1.5 gives 1.5; pinching on toward 12 stops at 10.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            mapRV.setScaleX(mScaleFactor);
            mapRV.setScaleY(mScaleFactor);
            return true;
        }
    }

    class MapViewHolder extends RecyclerView.ViewHolder{
        ViewGroup mHeaderContainer;
        ImageView mHeaderIv;
        ImageView mReadIv;
        ImageView mContentIv;
        TypeFaceTextView mHeaderTFTV;

        public MapViewHolder(View itemView) {
            super(itemView);
            mHeaderContainer = itemView.findViewById(R.id.map_header_container);
            mHeaderIv = itemView.findViewById(R.id.map_header_iv);
            mReadIv = itemView.findViewById(R.id.map_read_iv);
            mContentIv = itemView.findViewById(R.id.map_content_iv);
            mHeaderTFTV = itemView.findViewById(R.id.map_header_title);
        }
    }

    /**
     * Keeps its own copies of the list, the child renderers and the PDF, set through setList and
     * setPdf, both of which rebind every row. mPosition marks the one expanded row and starts at
     * 0, so the first row opens expanded.
     */
    private class MapSingleRecyclerAdapter extends RecyclerView.Adapter<MapViewHolder> {
        private List<PdfRenderer> childList;
        private List list;
        private PdfRenderer pdfRenderer;
        private int mPosition = 0;

        public void setList(List list, List<PdfRenderer> childList) {
            this.list = list;
            this.childList = childList;
            notifyDataSetChanged();
        }
        public void setPdf(PdfRenderer pdfRenderer) {
            this.pdfRenderer = pdfRenderer;
            notifyDataSetChanged();
        }
        @Override
        public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_maplist, parent, false);
            return new MapViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MapViewHolder holder, final int position) {
            // Only the row at mPosition shows its content and the "less" icon; every other row is
            // collapsed and shows the "more" icon.
            if (mPosition != position) {
                holder.mContentIv.setVisibility(View.GONE);
                holder.mHeaderIv.setBackgroundResource(R.drawable.ic_expand_more_white_24dp);
            } else {
                holder.mContentIv.setVisibility(View.VISIBLE);
                holder.mHeaderIv.setBackgroundResource(R.drawable.ic_expand_less_white_24dp);
            }
            holder.mHeaderContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only records the row. Its expanded state shows the next time the rows are
                    // bound.
                    mPosition = position;
                }
            });
            // With child renderers present, each row is titled from its InformationPdf item at the
            // same index.
            if (childList != null) {
                InformationPdf screenBook = (InformationPdf) list.get(position);
                holder.mHeaderTFTV.setText(screenBook.getTitle(Locale.getDefault()));
                holder.mHeaderContainer.setVisibility(View.VISIBLE);
            }
            if (pdfRenderer != null) {
                if (!isTitleOn) {
                        holder.mHeaderContainer.setVisibility(View.GONE);
                    }
                // Renders page position of the PDF at the window's width.
                holder.mContentIv.setImageBitmap(BibleImageFile.getBitmapFromPdfRenderer(pdfRenderer, position, Converter.WindowWidth(getActivity())));
            } else if (list != null && childList == null){
                Object obj = list.get(position);
                if (obj instanceof MapImage) {
                    MapImage mapImage = (MapImage) obj;
                    holder.mHeaderTFTV.setText(mapImage.getTitle(Locale.getDefault()));
                    BibleImageFile.loadBitmapW(getContext(), mapImage.getBgUrl(), holder.mContentIv, Converter.WindowWidth(getActivity()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A PDF counts its pages; otherwise the list counts its items, and a null list gives
            // 0.
            if (pdfRenderer != null) {
                return pdfRenderer.getPageCount();
            } else {
                return list == null ? 0 : list.size();
            }
        }
    }

    private class MapRecyclerAdapter extends RecyclerView.Adapter<MapViewHolder> {

        @Override
        public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_maplist, parent, false);
            return new MapViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MapViewHolder holder, final int position) {
            // Rows here are pages of the picked PDF. Only row 0 carries the header, the read
            // button and the picker; other rows hide them, since a recycled holder may have been
            // row 0 before.
            if (mChildList != null) {
                if (position == 0) {
                    final InformationPdf screenBook = (InformationPdf) mList.get(mChildListPosition);
                    holder.mHeaderTFTV.setText(screenBook.getTitle(Locale.getDefault()));
                    holder.mHeaderContainer.setVisibility(View.VISIBLE);
                    holder.mReadIv.setVisibility(View.VISIBLE);

                    holder.mReadIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the picked PDF from its background URL for the default locale,
                            // the same source its renderer was built from.
                            BibleImageFile.readPdf(getActivity(), screenBook.getBgUrl(Locale.getDefault()));
                        }
                    });

                    holder.mHeaderContainer.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View view) {
                            // Titles are built in mList order, so dialog row i means index i of
                            // both mList and mChildList.
                            List<String> categotyTitleList = new ArrayList<>();
                        for (InformationPdf be : (List<InformationPdf>) mList) {
                            categotyTitleList.add(be.getTitle(Locale.getDefault()));
                        }
                        final ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.view_simple_list, categotyTitleList.toArray(new String[categotyTitleList.size()]));
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        final BibleDialog mBibleDialog = new BibleDialog(getActivity());
                        mBibleDialog.setContentView(R.layout.view_spinner_dialog);
                        ListView mListView = mBibleDialog.findViewById(R.id.dropdownlistview);
                        mListView.setAdapter(adapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Log.i("selected", position + "");
                                // After the picked index changes, a full rebind makes getItemCount
                                // return the new PDF's page count and redraws every page row.
                                mChildListPosition = position;
                                mMapRecyclerAdapter.notifyDataSetChanged();
                                ((BaseActivity)getActivity()).hideDecorView();
                                mBibleDialog.dismiss();
                            }
                        });
                        mBibleDialog.show();
                        }
                    });
                } else {
                    holder.mHeaderContainer.setVisibility(View.GONE);
                    holder.mReadIv.setVisibility(View.GONE);
                }
                // Draws page position of the picked PDF at the window width; a null renderer
                // leaves the image as it was.
                if (mChildList.get(mChildListPosition) != null) {
                    holder.mContentIv
                            .setImageBitmap(BibleImageFile.getBitmapFromPdfRenderer(mChildList.get(mChildListPosition), position, Converter.WindowWidth(getActivity())));
                }
            } else {
                // Tapping the header toggles the content and swaps the icon. This state lives only
                // in the holder's views, not in any field.
                holder.mHeaderContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.mContentIv.getVisibility() == View.VISIBLE) {
                            holder.mContentIv.setVisibility(View.GONE);
                            holder.mHeaderIv.setBackgroundResource(R.drawable.ic_expand_more_white_24dp);
                        } else {
                            holder.mContentIv.setVisibility(View.VISIBLE);
                            holder.mHeaderIv.setBackgroundResource(R.drawable.ic_expand_less_white_24dp);
                        }
                    }
                });
            }
            // Single-PDF mode runs after the branches above, so its page bitmap and read button
            // apply whatever else was set.
            if (mPdfRenderer != null) {
                if (!isTitleOn) {
                    holder.mHeaderContainer.setVisibility(View.GONE);
                }
                holder.mContentIv.setImageBitmap(BibleImageFile.getBitmapFromPdfRenderer(mPdfRenderer, position, Converter.WindowWidth(getActivity())));
                holder.mReadIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BibleImageFile.readPdf(getActivity(), pdfFileName);
                    }
                });
            } else if (mList != null && mChildList == null){
                Object obj = mList.get(position);
                if (obj instanceof MapImage) {
                    holder.mReadIv.setVisibility(View.GONE);
                    MapImage mapImage = (MapImage) obj;
                    holder.mHeaderTFTV.setText(mapImage.getTitle(Locale.getDefault()));
                    BibleImageFile.loadBitmapW(getContext(), mapImage.getBgUrl(), holder.mContentIv, Converter.WindowWidth(getActivity()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Precedence: the single PDF's pages, then the picked PDF's pages, then the list size.
            // Example: a picked entry whose renderer is null falls through to mList.size(), the
            // number of PDFs.
            if (mPdfRenderer != null) {
                return mPdfRenderer.getPageCount();
            } else if (mChildList != null && !mChildList.isEmpty() && mChildList.get(mChildListPosition) != null) {
                return mChildList.get(mChildListPosition).getPageCount();
            } else {
                return mList == null ? 0 : mList.size();
            }
        }
    }
}
