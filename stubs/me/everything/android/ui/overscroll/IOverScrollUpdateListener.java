// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// told each time the over-scroll offset moves.
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    /**
     * offset is the view's shift in pixels: positive past the start edge, negative past the end.
     */
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
