/*
 * Lets the user pick a video and then an audio file, and merges them with FFmpegKit into a new
 * file under Documents/video-audio-mix on external storage. The choose button opens a video or an
 * audio picker, depending on pickStep. onActivityResult turns each returned URI into a file path
 * through getRealFilePath. When that gives no path, it copies the content into the app's
 * files/media folder and uses the copy instead. A video result stores videoPath and moves pickStep
 * to 1. An audio result opens a dialog for the output name and container, and its OK button runs
 * FFmpeg on a worker thread. The result is then reported on the UI thread and the files/media
 * copies are deleted. Unity Ads banners and an interstitial load on create, a rewarded ad loads
 * when a conversion starts, and each onResume shows a promotional dialog.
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
import android.widget.Button;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

/**
 * Activity for the two-step pick-and-merge flow; its state lives in the videoPath, warn and
 * pickStep fields.
 */
public class Add extends AppCompatActivity {


    /**
     * Sets the layout, starts ads, asks for storage permissions and wires the choose button. Ad
     * setup is asynchronous, so banners are built only once Unity Ads reports that initialization
     * is complete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add);
        // One listener is shared by all seven banners: each loaded banner hides R.id.view and each
        // failed one shows it, so whichever banner reports last decides its visibility.
        BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                System.out.println(bannerView.isShown());

                findViewById(R.id.view).setVisibility(View.GONE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                System.out.println(bannerErrorInfo.errorMessage);
                findViewById(R.id.view).setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        };
        // On success, loads the interstitial, which loadListenerInter shows as soon as it arrives.
        // It then creates a new 300x50 banner for each of the seven containers, which must all be
        // LinearLayouts for the cast to succeed. A failure is only printed, and the rest of the
        // screen works without ads.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                UnityAds.load("Interstitial_Android", loadListenerInter);
                int[] ids={R.id.adView1,R.id.adView2,R.id.adView3,R.id.adView4,R.id.adView5,R.id.adView6,R.id.adView7};
                for(int id:ids){
                    BannerView bannerView= new BannerView(Add.this, "Banner_Android", new UnityBannerSize(300, 50));
                    bannerView.load();
                    bannerView.setListener(bannerListener);
                    ((LinearLayout)findViewById(id)).addView(bannerView);

                }
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                System.out.println(unityAdsInitializationError.toString() +"  "+s);
            }
        });

        // requireNonNull throws at startup if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        // warn shows a do-not-close notice while FFmpeg runs and is cleared when it finishes.
        warn=findViewById(R.id.warn);
        // From API 30 the READ_MEDIA_* set is requested on 33 and up, and READ_EXTERNAL_STORAGE
        // below that; under API 30 only WRITE_EXTERNAL_STORAGE is asked for.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // The permission request code 101 does not clash with the picker request code 101,
            // because permission answers arrive through a different callback than
            // onActivityResult.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO)==PackageManager.PERMISSION_DENIED||ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)==PackageManager.PERMISSION_DENIED||ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)==PackageManager.PERMISSION_DENIED){
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 101);
                }
                else {
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED){
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    }
                }
            }
        }
        else {
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
        // One button serves both steps, and its label is switched along with pickStep so it names
        // the picker it will open.
        findViewById(R.id.choose).setOnClickListener((view)->{
           // pickStep 0 opens a video picker (request 100); pickStep 1 opens an audio picker
           // (request 101). The video result sets pickStep to 1, and the dialog's OK sets it back
           // to 0.
           if(pickStep==0){
               Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
               intent.addCategory(Intent.CATEGORY_OPENABLE);
               intent.setType("video/*");
               startActivityForResult(intent, 100);
           }
           else {
               Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
               intent.addCategory(Intent.CATEGORY_OPENABLE);
               intent.setType("audio/*");
               startActivityForResult(intent, 101);
           }
        });



    }

    /**
     * This class is used to filter only alphanumeric characters
     */
    public static class AlphaNumericInputFilter implements InputFilter {

        /**
         * Returns null when every character in source[start, end) is a letter or digit, which
         * tells Android to accept the input unchanged. Otherwise it returns only the letters and
         * digits, so typing or pasting "my-clip 2" yields "myclip2". Character.isLetterOrDigit
         * also accepts non-ASCII letters such as "é".
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only keep character that is alphanumeric
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);

                if (Character.isLetterOrDigit(currentChar)) {
                    stringBuilder.append(currentChar);
                }
            }

            // If all characters are valid, return null, otherwise only return the filtered characters
            boolean allCharactersValid = (stringBuilder.length() == end - start);

            return allCharactersValid ? null : stringBuilder.toString();
        }
    }
    /**
     * Path of the chosen video, set only by a successful video result and read by the worker
     * thread as FFmpeg's second input.
     */
    String videoPath;
    TextView warn;
    /**
     * 0 means the next press picks a video, 1 means it picks audio.
     */
    private int pickStep = 0;

    /**
     * A result other than RESULT_OK, such as a cancelled picker, is ignored and leaves pickStep
     * and the button label as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        if (resultCode == Activity.RESULT_OK) {
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            // Pull that URI using resultData.getData().
            if (requestCode == 101) {
                if (resultData != null) {
                    Uri uri = resultData.getData();
                    // A null path means the provider gave no _data column, so the bytes are copied
                    // into app storage below.
                    String path= getRealFilePath(Add.this,uri);


                    if(path==null){
                        try {

                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            // The whole file is held in memory before it is written out.
                            byte[] buffer = readAll(inputStream);
                            System.out.println(buffer.length);
                            System.out.println(new File(Add.this.getFilesDir().getPath() + File.separator + "media").mkdirs());
                            int finalIndex=uri.toString().split(File.separator).length-1;
                            FileOutputStream outputStream = new FileOutputStream(Add.this.getFilesDir().getPath() + File.separator + "media" + File.separator + preprocess(uri.toString().split(File.separator)[finalIndex]));
                            outputStream.write(buffer);
                            outputStream.close();
                            // Repeats the name used for the output stream, so that FFmpeg reads
                            // exactly the copy just written.
                            path= Add.this.getFilesDir().getPath() + File.separator + "media" + File.separator + preprocess(uri.toString().split(File.separator)[finalIndex]);
                            inputStream.close();
                        } catch (IOException e) {
                            // If copying fails before path is assigned, path stays null and no
                            // dialog is shown.
                            e.printStackTrace();
                        }


                    }
                    // An effectively final copy, needed because the anonymous Runnable and the
                    // lambdas below capture it.
                    String finalPath = path;
                    if(finalPath !=null){
                        LinearLayout linearLayout=new LinearLayout(this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
                        EditText editText=new EditText(this);
                        editText.setPadding(0,0,0,0);
                        editText.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        editText.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        editText.setHint("Enter output filename");
                        // The alphanumeric filter is inserted first, ahead of any filters the
                        // EditText already has, which are kept.
                        ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
                        filters.add(0, new AlphaNumericInputFilter());

                        editText.setFilters(filters.toArray(new InputFilter[filters.size()]));
                        linearLayout.addView(editText);

                        HorizontalScrollView horizontalScrollView=new HorizontalScrollView(this);
                        RadioGroup radioGroup=new RadioGroup(this);
                        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                        // A one-element array so the dialog's callbacks can replace the extension,
                        // since captured locals must be effectively final. ".mp4" matches the
                        // single-choice item preselected at index 1.
                        CharSequence[] ext={".mp4"};
                        radioGroup.canScrollHorizontally(1);
                        CharSequence[] videoarr={".mkv",".mp4",".webm",".mov"};
                        int currentid=1;
                        for(CharSequence item:videoarr){
                            RadioButton radioButton= new RadioButton(this);
                            radioButton.setText(item);
                            radioButton.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            radioButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            radioButton.setId(currentid++);
                            radioGroup.addView(radioButton);
                            if(item.equals(".mp3")){
                                radioButton.setChecked(true);
                            }


                        }
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                ext[0]=((RadioButton)group.getChildAt(checkedId)).getText().toString();
                            }
                        });


                        ProgressBar progressBar=new ProgressBar(this);
                        progressBar.setIndeterminate(true);
                        linearLayout.addView(progressBar);
                        progressBar.setVisibility(View.GONE);
                        // Not cancelable, so back or an outside tap cannot close it. Choosing a
                        // list item only updates ext[0], and the work starts from the OK button.
                        AlertDialog dialog=new AlertDialog.Builder(this).setTitle("Enter output filename").setView(linearLayout).setSingleChoiceItems(videoarr, 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ext[0] =videoarr[which];

                            }
                        }).setCancelable(false).setPositiveButton("ok", (dialogInterface, i) -> {
                            // pickStep is reset before the name is validated, so even a rejected
                            // name sends the user back to choosing a video.
                            pickStep = 0;
                            ((Button) findViewById(R.id.choose)).setText(R.string.choose_video);
                            // The output is Documents/video-audio-mix/<name up to its first
                            // dot><ext> on external storage. For example, "clip" with ".mkv" gives
                            // ".../Documents/video-audio-mix/clip.mkv". With the alphanumeric
                            // filter in place the name holds no "/" or ".", so the splits pass it
                            // through unchanged. An existing file is refused rather than
                            // overwritten.
                            if (editText.getText().toString().equals("")) {
                                Toast.makeText(this, "Please enter a valid output filename", Toast.LENGTH_LONG).show();

                            } else if (new File(Environment.getExternalStorageDirectory().toString() + File.separator + (Environment.DIRECTORY_DOCUMENTS + File.separator + "video-audio-mix" + File.separator + editText.getText().toString().split(File.separator)[editText.getText().toString().split(File.separator).length - 1].split("\\.")[0] + ext[0])).exists()) {
                                Toast.makeText(this, "Output file path already exists", Toast.LENGTH_LONG).show();
                            } else {
                                ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                                // The rewarded ad is shown by its listener as soon as it loads.
                                // The conversion below starts regardless of the ad.
                                UnityAds.load("Rewarded_Android", loadListenerReward);
                                // mkdirs returns false when the folder already exists, so the
                                // printed value is not an error signal.
                                System.out.println(new File(Environment.getExternalStorageDirectory().toString() + File.separator + (Environment.DIRECTORY_DOCUMENTS + File.separator + "video-audio-mix")).mkdirs());
                                progressBar.setVisibility(View.VISIBLE);
                                warn.setText(R.string.Converting_file_in_background_DO_NOT_CLOSE_THE_APPLICATION);
                                // FFmpegKit.executeWithArguments blocks until FFmpeg exits, so it
                                // runs off the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Built the same way as the existence check, so it names
                                        // the same file that was checked.
                                        String outputPath = Environment.getExternalStorageDirectory().toString() + File.separator + (Environment.DIRECTORY_DOCUMENTS + File.separator + "video-audio-mix" + File.separator + editText.getText().toString().split(File.separator)[editText.getText().toString().split(File.separator).length - 1].split("\\.")[0]) + ext[0];
                                        // Paths go in as separate arguments, so quotes in file names stay literal
                                        FFmpegSession session = FFmpegKit.executeWithArguments(new String[]{"-i", finalPath, "-i", videoPath, outputPath});

                                        // Toasts and view changes must happen on the main thread.
                                        Add.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Success, cancellation and any other return code
                                                // each get their own message.
                                                if (ReturnCode.isSuccess(session.getReturnCode())) {
                                                    Toast.makeText(Add.this, "Success" + ", find the file inside DOCUMENTS/video-audio-mix", Toast.LENGTH_LONG).show();
                                                } else if (ReturnCode.isCancel(session.getReturnCode())) {
                                                    Toast.makeText(Add.this, "Conversion canceled", Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(Add.this, "Conversion failed", Toast.LENGTH_LONG).show();
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                warn.setText("");
                                                // Deletes every file directly inside files/media,
                                                // which means the audio and video copies alike,
                                                // whatever the FFmpeg outcome. Paths that came
                                                // straight from getRealFilePath are left untouched.
                                                if(new File(Add.this.getFilesDir().getPath()+File.separator+"media").exists()) {

                                                    if((new File(Add.this.getFilesDir().getPath()+File.separator+"media").listFiles())!=null) {
                                                        for (File out : Objects.requireNonNull(new File(Add.this.getFilesDir().getPath() + File.separator + "media").listFiles())) {
                                                            System.out.println(out.delete());
                                                        }

                                                    }
                                                }

                                                // Dismissing fires the dismiss listener, which
                                                // detaches the custom layout.
                                                dialogInterface.dismiss();


                                            }
                                        });
                                    }
                                }).start();

                            }

                        }).show();
                        // Detaches the custom layout from its container when the dialog closes.
                        dialog.setOnDismissListener((datDialog)->{
                            ((ViewGroup)linearLayout.getParent()).removeView(linearLayout);
                        });

                    }
                }
            }
            else if (requestCode == 100) {
                // Resolves or copies the video the same way as the audio branch. Here, though, the
                // copy keeps the raw last URI segment as its name (e.g. "video%3A42") without
                // passing through preprocess.
                if (resultData != null) {
                    Uri uri = resultData.getData();
                    String path = getRealFilePath(Add.this, uri);


                    if (path == null) {
                        try {

                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            byte[] buffer = readAll(inputStream);
                            System.out.println(buffer.length);
                            System.out.println(new File(Add.this.getFilesDir().getPath() + File.separator + "media").mkdirs());
                            int finalIndex=uri.toString().split(File.separator).length-1;
                            FileOutputStream outputStream = new FileOutputStream(Add.this.getFilesDir().getPath() + File.separator + "media" + File.separator + uri.toString().split(File.separator)[finalIndex]);
                            outputStream.write(buffer);
                            outputStream.close();
                            path = Add.this.getFilesDir().getPath() + File.separator + "media" + File.separator + uri.toString().split(File.separator)[finalIndex];
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                    if (path != null) {
                        // Once stored, the video path moves the flow to step 1, so the next press
                        // of the button opens the audio picker.
                        videoPath = path;
                        ((Button) findViewById(R.id.choose)).setText(R.string.Choose_audio);
                        pickStep = 1;
                    }
                }
            }


        }
    }

    /** Reads the stream to its end: available() may report only part of a provider's content. */
    static byte[] readAll(InputStream inputStream) throws IOException {
        // Copies 8 KB at a time until read returns -1. The stream is left open for the caller to
        // close.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int read; (read = inputStream.read(chunk)) != -1; ) {
            content.write(chunk, 0, read);
        }
        return content.toByteArray();
    }

    /**
     * Prefixes "media" and then removes each character that is not an ASCII letter, digit or dot.
     * split("") yields single characters, and replace removes every occurrence of each one. For
     * example, "audio%3A42" becomes "mediaaudio3A42". The prefix keeps the result non-empty even
     * when every input character is removed.
     */
    private String preprocess(String filename) {
        filename="media"+filename;
        for(String item:filename.split("")){
            if(!Arrays.asList(("qwertyuiopasdfghjklzxcvbnm"+"QWERTYUIOPASDFGHJKLZXCVBNM"+"1234567890"+".").split("")).contains(item)){
                filename=filename.replace(item,"");
            }
        }
        return filename;
    }

    /**
     * Returns null for a null URI. It returns the URI's path when there is no scheme or the scheme
     * is file. For content URIs it returns the _data column of the first row
     * (MediaStore.Images.ImageColumns.DATA names that column). Any other scheme, or a missing row
     * or column, gives null, which callers treat as "copy the content instead". The cursor is
     * closed once read.
     */
    public static String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        String data = null;
        final String scheme = uri.getScheme();
        if ( scheme == null )
            data = uri.getPath();
        else if (  ContentResolver.SCHEME_FILE.equals( scheme )) {
            data = uri.getPath();
        } else if (  ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if (  null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }

        System.out.println(data);
        return data;
    }

    /**
     * Shows the rewarded ad as soon as it finishes loading. A load failure is only logged.
     */
    private final IUnityAdsLoadListener loadListenerReward = new IUnityAdsLoadListener() {

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Show the rewarded ad instance for the given placement.
            UnityAds.show(Add.this, "Rewarded_Android", new UnityAdsShowOptions(), null);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Unity Ads ad failed to load for the given placement.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }

    };

    /**
     * Used by the initialization callback: the interstitial is shown as soon as it loads, and a
     * failure is only logged.
     */
    private final IUnityAdsLoadListener loadListenerInter = new IUnityAdsLoadListener() {

        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Show the interstitial ad instance for the given placement.
            UnityAds.show(Add.this, "Interstitial_Android", new UnityAdsShowOptions(), null);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Unity Ads ad failed to load for the given placement.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }

    };

    /**
     * Runs on every resume, including a return from the file picker or from an ad. pick picks one
     * index for the titles, messages and URLs arrays together, so each array needs two entries to
     * match nextInt(2). OK opens the chosen URL with ACTION_VIEW.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Random random=new Random();
        String[] titles={"Enjoy ad-free experience and support the developers","Discover more apps"};
        String[] messages={"Press OK to purchase premium",""};
        int pick=random.nextInt(2);
        String[] urls={"https://play.google.com/store/apps/details?id=com.example.mediaeditor","https://play.google.com/store/apps/developer?id=Example+Developer"};


        new AlertDialog.Builder(this).setTitle(titles[pick]).setMessage(messages[pick]).setNegativeButton("Cancel",(dialog,i)->{
              dialog.dismiss();
        }).
                setPositiveButton("OK",(dialog,i)->{
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(urls[pick])));
                    dialog.dismiss();
                }).show();
    }

}
