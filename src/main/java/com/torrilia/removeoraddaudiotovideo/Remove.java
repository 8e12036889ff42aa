/*
 * Lets the user pick a video through the system document picker, asks for an output name and
 * container, and runs FFmpeg on a background thread to write a copy without audio under
 * Documents/mute-video on external storage. onCreate sets up Unity Ads (one interstitial plus
 * seven banners), requests storage permissions and wires the pick button to request code 100,
 * which onActivityResult handles. When the picked content has no resolvable file path, it is first
 * copied into filesDir/media, and the conversion callback later empties that folder. The
 * one-element ext array is shared by the dialog's listeners and the worker thread, which reads it
 * when it builds the command.
 */
package com.torrilia.removeoraddaudiotovideo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

public class Remove extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove);
        // The listener is built before initialization so that the init callback can attach this
        // single instance to every banner.
        BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                System.out.println(bannerAdView.isShown());
                // The placeholder view is hidden once a banner loads. All seven banners share this
                // listener, so whichever banner reports last decides the placeholder's visibility.
                findViewById(R.id.view).setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                System.out.println(errorInfo.errorMessage);
                // The placeholder comes back when a banner fails.
                findViewById(R.id.view).setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        };
        // Ad setup is asynchronous: banners and the interstitial load only after the SDK reports
        // completion, and a failed initialization only prints the error, so no banners are added.
        // The false argument turns test mode off.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // The interstitial shows itself as soon as it loads, through loadListenerInter.
                UnityAds.load("Interstitial_Android", loadListenerInter);
                // One banner per ad container in the layout
                int[] ids = {R.id.adView1, R.id.adView2, R.id.adView3, R.id.adView4, R.id.adView5, R.id.adView6, R.id.adView7};
                for (int id : ids) {
                    BannerView bannerView = new BannerView(Remove.this, "Banner_Android", new UnityBannerSize(300, 50));
                    bannerView.load();
                    bannerView.setListener(bannerListener);
                    ((LinearLayout) findViewById(id)).addView(bannerView);
                }
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                System.out.println(error.toString() + "  " + message);
            }
        });
        // requireNonNull makes onCreate throw if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        // From API 33 the three READ_MEDIA_* permissions are requested.
        // On 30–32 only READ_EXTERNAL_STORAGE is requested, and only while it is denied. Below 30
        // WRITE_EXTERNAL_STORAGE is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // All three branches use request code 101.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 101);
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                }
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        // warn shows a status line while a conversion runs and is cleared when FFmpeg finishes.
        warn = findViewById(R.id.warn);
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams, which
        // the copy path in onActivityResult relies on; the result comes back with request code
        // 100.
        findViewById(R.id.choose).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");
            startActivityForResult(intent, 100);
        });
    }

    TextView warn;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the activity returns to the foreground, including after the
        // picker and after a full-screen ad, so this dialog appears again each time.
        Random random = new Random();
        String[] titles = {"Enjoy ad-free experience and support the developers", "Discover more apps"};
        String[] messages = {"Press OK to purchase premium", ""};
        // One index selects the matching title, message and link, so the three arrays must stay in
        // the same order and be at least messages.length long; for example rand 1 gives the second
        // title, an empty message and the second link.
        int rand = random.nextInt(messages.length);
        String[] links = {"https://play.google.com/store/apps/details?id=com.example.mediaeditor", "https://play.google.com/store/apps/developer?id=Example+Developer"};
        new AlertDialog.Builder(this).setTitle(titles[rand])
                .setMessage(messages[rand])
                .setNegativeButton("Cancel", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    // ACTION_VIEW on the chosen link opens it in whichever app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[rand])));
                    dialogInterface.dismiss();
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A cancelled picker returns RESULT_CANCELED and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && resultData != null) {
            Uri uri = resultData.getData();
            String path = getRealFilePath(this, uri);
            if (path == null) {
                // No direct file path available: copy the content into the app's private media folder
                try {
                    InputStream is = getContentResolver().openInputStream(uri);
                    byte[] bytes = Add.readAll(is);
                    System.out.println(bytes.length);
                    System.out.println(new File(getFilesDir().getPath() + File.separator + "media").mkdirs());
                    FileOutputStream fos = new FileOutputStream(getFilesDir().getPath() + File.separator + "media" + File.separator + preprocess(uri.toString().split(File.separator)[uri.toString().split(File.separator).length - 1]));
                    fos.write(bytes);
                    fos.close();
                    // path is set only after the write succeeds; an IOException leaves it null,
                    // and the next check returns without a dialog.
                    path = getFilesDir().getPath() + File.separator + "media" + File.separator + preprocess(uri.toString().split(File.separator)[uri.toString().split(File.separator).length - 1]);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (path == null) {
                return;
            }
            // Copied into an effectively final local so the lambda and the worker thread can
            // capture it.
            String finalPath = path;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            EditText input = new EditText(this);
            input.setPadding(0, 0, 0, 0);
            input.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            input.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            input.setHint("Enter output filename");
            // The custom filter is inserted at index 0 so it runs before the EditText's existing
            // filters.
            ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(input.getFilters()));
            filters.add(0, new AlphaNumericInputFilter());
            input.setFilters(filters.toArray(new InputFilter[filters.size()]));
            layout.addView(input);
            HorizontalScrollView scrollView = new HorizontalScrollView(this);
            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            // ext is a one-element array so the anonymous listeners can replace its value; the
            // default ".mp4" matches item 1, which setSingleChoiceItems preselects.
            CharSequence[] ext = {".mp4"};
            radioGroup.canScrollHorizontally(1);
            CharSequence[] videoarr = {".mkv", ".mp4", ".webm", ".mov"};
            // Radio button ids start at 1.
            int id = 1;
            for (CharSequence item : videoarr) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(item);
                radioButton.setWidth(RadioGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setId(id++);
                radioGroup.addView(radioButton);
                if (item.equals(".mp3")) {
                    radioButton.setChecked(true);
                }
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ext[0] = ((RadioButton) group.getChildAt(checkedId)).getText().toString();
                }
            });
            ProgressBar bar = new ProgressBar(this);
            bar.setIndeterminate(true);
            layout.addView(bar);
            bar.setVisibility(View.GONE);
            // Index i of the single-choice list maps directly onto videoarr, so the list and ext
            // stay in step.
            builder.setTitle("Enter output filename").setView(layout).setSingleChoiceItems(videoarr, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ext[0] = videoarr[i];
                }
            }).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> {
                // An empty name only shows a toast, and no conversion starts.
                if (input.getText().toString().equals("")) {
                    Toast.makeText(this, "Please enter a valid output filename", Toast.LENGTH_LONG).show();
                } else if (new File(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "mute-video" + File.separator + input.getText().toString().split(File.separator)[input.getText().toString().split(File.separator).length - 1].split("\\.")[0] + ext[0]).exists()) {
                    // The output name keeps the input's last '/' segment, cut at its first dot,
                    // plus ext; for example "clip.v2" with ".webm" checks
                    // Documents/mute-video/clip.webm.
                    Toast.makeText(this, "Output file path already exists", Toast.LENGTH_LONG).show();
                } else {
                    ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    // The rewarded ad loads while the conversion runs and shows itself once
                    // loaded.
                    UnityAds.load("Rewarded_Android", loadListenerReward);
                    // mkdirs returns false when the folder already exists, so a printed false does
                    // not mean the folder is missing.
                    System.out.println(new File(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "mute-video").mkdirs());
                    bar.setVisibility(View.VISIBLE);
                    warn.setText(R.string.Converting_file_in_background_DO_NOT_CLOSE_THE_APPLICATION);
                    // FFmpeg runs off the UI thread; its result is then posted back to the UI
                    // thread because the toasts and views may only be touched there.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Copy the video stream without audio into the output file
                            FFmpegSession session = FFmpegKit.executeWithArguments(new String[]{"-i", finalPath, "-an", Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "mute-video" + File.separator + input.getText().toString().split(File.separator)[input.getText().toString().split(File.separator).length - 1].split("\\.")[0] + ext[0]});
                            // executeWithArguments blocks until FFmpeg exits, so the session
                            // already holds its final return code here.
                            Remove.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Anything that is neither success nor cancel is reported as a
                                    // failure.
                                    if (ReturnCode.isSuccess(session.getReturnCode())) {
                                        Toast.makeText(Remove.this, "Success, find the file inside DOCUMENTS/mute-video", Toast.LENGTH_LONG).show();
                                    } else if (ReturnCode.isCancel(session.getReturnCode())) {
                                        Toast.makeText(Remove.this, "Conversion canceled", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(Remove.this, "Conversion failed", Toast.LENGTH_LONG).show();
                                    }
                                    bar.setVisibility(View.GONE);
                                    warn.setText("");
                                    // Every file in filesDir/media is deleted whatever the
                                    // outcome, including copies left by earlier picks; listFiles
                                    // returns null on an I/O error or a non-directory, which the
                                    // check guards against.
                                    if (new File(Remove.this.getFilesDir().getPath() + File.separator + "media").exists() && new File(Remove.this.getFilesDir().getPath() + File.separator + "media").listFiles() != null) {
                                        for (File file : Objects.requireNonNull(new File(Remove.this.getFilesDir().getPath() + File.separator + "media").listFiles())) {
                                            System.out.println(file.delete());
                                        }
                                    }
                                    // The dialog is dismissed only after the outcome has been
                                    // reported.
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    }).start();
                }
            }).show().setOnDismissListener(dialogInterface -> {
                ((ViewGroup) layout.getParent()).removeView(layout);
            });
        }
    }

    /**
     * Returns a filesystem path or null. URIs with no scheme or a file scheme use their path
     * directly; content URIs take the DATA column of the first row. Any other scheme, a null or
     * empty cursor, or a missing column gives null, which makes the caller copy the content
     * instead.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        String filePath = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex returns -1 when the provider has no DATA column.
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        System.out.println(filePath);
        return filePath;
    }

    // Prefixes "media" and keeps only ASCII letters, digits and dots
    private String preprocess(String filename) {
        // The "media" prefix keeps the result non-empty even when every character of the segment
        // is stripped.
        String result = "media" + filename;
        // Splitting on "" yields single characters, and each disallowed one is removed everywhere
        // by replace; for example "my clip(1).mp4" becomes "mediamyclip1.mp4".
        for (String ch : result.split("")) {
            if (!Arrays.asList("qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890.".split("")).contains(ch)) {
                result = result.replace(ch, "");
            }
        }
        return result;
    }

    /**
     * Keeps only characters for which Character.isLetterOrDigit is true, which covers Unicode
     * letters and digits, not just ASCII. Dots and slashes are always dropped, so the later splits
     * on '/' and '.' see the whole typed name; pasting "a-b.c" inserts "abc".
     */
    public static class AlphaNumericInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder result = new StringBuilder();
            for (int i = start; i < end; i++) {
                char cur = source.charAt(i);
                if (Character.isLetterOrDigit(cur)) {
                    result.append(cur);
                }
            }
            // Equal lengths mean nothing was dropped, and null tells the framework to accept the
            // original text unchanged.
            if (result.length() == end - start) {
                return null;
            }
            return result.toString();
        }
    }

    /**
     * Shows the rewarded ad as soon as it loads; a load failure is only logged, and the conversion
     * goes on either way.
     */
    private final IUnityAdsLoadListener loadListenerReward = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(Remove.this, "Rewarded_Android", new UnityAdsShowOptions(), null);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Shows the interstitial requested during initialization once it loads; failures are only
     * logged.
     */
    private final IUnityAdsLoadListener loadListenerInter = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(Remove.this, "Interstitial_Android", new UnityAdsShowOptions(), null);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };
}
