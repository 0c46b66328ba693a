// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// the over-scroll decorator, as handed to the listeners.
package me.everything.android.ui.overscroll;

/**
 * Empty here, unlike the library's interface, which declares the listener setters and detach.
 */
public interface IOverScrollDecor {
}
