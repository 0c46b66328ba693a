// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// lets a vertical list be dragged past either end, then bounces it back, telling the listeners
// the state and the offset.
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {

    /** Finger travel per pixel of offset: the view moves half as far as the finger. */
    private static final float DRAG_RATIO = 2f;
    private static final long BOUNCE_BACK_DURATION = 300;

    private final RecyclerViewOverScrollDecorAdapter mAdapter;
    private IOverScrollStateListener mStateListener;
    private IOverScrollUpdateListener mUpdateListener;
    private int mState = IOverScrollState.STATE_IDLE;
    private float mOffset;
    // NaN until the current gesture has given a first position.
    private float mLastY = Float.NaN;
    private ValueAnimator mBounceBack;

    /**
     * Takes over the view's touch listener, and turns off the view's own edge glow.
     */
    public VerticalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter adapter) {
        mAdapter = adapter;
        adapter.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.getView().setOnTouchListener(this);
    }

    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        mStateListener = listener;
    }

    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        mUpdateListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates, since the view itself moves while it is dragged.
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch finishes a running bounce-back at once.
                if (mBounceBack != null) {
                    mBounceBack.end();
                }
                mLastY = y;
                return false;

            case MotionEvent.ACTION_MOVE:
                if (Float.isNaN(mLastY)) {
                    mLastY = y;
                    return false;
                }
                float dy = y - mLastY;
                mLastY = y;
                if (mState == IOverScrollState.STATE_IDLE) {
                    if (dy > 0 && mAdapter.isInAbsoluteStart()) {
                        setState(IOverScrollState.STATE_DRAG_START_SIDE);
                    } else if (dy < 0 && mAdapter.isInAbsoluteEnd()) {
                        setState(IOverScrollState.STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                mOffset += dy / DRAG_RATIO;
                // Dragging back over the edge hands the gesture back to the list.
                boolean back = mState == IOverScrollState.STATE_DRAG_START_SIDE ? mOffset <= 0 : mOffset >= 0;
                if (back) {
                    moveTo(0);
                    setState(IOverScrollState.STATE_IDLE);
                    return false;
                }
                moveTo(mOffset);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = Float.NaN;
                if (mState == IOverScrollState.STATE_DRAG_START_SIDE || mState == IOverScrollState.STATE_DRAG_END_SIDE) {
                    // The list saw none of the drag, so it gets a cancel to end its own gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                    bounceBack();
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Reports the bounce-back state, then the offset the finger left, then animates the offset
     * back to 0 and goes idle.
     */
    private void bounceBack() {
        setState(IOverScrollState.STATE_BOUNCE_BACK);
        moveTo(mOffset);
        mBounceBack = ValueAnimator.ofFloat(mOffset, 0);
        mBounceBack.setDuration(BOUNCE_BACK_DURATION);
        mBounceBack.setInterpolator(new DecelerateInterpolator());
        mBounceBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mBounceBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBounceBack = null;
                moveTo(0);
                setState(IOverScrollState.STATE_IDLE);
            }
        });
        mBounceBack.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        mAdapter.getView().setTranslationY(offset);
        if (mUpdateListener != null) {
            mUpdateListener.onOverScrollUpdate(this, mState, offset);
        }
    }

    private void setState(int state) {
        int oldState = mState;
        mState = state;
        if (mStateListener != null && oldState != state) {
            mStateListener.onOverScrollStateChange(this, oldState, state);
        }
    }
}
