/*
 * Runs the compress flow on two JPEGs and checks the DisplayImageActivity result screen that
 * follows it. The checks cover the size and resolution totals, the compare screen, saving to the
 * media store as images or as a PDF, sending to WeChat, and the back confirmation. Each test calls
 * result(), which adds the photos, records their stored sizes in originals and taps through the
 * flow with Flow's static click/next/text/row/idle helpers. setUp resets Flow's state and
 * FileProvider's root cache before each test, and tearDown undoes any RxJava scheduler hooks a
 * test installs.
 */
package com.synezo.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.activities.CompareImageActivity;
import com.synezo.photoeditor.activities.DisplayImageActivity;
import com.synezo.photoeditor.activities.SplashActivity;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.MyApp;
import com.synezo.photoeditor.utils.WX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.synezo.photoeditor.Flow.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * Byte total of the two source photos as the store keeps them under files/media-store/1 and
     * /2, set by result() before compressing; the original-size and "saved" assertions compare
     * against it.
     */
    private long originals;

    @Before
    public void setUp() throws Exception {
        // FileProvider's static roots are cleared because each Robolectric test gets a new files
        // dir, and cached roots would still point at the previous test's one.
        Flow.setUp();
        TestPhotos.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        // Undoes the main-thread TestScheduler that rewardedCloseKeepsSaveBusy installs, so no
        // later test inherits a scheduler that only runs when triggered.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Two photos made smaller by half in the given format (a radio id, 0 for jpg), then the result screen. */
    private DisplayImageActivity result(int format) throws Exception {
        // One landscape and one portrait photo, neither with an EXIF orientation tag: after
        // halving they become 200 X 150 and 150 X 200, which is how the tests tell the two outputs
        // apart.
        Uri a = TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        Uri b = TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 0);
        Context context = RuntimeEnvironment.getApplication();
        // Measured before compress() so the total is of the untouched originals: media-store/1
        // holds a.jpg and media-store/2 holds b.jpg, the first two rows inserted.
        originals = new File(context.getFilesDir(), "media-store/1").length() + new File(context.getFilesDir(), "media-store/2").length();
        CompressImageActivity activity = compress(a, b);
        // 0 keeps the screen's default format; any other value is a radio id (rdWebp, rdPdf)
        // clicked before the size is chosen.
        if (format != 0) {
            click(activity, format);
        }
        // Smaller card, then medium level: the tests then expect each side halved, so 400 X 300
        // becomes 200 X 150.
        click(activity, R.id.cardSmaller);
        click(activity, R.id.next_btn);
        click(activity, R.id.linMedium);
        click(activity, R.id.next_btn);
        return next(activity, DisplayImageActivity.class);
    }

    private static List<CompressImageModel> outputs() {
        // The outputs of the last compress, held by the MyApp singleton in source order: index 0
        // is a.jpg's and index 1 is b.jpg's.
        return MyApp.getInstance().getList();
    }

    /**
     * Joins the given columns of every Files row outside DCIM/, in _id order, as "v1|v2;" per row.
     * The camera photos are left out, so only saved outputs remain; e.g. two rows of two columns
     * give "x|y;z|w;", and no rows give "".
     */
    private static String rows(String... columns) {
        StringBuilder out = new StringBuilder();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                columns, "relative_path NOT LIKE 'DCIM/%'", null, "_id");
        while (c.moveToNext()) {
            for (int i = 0; i < columns.length; i++) {
                // The last column closes a row with ';', every other column is followed by '|'.
                out.append(c.getString(i)).append(i < columns.length - 1 ? "|" : ";");
            }
        }
        c.close();
        return out.toString();
    }

    private static String snackbar(DisplayImageActivity activity) {
        // The looper is idled first so that a snackbar posted by the save or share has been added
        // to the window; null means no snackbar text view is present.
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Job 9: totals, resolutions and saving; tapping a grid item opens the compare screen for it. */
    @Test
    public void resultShowsTotalsAndOpensCompare() throws Exception {
        DisplayImageActivity activity = result(0);
        // Summed from the output files on disk, so the expected compressed total follows whatever
        // sizes the encoder produced.
        long compressed = outputs().get(0).getFile().length() + outputs().get(1).getFile().length();
        // Both totals are passed through AppConstants.getSize, so the test does not depend on its
        // unit formatting. The resolution rows show only the first output's size (400 X 300 to 200
        // X 150).
        assertEquals(AppConstants.getSize(originals), text(activity, R.id.txtSize));
        assertEquals("400 X 300", text(activity, R.id.txtResolution));
        assertEquals(AppConstants.getSize(compressed), text(activity, R.id.txtCompressedSize));
        assertEquals("200 X 150", text(activity, R.id.txtCompressedResolution));
        // The "saved" line is originals minus compressed, formatted the same way with " saved"
        // appended.
        assertEquals(AppConstants.getSize(originals - compressed) + " saved", text(activity, R.id.txtLeft));
        assertEquals("2 images", text(activity, R.id.txtLength));
        assertEquals("2 images", text(activity, R.id.txtCompressesLength));
        RecyclerView grid = activity.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 is b.jpg's output, so the compare screen shows its portrait 150 X 200.
        row(grid, 1).performClick();
        CompareImageActivity compare = next(activity, CompareImageActivity.class);
        assertEquals("150 X 200", text(compare, R.id.txtResolution));
    }

    /** Job 10: output and original side by side; either opens full size; back returns, then leaves. */
    @Test
    public void compareSideBySide() throws Exception {
        DisplayImageActivity result = result(0);
        row(result.findViewById(R.id.recycler), 1).performClick();
        CompareImageActivity activity = next(result, CompareImageActivity.class);
        // The two size labels are matched exactly as the screen builds them: the compressed one
        // takes the model's own size string and the original one formats the stored file length.
        assertEquals("Size:" + outputs().get(1).getSize(), text(activity, R.id.txtCompressedSize));
        // The original of row 1 is b.jpg, 300 X 400, stored as media-store/2.
        assertEquals("300 X 400", text(activity, R.id.txtOriginalResolution));
        assertEquals("Size: " + AppConstants.getSize(new File(activity.getFilesDir(), "media-store/2").length()), text(activity, R.id.txtOriginalSize));
        View photo = activity.findViewById(R.id.photoView), scroll = activity.findViewById(R.id.scrollView);
        // Each image in turn: tapping it shows the full-size photoView and hides the scroll view,
        // and back only closes the full-size view, so the loop ends with the activity still open.
        for (int id : new int[]{R.id.imgCompressed, R.id.imgOriginal}) {
            click(activity, id);
            assertEquals(View.VISIBLE, photo.getVisibility());
            assertEquals(View.GONE, scroll.getVisibility());
            activity.onBackPressed();
            assertEquals(View.GONE, photo.getVisibility());
            assertEquals(View.VISIBLE, scroll.getVisibility());
        }
        // Back finishes the screen only once no full-size view is open.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Job 11: the ad plays, the outputs go to Pictures/Compress Photo/, the snackbar shows; back then leaves at once. */
    @Test
    public void saveImages() throws Exception {
        DisplayImageActivity activity = result(0);
        click(activity, R.id.linSave);
        assertEquals("Files saved successfully", snackbar(activity));
        String expected = "";
        for (CompressImageModel m : outputs()) {
            // One row per output in output order: its image name, the Pictures/Compress Photo/
            // folder, image/jpeg for the default format, and _size equal to the output file's
            // length.
            expected += m.getImageName() + "|Pictures/Compress Photo/|image/jpeg|" + m.getFile().length() + ";";
        }
        assertEquals(expected, rows("_display_name", "relative_path", "mime_type", "_size"));
        // After a successful save, back finishes at once; compare backAsksToConfirm, where nothing
        // was saved.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A rewarded ad's close reports no failure: the screen stays busy until the save it started is done. */
    @Test
    public void rewardedCloseKeepsSaveBusy() throws Exception {
        DisplayImageActivity activity = result(0);
        // Installed after the result screen is built, so only the save's main-thread work is
        // queued on it.
        TestScheduler main = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        click(activity, R.id.linSave);
        // The overlay must still be up while the save's main-thread steps wait in the
        // TestScheduler.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarCircle).getVisibility());
        // Running the queued actions completes the save; only then is the overlay hidden and the
        // snackbar shown.
        main.triggerActions();
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCircle).getVisibility());
        assertEquals("Files saved successfully", snackbar(activity));
    }

    /** Saved rows take the chosen type and the output's very bytes. */
    @Test
    public void savedRowsTakeFormatAndBytes() throws Exception {
        // With the WebP radio chosen, every saved row must be image/webp.
        DisplayImageActivity activity = result(R.id.rdWebp);
        click(activity, R.id.linSave);
        // Rows in the save folder in _id order, matched one to one against the outputs in their
        // list order.
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "mime_type"},
                "relative_path = ?", new String[]{"Pictures/Compress Photo/"}, "_id");
        for (CompressImageModel m : outputs()) {
            assertTrue(c.moveToNext());
            assertEquals("image/webp", c.getString(1));
            try (InputStream in = activity.getContentResolver().openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)))) {
                // Byte-for-byte equal, so the save copies the output file rather than encoding it
                // again.
                assertArrayEquals(Files.readAllBytes(m.getFile().toPath()), readAll(in));
            }
        }
        // No rows beyond one per output.
        assertFalse(c.moveToNext());
        c.close();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Jobs 11 and 12 when the photo store cannot write (its storage is gone): no success shown, back still asks. */
    private void assertSaveFails(int format) throws Exception {
        DisplayImageActivity activity = result(format);
        // Removing the store's backing directory after the result screen is built makes the
        // store's writes fail.
        FileUtils.deleteDirectory(new File(activity.getFilesDir(), "media-store"));
        click(activity, R.id.linSave);
        // The PDF format opens a name dialog first; the save starts only after a name is entered
        // and OK is tapped.
        if (format == R.id.rdPdf) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etPdfName)).setText("trip");
            dialog.findViewById(R.id.txtOk).performClick();
        }
        // On failure the error snackbar replaces the success one and the overlay is hidden.
        assertEquals("Unable to save the files", snackbar(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCircle).getVisibility());
        // Nothing was saved, so back still asks instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedSaveIsNotShownAsSaved() throws Exception {
        assertSaveFails(0);
    }

    @Test
    public void failedPdfSaveIsNotShownAsSaved() throws Exception {
        assertSaveFails(R.id.rdPdf);
    }

    /** Job 12: the name dialog; a good name writes one page per output into Documents/CompressPhoto/. */
    @Test
    public void saveAsPdf() throws Exception {
        DisplayImageActivity activity = result(R.id.rdPdf);
        click(activity, R.id.linSave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPdfName)).setText("trip");
        dialog.findViewById(R.id.txtOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Files saved successfully", snackbar(activity));
        // A single row, with _id 3 because the two camera photos took ids 1 and 2; the DCIM filter
        // hides those.
        assertEquals("3|trip.pdf|Documents/CompressPhoto/|application/pdf;", rows("_id", "_display_name", "relative_path", "mime_type"));
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse("content://media/external/file/3"));
             PDDocument pdf = PDDocument.load(in)) {
            // One page per output, and the first page is 200 wide, matching a.jpg's 200 X 150
            // output.
            assertEquals(2, pdf.getNumberOfPages());
            assertEquals(200, (int) pdf.getPage(0).getMediaBox().getWidth());
        }
    }

    /** The PDF name: empty and already saved (any case) are refused; the same name elsewhere is not saved there. */
    @Test
    public void pdfNameChecks() throws Exception {
        DisplayImageActivity activity = result(R.id.rdPdf);
        // A notes.pdf row in Download/ is added first so the check can show that a name used in
        // another folder is not treated as taken.
        android.content.ContentValues other = new android.content.ContentValues();
        other.put("_display_name", "notes.pdf");
        other.put("relative_path", "Download/");
        activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), other);
        // The order matters: "" is refused as empty, "trip" is saved, "TRIP" is then refused
        // because trip.pdf now exists and case is ignored, and "notes" is saved because the
        // existing notes.pdf is in Download/.
        String[] names = {"", "trip", "TRIP", "notes"};
        boolean[] refused = {true, false, true, false};
        for (int i = 0; i < names.length; i++) {
            click(activity, R.id.linSave);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText name = dialog.findViewById(R.id.etPdfName);
            name.setText(names[i]);
            dialog.findViewById(R.id.txtOk).performClick();
            idle();
            // A refused name both keeps the dialog open and sets an error on the field; the name
            // is the assertion message.
            assertEquals(names[i], refused[i], dialog.isShowing());
            assertEquals(names[i], refused[i], name.getError() != null);
            // Dismissed so that the next pass's getLatestDialog returns the dialog opened by its
            // own click.
            dialog.dismiss();
        }
        // With the Download row removed, exactly the two accepted names remain, each saved under
        // Documents/CompressPhoto/ in save order.
        assertEquals("trip.pdf|Documents/CompressPhoto/;notes.pdf|Documents/CompressPhoto/;", rows("_display_name", "relative_path").replace("notes.pdf|Download/;", ""));
    }

    /** Job 13: the ad plays, then the first output reaches the WeChat SDK's send; back then leaves at once. */
    @Test
    public void shareSendsFirstOutputToWX() throws Exception {
        // The splash screen is set up with dialog_show stored as true and then idled; WX.api is
        // read only after that.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("dialog_show", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        IWXAPI real = WX.api;
        List<Object> sent = new ArrayList<>();
        // Wraps the api in a proxy that records each sendReq argument and forwards every call to
        // the wrapped instance.
        WX.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add(args[0]);
            }
            return m.invoke(real, args);
        });
        DisplayImageActivity activity = result(0);
        click(activity, R.id.linShare);
        // Exactly one request, sent to the chat session scene.
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        byte[] data = ((WXImageObject) req.message.mediaObject).imageData;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // Only the bounds are decoded; 200x150 identifies a.jpg's output, the first one.
        BitmapFactory.decodeByteArray(data, 0, data.length, o);
        assertEquals("200x150", o.outWidth + "x" + o.outHeight);
        assertNotNull(req.message.thumbData);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Job 13 when the output cannot be read: the user is told, the overlay is gone, back still asks. */
    @Test
    public void failedShareIsReported() throws Exception {
        DisplayImageActivity activity = result(0);
        // With the first output's file gone, the share has nothing to read.
        assertTrue(outputs().get(0).getFile().delete());
        click(activity, R.id.linShare);
        assertEquals("Unable to share the image", snackbar(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCircle).getVisibility());
        activity.onBackPressed();
        // The failed share does not count as saved, so back still asks.
        assertFalse(activity.isFinishing());
    }

    /** Job 14: back with nothing saved asks; cancel stays, OK leaves. */
    @Test
    public void backAsksToConfirm() throws Exception {
        DisplayImageActivity activity = result(0);
        // Nothing was saved, so back opens a confirmation dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // A second back opens a new dialog; its OK finishes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
