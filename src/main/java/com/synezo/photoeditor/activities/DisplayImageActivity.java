/*
 * Presents the outcome of an image compression run and lets the user save or share it. Settings
 * arrive by intent, while the compressed images come from the application's shared list; a
 * background job totals the original sizes and then fills the size and resolution labels and a
 * three-column grid. Save and share taps first play a reward video ad, whose completion starts
 * image or PDF saving, or sharing through FileProvider URIs. Each job runs on the RxJava io
 * scheduler, reports on the main thread and pairs showProgressBar with hideProgressBar to lock and
 * unlock the screen. A completed save or share sets isChanged, which lets back close the screen
 * without a confirmation dialog.
 */
package com.synezo.photoeditor.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.MainActivity;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.adapter.CompressImageAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityDisplayImageBinding;
import com.synezo.photoeditor.databinding.DialogBackBinding;
import com.synezo.photoeditor.databinding.DialogPdfNameBinding;
import com.synezo.photoeditor.helper.AppDatabase;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.AppPref;
import com.synezo.photoeditor.utils.Constants;
import com.synezo.photoeditor.utils.MyApp;
import com.synezo.photoeditor.utils.RecyclerItemClick;
import com.synezo.photoeditor.utils.TopOnAd;
import com.synezo.photoeditor.utils.WX;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;

/**
 * Serves as the grid's item-click callback, which opens a comparison screen, and as the click
 * listener of the save and share buttons, so both kinds of tap arrive at methods of this class.
 */
public class DisplayImageActivity extends BaseActivity implements RecyclerItemClick, View.OnClickListener {
    ActivityDisplayImageBinding binding;
    CompressImageAdapter adapter;
    AppDatabase db;
    /**
     * Encoding chosen on the previous screen and read from the extras; pre-Q saving re-encodes
     * with it and onItemClicked passes it on.
     */
    Bitmap.CompressFormat format;
    String pdfName;
    /**
     * Compression quality from the intent, 0 when the extra is missing; read with format in pre-Q
     * saving and passed to the comparison screen.
     */
    int quality;
    ImageModel imageModel;
    String resolution;
    boolean isCheck;
    ArrayList<ImageModel> imageModelList;
    File file;
    TopOnAd topOnAd1, topOnAd2;
    /**
     * Original images from the "list" extra. getsize and onItemClicked index it with positions
     * taken from the compressed list, so the two are read as parallel lists in the same order.
     */
    List<com.synezo.photoeditor.model.Image> uriImageList;
    /**
     * Output kind from the intent: "pdf" selects the PDF name dialog and hides sharing, and any
     * other value becomes the subtype of the MIME type written on Q and later, e.g. "png" gives
     * "image/png".
     */
    String imageType;
    DialogBackBinding backBinding;
    Dialog dialog;
    /**
     * Set only after a save or share completes; onBackPressed finishes directly when it is true
     * and asks for confirmation when it is false.
     */
    boolean isChanged = false;
    boolean isPDF = false;
    String fbPackage = "com.facebook.katana";
    String whaPackage = "com.whatsapp";
    String instaPackage = "com.instagram.android";
    String messengerPackage = "com.facebook.orca";
    /**
     * Content URIs for the application's list, rebuilt from scratch by buildShareUris; shareImage
     * reads its first entry and shareToPackage sends all of them.
     */
    ArrayList<Uri> uriList = new ArrayList<>();
    Uri uri;
    boolean isGrayScale = false;
    Bitmap bitmap;
    /**
     * Document under construction; createPDF replaces it with a new one on each call and closes it
     * after a successful write.
     */
    PDDocument pdfBox;
    com.itextpdf.text.Image Itextimage;
    /**
     * Destination path of the last PDF written before Q; stays empty on Q and later.
     */
    String path = "";
    Bitmap pageBitmap;
    /**
     * Together with height, the dimensions of the widest compressed image found by getsize, shown
     * as the compressed resolution.
     */
    int width = 0;
    int height = 0;
    /**
     * Running sum of the original files' byte sizes, added to by getsize from a start of zero and
     * compared with the compressed total in setSize.
     */
    long size = 0;
    String[] READ_AND_WRITE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    DialogPdfNameBinding pdfNameBinding;
    Dialog pdfDialog;
    String originalSize;

    /**
     * Inflates the layout, runs the AdAdmob setup calls and preloads two reward video ads.
     * topOnAd1 is played by showAd for saving and topOnAd2 for sharing, so both must be created
     * here before any tap reaches showAd.
     */
    @Override
    protected void setBinding() {
        Log.d("resizeImage", "resizeImage:  forth");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_image);

        new AdAdmob(DisplayImageActivity.this);
        AdAdmob.FullscreenAd_Counter(DisplayImageActivity.this);


        topOnAd1 = new TopOnAd(this, "b65cf0e0825204");
        topOnAd1.loadRewardVideoAd(false);

        topOnAd2 = new TopOnAd(this, "b65cf0e263b70b");
        topOnAd2.loadRewardVideoAd(false);

    }

    /**
     * Uses the layout's own toolbar as the action bar, titled with the result string and showing
     * its card.
     */
    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.result));
        binding.tools.imgBack.setImageDrawable(getDrawable(R.drawable.ic_back));
        binding.tools.card.setVisibility(View.VISIBLE);
        binding.tools.card.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.toolbar));

        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through onBackPressed so it gets the same confirmation
                // as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initMethods() {

        imageModelList = new ArrayList<>();

        db = AppDatabase.getAppDataBase(this);

        // init must run first: setTexts starts a job whose getsize reads uriImageList and whose
        // setSize shows resolution, both set by init.
        init();
        setTexts();
        clickListener();
    }

    private void init() {
        // All settings come from the launching intent; quality defaults to 0 and the string extras
        // are null when missing.
        resolution = getIntent().getStringExtra("resolution");
        quality = getIntent().getIntExtra("quality", 0);
        imageType = getIntent().getStringExtra("imageType");
        // A PDF result can only be saved, so its share card is hidden; this test ignores case.
        if (imageType.equalsIgnoreCase("pdf"))
            binding.cardShare.setVisibility(View.GONE);

        // Requires the intent to carry extras, with the CompressFormat stored under "format".
        format = (Bitmap.CompressFormat) getIntent().getExtras().get("format");
        // The original image list is read only when the "list" extra is present; getsize and
        // onItemClicked both need it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("list") != null)
            uriImageList = getIntent().getParcelableArrayListExtra("list");
        Log.e("SIZE", "init: " + uriImageList.size());
    }

    /**
     * Both buttons go to onClick, which plays the matching reward ad before saving or sharing.
     */
    private void clickListener() {
        binding.linSave.setOnClickListener(this);
        binding.linShare.setOnClickListener(this);
    }


    /**
     * Builds the share URIs on an io thread and hands over to onUrisPrepared on the main thread.
     * An exception from either step, including one thrown by shareImage inside the success
     * consumer, reaches the error consumer, which unlocks the screen and shows a snackbar.
     */
    private void shareFile(String pkg) {
        showProgressBar(true);
        disposable.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        buildShareUris();
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        onUrisPrepared(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgressBar(true);
                        Snackbar.make(binding.rlContainer, R.string.unable_to_share_image, Snackbar.LENGTH_LONG).show();
                    }
                }));

    }

    /**
     * Sends every URI in uriList in one ACTION_SEND_MULTIPLE intent through a chooser; a non-empty
     * pkg limits the targets to that package. The progress is hidden first, and a failure to start
     * the chooser is only logged.
     */
    public void shareToPackage(String pkg, Boolean aBoolean) {
        hideProgressBar(true);

        try {
            Intent intent = new Intent();
            if (!pkg.isEmpty()) {
                intent.setPackage(pkg);

            } else {
                intent = new Intent();
            }
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // Receivers need this grant to read the FileProvider URIs attached below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            startActivity(Intent.createChooser(intent, getString(R.string.share_image)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first URI is shared, and an empty uriList throws. An IOException is rethrown
     * unchecked, and shareFile's error consumer then tells the user.
     */
    private void shareImage() {

        try {
            WX.shareImage(AppConstants.getBitmapFromUri(this, uriList.get(0)));
            hideProgressBar(true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


    }


    /**
     * Clearing first keeps repeated shares from piling up duplicates. Each file of the
     * application's list becomes a FileProvider URI under the authority package name plus
     * ".provider", which must match a provider declared for this app; a file the provider cannot
     * map is logged and skipped, so uriList can end up shorter than the list.
     */
    private void buildShareUris() {

        uriList.clear();
        for (int i = 0; i < ((MyApp) getApplication()).getList().size(); i++) {
            try {
                uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", ((MyApp) getApplication()).getList().get(i).getFile());
                uriList.add(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Recursion reaches every descendant, so disabling the root container blocks taps on all its
     * buttons while a job runs.
     */
    private void setViewInteract(View view, boolean interact) {
        view.setEnabled(interact);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewInteract(viewGroup.getChildAt(idx), interact);
            }
        }
    }

    /**
     * The circular form also locks the container; the linear form only shows its bar. Callers must
     * hide with the same flag, or the screen stays locked.
     */
    private void showProgressBar(boolean circular) {
        RelativeLayout container = findViewById(R.id.rlContainer);
        if (circular) {
            setViewInteract(container, false);
            binding.progressBarCircle.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses showProgressBar for the same flag, re-enabling every view under the container when
     * circular is true.
     */
    private void hideProgressBar(boolean circular) {
        RelativeLayout container = findViewById(R.id.rlContainer);
        if (circular) {
            setViewInteract(container, true);
            binding.progressBarCircle.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The test here is case-sensitive: only exactly "pdf" asks for a file name, and every other
     * value saves images. Exceptions from starting either path are only logged.
     */
    private void saveImageAndPdf() {
        try {
            if (imageType.equals("pdf")) {
                openPdfDialog();
            } else {
                saveImageDisposal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pdfName already ends in ".pdf", added by openPdfDialog. The PDF is built and written on an
     * io thread; success shows a styled confirmation snackbar and failure unlocks the screen with
     * a plain error snackbar.
     */
    public void savePdfDisposal(String pdfName) {
        showProgressBar(true);
        disposable.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // createPDF throws when the PDF is not written, so isChanged and the
                        // success snackbar follow only a saved file.
                        createPDF(pdfName);
                        isChanged = true;
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) {
                        hideProgressBar(true);
                        Snackbar snackbar = Snackbar.make(binding.rlContainer, R.string.files_saved_successfully, Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(Color.BLUE);
                        // The snackbar is restyled through its own view: a white background, and
                        // the message found by the library's snackbar_text id set bold at 16 in
                        // the option color.
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.option));
                        textView.setTextSize(16);
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        snackbar.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgressBar(true);
                        Snackbar.make(binding.rlContainer, R.string.unable_to_save_files, Snackbar.LENGTH_LONG).show();
                    }
                }));


    }

    /**
     * Builds a fresh dialog binding on each call. Closing with the X or tapping outside saves
     * nothing; only an OK that passes validation starts savePdfDisposal.
     */
    private void openPdfDialog() {
        pdfNameBinding = DialogPdfNameBinding.inflate(LayoutInflater.from(this), null, false);
        pdfDialog = new Dialog(this);
        pdfDialog.setContentView(pdfNameBinding.getRoot());
        pdfDialog.setCancelable(true);
        pdfDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pdfDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        pdfDialog.show();

        pdfNameBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfDialog.dismiss();
            }
        });

        // ".pdf" is appended here exactly as checkNameValidation does, so the name checked for
        // clashes is the name that gets saved.
        pdfNameBinding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkNameValidation(pdfNameBinding.etPdfName)) {
                    pdfDialog.dismiss();
                    savePdfDisposal(pdfNameBinding.etPdfName.getText().toString() + ".pdf");
                }
            }
        });
    }

    /**
     * Rejects an empty name and a name whose ".pdf" form already exists, focusing the field and
     * setting an error in both cases. Input is not trimmed, so a single space passes the empty
     * test. Example: typing "report" checks "report.pdf".
     */
    public boolean checkNameValidation(TextView textView) {
        if (textView.getText().toString().isEmpty()) {
            textView.requestFocus();
            textView.setError("Name Cannot be Empty");
            return false;
        } else if (isFileExists(textView.getText().toString() + ".pdf")) {
            textView.requestFocus();
            textView.setError("File name is exists");
            return false;
        }
        return true;
    }

    /**
     * Before Q, looks for the file directly in Constants.targetPath. From Q on, asks the
     * MediaStore Files table for a row whose relative path contains Documents/CompressPhoto/ and
     * whose display name matches ignoring case, so "Report.pdf" clashes with an existing
     * "report.pdf". The cursor is closed on both outcomes.
     */
    private boolean isFileExists(String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File file = new File(Constants.targetPath, fileName);
            return file.exists();
        } else {
            Cursor cursor = this.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, "_display_name"},
                    MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? " + "and " + "lower" + "(" + MediaStore.MediaColumns.DISPLAY_NAME + ") = lower(?)",
                    new String[]{"%" + Environment.DIRECTORY_DOCUMENTS + "/CompressPhoto/%", fileName},
                    null
            );
            // Any matching row counts as a clash; the count is all that is read.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Same flow as savePdfDisposal, with convertImage as the background step.
     */
    private void saveImageDisposal() {
        showProgressBar(true);
        disposable.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // convertImage throws when an image is not saved, so isChanged and the
                        // success snackbar follow only a full save.
                        convertImage();
                        isChanged = true;
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        hideProgressBar(true);
                        Snackbar snackbar = Snackbar.make(binding.rlContainer, R.string.files_saved_successfully, Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(Color.BLUE);
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.option));
                        textView.setTextSize(16);
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        snackbar.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hideProgressBar(true);
                        Snackbar.make(binding.rlContainer, R.string.unable_to_save_files, Snackbar.LENGTH_LONG).show();
                    }
                }));


    }


    /**
     * Each decodable file becomes one page sized to the bitmap's pixel dimensions in PDF units, so
     * a 1200x1600 bitmap gives a 1200x1600 page. Files that fail to decode add no page. A failure
     * to write the PDF is thrown on to the caller.
     */
    @SuppressLint("NewApi")
    private void createPDF(String pdfName) throws Exception {

        // Declared outside the loop so the stream of the last page can be closed once more after
        // the loop; each page's stream is already closed inside it.
        PDPageContentStream contentStream = null;
        try {

            pdfBox = new PDDocument();

            for (int i = 0; i < ((MyApp) getApplication()).getList().size(); i++) {
                // Each bitmap is decoded at full size and recycled once its page is drawn, so the
                // loop holds one page bitmap at a time.
                bitmap = BitmapFactory.decodeFile(((MyApp) getApplication()).getList().get(i).getFile().getAbsolutePath());
                if (bitmap != null) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    pageBitmap = bitmap;

                    PDPage page = new PDPage(new PDRectangle(pageBitmap.getWidth(), pageBitmap.getHeight()));
                    pdfBox.addPage(page);
                    contentStream = new PDPageContentStream(pdfBox, page);
                    // The bitmap is embedded as a JPEG at quality 1f, the maximum, and drawn from
                    // the origin at full page size so it covers the page exactly.
                    contentStream.drawImage(JPEGFactory.createFromImage(pdfBox, pageBitmap, 1f), 0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
                    contentStream.close();

                    if (pageBitmap != null) {
                        pageBitmap.recycle();
                    }

                }
            }

            if (contentStream != null) {
                try {
                    contentStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            // From Q on, savePDFBox creates the MediaStore record and the document is streamed
            // into it in "rw" mode. Before Q it is saved by path, and mkdir creates only the last
            // folder, so the parent of Constants.targetPath must already exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri pdfUri = savePDFBox(this, pdfName, Environment.DIRECTORY_DOCUMENTS + "/CompressPhoto");
                try (OutputStream out = getContentResolver().openOutputStream(pdfUri, "rw")) {
                    pdfBox.save(out);
                }
            } else {
                File directory = new File(Constants.targetPath);
                if (!directory.exists())
                    directory.mkdir();
                path = Constants.targetPath + "/" + pdfName;
                pdfBox.save(path);

            }
            // Reached only when saving succeeded; an exception skips it and is rethrown by the
            // catch below.
            pdfBox.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Creates a MediaStore Files entry with the given name, the PDF MIME type and the relative
     * folder, and opens an output stream once to prove the entry is writable; finally closes that
     * stream before the URI returns, and createPDF opens its own. If the insert gives null or no
     * stream can be opened, the new row is deleted and the IOException thrown on, so no empty
     * entry is left behind.
     */
    @SuppressLint("NewApi")
    private Uri savePDFBox(Context context, String fileName, String relativeLocation) throws IOException {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
        ContentResolver resolver = context.getContentResolver();

        OutputStream stream = null;
        Uri uri = null;

        try {
            final Uri contentUri = MediaStore.Files.getContentUri("external");
            uri = resolver.insert(contentUri, contentValues);
            Log.e("Custom11", uri + "");

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            stream = resolver.openOutputStream(uri);

            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }

            return uri;
        } catch (IOException e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }

            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }


    /**
     * Copies src to dst in 1024-byte chunks, replacing any existing dst content; the input stream
     * is closed in every case.
     */
    public static void copy(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        try {
            FileOutputStream outStream = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            outStream.close();
        } finally {
            inStream.close();
        }
    }

    /**
     * From Q on, the bytes of the temp file are copied unchanged into Pictures/Compress Photo/.
     * The source is AppConstants.getTemp plus the image name, not getFile(). Before Q, each bitmap
     * is decoded and re-encoded with format and quality into CompressPhoto at the storage root.
     * The first image that fails to save ends the run and is thrown on to the caller.
     */
    private void convertImage() throws Exception {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Any exception here stops the remaining images, as in the pre-Q loop.
                for (int i = 0; i < ((MyApp) getApplication()).getList().size(); i++) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Compress Photo/");
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, ((MyApp) getApplication()).getList().get(i).getImageName());
                    // The MIME type is "image/" followed by imageType, e.g. "jpeg" gives
                    // "image/jpeg".
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + imageType);
                    // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so the same
                    // clock value is divided by 1000 for the first and kept as is for the second.
                    contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                    // Each image gets its own row in the external images collection, under the
                    // relative path set above.
                    Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
                    try (OutputStream fos = getContentResolver().openOutputStream(imageUri);
                         FileInputStream instream = new FileInputStream(new File(AppConstants.getTemp(this), ((MyApp) getApplication()).getList().get(i).getImageName()))) {
                        // copyFile opens the temp file by itself and writes it into fos, which
                        // try-with-resources closes after the flush.
                        FileUtils.copyFile(new File(AppConstants.getTemp(DisplayImageActivity.this), ((MyApp) getApplication()).getList().get(i).getImageName()), fos);
                        fos.flush();
                    }
                }
            } else {
                // Before Q the files go to CompressPhoto at the storage root; a freshly created
                // folder is passed to refreshGallery once.
                File outputDir = new File(Environment.getExternalStorageDirectory(), "CompressPhoto");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                    AppConstants.refreshGallery(DisplayImageActivity.this, outputDir);
                }
                for (int i = 0; i < ((MyApp) getApplication()).getList().size(); i++) {

                    File outputFile = new File(outputDir, ((MyApp) getApplication()).getList().get(i).getImageName());

                    // If decoding fails, bmp is null and compress throws, which the catch
                    // rethrows, stopping the run at that image.
                    Bitmap bmp = BitmapFactory.decodeFile(((MyApp) getApplication()).getList().get(i).getFile().toString());
                    try {
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        bmp.compress(format, quality, fos);
                        fos.flush();
                        fos.close();
                        AppConstants.refreshGallery(DisplayImageActivity.this, outputFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    static long lengthbmp;

    /**
     * Totals are computed off the main thread by getsize, then setSize fills the labels and grid
     * on the main thread and unlocks the screen. The subscription has no error consumer; getsize
     * catches its own exceptions.
     */
    private void setTexts() {
        showProgressBar(true);

        disposable.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return getsize();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                        setSize(aBoolean);

                    }
                }));

    }


    /**
     * Adds each original file's byte size to size, walking the indices of
     * MyApp.getInstance().getList() and reading the URI at the same index of uriImageList. width
     * and height are taken together from the widest compressed image, so 800x600 and 1200x900 give
     * 1200x900, and a tie keeps the earlier image because the test is strict. An exception stops
     * the walk but keeps the partial totals, and a file that cannot be opened adds 0. The return
     * is always false and carries nothing.
     */
    public Boolean getsize() {
        Log.e("MYTAG", "ErrorNo: m82xb3241808:size" + MyApp.getInstance().getList().size());
        try {
            for (int i = 0; i < MyApp.getInstance().getList().size(); i++) {
                size = size + getFileSize(uriImageList.get(i).getImageUri());
                if (MyApp.getInstance().getList().get(i).getWidth() > width) {
                    width = MyApp.getInstance().getList().get(i).getWidth();
                    height = MyApp.getInstance().getList().get(i).getHeight();
                }
            }
            Log.e("MYTAG", "ErrorNo: getsize():" + size);

        } catch (Exception e) {
            Log.e("MYTAG", "ErrorNo: m82xb3241808:" + e);

            e.printStackTrace();
        }
        return false;
    }

    /**
     * The argument is not read; it only ties setSize to the getsize job.
     */
    public void setSize(Boolean unused) {
        Log.e("MYTAG", "ErrorNo: allbitmapsize:" + MainActivity.allBitmapSize);
        Log.e("MYTAG", "ErrorNo: setSize:" + size);
        hideProgressBar(true);
        try {
            setAdapter();
            // allBitmapSize is the compressed total and size is the original total. The saving
            // label is hidden only when the compressed total is larger. Otherwise it shows the
            // difference: 5 MB originals and 2 MB compressed show 3 MB, and equal totals show 0.
            if (MainActivity.allBitmapSize > size) {
                binding.tools.txtLeft.setVisibility(View.GONE);
            } else {
                Log.e("MYTAG", "ErrorNo: setSize:" + AppConstants.getSize(size - MainActivity.allBitmapSize));
                binding.tools.txtLeft.setText(AppConstants.getSize(size - MainActivity.allBitmapSize) + " " + getString(R.string.saved));
            }

            if (((MyApp) getApplication()).getList().size() > 1) {
                // Both count labels show the number of images in the application's list followed
                // by the images string, e.g. "3 " and then that string.
                binding.txtLength.setText(((MyApp) getApplication()).getList().size() + " " + getString(R.string.images));
                binding.txtCompressesLength.setText(((MyApp) getApplication()).getList().size() + " " + getString(R.string.images));

            } else {
                binding.txtLength.setText(((MyApp) getApplication()).getList().size() + " " + getString(R.string.images));
                binding.txtCompressesLength.setText(((MyApp) getApplication()).getList().size() + " " + getString(R.string.images));
            }

            // The left column shows the original total and the resolution string from the intent;
            // the right column shows the compressed total and the dimensions found by getsize,
            // e.g. "1200 X 900".
            binding.txtSize.setText(AppConstants.getSize(size));
            binding.txtResolution.setText(resolution);
            binding.txtCompressedSize.setText(AppConstants.getSize(MainActivity.allBitmapSize));
            binding.txtCompressedResolution.setText(Math.round(width) + " X " + Math.round(height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three columns; the adapter gets the application's list and this activity as its click
     * callback, so grid positions match indices of that list.
     */
    private void setAdapter() {
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setHasFixedSize(true);
        adapter = new CompressImageAdapter(this, ((MyApp) getApplication()).getList(), this);

        binding.recycler.setAdapter(adapter);
    }


    /**
     * Without a completed save or share, back opens a confirmation dialog instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (isChanged) {
            finish();
        } else {
            openDialog();
        }
    }

    /**
     * Cancel or tapping outside only closes the dialog; OK closes it and finishes the activity
     * without saving.
     */
    private void openDialog() {
        backBinding = DialogBackBinding.inflate(LayoutInflater.from(this), null, false);
        dialog = new Dialog(this);
        dialog.setContentView(backBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.show();
        backBinding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        backBinding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Rotates bm upright by the EXIF orientation read from file. From N on the tag is read through
     * a content stream, earlier through uri.getPath() as a file path. Any failure to open or read
     * returns bm unchanged, as do orientations other than 90, 180 and 270, flips included. When a
     * rotation happens bm is recycled and a new bitmap returned, so callers must use only the
     * result; a 4000x3000 bitmap with ROTATE_90 comes back 3000x4000.
     */
    public Bitmap getBitmap(Bitmap bm, Uri file) {
        ExifInterface ei = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return bm;
                }
                ei = new ExifInterface(in);
                in.close();
            } else {
                ei = new ExifInterface(file.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return bm;
        }

        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bm = rotateImage(bm, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bm = rotateImage(bm, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bm = rotateImage(bm, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
        }
        return bm;
    }

    /**
     * createBitmap with the rotation matrix sizes the new bitmap to the rotated bounds, with
     * filtering on; the source is recycled, so the caller owns only the returned bitmap.
     */
    private Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;

    }


    /**
     * For request OPEN_DIRECTORY with data, read access is made persistable and the URI is stored in AppPref
     * before saving continues.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.OPEN_DIRECTORY && data != null) {
            Uri uri = data.getData();
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AppPref.setSavedUri(this, String.valueOf(uri));
            saveImageAndPdf();
        }
    }

    /**
     * Size in bytes reported by the file descriptor of fileUri, or 0 when it cannot be opened;
     * try-with-resources closes the descriptor in both cases.
     */
    private long getFileSize(Uri fileUri) {
        long size = 0;
        try (ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r")) {
            size = fileDescriptor.getStatSize();
        } catch (IOException e) {
            Log.e("MYTAG", "ErrorNo: getFileSize:" + e);

            e.printStackTrace();
        }
        return size;
    }

    /**
     * Opens the comparison screen for the tapped cell, passing the original image at the same
     * index of uriImageList along with quality, format and position.
     */
    @Override
    public void onItemClicked(int position) {
        Intent intent = new Intent(this, CompareImageActivity.class);
        intent.putExtra("uriModel", uriImageList.get(position));
        intent.putExtra("quality", quality);
        intent.putExtra("format", format);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    /**
     * Both buttons go through a reward ad first: save plays topOnAd1 and share plays topOnAd2, and
     * the action starts only from the ad's onOk callback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linSave:
                isCheck = true;
                showAd(0);
                break;

            case R.id.linShare:
                showAd(1);
                break;
        }
    }

    /**
     * buildShareUris is skipped for an empty list. onUrisPrepared still calls shareImage, which needs at
     * least one URI.
     */
    public Boolean prepareUrisIfNotEmpty() {
        if (((MyApp) getApplication()).getList().size() > 0) {
            buildShareUris();
        }
        return false;
    }


    /**
     * Runs on the main thread once the URIs exist. isChanged is set only after shareImage returns,
     * so a failed share leaves the back confirmation in place.
     */
    public void onUrisPrepared(Boolean unused) {
        hideProgressBar(true);
        shareImage();
        isChanged = true;
    }

    /**
     * Cancel has no listener and only closes the dialog, which uses the MyDialog style.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this, R.style.MyDialog)
                .setMessage(message)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * The progress bar locks the screen while the ad loads; onStart and onError unlock it, and
     * onOk starts the save or share, which locks the screen again for its own job. flg 0 means
     * save and any other value means share.
     */
    private void showAd(int flg) {
        showProgressBar(true);
        if (flg == 0) {
            topOnAd1.showRewardVideoAd(new TopOnAd.AdCallBack() {
                @Override
                public void onStart() {
                    hideProgressBar(true);
                }

                @Override
                public void onOk() {
                    //SAVE

                    saveImageAndPdf();

                }

                @Override
                public void onError() {
                    hideProgressBar(true);
                }
            });
        } else {
            topOnAd2.showRewardVideoAd(new TopOnAd.AdCallBack() {
                @Override
                public void onStart() {
                    hideProgressBar(true);
                }

                @Override
                public void onOk() {
                    //SHARE

                    shareFile("wechat");
                }

                @Override
                public void onError() {
                    hideProgressBar(true);
                }
            });
        }
    }


    /**
     * Returns true below M, or when context or permission is null, since nothing is checked then;
     * otherwise it stops at the first permission not granted. With write granted and read denied,
     * for example, the result is false.
     */
    private boolean hasReadWritePermissions(Context context, String... permission) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permission != null) {
            for (String per : permission) {
                if (!(ActivityCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_GRANTED)) {
                    granted = false;
                    break;
                }
            }
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // REQUEST_PERM_FILE is the same request code that checkWritePermission uses for its second request.
        if (requestCode == Constants.REQUEST_PERM_FILE) {
            checkWritePermission(grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the first result is read. A grant starts saving at once. A denial on M and later shows
     * a rationale dialog only when the system asks for one, and its OK requests write permission
     * again under REQUEST_PERM_FILE, which comes back here. When no rationale is due, or the
     * result array is empty, nothing happens.
     */
    private void checkWritePermission(int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageAndPdf();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel(getApplication().getString(R.string.no_permission_to_save_compressed_image), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_PERM_FILE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns a new grayscale bitmap of the same size and config and leaves src untouched; each
     * pixel keeps its own alpha.
     */
    public static Bitmap grayScaleImage(Bitmap src) {
        // constant factors
        final double GS_RED = 0.299;
        // The three weights sum to 1, so the weighted value stays within 0 to 255; the cast
        // truncates, so pure red (255, 0, 0) gives 0.299 × 255 = 76.245 and becomes gray 76.
        final double GS_GREEN = 0.587;
        final double GS_BLUE = 0.114;

        // create output bitmap
        Bitmap bmOut = Bitmap.createBitmap(src.getWidth(), src
                .getHeight(), src.getConfig());
        // pixel information
        int A, R, G, B;
        int pixel;

        // get image size
        int width = src.getWidth();
        int height = src.getHeight();

        // scan through every single pixel
        for (int x = 0; x < width; ++x) {
            // Each pixel is read and written by a separate call, so the work grows with width ×
            // height.
            for (int y = 0; y < height; ++y) {
                // get one pixel color
                pixel = src.getPixel(x, y);
                // retrieve color of all channels
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // take conversion up to one single value
                R = G = B = (int) (GS_RED * R + GS_GREEN * G + GS_BLUE * B);
                // set new pixel color to output bitmap
                bmOut.setPixel(x, y, Color.argb(A, R, G, B));

            }
        }
        return bmOut;
    }


}
