/*
 * Launches the app's entry activity under Robolectric with native graphics. It polls until the
 * description of the visible screen stops changing, prints that description and writes a PNG of
 * the window on top. launch drives the AppRunner loop and calls describe after every 100 ms step
 * to detect when the screen has settled. save renders whichever root is on top, preferring a
 * showing dialog over the top activity.
 */
package com.branevo.extrefastvpn;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The README's start command: starts the stand-in servers, launches the app's LAUNCHER activity,
 * lets it settle and prints what is shown (and saves target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The runner is AutoCloseable, so try-with-resources closes it when the block ends,
        // including when a wait or the screenshot throws.
        try (AppRunner runner = new AppRunner(true)) {
            runner.launch();
            String last = "";
            long quietSince = System.currentTimeMillis();
            // settled: the same screen for three seconds (at most thirty in all)
            for (int i = 0; i < 300 && System.currentTimeMillis() - quietSince < 3000; i++) {
                // The condition is never true, so each call runs to its 100 ms limit and gives the
                // app time to change before the screen is sampled.
                runner.runUntil(() -> false, 100);
                String now = describe(runner);
                // Whole descriptions are compared, so even a changed text inside the same activity
                // restarts the three-second quiet window.
                if (!now.equals(last)) {
                    last = now;
                    quietSince = System.currentTimeMillis();
                }
            }
            System.out.println(last);
            // A dialog has its own window, so a showing dialog's decor view is captured instead of
            // the activity behind it.
            View root = AppRunner.shownDialog() != null
                    ? AppRunner.shownDialog().getWindow().getDecorView()
                    : runner.top().getWindow().getDecorView();
            save(root, new File("target/screen.png"));
        }
    }

    /**
     * Builds a multi-line snapshot from the top activity's simple class name, its window texts and
     * any showing dialog's texts. launch uses it as the equality key for settling.
     */
    static String describe(AppRunner runner) {
        Activity top = runner.top();
        Dialog dialog = AppRunner.shownDialog();
        StringBuilder sb = new StringBuilder("Shown: " + (top == null ? "nothing" : top.getClass().getSimpleName()));
        if (top != null) {
            sb.append("\nTexts: ").append(AppRunner.texts(top.getWindow().getDecorView(), new ArrayList<>()));
        }
        if (dialog != null) {
            sb.append("\nDialog texts: ").append(AppRunner.texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        return sb.toString();
    }

    static void save(View root, File file) throws Exception {
        // A zero-width root has not been laid out, and Bitmap.createBitmap rejects zero
        // dimensions, so the screenshot is skipped without an error.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class-level NATIVE graphics mode is what makes this draw produce real pixels in the
        // bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
