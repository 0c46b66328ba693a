/*
 * A fragment that lists one of three kinds of item in a vertical RecyclerView, chosen by
 * mCategoryType: Video rows for 0, Magazine rows for 1 and EgwBook rows for any other value. The
 * host supplies the list, kind, start position and listener through setters; setList notifies the
 * adapter only once onCreateView has created it. Rows not yet downloaded show a download button
 * that fetches the PDF over HTTP into app file storage on an AsyncTask, shows a pie progress HUD
 * from the host activity, asks the host to record the download, then switches the row to read
 * mode, whose taps call onRead. For non-video kinds, a downloaded row can be swiped left to expose
 * a fixed red delete area, and a tap on that area clears the downloaded flag and calls onRemove.
 * mList and mCategoryType are shared, unsynchronised state read by the adapter, the swipe
 * callback, the tap listener and the item decoration.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.EgwBookActivity;
import sda.chinese.bible.commentary_light_version.activity.MagazineActivity;
import sda.chinese.bible.commentary_light_version.activity.VideoActivity;
import sda.chinese.bible.commentary_light_version.entity.EgwBook;
import sda.chinese.bible.commentary_light_version.entity.Magazine;
import sda.chinese.bible.commentary_light_version.entity.Video;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.schema.BibleApi;
import sda.chinese.bible.commentary_light_version.util.BibleBookmarkItemAnimator;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

/**
 * The host activity must be a MagazineActivity when the kind is 1 and an EgwBookActivity for other
 * non-zero kinds, because the download handlers cast getActivity() to those classes to show the
 * HUD and record downloads.
 */
public class BibleMagazineFragment extends Fragment {

    /**
     * Raw list whose element class follows mCategoryType: Video for 0, Magazine for 1, EgwBook
     * otherwise. Every cast in the adapter, getSwipeDirs and removeItem depends on this pairing.
     * Null is shown as an empty list.
     */
    private List mList;
    /**
     * Category titles looked up by a link's category item id. While this is null, bound video rows
     * get no link labels, no click handlers and no chooser dialog.
     */
    private List<VideoCategory> mVideoCategoryList;
    /**
     * 0 gives video rows with no swipe or gap decoration. Any non-zero value turns both on in
     * onCreateView, and 1 versus other values picks between Magazine and EgwBook handling.
     */
    private int mCategoryType;
    /**
     * Adapter position scrolled to when the view is created. It is read only in onCreateView, so
     * it must be set before the view is built to take effect.
     */
    private int mPosition;

    /**
     * Receives read and remove events. The onRead calls in the click handlers use it without a
     * null check, so it must be set before a downloaded row is tapped. removeItem skips onRemove
     * while it is null.
     */
    private OnMagazineReadClickListener mOnMagazineReadClickListener;
    /**
     * Created in onCreateView and null before that, which is why both setList forms only notify
     * when it exists.
     */
    private SubMagazineRecyclerAdapter mSubMagazineRecyclerAdapter;

    public void setOnMagazineReadListener(OnMagazineReadClickListener listener) {
        mOnMagazineReadClickListener = listener;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Before the view exists this only stores the fields, and onCreateView later builds the
     * adapter from them. Afterwards the full notify makes every visible row rebind with the new
     * list and kind.
     */
    public void setList(List list, int categoryType) {
        mList = list;
        mCategoryType = categoryType;
        if (mSubMagazineRecyclerAdapter != null) {
            mSubMagazineRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two-argument call already notifies. The second notify runs after the category list is
     * stored, so video rows rebind with link titles and handlers.
     */
    public void setList(List list, List<VideoCategory> videoCategoryList, int categoryType) {
        setList(list, categoryType);
        mVideoCategoryList = videoCategoryList;
        if (mSubMagazineRecyclerAdapter != null) {
            mSubMagazineRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View linearLayout = inflater.inflate(R.layout.fragment_bible_sub_category, container, false);
        RecyclerView magazineRecyclerView = (RecyclerView) linearLayout.findViewById(R.id.bible_category_new_testament);
        // The adapter is an inner class reading mList and mCategoryType straight from the
        // fragment, so it holds no copy of the data.
        mSubMagazineRecyclerAdapter = new SubMagazineRecyclerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(),LinearLayoutManager.VERTICAL,false);
        magazineRecyclerView.setLayoutManager(layoutManager);
        magazineRecyclerView.setAdapter(mSubMagazineRecyclerAdapter);
        // Uses mPosition as the first visible row. The adapter may still be empty at this point if
        // setList has not run yet.
        magazineRecyclerView.scrollToPosition(mPosition);
        // Video lists keep the default animator. Other kinds get the custom animator, swipe and
        // tap handling, and the red gap decoration, which reads getItemAnimator and so needs the
        // animator set first.
        if (mCategoryType != 0) {
            magazineRecyclerView.setItemAnimator(new BibleBookmarkItemAnimator());
            setItemHelper(magazineRecyclerView, mSubMagazineRecyclerAdapter, layoutManager);
            setUpAnimationDecoratorHelper(magazineRecyclerView);
        }
        return linearLayout;
    }

    /**
     * Wires left swipes that slide a downloaded row open by a fixed width to reveal a red delete
     * area, plus a touch listener that deletes the row when that area is tapped. The adapter
     * passed here is the one removeItem is called on.
     */
    private void setItemHelper(RecyclerView recyclerView, final SubMagazineRecyclerAdapter subMagazineRecyclerAdapter, final LinearLayoutManager linearLayoutManager) {
        // Drag flags of 0 disable dragging. LEFT is the default swipe direction, which
        // getSwipeDirs narrows per row.
        ItemTouchHelper.SimpleCallback itemTouchBibleBookmarkHelper = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT) {
            // lazily created on the first draw
            Drawable background;
            Drawable xMark;
            int xMarkMargin;
            boolean initiated;
            boolean locked;

            // Builds the red background and the cross icon. SRC_ATOP keeps the icon's shape but
            // paints it white. The margin of 24 is in pixels and is applied on both sides of the
            // icon.
            private void init() {
                background = new ColorDrawable(Color.RED);
                xMark = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_white_48dp);
                xMark.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                xMarkMargin = 24;
                initiated = true;
                locked = false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returns locked, which init sets false, so a move onto another row is never
                // accepted.
                return locked;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // items that are not downloaded cannot be swiped
                if (mList != null) {
                    if (mList.size() < viewHolder.getAdapterPosition()) {
                    } else {
                        // The cast follows mCategoryType: kind 1 reads a Magazine and any other
                        // value an EgwBook. Returning 0 disables swiping for a row that has not
                        // been downloaded.
                        if (!(mCategoryType == 1 ? ((Magazine) mList.get(viewHolder.getAdapterPosition())).isDownloaded()
                                : ((EgwBook) mList.get(viewHolder.getAdapterPosition())).isDownloaded())) {
                            return 0;
                        }
                    }

                }
                // Downloaded rows, a null list and positions past the list size all fall back to
                // the LEFT direction given to the constructor.
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The row is not removed here. After one second, notifyItemChanged rebinds it,
                // which gives about a second to tap the exposed delete area.
                int swipedPosition = viewHolder.getAdapterPosition();
                // The Handler uses the looper of the thread calling onSwiped. When the fragment is
                // detached and getActivity() is null, the delayed rebind is skipped.
                final Handler handler = new Handler();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    subMagazineRecyclerAdapter.notifyItemChanged(swipedPosition);
                                }
                            }, 1000);
                        }
                    });
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                int itemHeight;
                int iconLeft;
                int iconRight;
                int iconTop;
                int iconBottom;

                // -1 is RecyclerView.NO_POSITION, which is reported for a holder with no bound
                // adapter position. Nothing is drawn for it, not even the default translation.
                if (viewHolder.getAdapterPosition() == -1) {
                    return;
                }

                // init needs getContext(), so the drawables are built on the first draw, when the
                // fragment is attached.
                if (!initiated) {
                    init();
                }

                // draw red background
                itemHeight = itemView.getBottom() - itemView.getTop();
                int intrinsicWidth = xMark.getIntrinsicWidth();
                int intrinsicWidth1 = xMark.getIntrinsicWidth();
                // The icon's right edge sits xMarkMargin in from the row's right edge. It is
                // centred vertically using its width as its height: a 300-high row with a 144-wide
                // icon gives iconTop = top + 78 and iconBottom = top + 222.
                iconLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
                iconRight = itemView.getRight() - xMarkMargin;
                iconTop = itemView.getTop() + (itemHeight - intrinsicWidth1) / 2;
                iconBottom = iconTop + intrinsicWidth1;
                // The whole delete area is the icon plus a margin on each side, e.g. 144 + 2 × 24
                // = 192 pixels.
                int itemWidth = xMark.getIntrinsicWidth() + ((xMarkMargin) * 2);
                // Left swipes give negative dX. Up to the limit the red area grows with the
                // finger, so dX of -80 paints the rightmost 80 pixels. From -itemWidth onward it
                // is clamped to exactly itemWidth. A positive dX greater than itemWidth also
                // paints the full area.
                if (dX > itemWidth || dX <= -itemWidth) {
                    background.setBounds(itemView.getRight() - itemWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                } else {
                    background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                }

                background.draw(c);
                // draw x mark
                xMark.setBounds(iconLeft, iconTop - (intrinsicWidth1 / 3), iconRight, iconBottom - (intrinsicWidth1 / 3));
                // The Paint is created on every frame the swiped row is drawn. The text size of 49
                // is in pixels.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.WHITE);
                paint.setTextSize(49);
                paint.setTextAlign(Paint.Align.CENTER);
                // The label's baseline is iconTop plus the icon's intrinsic height, so it falls
                // below the raised icon. With CENTER alignment the text is centred on x 0 of the
                // canvas.
                c.drawText(getString(R.string.btn_delete_text), 0,
                        iconTop + xMark.getIntrinsicHeight(),
                        paint);
                xMark.draw(c);

                // the item stops sliding once the delete area is fully shown
                if (dX > itemWidth || dX <= -itemWidth) {
                    // Passing -itemWidth instead of dX pins the row's translation. For dX of -300
                    // and an itemWidth of 192, the row rests at -192 with the red area showing
                    // beside it.
                    super.onChildDraw(c, recyclerView, viewHolder, -itemWidth, dY, actionState, isCurrentlyActive);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        // Attaching registers the callback above with this RecyclerView. The helper is held only
        // by the RecyclerView after this method returns.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchBibleBookmarkHelper);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // Because onSingleTapUp returns true, onTouchEvent reports true only when a tap is
        // released, so scrolls and swipes never reach the delete check below.
        final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

                // Checking the child count keeps getChildAt(0) from being null on an empty list.
                if (mGestureDetector.onTouchEvent(event) && recyclerView.getChildCount() > 0) {
                    View child = recyclerView.getChildAt(0);
                    int topViewHeight = child.getMeasuredHeight();
                    // a tap beside the slid item (on the delete area) removes it
                    if (recyclerView.findChildViewUnder(event.getX(), event.getY()) == null && recyclerView.findChildViewUnder(0, event.getY()) != null) {
                        // The row found at x 0 is the slid row, and its adapter position is what
                        // removeItem receives.
                        int position = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(0, event.getY()));
                            subMagazineRecyclerAdapter.removeItem(position);
                    }
                }

                // Always returns false, so the touch still reaches the rows and the item touch
                // helper. The delete happens only as a side effect of watching the event.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which never
            // happens here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    /**
     * Adds a decoration that, while the item animator is running, paints red the strip left open
     * between rows sliding to close a gap. It uses onDraw, so the strip is drawn beneath the rows.
     */
    private void setUpAnimationDecoratorHelper(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // lazily created on the first draw
            Drawable background;
            boolean initiated;

            private void init() {
                // Uses the same red as the swipe background, so the strip matches the delete area.
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // Worked case: a row above with bottom 500 and translationY -100, and a row
                    // below with top 600 and translationY 100, give a strip from 400 to 700.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        // For example, bottom 500 with translationY -100 paints from 400 to 500,
                        // the part the row has not yet slid over.
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        // For example, top 600 with translationY 100 paints from 600 to 700, below
                        // the row's final top.
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    // When no child is translated, top and bottom both stay 0, the bounds have
                    // zero height and nothing shows.
                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                super.onDraw(c, parent, state);
            }

        });
    }

    /**
     * onRead receives the local file name the download wrote, the item id, its relative PDF path
     * and its title in the default locale. onRemove receives the id whose downloaded flag was just
     * cleared.
     */
    public interface OnMagazineReadClickListener {
        void onRead(String pdfFileName, int pdfId, String pdfUrl, String title);
        void onRemove(int pdfId);
    }

    /**
     * Binds rows straight from the fragment's mList and mCategoryType. It keeps no copy, so any
     * change to mList needs a notify call, which setList and removeItem make.
     */
    private class SubMagazineRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            // getItemViewType is not overridden, so the holder class depends only on
            // mCategoryType. onBindViewHolder casts by the same field, so the kind must match the
            // holders already created.
            if (mCategoryType == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_videolist, parent, false);
                viewHolder = new VideoViewHolder(view);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_magazinelist, parent, false);
                viewHolder = new MagazineViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (mCategoryType == 0) {
                if (mList != null) {
                    final Video video = (Video) mList.get(position);
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    if (video != null) {
                        // The video thumbnail is loaded at half the value from
                        // Converter.WindowWidth minus 24. With 1080 this is 516.
                        BibleImageFile.loadBitmapW(getContext(), video.getThumbnailUrl(), videoViewHolder.mBannerIv, Converter.WindowWidth(getActivity())/2-24);
                        videoViewHolder.mVideoTitleTFTV.setText(video.getTitle(Locale.getDefault()));
                        videoViewHolder.mVideoDescTFTV.setText(video.getDesc(Locale.getDefault()));

                        // Link labels, click handlers and the chooser dialog are set up only once
                        // the category list is known.
                        if (mVideoCategoryList != null) {
                            // A new dialog is built on every bind, sized to 95% of the window
                            // width (1026 for 1080) and pinned to the bottom. It is shown only
                            // from the banner click, and only when there is a second link.
                            final BibleDialog dialog = new BibleDialog(getActivity(), R.style.BibleDialogTheme);
                            dialog.getWindow().setLayout((int) (Converter.WindowWidth(getActivity()) * .95), getActivity().getWindow().getAttributes().height);
                            dialog.getWindow().setGravity(Gravity.BOTTOM);
                            dialog.setContentView(R.layout.view_video_select_dialog);

                            int categoryItemId = video.getVideo_links().get(0).getCategoryItemId();
                            // Every video is expected to have at least one link, since get(0) is
                            // used unconditionally. The first label shows the category title for
                            // that link's category item id, formatted with video_source_title.
                            videoViewHolder.mVideoFirstTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(0).getCategoryItemId())));
                            videoViewHolder.mVideoFirstTFTV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A null or empty first link makes the label tap do nothing.
                                    // Otherwise VideoActivity gets the link and a source code.
                                    if (video.getVideo_links().get(0).getLink() != null && !video.getVideo_links().get(0).getLink().isEmpty()) {
                                        Log.i("videoPath", video.getVideo_links().get(0).getLink());
                                        Intent intent = new Intent(getContext(), VideoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("videoPath", video.getVideo_links().get(0).getLink());
                                        // 0: youtube, 1: vimeo, 2: other
                                        if (video.getVideo_links().get(0).getLink().contains("youtube")) {
                                            bundle.putInt("videoSource", 0);
                                        } else if (video.getVideo_links().get(0).getLink().contains("vimeo")) {
                                            bundle.putInt("videoSource", 1);
                                        } else {
                                            bundle.putInt("videoSource", 2);
                                        }
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                            // The second card is shown only when a second link exists and is
                            // non-empty. Otherwise the card is hidden and the banner opens the
                            // first link directly.
                            if (video.getVideo_links().size() > 1
                                    && video.getVideo_links().get(1).getLink() != null && !video.getVideo_links().get(1).getLink().isEmpty()) {
                                    videoViewHolder.mVideoSecondCV.setVisibility(View.VISIBLE);
                                    videoViewHolder.mVideoSecondTFTV.setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(1).getCategoryItemId())));
                                    videoViewHolder.mVideoSecondTFTV.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), VideoActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("videoPath", video.getVideo_links().get(1).getLink());
                                            // The guard above has already checked this link for
                                            // null and empty, so contains runs on real text and
                                            // uses the same 0, 1, 2 source codes as the first
                                            // label.
                                            if (video.getVideo_links().get(1).getLink().contains("youtube")) {
                                                bundle.putInt("videoSource", 0);
                                            } else if (video.getVideo_links().get(1).getLink().contains("vimeo")) {
                                                bundle.putInt("videoSource", 1);
                                            } else {
                                                bundle.putInt("videoSource", 2);
                                            }
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    // With two usable links, the banner opens the chooser dialog.
                                    // Its labels and container clicks are reset on every tap, and
                                    // each container starts an ACTION_VIEW intent for its link and
                                    // then dismisses the dialog.
                                    videoViewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((TextView) dialog.findViewById(R.id.first_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(0).getCategoryItemId())));
                                            ((TextView) dialog.findViewById(R.id.second_video_textview)).setText(getString(R.string.video_source_title, Converter.VideoCategoryTitle(mVideoCategoryList, video.getVideo_links().get(1).getCategoryItemId())));
                                            dialog.findViewById(R.id.first_video_container).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(0).getLink() + ""));
                                                    startActivity(videoIntent);
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.findViewById(R.id.second_video_container).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(1).getLink() + ""));
                                                    startActivity(videoIntent);
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                } else {
                                    // With one usable link, the banner hands the first link to
                                    // whatever app handles ACTION_VIEW, bypassing VideoActivity.
                                    videoViewHolder.mBannerIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideo_links().get(0).getLink() + ""));
                                            startActivity(videoIntent);
                                        }
                                    });
                                    videoViewHolder.mVideoSecondCV.setVisibility(View.GONE);
                                }
                        }
                    }
                }
            } else if (mCategoryType == 1) {
                if (mList != null) {
                    MagazineViewHolder magazineViewHolder = (MagazineViewHolder) holder;
                    final Magazine magazine = (Magazine) mList.get(position);
                    // Magazine and book thumbnails are loaded at a third of the width minus 24,
                    // e.g. 336 for 1080.
                    BibleImageFile.loadBitmapW(getContext(), magazine.getThumbnailUrl(), magazineViewHolder.mBannerIv, Converter.WindowWidth(getActivity())/3 - 24);
                    magazineViewHolder.mMagazineTitleTFTV.setText(magazine.getTitle(Locale.getDefault()));
                    magazineViewHolder.mMagazineContentTFTV.setText(magazine.getDesc(Locale.getDefault()));
                    // A row that has not been downloaded shows the download button and hides the
                    // read button. A downloaded row does the reverse and opens the reader on tap.
                    if (!magazine.isDownloaded()) {
                        magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                        magazineViewHolder.mReadVg.setVisibility(View.GONE);
                        magazineViewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click is ignored once the fragment is detached. Otherwise
                                // the host is cast to MagazineActivity for the HUD and for
                                // recording the download.
                                if (getActivity() != null) {
                                    ((MagazineActivity) getActivity()).hideDecorView();
                                    // The pie HUD shows the percentages published by the task
                                    // below. It is dismissed when the task finishes or when a
                                    // progress value is out of range.
                                    final KProgressHUD kProgressHUD = ((MagazineActivity) getActivity())
                                            .showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                                    new AsyncTask<Void, Integer, Boolean>() {
                                        @Override
                                        protected Boolean doInBackground(Void... params) {
                                            URL url;
                                            InputStream inputStream;
                                            FileOutputStream fileOutputStream;
                                            try {
                                                // This name must match the one later passed to
                                                // onRead, which repeats the same prefix and id.
                                                final String fileName = "bible_magazine_pdf_" + magazine.getId();
                                                File file = new File(fileName);
                                                // When a File of this name exists, the download is
                                                // skipped and the task still returns true, so the
                                                // item is then marked as downloaded.
                                                if (file.exists()) {
                                                    Log.w("file exists", fileName);
                                                } else {
                                                    // Mode 1 is MODE_WORLD_READABLE, which API 24 and
                                                    // later reject with a SecurityException. Those
                                                    // versions use 0, MODE_PRIVATE.
                                                    if (Build.VERSION.SDK_INT < 24) {
                                                        // world readable
                                                        fileOutputStream = getActivity().openFileOutput(fileName, 1);
                                                    } else {
                                                        fileOutputStream = getActivity().openFileOutput(fileName, 0);
                                                    }
                                                    // pdfUrl is relative and is resolved against
                                                    // BibleApi.BASE_URL.
                                                    url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
                                                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                                                    urlConnection.setRequestMethod("GET");
                                                    urlConnection.setDoOutput(false);
                                                    urlConnection.connect();
                                                    // getContentLength returns -1 when the server sends
                                                    // no length. Every progress value is then negative,
                                                    // and onProgressUpdate dismisses the HUD on the
                                                    // first chunk.
                                                    double fileLength = (double) urlConnection.getContentLength();
                                                    inputStream = urlConnection.getInputStream();
                                                    byte[] buffer = new byte[1024];
                                                    int bufferLength = 0; //used to store a temporary size of the buffer
                                                    double total = 0;
                                                    // Copies 1024-byte chunks until read returns -1 at
                                                    // the end of the stream. After each chunk it
                                                    // publishes a percentage rounded up, e.g. 1024 of
                                                    // 3000 bytes gives ceil(34.13) = 35.
                                                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                                                        total += bufferLength;
                                                        fileOutputStream.write(buffer, 0, bufferLength);
                                                        // publishing the progress in percent
                                                        publishProgress((int) Math.ceil((total * 100) / fileLength));
                                                    }
                                                    fileOutputStream.close();
                                                }

                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                                return false;
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                return false;
                                            }
                                            return true;
                                        }
                                        @Override
                                        protected void onProgressUpdate(final Integer... values) {
                                            super.onProgressUpdate(values);
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Values from 0 to 100 move the pie. Anything else,
                                                    // such as the negatives from an unknown length,
                                                    // closes it.
                                                    if (values[0] >= 0 && values[0] <= 100) {
                                                        kProgressHUD.setProgress(values[0]);
                                                    } else {
                                                        kProgressHUD.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                        @Override
                                        public void onPreExecute() {
                                        }
                                        @Override
                                        public void onPostExecute(Boolean result) {
                                            // success means finish downloading file
                                            if (result) {
                                                kProgressHUD.dismiss();
                                                // mark the magazine as downloaded; update the item when that succeeds
                                                if (getActivity() != null && ((MagazineActivity) getActivity()).addMagazineDownloaded(magazine.getId())) {
                                                    magazine.setIsDownloaded(true);
                                                    if (getActivity() != null) {
                                                        ((MagazineActivity) getActivity()).hideDecorView();
                                                        // A count of -1 is skipped. Any other count
                                                        // refreshes the host's menu alert and is stored in
                                                        // shared preferences under the update-count key.
                                                        int count = ((MagazineActivity) getActivity()).getDownloadableMagazineCount();
                                                        if (count != -1) {
                                                            ((MagazineActivity) getActivity()).refreshMenuAlert(count);
                                                            new BibleSharedPreferences(getActivity()).setPreferenceIntValue("com.bible.android.storage.UPDATE_COUNT", count);
                                                        }
                                                    }
                                                    // The captured holder is updated directly, without
                                                    // notifying the adapter, and its container now opens
                                                    // the reader with the same file name that was
                                                    // written.
                                                    magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                                                    magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                                                    magazineViewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            mOnMagazineReadClickListener.onRead("bible_magazine_pdf_" + magazine.getId(), magazine.getId(), magazine.getPdfUrl(), magazine.getTitle(Locale.getDefault()));
                                                        }
                                                    });
                                                }
                                            } else {
                                                // A failed download leaves the item not downloaded,
                                                // closes the HUD and shows the download button again.
                                                kProgressHUD.dismiss();
                                                magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }.execute();
                                }
                            }
                        });
                    } else {
                        // Already downloaded: read mode only. The container tap passes the local
                        // file name, id, relative path and localized title to the listener.
                        magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                        magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                        magazineViewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnMagazineReadClickListener.onRead("bible_magazine_pdf_" + magazine.getId(), magazine.getId(), magazine.getPdfUrl(), magazine.getTitle(Locale.getDefault()));
                            }
                        });
                    }
                }
            } else {
                // Any kind other than 0 and 1 lands here. It casts items to EgwBook and, on
                // download, the host to EgwBookActivity.
                MagazineViewHolder magazineViewHolder = (MagazineViewHolder) holder;
                final EgwBook magazine = (EgwBook) mList.get(position);
                BibleImageFile.loadBitmapW(getContext(), magazine.getThumbnailUrl(), magazineViewHolder.mBannerIv, Converter.WindowWidth(getActivity())/3 - 24);
                magazineViewHolder.mMagazineTitleTFTV.setText(magazine.getTitle(Locale.getDefault()));
                magazineViewHolder.mMagazineContentTFTV.setText(magazine.getDesc(Locale.getDefault()));
                // Only book rows fill the English title and author views of the shared magazine
                // layout. The author is prefixed with the egw_author_title string.
                magazineViewHolder.mMagazineTitleEnTFTV.setText(magazine.getTitleEn());
                magazineViewHolder.mMagazineAuthorTFTV.setText(getContext().getString(R.string.egw_author_title) + magazine.getAuthor());
                if (!magazine.isDownloaded()) {
                    magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                    magazineViewHolder.mReadVg.setVisibility(View.GONE);
                    magazineViewHolder.mDownloadVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                ((EgwBookActivity) getActivity()).hideDecorView();
                                final KProgressHUD kProgressHUD = ((EgwBookActivity) getActivity())
                                        .showKProgressHub(KProgressHUD.Style.PIE_DETERMINATE).show();
                                new AsyncTask<Void, Integer, Boolean>() {
                                    @Override
                                    protected Boolean doInBackground(Void... params) {
                                        URL url = null;
                                        InputStream inputStream;
                                        FileOutputStream fileOutputStream = null;
                                        try {
                                            // Book files use the prefix bible_egw_pdf with no
                                            // separator before the id. Every onRead call for books
                                            // repeats that exact prefix, so the names stay in
                                            // step.
                                            final String fileName = "bible_egw_pdf" + magazine.getId();
                                            File file = new File(fileName);
                                            if (file.exists()) {
                                                Log.w("file exists", fileName);
                                            } else {
                                                // Makes the same mode choice as the magazine
                                                // download: world-readable before API 24, private
                                                // from 24 onward.
                                                if (Build.VERSION.SDK_INT < 24) {
                                                    // world readable
                                                    fileOutputStream = getActivity().openFileOutput(fileName, 1);
                                                } else {
                                                    fileOutputStream = getActivity().openFileOutput(fileName, 0);
                                                }
                                                url = new URL(BibleApi.BASE_URL + magazine.getPdfUrl());
                                                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                                                urlConnection.setRequestMethod("GET");
                                                urlConnection.setDoOutput(false);
                                                urlConnection.connect();
                                                // An unknown length again gives negative progress
                                                // values, which close the HUD early while the copy
                                                // continues.
                                                double fileLength = (double) urlConnection.getContentLength();
                                                inputStream = urlConnection.getInputStream();
                                                byte[] buffer = new byte[1024];
                                                int bufferLength = 0; //used to store a temporary size of the buffer
                                                double total = 0;
                                                while ((bufferLength = inputStream.read(buffer)) > 0) {
                                                    total += bufferLength;
                                                    fileOutputStream.write(buffer, 0, bufferLength);
                                                    // publishing the progress in percent
                                                    publishProgress((int) Math.ceil((total * 100) / fileLength));
                                                }
                                                fileOutputStream.close();
                                            }

                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            return false;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            return false;
                                        }
                                        return true;
                                    }
                                    @Override
                                    protected void onProgressUpdate(final Integer... values) {
                                        super.onProgressUpdate(values);
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Uses the same range rule as the magazine HUD: 0 to
                                                // 100 updates the pie, and any other value dismisses
                                                // it.
                                                if (values[0] >= 0 && values[0] <= 100) {
                                                    kProgressHUD.setProgress(values[0]);
                                                } else {
                                                    kProgressHUD.dismiss();
                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onPreExecute() {
                                    }
                                    @Override
                                    public void onPostExecute(Boolean result) {
                                        // success means finish downloading file
                                        if (result) {
                                            kProgressHUD.dismiss();
                                            // mark the book as downloaded; update the item when that succeeds
                                            if (getActivity() != null && ((EgwBookActivity) getActivity()).addMagazineDownloaded(magazine.getId())) {
                                                magazine.setIsDownloaded(true);
                                                magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                                                magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                                                magazineViewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mOnMagazineReadClickListener.onRead("bible_egw_pdf" + magazine.getId(), magazine.getId(), magazine.getPdfUrl(), magazine.getTitle(Locale.getDefault()));
                                                    }
                                                });
                                            }
                                        } else {
                                            kProgressHUD.dismiss();
                                            magazineViewHolder.mDownloadVg.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }.execute();
                            }
                        }
                    });
                } else {
                    // Already downloaded: read mode, with the same book file name used by the
                    // download above.
                    magazineViewHolder.mDownloadVg.setVisibility(View.GONE);
                    magazineViewHolder.mReadVg.setVisibility(View.VISIBLE);
                    magazineViewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnMagazineReadClickListener.onRead("bible_egw_pdf" + magazine.getId(), magazine.getId(), magazine.getPdfUrl(), magazine.getTitle(Locale.getDefault()));
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows, so the fragment can be displayed before setList is
            // called.
            return mList == null ? 0 : mList.size();
        }

        /**
         * Shared by Magazine and EgwBook rows. The English title and author views are filled only
         * for EgwBook items.
         */
        class MagazineViewHolder extends RecyclerView.ViewHolder {
            ViewGroup mDownloadVg;
            ViewGroup mReadVg;
            ViewGroup mSpinning;
            ImageView mBannerIv;
            ViewGroup mContainerVg;
            TypeFaceTextView mMagazineTitleTFTV;
            TypeFaceTextView mMagazineTitleEnTFTV;
            TypeFaceTextView mMagazineAuthorTFTV;
            TypeFaceTextView mMagazineContentTFTV;

            public MagazineViewHolder(View itemView) {
                super(itemView);
                mBannerIv = (ImageView) itemView.findViewById(R.id.magazine_image_iv);
                mDownloadVg = (ViewGroup) itemView.findViewById(R.id.magazine_download_fl);
                mReadVg = (ViewGroup) itemView.findViewById(R.id.magazine_read_fl);
                mSpinning = (ViewGroup) itemView.findViewById(R.id.magazine_spinning_fl);
                mContainerVg = (ViewGroup) itemView.findViewById(R.id.magazine_container);
                mMagazineTitleTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_title_tftv);
                mMagazineTitleEnTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_title_en_tftv);
                mMagazineAuthorTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_author_tftv);
                mMagazineContentTFTV = (TypeFaceTextView) itemView.findViewById(R.id.magazine_content_tftv);
            }
        }

        /**
         * mVideoSecondCV wraps the second link's label. It is made visible or gone depending on
         * whether a usable second link exists.
         */
        class VideoViewHolder extends RecyclerView.ViewHolder {
            ImageView mBannerIv;
            TypeFaceTextView mVideoTitleTFTV;
            TypeFaceTextView mVideoDescTFTV;
            TypeFaceTextView mVideoFirstTFTV;
            TypeFaceTextView mVideoSecondTFTV;
            CardView mVideoSecondCV;

            public VideoViewHolder(View itemView) {
                super(itemView);
                mBannerIv = (ImageView) itemView.findViewById(R.id.video_image_iv);
                mVideoTitleTFTV = (TypeFaceTextView) itemView.findViewById(R.id.video_title_tftv);
                mVideoDescTFTV = (TypeFaceTextView) itemView.findViewById(R.id.video_desc_tftv);
                mVideoFirstTFTV = (TypeFaceTextView) itemView.findViewById(R.id.video_first_tftv);
                mVideoSecondTFTV = (TypeFaceTextView) itemView.findViewById(R.id.video_second_tftv);
                mVideoSecondCV = (CardView) itemView.findViewById(R.id.video_second_cardview);
            }
        }

        /**
         * Keeps the row in the list: it clears the item's downloaded flag, reports the id through
         * onRemove and rebinds the row. The row then shows the download button again, and
         * getSwipeDirs stops it from being swiped. Video lists are ignored.
         */
        private void removeItem(final int position) {
            if (mCategoryType != 0) {
                int pdfId = mCategoryType == 1 ? ((Magazine) mList.get(position)).getId() : ((EgwBook) mList.get(position)).getId();
                if (mCategoryType == 1) {
                    ((Magazine) mList.get(position)).setIsDownloaded(false);
                } else {
                    ((EgwBook) mList.get(position)).setIsDownloaded(false);
                }
                if (mOnMagazineReadClickListener != null) {
                    mOnMagazineReadClickListener.onRemove(pdfId);
                }
                // Rebinding reads the cleared flag, so onBindViewHolder puts the row back into
                // download mode.
                notifyItemChanged(position);
            }
        }
    }
}
