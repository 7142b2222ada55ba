/*
 * A spinner built on ProgressBar. It reads its color and style from the view's attributes, falling
 * back to the theme's SpinKitViewStyle attribute, then sets itself indeterminate and tints the
 * indeterminate drawable with that color.
 */
package com.branevo.extrefastvpn.views.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.branevo.extrefastvpn.R;

// A plain spinner: an indeterminate ProgressBar tinted with SpinKit_Color.
public class SpinKitView extends ProgressBar {
    public final int color;
    /** SpinKit_Style as declared (enum value); every style draws the same spinner. */
    public final int style;

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinKitView, R.attr.SpinKitViewStyle, 0);
        // Falls back to white when no color is given.
        color = a.getColor(R.styleable.SpinKitView_SpinKit_Color, Color.WHITE);
        style = a.getInt(R.styleable.SpinKitView_SpinKit_Style, 0);
        a.recycle();
        setIndeterminate(true);
        // A single-color list, so the tint is the same in every view state.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
