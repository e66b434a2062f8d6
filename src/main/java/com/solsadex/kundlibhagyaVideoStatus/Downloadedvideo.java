/*
 * Plays one video named by the intent extras and lets the user save it to a folder on external
 * storage named after the app's name string, then share the saved file through send intents.
 * onCreate reads the remote path and title, lists that folder and, when "<title>.MP4" is already
 * there, plays the local file and marks the download as done. Each share button lists the folder
 * again and sends only when that file exists. The download button calls downloadVideo, whose
 * progress fills the seek bar and whose completion handler branches on downloadState and
 * shareTarget. Interstitials are requested on download completion and on back press, and the two
 * interstitial loaders pass load failures to each other.
 */
package com.solsadex.kundlibhagyaVideoStatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayerStandard;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.net.URL;
import java.util.Arrays;

public class Downloadedvideo extends AppCompatActivity {
    JZVideoPlayerStandard videoPlayer;
    /**
     * Set only when external storage is mounted, so it stays null if the first check fails; every
     * listing below tests it before use, except the one in onDownloadComplete.
     */
    File saveDirectory;
    /**
     * savedFiles, fileAbsolutePaths and fileNames are rebuilt together on every listing, and each
     * holds one entry per file at the same index.
     */
    private File[] savedFiles;
    private String[] fileAbsolutePaths;
    /**
     * Starts as an empty array so the contains check still runs, and finds nothing, when no
     * listing has happened because storage was not mounted.
     */
    private String[] fileNames = new String[0];
    /**
     * Both come from the intent extras "message1" and "message2". videoName plus ".MP4" is the
     * name the download is saved under and the name every lookup searches for.
     */
    String videoPath,videoName;
    ImageView shareButton,downloadButton,whatsappButton,instagramButton,facebookButton;
    TextView progressText;
    SeekBar seekBar;
    /**
     * Picks the branch in onDownloadComplete when downloadState is 3: 1 opens an open chooser, and
     * 2, 3 and 4 each set a fixed target package. It starts at 0, which falls into the final else
     * branch.
     */
    int shareTarget=0;
    TextView titleText;
    ProgressBar progressBar;
    /**
     * Starts at 1, and the download button sets it to 2. onDownloadComplete only resets the UI for
     * 2, resets the UI and then shares for 3, and for any other value does nothing beyond
     * requesting the interstitial.
     */
    int downloadState=1;
AdPreferences helper;

    /**
     * The activity itself, held so the download and back-press callbacks can pass it to the
     * interstitial loader.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);
        helper = new AdPreferences(getBaseContext());
        // The native ad is requested only when the network check passes; otherwise the native1
        // container is left empty.
        if (NetworkUtils.isNetworkAvailable(getBaseContext())){
        final RelativeLayout nativeAdContainer1 = (RelativeLayout)findViewById(R.id.native1);
        loadNativeAd(nativeAdContainer1,Downloadedvideo.this);}

        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        shareButton = (ImageView)findViewById(R.id.shar);
        downloadButton = (ImageView)findViewById(R.id.doun);
        whatsappButton = (ImageView)findViewById(R.id.whatsup);
        instagramButton = (ImageView)findViewById(R.id.insata);
        progressText= (TextView) findViewById(R.id.text11);
        facebookButton = (ImageView) findViewById(R.id.face);
        titleText = (TextView) findViewById(R.id.text1);
        progressBar = (ProgressBar) findViewById(R.id.progreshbar);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra. A null videoName then turns every
        // lookup into "null.MP4", because Java string concatenation writes null as that text.
        videoPath = intent.getStringExtra("message1");
        videoName = intent.getStringExtra("message2");
        Log.e("lododo","video_path : "+videoPath);
        titleText.setText(videoName);


        // The player starts on the remote path, and this setup is replaced further down if a saved
        // copy is found.
        videoPlayer.setUp(videoPath, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,
                videoName);

        // When storage is not mounted only a toast is shown, and saveDirectory keeps its earlier
        // value, which is null on first creation.
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
            // The result of mkdirs is not checked. Whether the folder can be used is decided by
            // the isDirectory test that follows.
            saveDirectory.mkdirs();
        }
        if (saveDirectory != null && saveDirectory.isDirectory()) {
            // Example: a folder holding "Song.MP4" and "cover.jpg" gives fileNames {"Song.MP4",
            // "cover.jpg"}, so a videoName of "Song" matches below. The match is exact and
            // case-sensitive, so "Song.mp4" would not count.
            savedFiles = saveDirectory.listFiles();
            fileAbsolutePaths = new String[savedFiles.length];
            fileNames = new String[savedFiles.length];
            for (int i = 0; i < savedFiles.length; i++) {
                fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                fileNames[i] = savedFiles[i].getName();
            }
            if (Arrays.asList(fileNames).contains(videoName+".MP4")) {

                downloadButton.setImageResource(R.drawable.done);

                FileProvider.getUriForFile(this,"com.solsadex.kundlibhagyaVideoStatus.provider",new File(saveDirectory,videoName+".MP4"));
                File file = new File(saveDirectory,videoName+".MP4");
                // Playback moves to the saved file, so replaying an already saved video does not
                // stream it again.
                videoPlayer.setUp(file.getAbsolutePath(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL,
                        videoName);
                // The download button is made unclickable because the file is already present.
                downloadButton.setClickable(false);


            }
        }


        // The folder is listed again on every tap because a download may have finished since
        // onCreate. If the file is missing, the tap only swaps the icon.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes before any check, so it changes even when nothing is shared.
                shareButton.setImageResource(R.drawable.shareh);
                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    saveDirectory.mkdirs();
                }
                if (saveDirectory != null && saveDirectory.isDirectory()) {
                    savedFiles = saveDirectory.listFiles();
                    fileAbsolutePaths = new String[savedFiles.length];
                    fileNames = new String[savedFiles.length];
                    for (int i = 0; i < savedFiles.length; i++) {
                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                        fileNames[i] = savedFiles[i].getName();
                    }
                }
                // The same suffixed name as in onCreate; the shared file is looked up under that
                // name.
                if (Arrays.asList(fileNames).contains(videoName + ".MP4")) {

                    // FileProvider builds a content URI only if this authority matches a provider
                    // the app declares and the file lies under one of its configured paths;
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName + ".MP4"));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // setType replaces the type set two lines earlier, so the intent goes out as
                    // "video/MP4" while still carrying both the text and the stream extras.
                    share.setType("video/MP4");

                    startActivity(Intent.createChooser(share, "Share video to.."));
                }
            }
        });
        // Same listing and lookup as the share button; the only difference is the target package
        // set on the intent.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsappButton.setImageResource(R.drawable.w);
                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    saveDirectory.mkdirs();
                }
                if (saveDirectory != null && saveDirectory.isDirectory()) {
                    savedFiles = saveDirectory.listFiles();
                    fileAbsolutePaths = new String[savedFiles.length];
                    fileNames = new String[savedFiles.length];
                    for (int i = 0; i < savedFiles.length; i++) {
                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                        fileNames[i] = savedFiles[i].getName();
                    }
                }
                if (Arrays.asList(fileNames).contains(videoName + ".MP4")) {

                    Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName + ".MP4"));
                    Intent whatsIntent = new Intent(Intent.ACTION_SEND);
                    whatsIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    whatsIntent.setType("text/plain");
                    // setPackage limits resolution to activities of that one package, so the
                    // chooser lists only that app's targets, or none if it is not installed.
                    whatsIntent.setPackage("com.whatsapp");
                    whatsIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsIntent.setType("video/MP4");
                    // Lets the receiving app read the content URI for the duration of that
                    // activity, which it needs to open the video file.
                    whatsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(whatsIntent, "Share video to.."));
                }
            }
        });
        // Identical to the handler above apart from the package name and the icon resource.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookButton.setImageResource(R.drawable.f);
                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    saveDirectory.mkdirs();
                }
                if (saveDirectory != null && saveDirectory.isDirectory()) {
                    savedFiles = saveDirectory.listFiles();
                    fileAbsolutePaths = new String[savedFiles.length];
                    fileNames = new String[savedFiles.length];
                    for (int i = 0; i < savedFiles.length; i++) {
                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                        fileNames[i] = savedFiles[i].getName();
                    }
                }
                if (Arrays.asList(fileNames).contains(videoName + ".MP4")) {

                    Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName + ".MP4"));
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.facebook.katana");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.setType("video/MP4");
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(sendIntent, "Share video to.."));
                }
            }
        });

        // Identical to the handlers above apart from the package name and the icon resource.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instagramButton.setImageResource(R.drawable.i);
                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    saveDirectory.mkdirs();
                }
                if (saveDirectory != null && saveDirectory.isDirectory()) {
                    savedFiles = saveDirectory.listFiles();
                    fileAbsolutePaths = new String[savedFiles.length];
                    fileNames = new String[savedFiles.length];
                    for (int i = 0; i < savedFiles.length; i++) {
                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                        fileNames[i] = savedFiles[i].getName();
                    }
                }
                if (Arrays.asList(fileNames).contains(videoName + ".MP4")) {

                    Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName + ".MP4"));
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.instagram.android");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.setType("video/MP4");
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(sendIntent, "Share video to.."));
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot start a parallel download while this one
                // runs. onError is the only place that re-enables it.
                downloadButton.setClickable(false);
                downloadButton.setImageResource(R.drawable.dow2);
                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                    saveDirectory.mkdirs();
                }
                if (saveDirectory != null && saveDirectory.isDirectory()) {
                    savedFiles = saveDirectory.listFiles();
                    fileAbsolutePaths = new String[savedFiles.length];
                    fileNames = new String[savedFiles.length];
                    for (int i = 0; i < savedFiles.length; i++) {
                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                        fileNames[i] = savedFiles[i].getName();
                    }
                }
                // If the file already exists the button stays disabled and nothing is downloaded.
                // Otherwise state 2 marks this as a plain save, with no share after completion.
                if (Arrays.asList(fileNames).contains(videoName + ".MP4")) {
                    downloadButton.setClickable(false);



                } else {
                    downloadState = 2;
                    downloadVideo(videoPath);

                }

            }
        });



        // The seek bar only shows download progress, so user touches are consumed.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Mirrors every progress change into the label. Example: setProgress(42) from the download
        // listener shows "42/100".
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressText.setText(progress+"/100");

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
}
        /**
         * Parses the string as a URL and converts it back with toString for the request; a parse
         * error is only logged. The library runs the download asynchronously and reports progress
         * and completion through the listeners.
         */
        public void downloadVideo(String url){
            URL downloadUrl = null;
            try {
                downloadUrl = new URL(url);
            } catch (Exception e) {
                android.util.Log.e("error", ""+e.toString());
            }
            // Must equal the name the buttons look for, or a finished download would not be
            // recognised as saved.
            final String fileName = videoName+".MP4";
            // Same folder path as the listings in onCreate and the buttons, rebuilt here so the
            // download does not depend on saveDirectory having been set.
            final File fileDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs();
            }
            // The library writes the response to this folder under fileName. The tag
            // "downloadTest" identifies the request within the library.
            AndroidNetworking.download(downloadUrl.toString(), fileDirectory.toString(), fileName)
                    .setTag("downloadTest")
                    .setPriority(Priority.MEDIUM)
                    .build()

                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                            // The multiplication is done in long before the cast, so large files
                            // cannot overflow an int. Example: 2,500,000 of 10,000,000 bytes gives
                            // 250,000,000 / 10,000,000 = 25.
                            final int progress = (int) (bytesDownloaded*100/totalBytes);
                            // The bar and label are made visible on the first progress callback
                            // and hidden again on completion or error.
                            seekBar.setVisibility(View.VISIBLE);
                            progressText.setVisibility(View.VISIBLE);
                            seekBar.setProgress(progress);

                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // An interstitial is requested on every completion, before the
                            // downloadState branch is checked.
                            loadFacebookInterstitial(context);
                            if(downloadState==2){

                                // In state 2 the bar and label are hidden, and the icon changes
                                // while the button stays disabled, because the file now exists.
                                seekBar.setVisibility(View.GONE);
                                progressText.setVisibility(View.GONE);
                                downloadButton.setImageResource(R.drawable.done);


                            }else if(downloadState==3){
                                // State 3 resets the UI in the same way, then lists the folder
                                // again so the new file is present before the share intent is
                                // built.
                                seekBar.setVisibility(View.GONE);
                                progressText.setVisibility(View.GONE);
                                downloadButton.setImageResource(R.drawable.done);

                                if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                                    Toast.makeText(Downloadedvideo.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    saveDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                                    saveDirectory.mkdirs();
                                }
                                if (saveDirectory.isDirectory()) {
                                    savedFiles = saveDirectory.listFiles();
                                    fileAbsolutePaths = new String[savedFiles.length];
                                    fileNames = new String[savedFiles.length];
                                    for (int i = 0; i < savedFiles.length; i++) {
                                        fileAbsolutePaths[i] = savedFiles[i].getAbsolutePath();
                                        fileNames[i] = savedFiles[i].getName();
                                    }

                                    // Same four targets and ".MP4" file name as the buttons
                                    // above.
                                    if(shareTarget==1) {
                                        Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName+".MP4"));
                                        Intent share = new Intent();
                                        share.setAction(Intent.ACTION_SEND);
                                        share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                        share.setType("text/plain");
                                        share.putExtra(Intent.EXTRA_STREAM, uri);
                                        share.setType("video/MP4");

                                        startActivity(Intent.createChooser(share, "Share video to.."));
                                    }else if(shareTarget==2) {
                                        Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName+".MP4"));
                                        Intent whatsIntent = new Intent(Intent.ACTION_SEND);
                                        whatsIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                        whatsIntent.setType("text/plain");
                                        whatsIntent.setPackage("com.whatsapp");
                                        whatsIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        whatsIntent.setType("video/MP4");
                                        whatsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(whatsIntent, "Share video to.."));
                                    }else if(shareTarget==3) {
                                        Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName+".MP4"));
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                        sendIntent.setType("text/plain");
                                        sendIntent.setPackage("com.facebook.katana");
                                        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        sendIntent.setType("video/MP4");
                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(sendIntent, "Share video to.."));
                                    }else if(shareTarget==4) {
                                        Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName+".MP4"));
                                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
                                        sendIntent.setType("text/plain");
                                        sendIntent.setPackage("com.instagram.android");
                                        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        sendIntent.setType("video/MP4");
                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(sendIntent, "Share video to.."));
                                    }else {
                                        Uri uri = FileProvider.getUriForFile(Downloadedvideo.this, "com.solsadex.kundlibhagyaVideoStatus.provider", new File(saveDirectory, videoName));
                                        Intent share = new Intent();
                                        share.setAction(Intent.ACTION_SEND);
                                        share.putExtra(Intent.EXTRA_TEXT, "If You would like download more Video status then Download App. App Link Here : https://play.google.com/store/apps/details?id=" + getPackageName());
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
                            // On failure the UI returns to its pre-download look and the button is
                            // enabled again, so the user can retry.
                            seekBar.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            downloadButton.setImageResource(R.drawable.download);
                            downloadButton.setClickable(true);
                            Toast.makeText(Downloadedvideo.this, "Error! Download Failed!", Toast.LENGTH_LONG).show();
                        }

                    });

        }
    /**
     * When the player consumes the back press, for example to leave its fullscreen mode, the
     * activity stays open and no ad is requested.
     */
    @Override
    public void onBackPressed() {
        if (cn.jzvd.JZVideoPlayer.backPress()) {
            return;
        }
        // The interstitial is only requested here; it appears later from the loader's onAdLoaded
        // callback.
        loadFacebookInterstitial(context);
        super.onBackPressed();
    }
    /**
     * Releasing every player on pause stops playback and frees the player whenever the activity
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
    }


    /**
     * Loads a native ad with the configured id. On success it renders the library's 120-high
     * template and appends it to the given container; errors are ignored, so the container stays
     * as it was.
     */
    public void loadNativeAd(final RelativeLayout nativeAdContainer, final Context context){

        NativeAd nativeAd = new NativeAd(context, AdConfig.facebookNativeId);
        nativeAd.loadAd();

        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_120);
                nativeAdContainer.addView(adView);





            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }
        });
    }


    /**
     * Creates an interstitial with the trimmed configured id and shows it as soon as it loads. On
     * a load error it hands over to the AdMob loader, and any exception thrown while setting up is
     * swallowed.
     */
    public void loadFacebookInterstitial(final Context context) {
        try {
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, AdConfig.facebookInterstitialId.trim());
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad failed to load
                    loadAdmobInterstitial(context, AdConfig.admobInterstitialId);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ad loaded and ready to be displayed

                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }

                @Override public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                }
            });
            interstitialAd.loadAd();
        } catch (Exception e){

        }
    }

    /**
     * Builds a default ad request and loads an interstitial for the given unit id, showing it as
     * soon as it loads. A load failure calls the other network's loader again, so the two loaders
     * keep alternating while loads fail.
     */
    public void loadAdmobInterstitial(final Context context, String id){

        try {

            AdRequest request = new AdRequest.Builder().build();
            final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            // The ad unit id is set before loadAd, which the library requires before any load can
            // start.
            interstitialAd.setAdUnitId(id);
            interstitialAd.loadAd(request);
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    loadFacebookInterstitial(context);
                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown straight from the load callback, so it appears over whatever
                    // screen is in front at that moment.
                    interstitialAd.show();
                }

                @Override
                public void onAdClosed() {

                }

            });
        }catch (Exception e){

        }
    }
    }
