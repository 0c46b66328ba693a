/*
 * A text view that, when built from XML, reads a font asset path from its TypeFaceTextView
 * styleable attributes and passes it to setFont before recycling the attribute array. When it is
 * built from code with only a context, no attributes are read and setFont is never called.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import sda.chinese.bible.commentary_light_version.R;

public class TypeFaceTextView extends AppCompatTextView {
    private Context mContext;

    public TypeFaceTextView(Context context) {
        super(context);
    }

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TypeFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute in the styleable, and getString returns null when the
        // layout does not set that attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypeFaceTextView);
        String typefaceAssetPath = typedArray.getString(0);
        setFont(context, typefaceAssetPath);
        typedArray.recycle();
    }

    // 目前只保存Context, 并不应用字体
    private void setFont(Context context, String typefaceAssetPath) {
        mContext = context;
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
