/*
 * Dialog that opens with BibleDialogTheme unless another theme is given, and keeps its activity so
 * a BaseActivity host can be asked to hide its decor view. onStart calls hideDecorView, an empty
 * hook here.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;

public class BibleDialog extends Dialog {
    private Activity mActivity;

    public BibleDialog(Activity activity) {
        super(activity, R.style.BibleDialogTheme);
        mActivity = activity;
    }

    public BibleDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        mActivity = activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideDecorView();
    }

    public void hideDecorView() {
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        // The host's decor view is hidden when the cancel listener is registered, not when the
        // dialog is cancelled.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideDecorView();
        }
    }
}
