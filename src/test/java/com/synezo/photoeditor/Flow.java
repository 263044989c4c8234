package com.synezo.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.model.ImageInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the gallery and compress jobs: Rx io work on the calling thread, clicks, screens. */
public final class Flow {

    public static void setUp() {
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int i) {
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
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        // As the system hands an intent on: through a Parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
