/*
 * Plays one video named by the launching intent, saves it as videoName + ".MP4" in a folder named
 * after the app on external storage, and shares that saved file. Playback starts from the remote
 * URL and switches to the local file when that file is already in the folder. Each share button
 * shares the local file through a FileProvider URI if it exists. Otherwise it sets the action and
 * shareTarget fields and calls downloadVideo, whose completion handler reads those fields to
 * finish the share. The download button uses the same method with action 2, and each completed
 * download also requests an interstitial ad.
 */
package com.solsadex.kundlibhagyaVideoStatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class second extends AppCompatActivity {
    /**
     * Thumbnail address from the intent extra "messagethub", with spaces already replaced by %20,
     * loaded by Glide into the player's thumbnail view.
     */
    String thumbUrl;
    JZVideoPlayerStandard videoPlayer;
    ImageView downloadButton;
    /**
     * Remote video address from the intent extra "message1". After onCreate it has spaces replaced
     * by %20, and every later download call passes it to downloadVideo.
     */
    String videoUrl;
    /**
     * Folder that holds saved videos: external storage root plus "/" plus the app_name string. It
     * stays null until a check finds external storage mounted, which is why the listings test for
     * null before using it.
     */
    File saveDir;
    private String[] filePaths;
    /**
     * Starts as an empty array so that Arrays.asList(fileNames).contains(...) in the click
     * handlers works even when the folder was never listed, and reports the video as not yet
     * saved.
     */
    private String[] fileNames = new String[0];


    private File[] files;
    ProgressBar progressBar;
    /**
     * Which share to run after a download started from a share button: 1 opens the plain chooser,
     * 2 to 4 each pin the share to one app package, and the initial 0 falls to the plain chooser
     * branch.
     */
    int shareTarget = 0;
    /**
     * What onDownloadComplete does beyond the ad: 2 marks the download done, 3 marks it done and
     * then shares by shareTarget. The initial value 1 matches neither branch.
     */
    int action = 1;
    SeekBar seekBar;
    TextView progressText;
    ImageView shareButton;
    ImageView whatsappButton;
    TextView titleText;
    /**
     * Title from the intent extra "message2". It is also the base of the saved file name, so
     * "Song" is stored and looked up as "Song.MP4".
     */
    String videoName;
    AdPreferences storageHelper;

    ImageView facebookButton, instagramButton;
    /**
     * Holds the activity itself so the anonymous download listener can pass it to
     * loadFacebookInterstitial, because inside that listener "this" is the listener.
     */
    android.content.Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is shown without the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);


        storageHelper = new AdPreferences(getBaseContext());

        //GET ADS
        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            // The native ad is requested only when NetworkUtils reports a connection. Without one,
            // the native1 container keeps whatever the layout gives it.
            loadNativeAd((RelativeLayout)findViewById(R.id.native1),this);
        }

        videoPlayer = (JZVideoPlayerStandard)findViewById(R.id.videoplayer);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        shareButton = (ImageView) findViewById(R.id.shar);
        downloadButton = (ImageView) findViewById(R.id.doun);
        whatsappButton = (ImageView) findViewById(R.id.whatsup);
        instagramButton = (ImageView) findViewById(R.id.insata);
        progressText = (TextView) findViewById(R.id.text11);
        facebookButton = (ImageView) findViewById(R.id.face);
        titleText = (TextView) findViewById(R.id.text1);
        progressBar = (ProgressBar) findViewById(R.id.progreshbar);

        Intent i = this.getIntent();
        videoUrl = i.getStringExtra("message1");
        videoName = i.getStringExtra("message2");
        thumbUrl = i.getStringExtra("messagethub");
        // Only spaces are encoded, so a link such as ".../my clip.mp4" becomes ".../my%20clip.mp4"
        // while other characters pass through unchanged. The thumbnail link gets the same
        // treatment on the next line.
        videoUrl= videoUrl.replace(" ","%20");
        thumbUrl= thumbUrl.replace(" ","%20");
       titleText.setText(videoName);
        // The player is first set up with the remote URL. If the local file is found further down,
        // a second setUp replaces this source with the file path.
        videoPlayer.setUp(videoUrl,JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,videoName);
        Glide.with(this).load(thumbUrl).into(videoPlayer.thumbImageView);

        // When storage is not mounted, only the toast is shown and saveDir keeps its earlier
        // value, null on first run. The isDirectory test below then skips the listing. The result
        // of mkdirs is not checked; isDirectory is what decides.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        } else {
            File sdCardRoot = Environment.getExternalStorageDirectory();
            saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
            saveDir.mkdirs();
        }
        if (saveDir != null && saveDir.isDirectory()) {
            files = saveDir.listFiles();

            // Both arrays are rebuilt to the current listing size on each scan, so a file removed
            // since the last scan drops out of the lookup.
            filePaths = new String[files.length];
            fileNames = new String[files.length];

            for (int ii = 0; ii < files.length; ii++) {
                filePaths[ii] = files[ii].getAbsolutePath();
                fileNames[ii] = files[ii].getName();
            }
            List<String> fileList = Arrays.asList(fileNames);


            // The match is exact and case-sensitive on the file name. For videoName "Song", only
            // "Song.MP4" counts; "Song.mp4" or "Song (1).MP4" would not.
            if (fileList.contains(videoName + ".MP4")) {
                // Already downloaded: play the local copy
                downloadButton.setImageResource(R.drawable.done);
                FileProvider.getUriForFile(this,
                        "com.solsadex.kundlibhagyaVideoStatus.provider",
                        new File(saveDir, videoName + ".MP4"));
                File savedVideo = new File(saveDir, videoName + ".MP4");

                // Switching to the absolute path plays the saved copy. Making the download button
                // unclickable keeps a second copy from being fetched.
                videoPlayer.setUp(savedVideo.getAbsolutePath(),JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,videoName);
                downloadButton.setClickable(false);
            }

        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes on every tap, whether the share happens now or after a
                // download.
                shareButton.setImageResource(R.drawable.shareh);
                // The folder is rescanned on each tap instead of reusing the onCreate listing, so
                // a file saved by an earlier download in this screen is found.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                } else {
                    File sdCardRoot = Environment.getExternalStorageDirectory();
                    saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                    saveDir.mkdirs();
                }
                if (saveDir != null && saveDir.isDirectory()) {
                    files = saveDir.listFiles();

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }
                }
                List<String> fileList = Arrays.asList(fileNames);
                if (fileList.contains(videoName + ".MP4")) {
                    // getUriForFile needs the authority to match a FileProvider declared for the
                    // app, and the file to sit under one of its configured paths, or it throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(second.this,
                            "com.solsadex.kundlibhagyaVideoStatus.provider",
                            new File(saveDir, videoName + ".MP4"));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // The text extra is a promotional message ending in the store page built from
                    // this app's package name. It travels alongside the video stream.
                    share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // setType is called twice. The last call wins, so the intent goes out typed
                    // video/MP4 while still carrying both the text and the stream extras.
                    share.setType("video/MP4");
                    startActivity(Intent.createChooser(share, "Share video to.."));
                } else {
                    // Download first, then share when finished
                    action = 3;
                    shareTarget = 1;
                    downloadVideo(videoUrl);
                }
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsappButton.setImageResource(R.drawable.w);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                } else {
                    File sdCardRoot = Environment.getExternalStorageDirectory();
                    saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                    saveDir.mkdirs();
                }
                if (saveDir != null && saveDir.isDirectory()) {
                    files = saveDir.listFiles();

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }
                }
                List<String> fileList = Arrays.asList(fileNames);
                if (fileList.contains(videoName + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(second.this,
                            "com.solsadex.kundlibhagyaVideoStatus.provider",
                            new File(saveDir, videoName + ".MP4"));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/plain");
                    // setPackage limits the chooser to activities of that single package that
                    // accept ACTION_SEND with this type.
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("video/MP4");
                    // Grants the receiving app read access to the content URI, which it could not
                    // open with only its own permissions.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share video to.."));
                } else {

                    // Same deferred path as the plain share button, but shareTarget 2 makes the
                    // completion handler rebuild this package-pinned intent.
                    action = 3;
                    shareTarget = 2;
                    downloadVideo(videoUrl);

                }
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookButton.setImageResource(R.drawable.f);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                } else {
                    File sdCardRoot = Environment.getExternalStorageDirectory();
                    saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                    saveDir.mkdirs();
                }
                if (saveDir != null && saveDir.isDirectory()) {
                    files = saveDir.listFiles();

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }
                }
                List<String> fileList = Arrays.asList(fileNames);
                if (fileList.contains(videoName + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(second.this,
                            "com.solsadex.kundlibhagyaVideoStatus.provider",
                            new File(saveDir, videoName + ".MP4"));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/plain");
                    share.setPackage("com.facebook.katana");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("video/MP4");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share video to.."));
                } else {

                    // shareTarget 3 selects the matching package-pinned branch in
                    // onDownloadComplete.
                    action = 3;
                    shareTarget = 3;
                    downloadVideo(videoUrl);

                }
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instagramButton.setImageResource(R.drawable.i);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                } else {
                    File sdCardRoot = Environment.getExternalStorageDirectory();
                    saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                    saveDir.mkdirs();
                }
                if (saveDir != null && saveDir.isDirectory()) {
                    files = saveDir.listFiles();

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }
                }
                List<String> fileList = Arrays.asList(fileNames);
                if (fileList.contains(videoName + ".MP4")) {
                    Uri uri = FileProvider.getUriForFile(second.this,
                            "com.solsadex.kundlibhagyaVideoStatus.provider",
                            new File(saveDir, videoName + ".MP4"));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/plain");
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("video/MP4");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share video to.."));
                } else {

                    // shareTarget 4 selects the last package-pinned branch in onDownloadComplete.
                    action = 3;
                    shareTarget = 4;
                    downloadVideo(videoUrl);

                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is disabled before anything else, so repeated taps cannot start
                // parallel downloads. Only onError enables it again; after a successful download
                // it stays disabled and shows the done icon.
                downloadButton.setClickable(false);
                downloadButton.setImageResource(R.drawable.dow2);
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                } else {
                    File sdCardRoot = Environment.getExternalStorageDirectory();
                    saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                    saveDir.mkdirs();
                }
                if (saveDir != null && saveDir.isDirectory()) {
                    files = saveDir.listFiles();

                    filePaths = new String[files.length];
                    fileNames = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                        fileNames[i] = files[i].getName();
                    }
                }
                List<String> fileList = Arrays.asList(fileNames);
                if (fileList.contains(videoName + ".MP4")) {
                    // The file is already saved, so the button simply stays disabled and the icon
                    // set above remains.
                    downloadButton.setClickable(false);
                } else {
                    // action 2 makes the completion handler only hide the progress views and show
                    // the done icon, without sharing.
                    action = 2;
                    downloadVideo(videoUrl);
                }
            }
        });


        // The seek bar only shows download progress, so touches are consumed
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs whenever the progress value changes, including calls from downloadVideo. A
                // progress of 40 reads "40/100".
                progressText.setText(progress + "/100");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * This downloads videoPath into the app-name folder on external storage as videoName + ".MP4".
     * It reports progress to the seek bar and, on completion, applies the action and shareTarget
     * that are current at that moment. A failed download hides the progress views, gives the
     * download button back and says so.
     */
    public void downloadVideo(String videoPath) {
        URL url = null;
        try {

            // The string is parsed into a URL, and only its string form is handed to the download
            // request below.
            url = new URL(videoPath);
        } catch (Exception e) {
        }
        String fileName = videoName + ".MP4";
        // Rebuilds the same folder path that saveDir uses, so the file written here is the one the
        // button handlers later find by name.
        String DIRECTORY = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
        File storageDir = new File(DIRECTORY);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Writes the response to storageDir/fileName. A file already saved under that name gets
        // the new download's content.
        AndroidNetworking.download(url.toString(), storageDir.toString(), fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                        // The multiplication happens in long arithmetic before the division, so
                        // large byte counts do not overflow. For 3,000,000 of 12,000,000 bytes:
                        // 3,000,000 × 100 / 12,000,000 = 25, shown as "25/100".
                        int per = (int) (bytesDownloaded * 100 / totalBytes);
                              // The progress views are shown on each progress callback rather than
                              // when the download starts. The completion branches for actions 2
                              // and 3, and onError, hide them again.
                              seekBar.setVisibility(View.VISIBLE);
                              progressText.setVisibility(View.VISIBLE);

                        seekBar.setProgress(per);


                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {

                //facebook InterstitialAd
                loadFacebookInterstitial(context);

                if (action == 2) {
                    seekBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    downloadButton.setImageResource(R.drawable.done);

                } else if (action == 3) {
                    seekBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    downloadButton.setImageResource(R.drawable.done);

                    // The folder is located and listed again here. This listing is what the share
                    // branches below run inside, so no share starts unless saveDir is a directory.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(second.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    } else {
                        File sdCardRoot = Environment.getExternalStorageDirectory();
                        saveDir = new File(sdCardRoot + "/" + getString(R.string.app_name)); //Your dir to save files
                        saveDir.mkdirs();
                    }
                    if (saveDir.isDirectory()) {
                        files = saveDir.listFiles();

                        filePaths = new String[files.length];
                        fileNames = new String[files.length];

                        for (int i = 0; i < files.length; i++) {
                            filePaths[i] = files[i].getAbsolutePath();
                            fileNames[i] = files[i].getName();
                        }
                        // Branches 1 and the final else build the plain chooser without the
                        // read-grant flag. Branches 2 to 4 match the button handlers, each pinned
                        // to its package and granting read access.
                        if(shareTarget == 1) {

                            Uri uri = FileProvider.getUriForFile(second.this,
                                    "com.solsadex.kundlibhagyaVideoStatus.provider",
                                    new File(saveDir, videoName + ".MP4"));
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("video/MP4");
                            startActivity(Intent.createChooser(share, "Share video to.."));

                        }else if(shareTarget == 2){
                            Uri uri = FileProvider.getUriForFile(second.this,
                                    "com.solsadex.kundlibhagyaVideoStatus.provider",
                                    new File(saveDir, videoName + ".MP4"));
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            share.setPackage("com.whatsapp");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("video/MP4");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, "Share video to.."));
                        }else if(shareTarget == 3){
                            Uri uri = FileProvider.getUriForFile(second.this,
                                    "com.solsadex.kundlibhagyaVideoStatus.provider",
                                    new File(saveDir, videoName + ".MP4"));
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            share.setPackage("com.facebook.katana");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("video/MP4");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, "Share video to.."));
                        }else if(shareTarget == 4){
                            Uri uri = FileProvider.getUriForFile(second.this,
                                    "com.solsadex.kundlibhagyaVideoStatus.provider",
                                    new File(saveDir, videoName + ".MP4"));
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            share.setPackage("com.instagram.android");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("video/MP4");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, "Share video to.."));
                        }else{
                            Uri uri = FileProvider.getUriForFile(second.this,
                                    "com.solsadex.kundlibhagyaVideoStatus.provider",
                                    new File(saveDir, videoName + ".MP4"));
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. "+ "App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("video/MP4");
                            startActivity(Intent.createChooser(share, "Share video to.."));
                        }

                    }
                }
            }

            @Override
            public void onError(ANError error) {
                // Undoes the download button's tap state: progress views hidden, original icon
                // back, clickable again so the user can retry.
                seekBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                downloadButton.setImageResource(R.drawable.download);
                downloadButton.setClickable(true);
                Toast.makeText(second.this, "Error! Download Failed!", Toast.LENGTH_LONG).show();
            }
        });
    }


    //NATIVE ADS
    public void loadNativeAd(final RelativeLayout tempAdHead, final Context tempContext) {
        // The ad is built with the placement ID AdConfig.facebookNativeId and the context passed
        // in, which onCreate gives as this activity.
        final NativeAd nativeAd = new NativeAd(tempContext, AdConfig.facebookNativeId);
        // Request an ad
        nativeAd.loadAd();
        // Set a listener to get notified when the ad is loaded
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(tempContext, nativeAd, NativeAdView.Type.HEIGHT_120);
                tempAdHead.addView(adView);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
    }


    //FACEBOOK INTERSTITIAL ADS
    public void loadFacebookInterstitial(final Context tempContext) {

        try {
            // The placement ID is trimmed before use, so stray spaces around it in AdConfig are
            // not sent. Any exception while creating the ad or loading it is caught and dropped,
            // so it does not reach the download completion code that calls this.
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(tempContext, AdConfig.facebookInterstitialId.trim());
            interstitialAd.setAdListener(new InterstitialAdListener() {
                // When the Facebook interstitial fails, an AdMob interstitial is requested with
                // AdConfig.admobInterstitialId and the same context.
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

                    //Admob Interstitial
                    loadAdmobInterstitial(tempContext, AdConfig.admobInterstitialId);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    //show facebook Interstitial
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) { }
    }

    //ADMOB Interstitial ADS
    public void loadAdmobInterstitial(final android.content.Context tempContext, String tempID) {

        try {
            // Builds a default request with no targeting. The interstitial is shown as soon as it
            // loads, and any exception during setup is caught and dropped.
            final AdRequest adRequest = new AdRequest.Builder().build();
            final InterstitialAd interstitial = new InterstitialAd(tempContext);
            interstitial.setAdUnitId(tempID);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitial.show();
                }


                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Fall back to the Facebook interstitial
                    loadFacebookInterstitial(tempContext);
                }
            });
        } catch (Exception e) { }
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress() returns true when the player handles the press itself, for
        // example by leaving full screen. Only when it returns false does the activity handle back
        // and close.
        if (!JZVideoPlayer.backPress()) {

            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity pauses, so playback stops when the screen is
        // left or covered, for example by the share chooser.
        JZVideoPlayer.releaseAllVideos();
    }
}
