/*
 * Robolectric tests for several smaller screens and helpers. They cover the shortcut picker's
 * result intent, the file chooser's permission request and its cancel rule, the log window's
 * layout and up navigation, and the test activity's logging of the advertising id. They also cover
 * a Glide loader chain that fetches an image from a local HttpServer and reads its header. Each
 * test builds its activity or loader directly and inspects it through shadows; the first test
 * resets the static ProfileRepository fields it sets.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.branevo.extrefastvpn.activities.CreateShortcuts;
import com.branevo.extrefastvpn.activities.FileSelect;
import com.branevo.extrefastvpn.activities.LogWindow;
import com.branevo.extrefastvpn.activities.TestActivity;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.imageload.ImageHeaderParserUtils;
import app.imageload.StreamModelLoader;
import app.imageload.UrlLoader;
import app.vpn.ProfileEntry;
import app.vpn.ProfileRepository;

@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {

    @Test
    public void createShortcutsListsTheProfilesAndReturnsTheChosenOnesShortcut() {
        ProfileEntry profile = new ProfileEntry();
        profile.name = "Tokyo";
        // The profile must be in place while the activity is set up, because its list is already
        // built by the time the row is clicked below.
        ProfileRepository.currentProfile = profile;
        CreateShortcuts activity = Robolectric.buildActivity(CreateShortcuts.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        ProfileRepository.currentProfile = null;
        // Both static fields are cleared right after setup so no later test inherits this profile.
        ProfileRepository.instance = null;

        // Clicking the row whose text contains the profile name is what finishes the activity with
        // RESULT_OK and the shortcut extras checked below.
        shadowOf(activity.getListView()).clickFirstItemContainingText("Tokyo");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Tokyo", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // EXTRA_SHORTCUT_INTENT holds a Parcelable, hence the cast to Intent before reading its
        // action.
        assertEquals(Intent.ACTION_MAIN, ((Intent) result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getAction());
        assertNotNull(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE));
    }

    @Test
    public void fileSelectAsksForStorageAndADenialCancelsOnlyWithoutInlineSelection() {
        // The title key is used exactly as spelled. NO_INLINE_SELECTION decides whether a storage
        // denial cancels the screen.
        Intent intent = new Intent().putExtra("WINDOW_TILE", "Pick a file")
                .putExtra("com.extrefastvpn.NO_INLINE_SELECTION", true);
        FileSelect activity = Robolectric.buildActivity(FileSelect.class, intent).setup().get();
        // Setup has already requested the permission, and this request code must match the one
        // passed to onRequestPermissionsResult below.
        assertEquals(23621, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("Pick a file", activity.getTitle().toString());
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        // The selected tab is the activity's own selectionHandle, and its label repeats the window
        // title.
        assertSame(activity.selectionHandle, bar.getSelectedTab());
        assertEquals("Pick a file", bar.getSelectedTab().getText());

        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // A grant leaves the screen open. Only the later denial finishes it with RESULT_CANCELED,
        // because inline selection was turned off.
        activity.onRequestPermissionsResult(23621, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(23621, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // With inline selection the screen stays on its tab.
        FileSelect inline = Robolectric.buildActivity(FileSelect.class).setup().get();
        inline.onRequestPermissionsResult(23621, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(inline.isFinishing());
        assertSame(inline.selectionHandle, inline.getSupportActionBar().getSelectedTab());
    }

    @Test
    public void logWindowShowsItsLayoutWithHomeAsUp() {
        AppCompatActivity activity = Robolectric.buildActivity(LogWindow.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout that LogWindow sets.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        // Masking with DISPLAY_HOME_AS_UP checks that flag whatever other display options are set.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void testActivityLogsTheAdvertisingId() throws Exception {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The id is read here so the log check below compares against the same value the activity
        // should log.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        long end = System.currentTimeMillis() + 5000;
        // The message appears only later, so the log under this tag is polled every 20 ms, and the
        // assertion fails the test once five seconds pass without a match.
        while (ShadowLog.getLogsForTag("-----").stream().noneMatch(l -> l.msg.equals(id))) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void glideUrlLoaderFetchesASmallImageAndHeaderParserUtilsReadItsTypeAndOrientation() throws Exception {
        // A JPEG holding only an EXIF segment with orientation 6.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
                (byte) 0xFF, (byte) 0xD9};
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.jpg", ex -> {
            // A positive length makes HttpServer send a fixed Content-Length equal to the array
            // size instead of a chunked body.
            ex.sendResponseHeaders(200, jpeg.length);
            ex.getResponseBody().write(jpeg);
            ex.close();
        });
        server.start();
        try {
            Registry registry = new Registry();
            // The registry is new, so getModelLoaders(url) can only return loaders built from
            // these two factories.
            registry.append(GlideUrl.class, InputStream.class, new StreamModelLoader.StreamModelLoaderFactory());
            registry.append(URL.class, InputStream.class, new UrlLoader.UrlLoaderFactory());
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/a.jpg");
            @SuppressWarnings("unchecked")
            ModelLoader<URL, InputStream> loader = (ModelLoader<URL, InputStream>) (Object) registry.getModelLoaders(url).get(0);
            // The requested 10 by 10 size plays no part in the assertions; only the fetcher of the
            // returned LoadData is used.
            DataFetcher<InputStream> fetcher = loader.buildLoadData(url, 10, 10, new Options()).fetcher;
            List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
            LruArrayPool pool = new LruArrayPool();
            CompletableFuture<Object> answer = new CompletableFuture<>();
            fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
                public void onDataReady(InputStream data) {
                    // BufferedInputStream supports mark and reset, which a raw network stream may
                    // not; both header reads use this one wrapped stream.
                    InputStream in = new BufferedInputStream(data);
                    try {
                        answer.complete(ImageHeaderParserUtils.getType(parsers, in, pool) + " " + ImageHeaderParserUtils.getOrientation(parsers, in, pool));
                    } catch (Exception e) {
                        // A failure completes the future with the exception itself, so
                        // assertEquals fails by showing it rather than by waiting out the timeout.
                        answer.complete(e);
                    }
                }

                public void onLoadFailed(Exception e) {
                    answer.complete(e);
                }
            });
            // The expected text is the type, a space and the orientation: a JPEG with orientation
            // 6 gives "JPEG 6".
            assertEquals("JPEG 6", answer.get(5, TimeUnit.SECONDS));
            fetcher.cleanup();
        } finally {
            // stop(0) shuts the server down at once, whether or not the assertions passed.
            server.stop(0);
        }
    }
}
