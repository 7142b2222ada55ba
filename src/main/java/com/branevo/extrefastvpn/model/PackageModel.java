/*
 * Describes one app entry for selection: its name, package name, icon Drawable and a selected
 * flag. The flag starts false and changes only through setSelected.
 */
package com.branevo.extrefastvpn.model;

import android.graphics.drawable.Drawable;

public class PackageModel {

    private String appName;
    private Drawable drawable;
    /**
     * The field is named isSelected and the accessors are isSelected() and setSelected, so the
     * getter reads the field of the same name.
     */
    private boolean isSelected;
    private String pkgName;

    public String getAppName () {
        return appName;
    }

    public Drawable getDrawable () {
        return drawable;
    }

    public String getPkgName () {
        return pkgName;
    }

    public boolean isSelected () {
        return isSelected;
    }

    public void setAppName (String appName) {
        this.appName = appName;
    }

    /**
     * The Drawable is held by reference, so the same icon object is shared with the caller that
     * set it.
     */
    public void setDrawable (Drawable drawable) {
        this.drawable = drawable;
    }

    public void setPkgName (String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSelected (boolean selected) {
        isSelected = selected;
    }
}
