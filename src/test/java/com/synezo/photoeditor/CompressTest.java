/*
 * Drives the compress screen under Robolectric from its thumbnails and totals, through the Next
 * panels, to the encoded files, and checks output sizes, JPEG quality, format, Stop and delete.
 * Each test opens the screen with Flow.compress and steps it with clicks that idle the main
 * looper. Results are read from the list kept in MyApp, which outputs() decodes. Flow.setUp runs
 * Rx io work on the calling thread, so a run finishes inside the click that starts it. StopStore
 * is a media provider whose static hook lets a test act while a photo is being opened; tearDown
 * clears that hook and the Rx hooks so no test sees another's.
 */
package com.synezo.photoeditor;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.activities.DisplayImageActivity;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.stub.MediaStoreProvider;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.function.Consumer;

import static com.synezo.photoeditor.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // The hook is static, so it must be cleared here or it would fire in later tests that use
        // StopStore.
        StopStore.onOpen = null;
    }

    /** Each output's decoded size, then its first luminance quantisation value (quality 90 gives 3, 80 gives 6, 10 gives 80). */
    static String outputs() throws Exception {
        StringBuilder out = new StringBuilder();
        for (CompressImageModel m : MyApp.getInstance().getList()) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Only the header is read, so outWidth and outHeight are set without decoding any
            // pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(m.getFile().getPath(), o);
            byte[] b = Files.readAllBytes(m.getFile().toPath());
            // -1 stays in the string when no table is found, for example for PNG or WEBP output.
            int q = -1;
            // Scans for the JPEG DQT marker FF DB. After the two length bytes and the
            // precision/table byte, b[i + 5] is the table's first value. The loop stops at the
            // first match, and the bound i < length - 5 keeps i + 5 inside the array.
            for (int i = 0; q < 0 && i < b.length - 5; i++) {
                q = b[i] == (byte) 0xFF && b[i + 1] == (byte) 0xDB ? b[i + 5] & 0xFF : -1;
            }
            out.append(o.outWidth).append('x').append(o.outHeight).append(" q").append(q).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Presses Next the given number of times, and each press idles the main looper through click.
     */
    static void next(CompressImageActivity a, int times) {
        for (int i = 0; i < times; i++) {
            click(a, R.id.next_btn);
        }
    }

    /** Job 8: counts, size, resolution, thumbnails; Next steps through the panels, then runs and opens the result. */
    @Test
    public void settingsStepThroughPanelsAndRun() throws Exception {
        // b is added with 6 as its last argument, yet it comes out at the same 480x360 as a below.
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        Uri b = TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 6);
        CompressImageActivity activity = compress(a, b);
        assertEquals("2张图片", text(activity, R.id.txtLength));
        // Backing files media-store/1 and media-store/2 belong to a and b in the order they were
        // added. The size label is their sum, formatted by the app's own formatter.
        long size = new File(activity.getFilesDir(), "media-store/1").length() + new File(activity.getFilesDir(), "media-store/2").length();
        assertEquals(AppConstants.getSize(size), text(activity, R.id.txtSize));
        assertEquals("400 X 300", text(activity, R.id.txtResolution));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // The first Next shows the resolution choices and the second shows the quality card.
        next(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linRadioButtons).getVisibility());
        next(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardQuality).getVisibility());
        // rdMedium gives quality 80, hence q6 in both outputs. The untouched resolution default
        // turns 400x300 into 480x360.
        click(activity, R.id.rdMedium);
        next(activity, 1);
        assertEquals("480x360 q6 480x360 q6", outputs());
        // The run finishes this screen and starts DisplayImageActivity, which Flow.next opens
        // through a Parcel round trip.
        assertTrue(activity.isFinishing());
        Flow.next(activity, DisplayImageActivity.class);
    }

    /** Make smaller: 1/3, 1/2 and 3/4 of the sides, always at quality 90. */
    @Test
    public void makeSmallerScalesAtQuality90() throws Exception {
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        int[] scales = {R.id.linSmall, R.id.linMedium, R.id.linLarge};
        // 400x300 times 1/3 is 133.3x100, giving 133x100; 1/2 gives 200x150 and 3/4 gives 300x225,
        // all at q3.
        String[] expected = {"133x100 q3", "200x150 q3", "300x225 q3"};
        for (int i = 0; i < 3; i++) {
            // Each scale card is tried on a fresh screen, since a run finishes the one before it.
            CompressImageActivity activity = compress(a);
            // rdMax and then cardSmaller select scaling by fraction, and the following Next shows
            // cardCompress with the three sizes.
            click(activity, R.id.rdMax);
            click(activity, R.id.cardSmaller);
            next(activity, 1);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cardCompress).getVisibility());
            click(activity, scales[i]);
            next(activity, 1);
            assertEquals(expected[i], outputs());
        }
    }

    /** Presets follow the widest image's aspect ratio; a picked preset is the box each image is fitted into. */
    @Test
    public void presetsFollowWidestImage() throws Exception {
        CompressImageActivity activity = compress(TestPhotos.addJpeg("Camera", "a.jpg", 200, 100, 0),
                TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 0));
        // Of 200x100 and 300x400, the second is wider, so the resolution label and the preset list
        // use its 3:4 shape.
        assertEquals("300 X 400", text(activity, R.id.txtResolution));
        RecyclerView presets = activity.findViewById(R.id.recyclerQuality);
        // One Next shows the preset list. Its rows must be laid out by row() before they can be
        // read or clicked.
        next(activity, 1);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < presets.getAdapter().getItemCount(); i++) {
            // The second child of each row holds the size label.
            all.append(((TextView) ((ViewGroup) row(presets, i)).getChildAt(1)).getText()).append(',');
        }
        assertEquals("480 X 640,600 X 800,768 X 1024,1024 X 1365,1152 X 1536,1200 X 1600,1280 X 1707,1440 X 1920,3072 X 4096,", all.toString());
        // Row 2 is 768 X 1024. The two Nexts that follow pass the quality panel at its default and
        // then run.
        row(presets, 2).performClick();
        next(activity, 2);
        // Each image is fitted into 768x1024 keeping its ratio. 200x100 is bound by width, 768/200
        // = 3.84, giving 768x384; 300x400 scales by 2.56 on both sides to exactly 768x1024. Both
        // come out larger than their source.
        assertEquals("768x384 q3 768x1024 q3", outputs());
    }

    /** Custom resolution: 100..7000 on each side, the aspect lock, and the box it sets. */
    @Test
    public void customResolutionBoundsAndLock() throws Exception {
        CompressImageActivity activity = compress(TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0));
        // After one Next, the custom radio opens a dialog, which is read back as the latest one
        // shown.
        next(activity, 1);
        click(activity, R.id.rdCustomResolution);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText w = dialog.findViewById(R.id.etWidth), h = dialog.findViewById(R.id.etHeight);
        // With the lock on, the sides follow 400:300: width 800 gives height 600, and height 150
        // gives width 200.
        w.setText("800");
        assertEquals("600", h.getText().toString());
        h.setText("150");
        assertEquals("200", w.getText().toString());
        // Tapping the ratio row turns the lock off, so a new width leaves the height at 150.
        dialog.findViewById(R.id.linRatio).performClick();
        w.setText("1000");
        assertEquals("150", h.getText().toString());
        // Each pair has one side below 100, above 7000 or empty.
        String[][] refused = {{"99", "150"}, {"7001", "150"}, {"", "150"}, {"1000", "99"}, {"1000", "7001"}};
        for (String[] size : refused) {
            w.setText(size[0]);
            h.setText(size[1]);
            // Errors are cleared first, so the check below can only see an error set by this OK
            // press.
            w.setError(null);
            h.setError(null);
            dialog.findViewById(R.id.txtOk).performClick();
            assertTrue(size[0] + "x" + size[1], dialog.isShowing() && (w.getError() != null || h.getError() != null));
        }
        // Both limits are inclusive: 7000 and 100 pass, and the dialog closes.
        w.setText("7000");
        h.setText("100");
        dialog.findViewById(R.id.txtOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("7000 X 100", text(activity, R.id.txtCustomResolution));
        next(activity, 2);
        // The 7000x100 box fits 400x300 by height: 100/300 of 400 is 133.3, giving 133x100 at the
        // default q3.
        assertEquals("133x100 q3", outputs());
    }

    /** The custom quality bar has a floor of 10, and that quality reaches the encoder. */
    @Test
    public void qualityFloor() throws Exception {
        CompressImageActivity activity = compress(TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0));
        // Two Nexts reach the quality card. Choosing custom shows the seek bar, which starts at
        // 90%.
        next(activity, 2);
        click(activity, R.id.customQuality);
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals("90%", text(activity, R.id.txtProgress));
        // 3 is below the floor, so the bar reads back 10.
        bar.setProgress(3);
        assertEquals(10, bar.getProgress());
        assertEquals("10%", text(activity, R.id.txtProgress));
        next(activity, 1);
        // Quality 10 reaches the JPEG as a first table value of 80.
        assertEquals("480x360 q80", outputs());
    }

    /** The chosen format's bytes: PNG and WEBP outputs decode as such. */
    @Test
    public void formatPngAndWebp() throws Exception {
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        int[] radios = {R.id.rdpng, R.id.rdWebp};
        String[] types = {"png", "webp"};
        for (int i = 0; i < 2; i++) {
            CompressImageActivity activity = compress(a);
            click(activity, radios[i]);
            // cardNoCompress keeps the sides, so the width stays 400 and only the format changes.
            click(activity, R.id.cardNoCompress);
            next(activity, 1);
            File file = MyApp.getInstance().getList().get(0).getFile();
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), o);
            // outMimeType comes from the file's bytes, so this checks the encoding and not only
            // the file name checked below.
            assertEquals("image/" + types[i], o.outMimeType);
            assertTrue(file.getName().endsWith("." + types[i]));
            assertEquals(400, o.outWidth);
        }
    }

    /** The photo store, with a hook when a photo is opened. */
    public static class StopStore extends MediaStoreProvider {
        /**
         * Called with each uri before its file is opened, on the thread doing the read; null means
         * no hook.
         */
        static Consumer<Uri> onOpen;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Runs the hook before opening, so a test can act while the image with that uri is
            // being read.
            if (onOpen != null) {
                onOpen.accept(uri);
            }
            return super.openFile(uri, mode);
        }
    }

    /** Stop pressed while the second of three images is read: that image ends, the third is not done, nothing opens. */
    @Test
    public void stopEndsRunBetweenImages() throws Exception {
        // Registers StopStore under the media authority, so photo reads pass through its hook.
        Robolectric.setupContentProvider(StopStore.class, "media");
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        Uri b = TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 0);
        CompressImageActivity activity = compress(a, b, TestPhotos.addJpeg("Camera", "c.jpg", 200, 100, 0));
        // Because io work runs on the calling thread, this Stop press happens inside the run,
        // while b is being opened.
        StopStore.onOpen = uri -> {
            if (uri.equals(b)) {
                activity.findViewById(R.id.btnStop).performClick();
            }
        };
        // Three Nexts pass both panels and start the run.
        next(activity, 3);
        // a and b are written, with b fitted by height to 270x360; c has no output.
        assertEquals("480x360 q3 270x360 q3", outputs());
        // No result screen starts, and the compress screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Tapping a thumbnail asks first; cancel keeps it, OK removes it and the totals follow. */
    @Test
    public void deleteThumbnail() throws Exception {
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        CompressImageActivity activity = compress(a, TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 0));
        RecyclerView thumbs = activity.findViewById(R.id.recycler);
        // Row 0 is a, and tapping it opens a confirm dialog.
        row(thumbs, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linCancel).performClick();
        assertEquals(2, thumbs.getAdapter().getItemCount());
        row(thumbs, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linOk).performClick();
        // Idling lets the list and the totals update after the removal.
        idle();
        assertEquals(1, thumbs.getAdapter().getItemCount());
        assertEquals("1张图片", text(activity, R.id.txtLength));
        // The totals now come from b alone: its resolution and the size of its backing file.
        assertEquals("300 X 400", text(activity, R.id.txtResolution));
        assertEquals(AppConstants.getSize(new File(activity.getFilesDir(), "media-store/2").length()), text(activity, R.id.txtSize));
    }
}
