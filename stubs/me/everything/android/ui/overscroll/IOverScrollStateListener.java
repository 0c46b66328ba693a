// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// told each time the over-scroll state changes.
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
