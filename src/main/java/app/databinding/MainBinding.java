/*
 * Plain holder for the main screen's views, filled once through the constructor; every field is
 * final, so the references never change afterwards.
 */
package app.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

/** View binding for layout activity_main. */
public final class MainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final ViewPager2 viewPager;

    public MainBinding(DrawerLayout root, DrawerLayout drawer, NavigationView navigationView, ViewPager2 viewPager) {
        this.root = root;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.viewPager = viewPager;
    }
}
