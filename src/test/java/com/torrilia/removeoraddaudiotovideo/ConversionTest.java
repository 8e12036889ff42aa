/*
 * Runs the Add and Remove screens end to end under Robolectric with real media. media() makes
 * small clips with the machine's ffmpeg in a per-test temporary folder, and piped() serves them as
 * a content provider's streams. pick() answers the document picker, and convert() fills the name
 * dialog, presses OK and waits for the toast that ends the run. Results are read back with ffprobe
 * from output() paths under external storage. convert() takes the latest alert dialog, so each
 * call must follow the pick that brings up the name dialog.
 */
package com.torrilia.removeoraddaudiotovideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Runs both conversions through the screens, with the machine's ffmpeg on media made here. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /**
     * Each test gets a fresh directory, removed afterwards, so generated media never collide
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addMixesThePickedAudioIntoThePickedVideo() throws Exception {
        // One second of test pattern at 64x48 and 5 frames per second gives five frames and no
        // audio stream.
        File video = media("video.mp4", "-f", "lavfi", "-i", "testsrc=d=1:s=64x48:r=5", "-pix_fmt", "yuv420p");
        File audio = media("audio.wav", "-f", "lavfi", "-i", "sine=d=1");
        Add add = Robolectric.buildActivity(Add.class).setup().get();
        // Array equality is order sensitive, so the screen's latest request must ask for exactly
        // these three permissions in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO}, shadowOf(add).getLastRequestedPermission().requestedPermissions);
        // A provider with no _data column: each pick is copied into filesDir/media first.
        Uri document = Uri.parse("content://com.example.documents/document/video1");
        shadowOf(add.getContentResolver()).registerInputStream(document, piped(video));
        Uri track = Uri.parse("content://com.example.documents/document/audio1");
        shadowOf(add.getContentResolver()).registerInputStream(track, piped(audio));

        // The first pick is the video, with request code 100; the label switching to Choose audio
        // shows the screen expects the audio pick, code 101, next.
        pick(add, "video/*", 100, document);
        assertEquals("Choose audio", add.<Button>findViewById(R.id.choose).getText().toString());
        pick(add, "audio/*", 101, track);

        assertEquals("Success, find the file inside DOCUMENTS/video-audio-mix", convert("mix"));
        assertEquals("video\naudio", streams(output("video-audio-mix", "mix.mp4")));
        // The copies made in filesDir/media must be gone after the run; list() gives null if that
        // folder does not exist, and this line would then throw.
        assertEquals(0, new File(add.getFilesDir(), "media").list().length);
        assertEquals("Choose video", add.<Button>findViewById(R.id.choose).getText().toString());
    }

    @Test
    public void removeWritesTheVideoWithoutSound() throws Exception {
        // There are two lavfi inputs, a test pattern and a one-second tone; -shortest ends the
        // output with the shorter one, so the video has sound to remove.
        File video = media("video.mp4", "-f", "lavfi", "-i", "testsrc=d=1:s=64x48:r=5", "-f", "lavfi", "-i",
                "sine=d=1", "-shortest", "-pix_fmt", "yuv420p");
        Remove remove = Robolectric.buildActivity(Remove.class).setup().get();
        Uri document = Uri.parse("content://com.example.documents/document/video2");
        shadowOf(remove.getContentResolver()).registerInputStream(document, piped(video));

        pick(remove, "video/*", 100, document);

        assertEquals("Success, find the file inside DOCUMENTS/mute-video", convert("muted"));
        assertEquals("video", streams(output("mute-video", "muted.mp4")));
        assertEquals("", remove.<TextView>findViewById(R.id.warn).getText().toString());
    }

    @Test
    public void conversionReportsWhatStopsIt() throws Exception {
        // These are text bytes under a video name, so ffmpeg cannot read the file as media.
        File text = folder.newFile("notes.mp4");
        Files.write(text.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        File taken = output("mute-video", "taken.mp4");
        taken.getParentFile().mkdirs();
        taken.createNewFile();
        Remove remove = Robolectric.buildActivity(Remove.class).setup().get();

        // Uri.fromFile gives a file URI rather than a provider one. Each attempt picks again, so a
        // new name dialog is the latest one that convert() fills in.
        pick(remove, "video/*", 100, Uri.fromFile(text));
        assertEquals("Please enter a valid output filename", convert(""));
        pick(remove, "video/*", 100, Uri.fromFile(text));
        assertEquals("Output file path already exists", convert("taken"));
        pick(remove, "video/*", 100, Uri.fromFile(text));
        assertEquals("Conversion failed", convert("broken"));
        assertFalse(output("mute-video", "broken.mp4").exists());
    }

    /**
     * Clicking choose must start ACTION_OPEN_DOCUMENT for a result with the given MIME type and
     * request code. The answer comes back as RESULT_OK carrying the URI as data.
     */
    private static void pick(Activity activity, String type, int requestCode, Uri uri) {
        activity.findViewById(R.id.choose).performClick();
        // getNextStartedActivityForResult removes the request it returns, so consecutive picks
        // each check their own request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertEquals(type, request.intent.getType());
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Names the output in the dialog, presses OK and returns the toast that ends the run. */
    private static String convert(String name) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
        // Counting before the click makes the loop wait for a new toast rather than return one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls every 20 ms for up to 60 seconds, idling the main looper each time so work posted
        // to it runs. On timeout, whatever toast came last is returned, and the caller's assertion
        // fails.
        for (long end = System.currentTimeMillis() + 60_000;
                ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static File output(String folder, String name) {
        // For example, output("mute-video", "muted.mp4") is Documents/mute-video/muted.mp4 under
        // Robolectric's external storage directory.
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS + "/" + folder + "/" + name);
    }

    private File media(String name, String... input) throws IOException, InterruptedException {
        File file = new File(folder.getRoot(), name);
        // Four extra slots hold ffmpeg, -v, error and the output path. media("audio.wav", "-f",
        // "lavfi", "-i", "sine=d=1") gives 4 + 4 = 8: ffmpeg -v error -f lavfi -i sine=d=1, then
        // the file's path.
        String[] command = new String[input.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(input, 0, command, 3, input.length);
        command[command.length - 1] = file.getPath();
        // inheritIO shows ffmpeg's errors in the test output; a non-zero exit fails the test
        // before any screen is built.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return file;
    }

    /** A provider's stream fed through a pipe, which holds only part of the file at a time. */
    private static InputStream piped(File file) throws IOException {
        PipedInputStream pipe = new PipedInputStream();
        PipedOutputStream writer = new PipedOutputStream(pipe);
        // The copy needs its own thread because writing more than the pipe's buffer blocks until a
        // reader drains it. Closing the writer at the end is what lets the reader see end of file.
        new Thread(() -> {
            try (PipedOutputStream out = writer) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                // This only ends the writer thread; the test does not see this exception itself.
                throw new UncheckedIOException(e);
            }
        }).start();
        return pipe;
    }

    /** The codec types of the file's streams, one a line, as ffprobe lists them. */
    private static String streams(File file) throws IOException, InterruptedException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", file.getPath()).start();
        // Output is read to the end before waitFor, so ffprobe cannot stall on a full pipe; trim
        // drops the last newline.
        String out = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, probe.waitFor());
        return out;
    }
}
