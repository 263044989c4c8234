/*
 * Shared helpers for the Robolectric screen tests. setUp prepares Glide, Rx and the test photo
 * store, and the other helpers open screens, press views and read them back. Every interaction
 * ends in idle(), which runs queued main-looper work, so each assertion sees the state a press
 * left behind. compress and next build activities from intents, and next also checks which
 * activity was started.
 */
package com.synezo.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.bumptech.glide.Glide;
import com.synezo.photoeditor.model.ImageInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the gallery and compress jobs: Rx io work on the calling thread, clicks, screens. */
public final class Flow {

    public static void setUp() {
        // Glide outlives Robolectric's per-test application: start each test with a new one.
        Glide.tearDown();
        // Work scheduled on Schedulers.io() runs on the caller's thread, so a job started by a
        // click finishes before the click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TestPhotos.registerStore();
        TestPhotos.grantRead();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Waits for Glide's load into the view and checks that it drew a photo of TestPhotos.COLOUR. */
    public static void assertShowsPhoto(ImageView view) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, idling between tries, since Glide decodes off the
        // main thread and posts the drawable back. That is a wait of about five seconds.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("no bitmap drawn: " + view.getDrawable(), view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The centre pixel is checked within 10 per channel, which allows for JPEG's lossy
        // colours.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(TestPhotos.COLOUR)) < 10
                && Math.abs(Color.green(pixel) - Color.green(TestPhotos.COLOUR)) < 10
                && Math.abs(Color.blue(pixel) - Color.blue(TestPhotos.COLOUR)) < 10);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int i) {
        // A RecyclerView has no view holders until it is measured and laid out, and a 1080x1920
        // pass makes the first rows exist. A row outside that area has no holder, and the call
        // below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The compress screen as the gallery's OK opens it. */
    static CompressImageActivity compress(Uri... uris) {
        ArrayList<ImageInfo> infos = new ArrayList<>();
        for (Uri uri : uris) {
            infos.add(new ImageInfo(0, 0, uri));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressImageActivity.class)
                .putParcelableArrayListExtra("imageList", infos).putExtra("boolean", true);
        CompressImageActivity activity = Robolectric.buildActivity(CompressImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started, or when another activity was, and names what was
        // started.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        // As the system hands an intent on: through a Parcel.
        Parcel parcel = Parcel.obtain();
        // Writing and re-reading the intent means the new screen only gets what survives
        // parceling.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
