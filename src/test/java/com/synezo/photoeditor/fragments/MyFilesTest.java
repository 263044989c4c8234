/*
 * Tests My files (ImageDetailsActivity) and its four type tabs, item menus, multi-select bar,
 * ViewerActivity, PDF intents, the Room record store and GIFFragment. save() puts files into the
 * store, and its int argument is both the date_modified and an image's pixel width. That lets one
 * number fix the newest-first order and identify which image WX sent. setUp swaps WX.api for a
 * proxy that collects requests into sent. open() must run before tab, action and deleteInViewer,
 * which use the activity it sets.
 */
package com.synezo.photoeditor.fragments;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synezo.photoeditor.R;
import com.synezo.photoeditor.Flow;
import com.synezo.photoeditor.TestPhotos;
import com.synezo.photoeditor.activities.ImageDetailsActivity;
import com.synezo.photoeditor.activities.ViewerActivity;
import com.synezo.photoeditor.helper.AppDatabase;
import com.synezo.photoeditor.Interface.ImageModelDao;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.WX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15-19: My files, its file actions, the viewer, PDFs and the record store, on files saved
 * into the photo-store stand-in as DisplayImageActivity saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /**
     * Every request passed to WX.api.sendReq, in call order; JUnit makes a new instance per test,
     * so each test starts with none.
     */
    private final List<SendMessageToWX.Req> sent = new ArrayList<>();
    private ImageDetailsActivity activity;

    @Before
    public void setUp() {
        Flow.setUp();
        // The proxy reaches no real WeChat api: it records sendReq and answers true to boolean
        // methods and null to the rest.
        WX.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.getReturnType() == boolean.class ? true : null;
        });
    }

    @After
    public void tearDown() {
        // Resets the RxJava plugin hooks so none carry over into the next test.
        RxJavaPlugins.reset();
    }

    /**
     * Saves as DisplayImageActivity does: an image (width px wide) under Pictures/Compress Photo/
     * typed "image/" + extension, a PDF under Documents/CompressPhoto; date_modified in seconds.
     */
    static Uri save(String name, int modified) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The text after the last dot picks the type; only "pdf" makes a PDF.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        boolean pdf = ext.equals("pdf");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (pdf) {
            PDDocument doc = new PDDocument();
            doc.addPage(new PDPage());
            doc.save(bytes);
            doc.close();
        } else {
            // The width is the modified value and the height is always 30, so save("2.webp", 60)
            // stores a 60 x 30 WebP.
            Bitmap bitmap = Bitmap.createBitmap(modified, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(TestPhotos.COLOUR);
            // png and webp map to their formats; any other extension is written as JPEG.
            bitmap.compress(ext.equals("png") ? Bitmap.CompressFormat.PNG
                    : ext.equals("webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG, 90, bytes);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The mime type is "image/" plus the extension as written, so "1.jpg" is typed image/jpg.
        values.put(MediaStore.MediaColumns.MIME_TYPE, pdf ? "application/pdf" : "image/" + ext);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, pdf ? Environment.DIRECTORY_DOCUMENTS + "/CompressPhoto"
                : Environment.DIRECTORY_PICTURES + "/Compress Photo/");
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        // PDFs go into the Files table and images into the Images table, as the tabs read them.
        Uri uri = app.getContentResolver().insert(pdf ? MediaStore.Files.getContentUri("external")
                : MediaStore.Images.Media.getContentUri("external"), values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(bytes.toByteArray());
        }
        return uri;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean stored(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // True only for exactly one row, so a deleted item (no rows) reads as not stored.
            return c.getCount() == 1;
        }
    }

    static List<String> uris(List<ImageModel> list) {
        List<String> out = new ArrayList<>();
        // Models map to their image uri strings, which strings(...) matches through Uri.toString.
        for (ImageModel m : list) out.add(m.getImageUri());
        return out;
    }

    static List<String> strings(Object... items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) out.add(String.valueOf(o));
        return out;
    }

    /** Opens My files; its tabs are 0 JPG, 1 PNG, 2 WEBP, 3 PDF. */
    void open() {
        activity = Robolectric.buildActivity(ImageDetailsActivity.class).setup().get();
        idle();
    }

    /** Taps tab i and returns its fragment. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int i) {
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(i).performClick();
        idle();
        return (T) activity.getSupportFragmentManager().getFragments().get(i);
    }

    static View item(Fragment fragment, int position) {
        RecyclerView rv = fragment.getView().findViewById(R.id.rvImage);
        // A measure and layout at 1080 x 1920 makes the RecyclerView bind its children; without it
        // there is no view holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the item's menu and picks the entry. */
    static void menu(Fragment fragment, int position, int id) {
        item(fragment, position).findViewById(R.id.ivMenu).performClick();
        idle();
        // The menu opens in a popup whose ListView adapter holds MenuItems; the entry whose id
        // matches is clicked.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) list.performItemClick(null, i, i);
        }
        idle();
    }

    static void dialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** Picks an entry of the multi-select bar. */
    void action(int id) {
        // Searched from the window's decor view, since the bar is not inside a fragment's view.
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    static Intent chosen(Intent chooser) {
        // Requires a chooser and returns the intent wrapped in it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    int sentWidth() {
        // Decodes the most recent request's image; because save() makes width equal to modified,
        // the width names the file sent.
        byte[] data = ((WXImageObject) sent.get(sent.size() - 1).message.mediaObject).imageData;
        return BitmapFactory.decodeByteArray(data, 0, data.length).getWidth();
    }

    @Test
    public void myFilesListsSavedFilesNewestFirst() throws Exception {
        // Newest first by date_modified: newer (300) comes before older (100), and the PDF (200)
        // only appears on the PDF tab.
        Uri older = save("1700000000100.jpg", 100), newer = save("1700000000300.jpg", 300), pdf = save("report.pdf", 200);
        open();
        JPGFragment jpg = (JPGFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(jpg.isVisible());
        assertEquals(strings(newer, older), uris(jpg.imageModelList));
        assertEquals(View.VISIBLE, jpg.getView().findViewById(R.id.rvImage).getVisibility());
        Flow.assertShowsPhoto(item(jpg, 0).findViewById(R.id.ivImage));
        PDFFragment pdfs = tab(3);
        assertTrue(pdfs.isVisible());
        assertFalse(jpg.isVisible());
        assertEquals(strings(pdf), uris(pdfs.imageModelList));
        assertEquals("report.pdf", ((TextView) item(pdfs, 0).findViewById(R.id.txtResolution)).getText().toString());
    }

    @Test
    public void eachTabListsOnlyItsTypeFromItsFolderNewestFirst() throws Exception {
        // The dates are chosen so newest-first differs from insert order in some tabs (p1 60
        // before p2 40, w2 80 before w1 45).
        Uri j1 = save("1.jpg", 50), j2 = save("2.jpg", 70), p1 = save("3.png", 60), p2 = save("4.png", 40);
        Uri w1 = save("5.webp", 45), w2 = save("6.webp", 80), d1 = save("a.pdf", 30), d2 = save("b.pdf", 90);
        // A camera photo in DCIM/ checks that the JPG tab reads only its own folder.
        TestPhotos.addJpeg("Camera", "camera.jpg", 20, 20, 0);
        open();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(strings(j2, j1), uris(((JPGFragment) tabs.get(0)).imageModelList));
        assertEquals(strings(p1, p2), uris(((PNGFragment) tabs.get(1)).imageModelList));
        assertEquals(strings(w2, w1), uris(((WEBPFragment) tabs.get(2)).imageModelList));
        assertEquals(strings(d2, d1), uris(((PDFFragment) tabs.get(3)).imageModelList));
    }

    @Test
    public void emptyTabShowsTheNoDataState() throws Exception {
        // A lone PNG leaves the JPG tab empty, so that tab shows its no-data text while the PNG
        // tab shows its grid.
        save("1.png", 40);
        open();
        View jpg = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, jpg.findViewById(R.id.txtNoImage).getVisibility());
        assertEquals(View.GONE, jpg.findViewById(R.id.rvImage).getVisibility());
        View png = tab(1).getView();
        assertEquals(View.GONE, png.findViewById(R.id.txtNoImage).getVisibility());
        assertEquals(View.VISIBLE, png.findViewById(R.id.rvImage).getVisibility());
    }

    @Test
    public void tabTappedAgainBeforeTheGridRebindsStaysOpen() {
        open();
        View png = ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(1);
        // Two taps before the looper runs must leave the PNG tab open, not toggled away.
        png.performClick();
        png.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void failedLoadHidesTheProgressAndTellsTheUser() {
        // Every store query now throws SecurityException; each tab must hide its progress bar and
        // the toast asks for the read permission.
        TestPhotos.refuseQueries();
        open();
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(View.GONE, tab.getView().findViewById(R.id.progressBar).getVisibility());
        }
        assertEquals(activity.getString(R.string.images_read_permission_not_allowed_please_allow_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemMenuDeletesOnlyAfterConfirming() throws Exception {
        Uri photo = save("1.png", 40);
        open();
        PNGFragment png = tab(1);
        // Cancel keeps both the stored row and the list entry; OK removes both and the empty tab
        // shows its no-data text.
        menu(png, 0, R.id.delete);
        dialog(R.id.linCancel);
        assertTrue(stored(photo));
        assertEquals(1, png.imageModelList.size());
        menu(png, 0, R.id.delete);
        dialog(R.id.linOk);
        assertFalse(stored(photo));
        assertTrue(png.imageModelList.isEmpty());
        assertEquals(View.VISIBLE, png.getView().findViewById(R.id.txtNoImage).getVisibility());
    }

    @Test
    public void itemMenuSharesThatImageThroughWx() throws Exception {
        save("1.webp", 40);
        save("2.webp", 60);
        open();
        // Newest first on the WebP tab puts 1.webp (40) at position 1, so a sent width of 40 shows
        // the tapped item's own file was shared.
        menu(tab(2), 1, R.id.share);
        assertEquals(1, sent.size());
        assertEquals(40, sentWidth());
    }

    @Test
    public void longPressSelectsSeveralToShareThenDelete() throws Exception {
        Uri a = save("1.jpg", 40), b = save("2.jpg", 50), c = save("3.jpg", 60);
        open();
        JPGFragment jpg = tab(0);
        // A long press on position 0 (c, newest) starts selection and a tap on position 2 (a) adds
        // it, giving the order c, a.
        item(jpg, 0).performLongClick();
        item(jpg, 2).performClick();
        assertEquals(strings(c, a), uris(jpg.selectImageModelList));
        action(R.id.action_share);
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(Arrays.asList(c, a), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Sharing ends the selection; the second round selects c and b and deletes only those.
        assertTrue(jpg.selectImageModelList.isEmpty());

        item(jpg, 0).performLongClick();
        item(jpg, 1).performClick();
        action(R.id.action_delete);
        dialog(R.id.linOk);
        assertFalse(stored(c));
        assertFalse(stored(b));
        assertTrue(stored(a));
        assertEquals(strings(a), uris(jpg.imageModelList));
        assertFalse(jpg.isMultiSelect);
    }

    /** Taps the item, opens the viewer it starts, confirms its delete and hands the result back. */
    void deleteInViewer(Fragment fragment, int position) {
        item(fragment, position).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The viewer is built from the intent that My files started for a result and must open at
        // the tapped page.
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, started.intent).setup().get();
        assertEquals(position, ((ViewPager) viewer.findViewById(R.id.fullView)).getCurrentItem());
        shadowOf(viewer).clickMenuItem(R.id.delete);
        dialog(R.id.linOk);
        assertTrue(viewer.isFinishing());
        // The viewer was built apart from the activity that started it, so its result code and
        // intent are handed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        idle();
    }

    @Test
    public void viewerOpensAtTheTappedImageAndItsDeleteDropsIt() throws Exception {
        Uri older = save("1.jpg", 40), newer = save("2.jpg", 60);
        open();
        JPGFragment jpg = tab(0);
        // Position 1 is the older file (40), so that is the one removed.
        deleteInViewer(jpg, 1);
        assertFalse(stored(older));
        assertTrue(stored(newer));
        assertEquals(strings(newer), uris(jpg.imageModelList));
    }

    @Test
    public void viewerDeleteReachesThePngAndWebpLists() throws Exception {
        Uri png = save("1.png", 40), webp = save("2.webp", 40);
        open();
        PNGFragment pngs = tab(1);
        deleteInViewer(pngs, 0);
        WEBPFragment webps = tab(2);
        deleteInViewer(webps, 0);
        assertFalse(stored(png));
        assertFalse(stored(webp));
        assertTrue(pngs.imageModelList.isEmpty());
        assertTrue(webps.imageModelList.isEmpty());
        assertEquals(View.VISIBLE, webps.getView().findViewById(R.id.txtNoImage).getVisibility());
    }

    @Test
    public void viewerSharesTheShownImageThroughWx() throws Exception {
        save("1.jpg", 40);
        save("2.jpg", 60);
        open();
        item(tab(0), 0).performClick();
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ((ViewPager) viewer.findViewById(R.id.fullView)).setCurrentItem(1);
        shadowOf(viewer).clickMenuItem(R.id.share);
        idle();
        assertEquals(1, sent.size());
        assertEquals(40, sentWidth());
    }

    @Test
    public void savedPdfOpensSharesAndMultiShares() throws Exception {
        Uri a = save("a.pdf", 30), b = save("b.pdf", 90);
        open();
        PDFFragment pdfs = tab(3);
        // Newest first puts a.pdf (30) at position 1: the tap opens it in a chooser as
        // application/pdf.
        item(pdfs, 1).performClick();
        Intent view = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(a, view.getData());
        assertEquals("application/pdf", view.getType());
        // The menu of position 0 shares b.pdf; multi-select of positions 0 then 1 shares b, a in
        // that order.
        menu(pdfs, 0, R.id.share);
        Intent send = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(b, send.getParcelableExtra(Intent.EXTRA_STREAM));
        item(pdfs, 0).performLongClick();
        item(pdfs, 1).performClick();
        action(R.id.action_share);
        Intent multi = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals("application/pdf", multi.getType());
        assertEquals(Arrays.asList(b, a), multi.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void viewerSharesAPdfItShows() throws Exception {
        Uri pdf = save("a.pdf", 30);
        // The viewer is opened directly on a PDF through the "pdfUri" string extra, with no list
        // behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class).putExtra("pdfUri", pdf.toString());
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.share);
        assertEquals(pdf, chosen(shadowOf(viewer).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void recordStoreAddsListsByTypeAndDeletes() {
        AppDatabase db = AppDatabase.getAppDataBase(RuntimeEnvironment.getApplication());
        assertEquals("compressImage.db", db.getOpenHelper().getDatabaseName());
        ImageModelDao dao = db.imageModelDao();
        // A random type keeps these rows apart from any others in the database; the "other" row
        // must not match the query.
        String type = "gif" + UUID.randomUUID();
        ImageModel first = row(type, "one"), second = row(type, "two");
        dao.addImageModel(first);
        dao.addImageModel(second);
        dao.addImageModel(row("other" + type, "three"));
        // uris reads imageUri, which row() sets from its second argument, so "one", "two" is
        // insertion order.
        assertEquals(strings("one", "two"), uris(dao.getImageModel(type)));
        dao.deleteImageModel(first);
        assertEquals(strings("two"), uris(dao.getImageModel(type)));
    }

    /** The GIF list takes a refresh before its view exists, and comes back when recreated. */
    @Test
    public void gifListRefreshesBeforeItsViewAndIsRecreated() {
        GIFFragment gif = new GIFFragment();
        // refresh is called before the fragment has a view, and its list must still take the rows.
        gif.refresh(Arrays.asList(row("gif", "content://gif/1")));
        assertEquals(strings("content://gif/1"), uris(gif.imageModelList));
        ActivityController<ImageDetailsActivity> controller = Robolectric.buildActivity(ImageDetailsActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(R.id.frame, gif).commitNow();
        // After recreate, a GIFFragment must again be among the activity's fragments.
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GIFFragment));
    }

    static ImageModel row(String type, String uri) {
        ImageModel model = new ImageModel(uri, 1, type, "1 KB");
        // Rows built by separate calls never share an imageId, even with equal uri and type.
        model.setImageId(UUID.randomUUID().toString());
        return model;
    }
}
