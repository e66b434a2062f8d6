/*
 * Runs the app's jobs through both screens against a local HttpServer that serves a fixed random
 * video and a thumbnail PNG, with external storage under target/test-storage. setUp starts the
 * server, empties the app's folder and mounts storage. tearDown stops the server and resets the
 * Facebook no-fill switch, so no state passes from one test to the next. The open, tap and
 * sharedVideo helpers build a screen, click a view and wait for downloads, then check the share
 * intent that a screen started. Waiting and the shown-ad log come from Start.
 */
package com.solsadex.kundlibhagyaVideoStatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

/** The app's jobs, through both screens as Robolectric starts them, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {
    /**
     * Absolute and kept across tests; setUp clears only its VideoStatus folder.
     */
    static final File STORAGE = new File("target/test-storage").getAbsoluteFile();
    /**
     * 100000 bytes, more than the downloader's 8192-byte buffer, so a download takes at least 13
     * reads and posts several progress callbacks.
     */
    final byte[] video = new byte[100000];
    HttpServer server;
    String base;
    File saved;

    @Before
    public void setUp() throws Exception {
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(video);
        // A real PNG from the app's resources, so the screen's image loader can decode it into a
        // drawable.
        final byte[] thumbnail = Files.readAllBytes(new File("src/main/res/drawable/share.png").toPath());
        // Port 0 lets the system pick a free port; base is built from the port it actually got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getPath gives the decoded path, so a request for /my%20clip.mp4 matches "/my
            // clip.mp4"; every other path gets 404.
            byte[] body = path.equals("/my clip.mp4") ? video : path.equals("/thumb.png") ? thumbnail : null;
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Files left by an earlier test or run are removed so that exists() checks only see this
        // test's download.
        File[] left = new File(STORAGE, "VideoStatus").listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        Start.mount(STORAGE);
        // The tests pass the title clip and expect a saved video to land under this name.
        saved = new File(STORAGE, "VideoStatus/clip.MP4");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // noFill is static, so a test that sets it would otherwise make every later Facebook load
        // answer no ad.
        com.facebook.ads.Ad.noFill = false;
    }

    Activity open(Class<? extends Activity> screen, String message1, String message2) {
        // Every screen gets the served thumbnail, so the image load reaches the local server.
        Intent intent = new Intent().putExtra("message1", message1).putExtra("message2", message2)
                .putExtra("messagethub", base + "thumb.png");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    void saveVideo() throws Exception {
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), video);
    }

    void tap(Activity activity, int id) throws Exception {
        shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        // A tap can start a download on another thread; this waits up to 20 s for it and its
        // posted callbacks.
        Start.settle(20000, () -> true);
    }

    int image(Activity activity, int id) {
        // The drawable's source resource id, compared below with R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    JZVideoPlayerStandard player(Activity activity) {
        return (JZVideoPlayerStandard) activity.findViewById(R.id.videoplayer);
    }

    /** Checks the chooser that the screen started, and returns its inner intent. */
    Intent sharedVideo(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/MP4", share.getType());
        // The share text has to end with the app's own package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.solsadex.kundlibhagyaVideoStatus"));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI rather than a file path, so the receiving app reads the video through the
        // provider.
        assertEquals("content", stream.getScheme());
        // The provider resolves the URI to the saved file: its name and its size.
        try (Cursor file = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("clip.MP4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        return share;
    }

    @Test
    public void watchOnlineVideo() throws Exception {
        // The URL contains a space, which shows how the screen encodes it.
        final Activity activity = open(second.class, base + "my clip.mp4", "clip");
        Start.settle(5000, () -> player(activity).thumbImageView.getDrawable() != null);

        assertEquals("clip", ((TextView) activity.findViewById(R.id.text1)).getText().toString());
        // The player gets the space encoded as %20.
        assertEquals(base + "my%20clip.mp4", player(activity).getCurrentUrl());
        assertNotNull(player(activity).thumbImageView.getDrawable());
        assertEquals(R.drawable.download, image(activity, R.id.doun));

        // With storage unmounted the screen shows the error toast, yet still plays the online URL.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity unmounted = open(second.class, base + "my clip.mp4", "clip");
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(base + "my%20clip.mp4", player(unmounted).getCurrentUrl());
    }

    @Test
    public void savedVideoShowsDoneAndPlaysTheSavedCopy() throws Exception {
        saveVideo();
        Activity activity = open(second.class, base + "my clip.mp4", "clip");

        // A copy already on storage switches the button to done and makes the player use the local
        // file instead of the URL.
        assertEquals(R.drawable.done, image(activity, R.id.doun));
        assertEquals(saved.getAbsolutePath(), player(activity).getCurrentUrl());
    }

    @Test
    public void downloadVideo() throws Exception {
        Activity activity = open(second.class, base + "my clip.mp4", "clip");
        tap(activity, R.id.doun);

        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        TextView progress = (TextView) activity.findViewById(R.id.text11);
        // The final progress reads 100/100, and the progress text and seekbar are hidden once the
        // download completes.
        assertEquals("100/100", progress.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.seekbar).getVisibility());
        assertEquals(R.drawable.done, image(activity, R.id.doun));
        // With noFill false the Facebook interstitial loads, and a completed download shows it.
        assertTrue(Start.adsShown().get(0).startsWith("Facebook interstitial shown"));
    }

    @Test
    public void downloadThatAnswers404LeavesNoFile() throws Exception {
        // The server answers 404 here, so the downloader throws, deletes the file it opened and
        // reports an error.
        Activity activity = open(second.class, base + "missing.mp4", "clip");
        tap(activity, R.id.doun);

        assertFalse(saved.exists());
        // After the failure second stays open and shows no interstitial.
        assertFalse(activity.isFinishing());
        assertTrue(Start.adsShown().isEmpty());

        Activity downloaded = open(Downloadedvideo.class, base + "missing.mp4", "clip");
        tap(downloaded, R.id.doun);
        // Downloadedvideo reports the failure in a toast and puts the download button back,
        // clickable, so the user can retry.
        assertEquals("Error! Download Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.download, image(downloaded, R.id.doun));
        assertTrue(downloaded.findViewById(R.id.doun).isClickable());
    }

    @Test
    public void shareThroughTheChooser() throws Exception {
        Activity online = open(second.class, base + "my clip.mp4", "clip");
        tap(online, R.id.shar);
        assertNull(sharedVideo(online).getPackage());

        // Downloadedvideo shares the copy that its own download button saved.
        saved.delete();
        // This screen is given the URL already encoded, with %20 in place of the space.
        Activity downloaded = open(Downloadedvideo.class, base + "my%20clip.mp4", "clip");
        tap(downloaded, R.id.doun);
        tap(downloaded, R.id.shar);
        assertNull(sharedVideo(downloaded).getPackage());
    }

    @Test
    public void shareToWhatsAppFacebookAndInstagram() throws Exception {
        saveVideo();
        // Buttons and packages pair up by index.
        int[] buttons = {R.id.whatsup, R.id.face, R.id.insata};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        Activity online = open(second.class, base + "my clip.mp4", "clip");
        Activity downloaded = open(Downloadedvideo.class, saved.getAbsolutePath(), "clip");
        for (Activity activity : new Activity[] {online, downloaded}) {
            for (int i = 0; i < buttons.length; i++) {
                tap(activity, buttons[i]);
                Intent share = sharedVideo(activity);
                assertEquals(packages[i], share.getPackage());
                // The read grant lets the chosen app open the content URI.
                assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            }
        }
    }

    @Test
    public void watchSavedVideo() throws Exception {
        saveVideo();
        Activity activity = open(Downloadedvideo.class, saved.getAbsolutePath(), "clip");

        assertEquals("clip", ((TextView) activity.findViewById(R.id.text1)).getText().toString());
        assertEquals(saved.getAbsolutePath(), player(activity).getCurrentUrl());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity unmounted = open(Downloadedvideo.class, saved.getAbsolutePath(), "clip");
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        // While storage is unmounted, tapping share starts nothing.
        tap(unmounted, R.id.shar);
        assertNull(shadowOf(unmounted).getNextStartedActivity());
    }

    @Test
    public void nativeAdOnlyWithANetwork() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {second.class, Downloadedvideo.class}) {
            Activity activity = open(screen, base + "my clip.mp4", "clip");
            // With a network each screen puts one view into the native ad container.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native1)).getChildCount());
        }
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network, so a connectivity check sees none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {second.class, Downloadedvideo.class}) {
            Activity activity = open(screen, base + "my clip.mp4", "clip");
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native1)).getChildCount());
        }
    }

    @Test
    public void admobInterstitialWhenFacebookHasNoAd() throws Exception {
        // The Facebook loads now answer no ad, so the download's interstitial has to come from
        // AdMob, and only one is shown.
        com.facebook.ads.Ad.noFill = true;
        Activity activity = open(second.class, base + "my clip.mp4", "clip");
        tap(activity, R.id.doun);

        assertEquals(1, Start.adsShown().size());
        assertTrue(Start.adsShown().get(0).startsWith("AdMob interstitial shown"));
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Activity online = open(second.class, base + "my clip.mp4", "clip");
        online.onBackPressed();
        assertTrue(online.isFinishing());

        Activity downloaded = open(Downloadedvideo.class, saved.getAbsolutePath(), "clip");
        downloaded.onBackPressed();
        // Runs the main thread once so posted ad callbacks have run before counting; one
        // interstitial is logged across the two back presses.
        Start.settle(0, () -> true);
        assertTrue(downloaded.isFinishing());
        assertEquals(1, Start.adsShown().size());
    }
}
