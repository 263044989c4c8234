/*
 * Shows either a swipeable pager of images or a single PDF, depending on whether the launching
 * intent carries a "pdfUri" extra. setBinding inflates the layout into viewerBinding, which
 * setToolBar and initMethods both read, so it has to run before them. initMethods reads the
 * optional extras, shows one of the two views and fills it. The menu offers delete and share. A
 * confirmed delete sets isChanged and closes the screen, and onBackPressed then returns result
 * code 104 with either the start position (PDF) or the ImageModel on screen (images).
 */
package com.synezo.photoeditor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.adapter.FullViewAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityViewerBinding;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.TwoButtonDialogListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewerActivity extends BaseActivity {

    ActivityViewerBinding viewerBinding;
    ArrayList<ImageModel> imageModelList;
    ImageModel model;
    FullViewAdapter fullViewAdapter;
    /**
     * Start page from the "position" extra, 0 if absent. In PDF mode it is sent back unchanged as
     * the result.
     */
    int position;
    /**
     * Set only by a confirmed delete; decides whether onBackPressed sets a result at all.
     */
    boolean isChanged;
    List<Image> imageList;
    /**
     * A non-null value switches the screen into PDF mode; it stays null when the extra is missing.
     */
    Uri pdfUri;

    @Override
    protected void setBinding() {
        viewerBinding = DataBindingUtil.setContentView(this, R.layout.activity_viewer);
        new AdAdmob(this);
        AdAdmob.FullscreenAd_Counter(this);

    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(viewerBinding.tools.toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        viewerBinding.tools.title.setText(getResources().getString(R.string.titletool));
        viewerBinding.tools.imgBack.setImageResource(R.drawable.ic_back);

        viewerBinding.tools.imgBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initMethods() {
        imageModelList = new ArrayList<>();
        imageList = new ArrayList<>();
        // Each extra is optional: a missing list leaves the empty list created above, a missing
        // position leaves 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("imageModelList") != null) {
                imageModelList = (ArrayList<ImageModel>) getIntent().getExtras().get("imageModelList");
            }
            if (getIntent().getExtras().get("position") != null) {
                position = getIntent().getExtras().getInt("position");
            }
            if (getIntent().getExtras().get("pdfUri") != null) {
                pdfUri = Uri.parse(getIntent().getExtras().getString("pdfUri"));

            }

        }

        // The title and view visibility are chosen once here; the rest of the activity tests
        // pdfUri again rather than reading these views.
        if (pdfUri != null) {
            viewerBinding.tools.title.setText("选择PDF");
            viewerBinding.fullView.setVisibility(View.GONE);
            viewerBinding.pdfView.setVisibility(View.VISIBLE);

        } else {
            viewerBinding.tools.title.setText("选择图片");
            viewerBinding.fullView.setVisibility(View.VISIBLE);
            viewerBinding.pdfView.setVisibility(View.GONE);
        }
        fullViewAdapter = new FullViewAdapter(this, imageModelList);
        viewerBinding.fullView.setAdapter(fullViewAdapter);
        // Opens the pager on the page the caller passed in.
        viewerBinding.fullView.setCurrentItem(position);




        // Opens the PDF on its first page with double-tap zoom and a fixed 4-unit gap between
        // pages.
        viewerBinding.pdfView.fromUri(pdfUri)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .autoSpacing(false)
                .load();


    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.full_view_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Nothing is removed here: confirming only sets isChanged and goes back, so the
            // removal is reported to the caller through the result.
            case R.id.delete:
                AppConstants.showDeleteDialog(this, new TwoButtonDialogListener() {
                    @Override
                    public void onOk() {
                        isChanged = true;
                        onBackPressed();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                return true;
            case R.id.share:
                // A PDF has no image list: the PDF itself is shared.
                if (pdfUri != null) {
                    AppConstants.sharePDF(this, pdfUri);
                    return true;
                }
                AppConstants.shareImage(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Uri.parse(imageModelList.get(viewerBinding.fullView.getCurrentItem()).getImageUri()) : FileProvider.getUriForFile(ViewerActivity.this,
                        getPackageName() + ".provider",
                        new File(imageModelList.get(viewerBinding.fullView.getCurrentItem()).getImageUri())));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes in two passes: the first decodes only the bounds, the second decodes pixels
     * downsampled by a power of two, so that both sides stay at or above 512.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(new FileInputStream(getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor()), null, options);

        // Set the desired width and height
        int desiredWidth = 512;
        int desiredHeight = 512;

        // Calculate sample size
        int inSampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        // Because of &&, height is halved only when the halved width still passes. Example:
        // 2048x1536 gives 1024/768 (both pass, sample 2), then 512/384 (height fails), so the
        // bitmap decodes at 1024x768.
        while ((width /= 2) >= desiredWidth && (height /= 2) >= desiredHeight) {
            inSampleSize *= 2;
        }

        // Decode bitmap with inSampleSize
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFileDescriptor(getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor(), null, options);
    }

    @Override
    public void onBackPressed() {
        // Without a confirmed delete, no result is set before finish.
        if (isChanged) {
            Intent intent = new Intent();
            intent.putExtra("isChanged", isChanged);
            if (this.pdfUri != null) {
                intent.putExtra("position", position);

            } else {
                // The model sent back is the one on the current pager page at the time of leaving.
                intent.putExtra("imageModel", imageModelList.get(viewerBinding.fullView.getCurrentItem()));
            }
            ViewerActivity.this.setResult(104, intent);
        }
        ViewerActivity.this.finish();
    }
}
