/*
 * Starts the app inside Robolectric as a launcher would and records its first screen; it asserts
 * nothing. It resolves the MAIN/LAUNCHER activity of the app's own package, sets it up and idles
 * the main looper so posted work and dialogs appear. It then draws the window and any showing
 * dialog into one bitmap, writes it as target/start.png and prints the activity and dialog shown.
 */
package com.synezo.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.synezo.photoeditor.stub.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -Pstart test), not a test: Robolectric, as the host, creates MyApp from the
 * manifest, registers the photo-store stand-in and starts the MAIN/LAUNCHER activity as the
 * launcher does; it then saves target/start.png of the screen, the dialog on it included, and
 * prints which activity and which dialog are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The media authority is registered before launch so store queries made during startup
        // reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match of the launcher intent, limited to this package; get(0) throws when the
        // manifest declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero size, which a decor view
        // without a layout pass can report.
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = "none";
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A half-transparent black layer (alpha 128) dims the screen, then the dialog is drawn
            // centred: e.g. a 280-wide dialog on a 320-wide screen is shifted by 20.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            View title = dialogView.findViewById(R.id.txtTitle);
            // The dialog's class name, followed by its txtTitle text in quotes when that view is a
            // TextView.
            shown = dialog.getClass().getName() + (title instanceof TextView ? " \"" + ((TextView) title).getText() + "\"" : "");
        }
        // Relative, so the file lands under target/ of the working directory.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Activity shown: " + activity.getClass().getName());
        System.out.println("Dialog shown: " + shown);
        System.out.println("Screen saved: " + out.getAbsolutePath());
    }
}
