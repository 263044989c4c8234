/*
 * Tests the main screen: its title, the add and display buttons, sharing, and taking a photo, with
 * permission checks in front of add and camera. No permission dialog is shown. asks() checks the
 * request the screen made, and answer() plays the user's reply into onRequestPermissionsResult.
 * For the camera, FakeCamera is registered to handle ACTION_IMAGE_CAPTURE, capture() follows the
 * request to it, and its result is fed back with receiveResult. setUp resets the file provider
 * roots and registers the photo store before building the screen.
 */
package com.synezo.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.activities.GalleryActivity;
import com.synezo.photoeditor.activities.ImageDetailsActivity;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.utils.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The device's camera app: writes a real 40x30 JPEG to EXTRA_OUTPUT and answers OK. */
    public static class FakeCamera extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            // Writes a red JPEG to the uri the caller passed in EXTRA_OUTPUT, so the caller finds
            // a real file there.
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            try (OutputStream out = getContentResolver().openOutputStream((Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                // A failed write fails the test at once.
                throw new RuntimeException(e);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestPhotos.forgetFileProviderRoots();
        TestPhotos.registerStore();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private ShadowActivity sh() {
        return shadowOf(main);
    }

    private String next() {
        Intent intent = sh().getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void answer(int code, String[] perms, int result) {
        // Grants the permissions before the callback runs, so checks made inside it find them; a
        // denial leaves them ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(perms);
        }
        main.onRequestPermissionsResult(code, perms, new int[]{result});
        // Runs whatever the callback posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void asks(int code, String... perms) {
        // The last permission request must carry this code and these permissions.
        assertEquals(code, sh().getLastRequestedPermission().requestCode);
        assertArrayEquals(perms, sh().getLastRequestedPermission().requestedPermissions);
        // The request also appears as a started activity with the request-permissions action and
        // as one started for result with the same code. Nothing else may have been started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, sh().getNextStartedActivity().getAction());
        assertEquals(code, sh().getNextStartedActivityForResult().requestCode);
        assertNull(sh().getNextStartedActivity());
    }

    private void addClick() {
        main.findViewById(R.id.add).performClick();
        // Add asks for MyApp's required permissions under code 10.
        asks(10, MyApp.REQUIRED_PERMISSIONS);
    }

    private void cameraClick() {
        sh().clickMenuItem(R.id.camera);
        // The camera menu item asks for CAMERA under code 11.
        asks(11, Manifest.permission.CAMERA);
    }

    @Test
    public void mainScreenTitleAddAndDisplay() {
        assertEquals("Image Compressor", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.txt1)).getShadowColor());
        addClick();
        // Once the permission is granted the gallery opens, and building it checks that the intent
        // is usable.
        answer(10, MyApp.REQUIRED_PERMISSIONS, PackageManager.PERMISSION_GRANTED);
        Intent gallery = sh().getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(GalleryActivity.class, gallery).setup();
        // With the permission now held, a second tap goes straight to the gallery.
        main.findViewById(R.id.add).performClick();
        assertEquals(GalleryActivity.class.getName(), next());
        // Display opens the file list screen without a permission step.
        main.findViewById(R.id.display).performClick();
        Intent files = sh().getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), files.getComponent().getClassName());
        Robolectric.buildActivity(ImageDetailsActivity.class, files).setup();
    }

    @Test
    public void readPermissionRefusedShowsToast() {
        addClick();
        // A denial shows the read-permission toast and opens nothing.
        answer(10, MyApp.REQUIRED_PERMISSIONS, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.images_read_permission_not_allowed_please_allow_permission), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void shareAppSendsStoreLinkInChooser() {
        // Sharing wraps a plain-text send of the app's store page in a chooser.
        sh().clickMenuItem(R.id.share);
        Intent chooser = sh().getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.synezo.photoeditor", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private ShadowActivity.IntentForResult capture() throws Exception {
        ComponentName camera = new ComponentName(app, FakeCamera.class);
        // Registers FakeCamera with a DEFAULT-category filter for ACTION_IMAGE_CAPTURE, so the
        // capture intent resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        cameraClick();
        answer(11, new String[]{Manifest.permission.CAMERA}, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult sent = sh().getNextStartedActivityForResult();
        // The capture is started for result under code 1566, and its output uri comes from the
        // app's file provider authority.
        assertEquals(1566, sent.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
        Uri out = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.synezo.photoeditor.provider", out.getAuthority());
        return sent;
    }

    @Test
    public void cameraPhotoOpensCompressScreen() throws Exception {
        // Runs the screen's io work at once, so the compress screen is started during
        // receiveResult.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowActivity.IntentForResult sent = capture();
        // A copy of the capture intent gives FakeCamera the output uri. Building it writes the
        // photo and sets RESULT_OK.
        Activity camera = Robolectric.buildActivity(FakeCamera.class, new Intent(sent.intent)).setup().get();
        // Delivers the camera's result code and intent to the main screen's result handling.
        sh().receiveResult(sent.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ShadowActivity.IntentForResult compress = sh().getNextStartedActivityForResult();
        // The photo goes to the compress screen for result under code 102, as a list under images.
        assertEquals(102, compress.requestCode);
        assertEquals(CompressImageActivity.class.getName(), compress.intent.getComponent().getClassName());
        Image image = compress.intent.<Image>getParcelableArrayListExtra("images").get(0);
        // The uri's path must point at the non-empty file FakeCamera wrote.
        assertTrue(new File(image.getImageUri().getPath()).length() > 0);
        CompressImageActivity screen = Robolectric.buildActivity(CompressImageActivity.class, compress.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The compress screen reads the 40x30 photo.
        assertEquals("40 X 30", ((TextView) screen.findViewById(R.id.txtResolution)).getText().toString());
    }

    @Test
    public void cancelledCaptureDoesNothing() throws Exception {
        ShadowActivity.IntentForResult sent = capture();
        // A cancelled capture starts nothing.
        sh().receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertNull(sh().getNextStartedActivityForResult());
    }

    @Test
    public void cameraPermissionRefusedShowsToast() {
        cameraClick();
        answer(11, new String[]{Manifest.permission.CAMERA}, PackageManager.PERMISSION_DENIED);
        // A denial shows the camera toast and opens nothing.
        assertEquals(app.getString(R.string.camera_permission_not_allowed_please_allow_permission), ShadowToast.getTextOfLatestToast());
        assertNull(sh().getNextStartedActivity());
    }
}
