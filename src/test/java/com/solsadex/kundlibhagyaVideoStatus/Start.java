/*
 * Drives one screen of the app under Robolectric from system properties and prints its state for a
 * person to read. start mounts storage and builds the activity with the chosen extras. It waits
 * for the thumbnail when one was given, prints, then taps each listed view, waits after each tap
 * and prints again. settle is the shared wait: it advances the main looper in small steps while a
 * download thread is alive, so callbacks posted from other threads get run. VideoStatusTest reuses
 * mount, settle and adsShown.
 */
package com.solsadex.kundlibhagyaVideoStatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The start: Robolectric is the host. Mounts external storage at -Dstorage, starts the screen named
 * by -Dscreen with the extras -Dmessage1, -Dmessage2 and -Dmessagethub, prints what it shows, taps
 * the views whose ids -Dtap lists, waits for what they started and prints it again. Run by the
 * README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Kept across both print calls: getNextStartedActivity hands each intent out once, so the
     * second print lists the first print's intents plus any new ones.
     */
    final List<String> started = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Without -Dstorage the folder is target/storage under the working directory, made
        // absolute so the shadow gets a full path.
        File storage = new File(System.getProperty("storage", "target/storage")).getAbsoluteFile();
        mount(storage);
        // Any other value, or none, opens second.
        Class<? extends Activity> screen =
                "Downloadedvideo".equals(System.getProperty("screen")) ? Downloadedvideo.class : second.class;
        Intent intent = new Intent();
        for (String extra : new String[] {"message1", "message2", "messagethub"}) {
            // An extra is only put when its property is set, so a missing property leaves the
            // extra out of the intent rather than putting a null.
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        // setup() runs the activity through create, start and resume, so the screen's views and
        // its startup work exist before anything is read.
        final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        final ImageView thumbnail = ((JZVideoPlayerStandard) activity.findViewById(R.id.videoplayer)).thumbImageView;
        // With no thumbnail URL the wait is 0 ms, and settle's do-while still runs one pass, so
        // main-thread tasks already posted get run once.
        settle(System.getProperty("messagethub") == null ? 0 : 5000, () -> thumbnail.getDrawable() != null);
        print(activity, "before the taps");
        String taps = System.getProperty("tap", "");
        // An empty -Dtap splits to a single empty string, and blank entries such as the middle of
        // "doun,,shar" are skipped by the check below.
        for (String tap : taps.split(",")) {
            if (!tap.trim().isEmpty()) {
                // Each name is looked up as an id resource of the app's package, so "doun" reaches
                // R.id.doun.
                View view = activity.findViewById(activity.getResources().getIdentifier(tap.trim(), "id", activity.getPackageName()));
                // checkedPerformClick throws when the view is not visible or not enabled, so a tap
                // on a hidden button fails the run instead of passing silently.
                shadowOf(view).checkedPerformClick();
                // The condition is always true, so this returns as soon as no download thread is
                // alive, or after 20 s.
                settle(20000, () -> true);
            }
        }
        // The second print only happens when -Dtap named something.
        if (!taps.trim().isEmpty()) {
            print(activity, "after tapping " + taps);
        }
    }

    /** External storage as a device has it: mounted, in a folder that outlives the run. */
    static void mount(File storage) {
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs the main thread until no download is running and done holds, or maxMillis have passed.
     */
    static void settle(long maxMillis, Callable<Boolean> done) throws Exception {
        // A maxMillis of 0 puts end at now, yet the do-while below still makes one pass.
        long end = System.currentTimeMillis() + maxMillis;
        do {
            // A download that ended before this idle has posted all its callbacks.
            boolean downloading = downloading();
            // Runs the tasks due on the paused main looper within 10 ms of its clock, which
            // include the progress, completion and ad callbacks that other threads posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (!downloading && done.call()) {
                return;
            }
            // The looper's clock does not move real time, so this real sleep gives the download
            // thread time to read and post more.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    static boolean downloading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The downloader names its threads "download " plus the request's tag, so this finds a
            // download by name while it runs.
            if (thread.getName().startsWith("download ") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    void print(Activity activity, String when) {
        System.out.println("-- " + activity.getClass().getSimpleName() + ", " + when);
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) activity.findViewById(R.id.videoplayer);
        TextView progress = (TextView) activity.findViewById(R.id.text11);
        ImageView downloadButton = (ImageView) activity.findViewById(R.id.doun);
        // The resource id the drawable was made from is printed below by its entry name, such as
        // download or done.
        int downloadImage = shadowOf(downloadButton.getDrawable()).getCreatedFromResId();
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.text1)).getText());
        System.out.println("player: " + player.getCurrentUrl());
        System.out.println("thumbnail: " + (player.thumbImageView.getDrawable() == null ? "none" : "loaded"));
        System.out.println("download button: " + activity.getResources().getResourceEntryName(downloadImage));
        System.out.println("progress: " + progress.getText() + (progress.getVisibility() == View.VISIBLE ? " (visible)" : " (gone)"));
        System.out.println("native ad: " + ((android.view.ViewGroup) activity.findViewById(R.id.native1)).getChildCount() + " view(s)");
        List<String> saved = new ArrayList<>();
        // listFiles gives null when the app_name folder does not exist yet, which prints as
        // nothing.
        File[] files = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        for (File file : files == null ? new File[0] : files) {
            saved.add(file.getName() + " (" + file.length() + " bytes)");
        }
        System.out.println("saved: " + (saved.isEmpty() ? "nothing" : String.join(", ", saved)));
        // Drains every started intent; a chooser is unwrapped through EXTRA_INTENT to show the
        // share action, type, target package, stream and text.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            started.add(inner == null ? next.toString() : "chooser for " + inner.getAction() + " " + inner.getType()
                    + " package=" + inner.getPackage() + " stream=" + inner.<Uri>getParcelableExtra(Intent.EXTRA_STREAM)
                    + " text=\"" + inner.getStringExtra(Intent.EXTRA_TEXT) + "\"");
        }
        System.out.println("started: " + (started.isEmpty() ? "nothing" : String.join("; ", started)));
        // The toast is the latest one shown in the whole run, not only since the last tap.
        System.out.println("toast: " + (ShadowToast.getTextOfLatestToast() == null ? "none" : ShadowToast.getTextOfLatestToast()));
        List<String> ads = adsShown();
        System.out.println("ad shown: " + (ads.isEmpty() ? "none" : String.join("; ", ads)));
    }

    /** The interstitials that the ad stand-ins logged as shown. */
    static List<String> adsShown() {
        List<String> shown = new ArrayList<>();
        // The interstitial classes' show methods log under AdStandIn, so the messages come back in
        // the order the ads were shown.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) {
            shown.add(item.msg);
        }
        return shown;
    }
}
