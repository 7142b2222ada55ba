/*
 * Draws justified text. On API 26 and later the constructor turns on the framework's inter-word
 * justification, which stretches every line of a paragraph except the last. onDraw covers the
 * remaining case, a text that fits on one line: it measures each word, shares the leftover width
 * equally between the gaps and draws the words itself. Any other text goes through the normal
 * TextView drawing, and so does every text when alignOnlyOneLine is false.
 */
package com.branevo.extrefastvpn.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.branevo.extrefastvpn.R;

/**
 * A TextView whose lines fill the width. Framework justification leaves the last line, so a text
 * of one line is spread word by word only when alignOnlyOneLine is set.
 */
public class AlignTextView extends AppCompatTextView {
    private final boolean alignOnlyOneLine;

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attributes are read once here and recycled right away. The flag is final, so
        // it cannot change after construction.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = a.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        a.recycle();
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // The split is on whitespace runs. An empty text gives one empty word, so the length check
        // below sends it to the normal draw.
        String[] words = getText().toString().trim().split("\\s+");
        // Fewer than two words would leave no gap, and the gap formula divides by words.length -
        // 1.
        if (!alignOnlyOneLine || layout == null || layout.getLineCount() != 1 || words.length < 2) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped on this path, so the paint is given the current text color and
        // drawable state here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float used = 0;
        for (String w : words) {
            used += paint.measureText(w);
        }
        // Example: width 300, 10 padding on each side, and words measuring 60, 80 and 70 (210 in
        // all) give gap (300 - 20 - 210) / 2 = 35. Words wider than the space make the gap
        // negative, so they overlap.
        float gap = (getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight() - used) / (words.length - 1);
        float x = getCompoundPaddingLeft();
        // Uses the baseline of the single line, shifted by the top padding, so the words sit where
        // the normal draw would place them.
        float y = getExtendedPaddingTop() + layout.getLineBaseline(0);
        for (String w : words) {
            canvas.drawText(w, x, y, paint);
            x += paint.measureText(w) + gap;
        }
    }
}
