/*
 * Exercises the gallery screen: the album list, picking and previewing one photo, Back between its
 * levels, OK opening the compress screen, and reloading when its fragment's view is recreated.
 * Photos are added to the test store before the activity is built. Flow.setUp makes the store
 * readable and runs Rx io work at once, so the lists are filled after one idle. Rows are read
 * through Flow.row, which lays a list out first.
 */
package com.synezo.photoeditor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.activities.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import static com.synezo.photoeditor.Flow.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static String rowText(RecyclerView list, int i, int id) {
        // Reads the text of the view with the given id inside row i.
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Job 7: albums with mapped names and counts, single pick with size, preview, back, OK. */
    @Test
    public void pickPreviewAndOpenCompress() throws Exception {
        TestPhotos.addJpeg("Camera", "a.jpg", 400, 300, 0);
        TestPhotos.addJpeg("Camera", "b.jpg", 300, 400, 6);
        TestPhotos.addJpeg("Holiday", "c.jpg", 200, 100, 0);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        RecyclerView albums = activity.findViewById(R.id.videoListAlbums);
        // Camera and Holiday give two albums, holding 2 photos and 1 photo.
        assertEquals(2, albums.getAdapter().getItemCount());
        String all = rowText(albums, 0, R.id.txtName) + rowText(albums, 0, R.id.txtAlbumCount)
                + rowText(albums, 1, R.id.txtName) + rowText(albums, 1, R.id.txtAlbumCount);
        // Album order is not fixed, so either order is accepted; the Camera album shows under its
        // mapped label.
        assertTrue(all, all.equals("拍照2Holiday1") || all.equals("Holiday1拍照2"));
        // Holiday's cover has no EXIF orientation, which Glide then reads through androidx's ExifInterface.
        assertShowsPhoto(row(albums, all.startsWith("拍照") ? 1 : 0).findViewById(R.id.imageView));
        // Opens the Camera album, whose grid holds a and b.
        row(albums, all.startsWith("拍照") ? 0 : 1).performClick();
        idle();
        RecyclerView grid = activity.findViewById(R.id.videoList);
        assertEquals(2, grid.getAdapter().getItemCount());

        // With nothing picked, OK and preview only show a toast.
        click(activity, R.id.ok_btn);
        assertEquals("No photo selected", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity, R.id.preview_btn);
        assertEquals("No photo selected", ShadowToast.getTextOfLatestToast());

        // Picking row 1 and then row 0 leaves only row 0 checked, so only one photo is picked at a
        // time.
        row(grid, 1).performClick();
        row(grid, 0).performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.imgCheck).getVisibility());
        String size = rowText(grid, 0, R.id.txtSize);
        // The bottom bar shows the picked photo's size, as its row does.
        assertEquals(size, text(activity, R.id.image_size));

        click(activity, R.id.preview_btn);
        View photo = activity.findViewById(R.id.photoView);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // The first Back closes the preview and shows the grid, and the second goes to the albums;
        // neither ends the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, photo.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relGalleryList).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relAlbimList).getVisibility());
        assertFalse(activity.isFinishing());
        // Reopening the album keeps the earlier pick, since the OK below goes through with one
        // picture.
        row(albums, all.startsWith("拍照") ? 0 : 1).performClick();
        idle();

        click(activity, R.id.ok_btn);
        assertTrue(activity.isFinishing());
        CompressImageActivity compress = next(activity, CompressImageActivity.class);
        assertEquals("1张图片", text(compress, R.id.txtLength));
    }

    /** Job 7: a recreated album view (a page coming back) loads again; a failed load is told. */
    @Test
    public void recreatedViewLoadsTheAlbumsAfresh() throws Exception {
        TestPhotos.addJpeg("Camera", "a.jpg", 40, 30, 0);
        TestPhotos.addJpeg("Camera", "b.jpg", 30, 40, 0);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment gallery = fm.getFragments().get(0);
        // Detaching and then attaching the fragment destroys its view and creates it again.
        fm.beginTransaction().detach(gallery).commitNow();
        fm.beginTransaction().attach(gallery).commitNow();
        idle();
        // The reload gives the Camera album its 2 photos again.
        assertEquals("2", rowText(activity.findViewById(R.id.videoListAlbums), 0, R.id.txtAlbumCount));
        // From here on the store's queries fail, so the next reload takes the error path.
        TestPhotos.refuseQueries();
        fm.beginTransaction().detach(gallery).commitNow();
        fm.beginTransaction().attach(gallery).commitNow();
        idle();
        // On failure the spinner is hidden and the read-permission toast is shown.
        assertEquals(View.GONE, gallery.getView().findViewById(R.id.progressBar).getVisibility());
        assertEquals(activity.getString(R.string.images_read_permission_not_allowed_please_allow_permission), ShadowToast.getTextOfLatestToast());
    }
}
