// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// the states a decorator reports.
package me.everything.android.ui.overscroll;

public interface IOverScrollState {
    /** No over-scroll: the view sits at its place. */
    int STATE_IDLE = 0;
    /** The finger drags the view past its start (top) edge. */
    int STATE_DRAG_START_SIDE = 1;
    /** The finger drags the view past its end (bottom) edge. */
    int STATE_DRAG_END_SIDE = 2;
    /** The finger let go and the view is moving back to its place. */
    int STATE_BOUNCE_BACK = 3;
}
