package com.synezo.photoeditor;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.synezo.photoeditor.stub.MediaStoreProvider;
import com.synezo.photoeditor.utils.MyApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: registers the photo-store stand-in, grants the read permission and puts real
 * JPEGs into the store as a camera would.
 */
public final class TestPhotos {

    /** The colour of every photo that the tests make. */
    public static final int COLOUR = Color.rgb(200, 120, 40);

    private TestPhotos() {
    }

    /** FileProvider caches its roots statically, and each test has a new data dir. */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void registerStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Puts in a photo store that refuses every query, as one does when reading is not allowed. */
    public static void refuseQueries() {
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                throw new SecurityException("Permission Denial: reading " + uri);
            }
        });
    }

    public static void grantRead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyApp.REQUIRED_PERMISSIONS);
    }

    /**
     * A real width x height JPEG in DCIM/album/, tagged with the EXIF orientation when it is not 0.
     */
    public static Uri addJpeg(String album, String name, int width, int height, int orientation) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOUR);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + album + "/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        return uri;
    }
}
