package sda.chinese.bible.commentary_light_version.util;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the swipe-to-delete lists. A removed row fades out while the rows below slide
 * up, which is the gap the lists' decoration paints red while this animator runs. A changed row
 * gets a new holder and the old one fades out and detaches, so the swiped row, still shifted
 * left, is reset by ItemTouchHelper when the list rebinds it.
 */
public class BibleBookmarkItemAnimator extends DefaultItemAnimator {
}
