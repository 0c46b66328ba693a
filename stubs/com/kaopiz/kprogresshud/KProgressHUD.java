// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry serves: a progress dialog
// with a label, a spinner or a progress bar, and a progress value. It closes itself once the
// progress reaches its maximum.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * SPIN_INDETERMINATE shows a spinner; PIE_DETERMINATE shows the progress value.
     */
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE
    }

    private final Dialog mDialog;
    private final ProgressBar mSpinner;
    private final ProgressBar mProgressBar;
    private final TextView mLabel;
    private int mMaxProgress = 100;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xCC000000);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        mSpinner = new ProgressBar(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(mMaxProgress);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setVisibility(View.GONE);
        layout.addView(mSpinner);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(padding * 6, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(mLabel);
        mDialog.setContentView(layout);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    /**
     * Builds a HUD for the given (activity) context; it shows nothing until show() is called.
     */
    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mSpinner.setVisibility(style == Style.SPIN_INDETERMINATE ? View.VISIBLE : View.GONE);
        // PIE_DETERMINATE shows a flat horizontal bar here, not the library's round pie.
        mProgressBar.setVisibility(style == Style.PIE_DETERMINATE ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        mProgressBar.setMax(maxProgress);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD show() {
        mDialog.show();
        return this;
    }

    /**
     * Moves the progress bar; a value at or above the maximum closes the HUD.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        if (progress >= mMaxProgress) {
            dismiss();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
