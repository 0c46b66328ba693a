/*
 * Shows a PDF, whose source is named in the launching intent's extras, as a vertically scrolling
 * list of page images, and lets the user zoom, share, export or save it to the collection. init
 * reads the extras, opens a PdfRenderer and wires the list adapter and the pinch detector. The
 * adapter renders each page only when its row is bound, so the renderer must exist before the list
 * is first laid out. The onClick handler uses the stored name, URL and id, and
 * addMagazineCollection records the item in the internal database.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class MagazineDetailActivity extends MenuActivity implements View.OnClickListener {
    private RecyclerView mapRV;
    private List<Bitmap> mList;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Cumulative zoom of the whole page list; 1 means unscaled, and each pinch multiplies it and
     * clamps it to between 0.1 and 10.
     */
    private float mScaleFactor = 1.f;
    /**
     * Opened once in init; a null renderer means the list shows no pages at all.
     */
    private PdfRenderer mPdfRenderer;
    private int mMagazineId;
    private String mMagazineName;
    private String mMagazineUrl;
    private String mMagazineBgUrl;
    private ImageView mCollectionIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title set here is the default; init runs afterwards and replaces it when a TITLE
        // extra is present.
        setMenuFragmentState(108);
        addMainContent(R.layout.fragment_bible_map);
        initOptionMenu(new boolean[]{false, true, true, false, false, false, true, false, true, false});
        isShareLast(true);
        setMenuButtonIcon(R.drawable.btn_back);
        setMenuTitle(getString(R.string.category_magazine_title));

        init();
    }

    private void init(){
        Bundle data = getIntent().getExtras();
        // Every extra is optional, and a missing one leaves its field at its default (null, or 0
        // for the id).
        if (data != null) {
            if (data.containsKey("MAGAZINE_DETAIL_LIST_TAG")) {
                // The same string is both the PDF to render and the file that export and the
                // collection check use later.
                mMagazineBgUrl = data.getString("MAGAZINE_DETAIL_LIST_TAG");
                // Must be set before the adapter is attached below, since getItemCount reads it
                // for the page count.
                mPdfRenderer = BibleImageFile.getPdfRenderer(this, data.getString("MAGAZINE_DETAIL_LIST_TAG"));
            }
            if (data.containsKey("MAGAZINE_DETAIL_ID_TAG")) {
                mMagazineId = data.getInt("MAGAZINE_DETAIL_ID_TAG");
            }
            if (data.containsKey("MAGAZINE_DETAIL_URL_TAG")) {
                mMagazineUrl = data.getString("MAGAZINE_DETAIL_URL_TAG");
            }
            if (data.containsKey("MAGAZINE_DETAIL_NAME_TAG")) {
                mMagazineName = data.getString("MAGAZINE_DETAIL_NAME_TAG");
            }
            if (data.containsKey("TITLE")) {
                setMenuTitle(data.getString("TITLE"));
            }
        }

        mCollectionIV = (ImageView) findViewById(R.id.detail_collection_iv);

        mapRV = (RecyclerView) findViewById(R.id.bible_category_new_testament);
        MapRecyclerAdapter mMRA = new MapRecyclerAdapter();
        LinearLayoutManager mLLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mapRV.setLayoutManager(mLLM);
        mapRV.setAdapter(mMRA);
        // Pinches on the page list go to ScaleListener; the list still scrolls.
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        mapRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScaleGestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The parent handles the shared menu first; the cases below add this screen's own actions.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.menu_bar_button:
                onBackPressed();
                break;
            case R.id.option_menu_export:
                BibleImageFile.readPdf(this, mMagazineBgUrl);
                break;
            case R.id.option_menu_share:
                // Removing "/uploads" turns a stored path into a public one, so "/uploads/a.pdf"
                // gives "/a.pdf" appended to the fixed download address.
                String share_content = getString(R.string.share_magazine_subtitle, mMagazineName) + " " + getString(R.string.download) + ": https://www.magazine-app.example" + mMagazineUrl.replace("/uploads", "");
                ShareUtil.shareContent(this, ShareUtil.getShareTitle(this), share_content);
                break;
            case R.id.option_menu_fb_share:
                String share_content_fb = getString(R.string.share_magazine_subtitle, mMagazineName) + " " + getString(R.string.download) + ": https://www.magazine-app.example" + mMagazineUrl.replace("/uploads", "");
                ShareUtil.shareFBContent(this, share_content_fb);
                break;
            case R.id.option_menu_collection:
                addMagazineCollection();
                break;
        }
    }

    private void addMagazineCollection() {
        // A connection is opened for each tap and closed at the end of the method, whether or not
        // anything was added.
        InternalDatabase db = new InternalDatabase(this).open();

        // The field starts at 0 when the extra is absent, so this check only skips an id
        // explicitly passed as -1. A magazine already collected is not added twice and gets no
        // animation. An EGW book (its file name starts "bible_egw_pdf") is kept with book id -2,
        // a magazine with -1.
        int bookId = mMagazineBgUrl != null && mMagazineBgUrl.startsWith("bible_egw_pdf") ? -2 : -1;
        if(mMagazineId != -1 && !db.mCollectionCP.hasMagazineCollection(mMagazineId, bookId)) {
            db.mCollectionCP.addCollection(mMagazineId, bookId);
            // The button is recoloured and animated only when a row is actually inserted, so
            // repeat taps give no feedback.
            BibleAnimation.changeVectorDrawableColor(R.color.vector_button_clicked, mCollectionIV, this);
            BibleAnimation.instagramEffectAnimator(mCollectionIV);
        }
        db.close();
    }

    private class MapRecyclerAdapter extends RecyclerView.Adapter<MapRecyclerAdapter.MapViewHolder> {

        @Override
        public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(MagazineDetailActivity.this).inflate(R.layout.view_maplist, parent, false);
            return new MapViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MapViewHolder holder, int position) {
            // A null renderer gives a count of 0, so this guard is only reached when the renderer
            // exists.
            if(mPdfRenderer != null) {
                // Each bind renders the page at this position again, scaled to the window width,
                // so scrolling back to a page renders it a second time.
                Bitmap mBitmap = BibleImageFile.getBitmapFromPdfRenderer(mPdfRenderer, position, Converter.WindowWidth(MagazineDetailActivity.this));
                // Rows of this layout carry a header used by other lists; here only the page image
                // is shown.
                holder.mHeaderContainer.setVisibility(View.GONE);
                holder.mContentIv.setImageBitmap(mBitmap);
            }
        }

        @Override
        public int getItemCount() {
            // The page count comes straight from the renderer, so rows map one to one to PDF pages
            // starting at 0.
            return mPdfRenderer == null? 0 : mPdfRenderer.getPageCount();
        }

        class MapViewHolder extends RecyclerView.ViewHolder {
            ViewGroup mHeaderContainer;
            ImageView mReadIv;
            ImageView mHeaderIv;
            ImageView mContentIv;
            TypeFaceTextView mHeaderTFTV;

            public MapViewHolder(View itemView) {
                super(itemView);
                mHeaderContainer = (ViewGroup) itemView.findViewById(R.id.map_header_container);
                mReadIv = (ImageView) itemView.findViewById(R.id.map_read_iv);
                mHeaderIv = (ImageView) itemView.findViewById(R.id.map_header_iv);
                mContentIv = (ImageView) itemView.findViewById(R.id.map_content_iv);
                mHeaderTFTV = (TypeFaceTextView) itemView.findViewById(R.id.map_header_title);

                // The read button is hidden once when the row is created, and recycled rows keep
                // it hidden.
                mReadIv.setVisibility(View.GONE);
            }
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // The detector gives the change since the last event, so the product accumulates: 1.0
            // then 1.2 then 1.1 gives 1.32.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            // The RecyclerView itself is scaled, not each page, so every visible page zooms
            // together around the view's pivot.
            mapRV.setScaleX(mScaleFactor);
            mapRV.setScaleY(mScaleFactor);
            // Returning true marks the event as handled, so the next factor is measured from this
            // event and not from the start of the pinch.
            return true;
        }
    }
}
