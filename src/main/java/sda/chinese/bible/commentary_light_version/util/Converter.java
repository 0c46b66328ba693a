/*
 * Static UI helpers. They look up a video category's localized name, split strings, style ranges
 * of a SpannableStringBuilder, read the window size, and map a category id to four drawable
 * resources. The span helpers change the builder they are given and return that same builder, so
 * calls can be chained.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.VideoCategory;

public class Converter {

    public Converter() {
    }

    /**
     * Linear search by id. Returns the first match's name in the default locale, or an empty
     * string when the list is null or no id matches.
     */
    public static String VideoCategoryTitle(List<VideoCategory> categories, int cat_index) {

        if (categories != null) {
            Iterator<VideoCategory> iter = categories.iterator();

            while (iter.hasNext()) {
                VideoCategory cat = iter.next();
                if (cat_index == cat.getId()) {
                    return cat.getName(Locale.getDefault());
                }
            }
        }
        return "";
    }

    /**
     * String.split treats `SplitTag` as a regular expression, so characters such as | or . must be
     * escaped; trailing empty strings are dropped.
     */
    public static String[] StringArrayConverter(String ChainRows, String SplitTag) {

        return ChainRows.split(SplitTag);
    }

    /**
     * `start` and `end` are taken as one-based and shifted down by one. For example, start 1 and
     * end 4 become the range 0 to 3, so characters 0, 1 and 2 are coloured and underlined (end is
     * exclusive).
     */
    public static SpannableStringBuilder appendUnderlineSpanner(SpannableStringBuilder ssb, int spanColor, int start, int end) {


        ForegroundColorSpan spannertxt = new ForegroundColorSpan(spanColor);
        start--;
        end--;
        ssb.setSpan(spannertxt, start, end, 0);
        ssb.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }
    /**
     * Unlike the other range helpers, `start` and `end` are used as zero-based indices with no
     * adjustment.
     */
    public static SpannableStringBuilder appendBackgroundColor(SpannableStringBuilder ssb, int spanColor, int start, int end) {

        ssb.setSpan(new BackgroundColorSpan(spanColor), start, end, 0);

        return ssb;
    }
    /**
     * Applies a foreground colour only, with the same one-based to zero-based shift as
     * `appendUnderlineSpanner`.
     */
    public static SpannableStringBuilder appendRelativeColor(SpannableStringBuilder ssb, int color, int start, int end) {

        ForegroundColorSpan spannertxt = new ForegroundColorSpan(color);
        start--;
        end--;
        ssb.setSpan(spannertxt, start, end, 0);

        return ssb;
    }
    /**
     * Inserts `Index` at `ScriptStart`, then marks `ScriptLength` characters from there as
     * superscript, half size and red. For example, inserting "12" at 5 with length 2 styles
     * positions 5 and 6; existing text after position 5 shifts right by two.
     */
    public static SpannableStringBuilder appendSuperScriptSpanner(SpannableStringBuilder ssb, String Index, int ScriptStart, int ScriptLength) {
        ssb.insert(ScriptStart, Index);
        SuperscriptSpan superscriptSpanV = new SuperscriptSpan();
        ssb.setSpan(superscriptSpanV, ScriptStart, ScriptStart + ScriptLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(50 / 100f);
        ssb.setSpan(relativeSizeSpan, ScriptStart, ScriptStart + ScriptLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan spannertxt = new ForegroundColorSpan(0xFFFF0000);
        ssb.setSpan(spannertxt, ScriptStart, ScriptStart + ScriptLength, 0);

        return ssb;
    }

    /**
     * Both window helpers fill a new DisplayMetrics from the activity's default display and return
     * one dimension in pixels.
     */
    public static int WindowWidth(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);


        return metrics.widthPixels;
    }

    public static int WindowHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);


        return metrics.heightPixels;
    }

    /**
     * Maps a category id to four drawables, always in the order ncb, note_b, note_s, ocb. Ids are
     * paired (2 and 11, 3 and 10, 4 and 9, 5 and 8, 6 and 7), and each pair selects one of five
     * sets. Any other id gets set 1.
     */
    public static int[] CatIdxToDraRes(int Id) {
        switch (Id) {
            case 2:
            case 11:
                return new int[]{R.drawable.btn_ncb1,R.drawable.btn_note_b1,R.drawable.btn_note_s1,R.drawable.btn_ocb1};
            case 3:
            case 10:
                return new int[]{R.drawable.btn_ncb2,R.drawable.btn_note_b2,R.drawable.btn_note_s2,R.drawable.btn_ocb2};
            case 4:
            case 9:
                return new int[]{R.drawable.btn_ncb3,R.drawable.btn_note_b3,R.drawable.btn_note_s3,R.drawable.btn_ocb3};
            case 5:
            case 8:
                return new int[]{R.drawable.btn_ncb4,R.drawable.btn_note_b4,R.drawable.btn_note_s4,R.drawable.btn_ocb4};
            case 6:
            case 7:
                return new int[]{R.drawable.btn_ncb5,R.drawable.btn_note_b5,R.drawable.btn_note_s5,R.drawable.btn_ocb5};
            default:
                return new int[]{R.drawable.btn_ncb1,R.drawable.btn_note_b1,R.drawable.btn_note_s1,R.drawable.btn_ocb1};
        }
    }


}
