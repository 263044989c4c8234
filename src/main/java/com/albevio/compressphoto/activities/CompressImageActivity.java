/*
 * Lets the user choose how a batch of images is shrunk, then does the work and hands the results
 * to DisplayImageActivity. The image URIs come from the launching intent or from the document
 * picker. A background pass adds up their file sizes and finds the widest image, which drives the
 * resolution presets and labels. The user then picks one of three modes (make smaller by a fixed
 * fraction, resize to a preset or custom resolution, or keep the size) plus a quality and an
 * output format. A background loop decodes each image with its EXIF rotation, scales it, writes it
 * to the temp folder and stores the records in MyApp. The synchronized isTaskRunning flag connects
 * the stop button on the main thread with that loop on an io thread.
 */
package com.albevio.compressphoto.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.MainActivity;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.activities.DisplayImageActivity;
import com.synezo.photoeditor.adapter.ImageAdapter;
import com.synezo.photoeditor.adapter.QualityAdapter;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityCompressImageBinding;
import com.synezo.photoeditor.databinding.DialogCustomResolutionBinding;
import com.synezo.photoeditor.databinding.DialogLoadingBinding;
import com.synezo.photoeditor.databinding.DialogPremiumBinding;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.model.ImageInfo;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.model.Quality;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.Constants;
import com.synezo.photoeditor.utils.ClickListener;
import com.synezo.photoeditor.utils.MyApp;
import com.synezo.photoeditor.utils.RecyclerItemClick;
import com.synezo.photoeditor.utils.TwoButtonDialogListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for image taps (onImageClicked), preset taps (onItemClicked) and most
 * buttons (onClick). Background work goes through the inherited disposable container. setBinding
 * must run before the other hooks, because setToolBar and initMethods dereference binding.
 */
public class CompressImageActivity extends BaseActivity implements RecyclerItemClick, ClickListener, View.OnClickListener {
    /**
     * Output records of the last run: cleared at the start of compressImage and resizeImage,
     * filled one per written file, then stored in MyApp.
     */
    List<CompressImageModel> compressedImageList;
    ArrayList<ImageInfo> imageInfoArrayList;
    List<Quality> qualityList;
    /**
     * Input images. The list is filled, extended by the picker and shrunk by deletes in place
     * after setAdapter has given it to ImageAdapter, and each change is followed by an adapter
     * notify.
     */
    ArrayList<Image> imageList;
    /**
     * bitmap holds the scaled result in compressImage, mBitmap the decoded source in both loops
     * and in getIMGSize, resizedBitmap the last getResizedBitmap result, and bitmapResize the
     * result in resizeImage. These fields are written from the io thread.
     */
    Bitmap bitmap, mBitmap, resizedBitmap, bitmapResize;
    ActivityCompressImageBinding binding;
    Dialog dialog, loadRewardDialog, dialogPremium;
    DialogCustomResolutionBinding resolutionBinding;
    /**
     * Read once in init from the "boolean" extra; loadImages uses it to pick between the
     * "imageList" and "images" extras.
     */
    boolean isFromGallery;
    /**
     * Starts locked, so edits in the custom resolution dialog keep the widest image's aspect ratio
     * until the switch is tapped.
     */
    boolean isAspectLocked = true;
    /**
     * Last accepted custom resolution, used to prefill the dialog; 0 x 0 until the first accepted
     * entry.
     */
    int dataWidth;
    int dataHeight;
    /**
     * Re-entry guards for the two dialog text watchers, so a width edit that sets the height
     * doesn't write the width back and loop.
     */
    boolean isSettingHeight = false;
    boolean isSettingWidth = false;
    /**
     * Resolution of the widest image, found by loadImageSizes and reset to 0 by setTexts. It sets
     * the dialog's aspect ratio, the preset heights and the make-smaller labels.
     */
    int width = 0, height = 0;
    /**
     * Target size for resolution mode. setRadioButtons sets it to the first preset, onItemClicked
     * to a tapped preset, and the dialog's OK to a custom size; resizeImage passes it to
     * customWidth.
     */
    int bitmapWidth;
    int bitmapHeight;
    DialogLoadingBinding dialogRewardAdLoadingBinding;
    CompressImageModel model;
    QualityAdapter qualityAdapter;
    DialogPremiumBinding premiumBinding;
    ImageAdapter adapter;
    /**
     * Total bytes of all input files, summed by loadImageSizes and shown by onImageSizesLoaded.
     */
    long size = 0L;
    long allSize = 0L;
    /**
     * Filled from DisplayImageActivity's result and passed on to the caller by onBackPressed.
     */
    boolean isChanged = false;
    boolean isPDF = false;
    /**
     * Make-smaller choice. Each tap handler in makeSmallerClick sets exactly one of the three;
     * small is the default.
     */
    boolean isSmall = true, isMedium = false, isLarge = false;
    /**
     * imageType is the file extension and an extra for the display screen. format is the encoder
     * handed to Bitmap.compress; gif and pdf keep JPEG here.
     */
    String imageType = "jpg";
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Compression quality from 0 to 100 for Bitmap.compress. It is set by the quality presets, the
     * seek bar (kept at 10 or above) and afterReward in make-smaller mode.
     */
    int quality = 90;
    /**
     * tempwidth and tempheight are written by setWidth and read by resizeImage; progressPer holds
     * the last percentage from runningProgress.
     */
    int tempwidth = 0, tempheight = 0, progressPer = 0, temp = 0;
    private static final String NATIVE_LIB_NAME = "native-lib";

    static {
        // Runs when the class loads, so the library is in place before customWidth or
        // customWidthFirst can be called; if it can't be loaded, the class fails to initialise.
        System.loadLibrary(NATIVE_LIB_NAME);
    }

    /**
     * resizeImage calls this with the target size first and the current image's size second, then
     * reads tempwidth and tempheight.
     */
    public native void customWidth(int width, int height, int resWidth, int resHeight);

    /**
     * loadImageSizes calls this each time it finds an image wider than any before it.
     */
    public native void customWidthFirst(int width, int height);
    /**
     * Mode flags, set in groups of three by the cardSmaller, cardResolution and cardNoCompress
     * cases in onClick together with isNoCompress; resolution mode is the default.
     */
    boolean isCardSmaller = false, isCardQuality = true;

    String[] READ_AND_WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    int rdWidth1;
    int rdWidth2;
    int rdWidth3;
    int rdWidth4;
    int rdWidth5;
    int rdWidth6;
    int rdWidth7;
    int rdWidth8;
    int rdWidth9;
    /**
     * Expanded state of the five collapsible sections; all start expanded, and each onClick case
     * flips one and swaps its arrow icon.
     */
    boolean isLinQuality = true;
    boolean isLinFormat = true;
    boolean isLinMakeSmaller = true;
    boolean isLinResQuality = true;
    boolean isLinCompressQuality = true;
    /**
     * When true, resizeImage keeps each image's own size and only re-encodes it.
     */
    boolean isNoCompress = false;
    ImageModel imageModel;
    /**
     * Replaced from DisplayImageActivity's result when several models come back; onBackPressed
     * sends it when isPDF is false.
     */
    List<ImageModel> imageModelList;

    /**
     * Inflates the layout through data binding; every other method reaches views through binding,
     * so this has to come first.
     */
    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compress_image);

        // Passes the layout's banner container to AdAdmob's BannerAd and calls its static
        // FullscreenAd_Counter.
        new AdAdmob(this).BannerAd(binding.banner, this);
        AdAdmob.FullscreenAd_Counter(this);
    }

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.title.setText(getResources().getString(R.string.selectmode));
        binding.tools.imgBack.setImageResource(R.drawable.ic_back);
        // Both views are hidden here, but their listeners are still attached below.
        binding.tools.card.setVisibility(View.GONE);
        binding.tools.imgAdd.setVisibility(View.GONE);

        binding.tools.imgAdd.setOnClickListener(this);
        // The back arrow undoes one step of afterReward at a time: compress panel to main choice,
        // preset list to main choice, quality card to preset list. With none of them open it
        // leaves through onBackPressed.
        binding.tools.imgBack.setOnClickListener(view -> {
            if (binding.cardCompress.getVisibility() == View.VISIBLE) {
                binding.cardCompress.setVisibility(View.GONE);
                binding.rdMain.setVisibility(View.VISIBLE);
                binding.cardMain.setVisibility(View.VISIBLE);
            } else if (binding.linRadioButtons.getVisibility() == View.VISIBLE) {
                binding.linRadioButtons.setVisibility(View.GONE);
                binding.rdMain.setVisibility(View.VISIBLE);
                binding.cardMain.setVisibility(View.VISIBLE);
            } else if (binding.cardQuality.getVisibility() == View.VISIBLE) {
                binding.cardQuality.setVisibility(View.GONE);
                binding.linRadioButtons.setVisibility(View.VISIBLE);
            } else {
                onBackPressed();
            }
        });

        // The toolbar card and the next button do the same thing: nothing while imageList is null,
        // a toast when it is empty, otherwise one step of afterReward.
        binding.tools.card.setOnClickListener(view -> {
            if (imageList != null) {
                if (imageList.size() > 0) {
                    afterReward();
                } else {
                    Toast.makeText(this, R.string.required_at_least_one_image, Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.nextBtn.setOnClickListener(view -> {
            if (imageList != null) {
                if (imageList.size() > 0) {
                    afterReward();
                } else {
                    Toast.makeText(this, R.string.required_at_least_one_image, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setProgressText(String title) {
        binding.txtProgresstitle.setText(title);
    }

    @Override
    protected void initMethods() {
        // Created before init so the field is never null, even if no result ever replaces it.
        imageModelList = new ArrayList<>();
        init();

        // The adapter is created after init has started loading. onImagesLoaded, which notifies
        // it, is delivered through the main thread, so it runs only after this method returns.
        setAdapter();

        clickListener();
    }

    /**
     * Labels use the widest image, and integer division happens before Math.round. Example for
     * 1001 x 750: small gives 333 x 250, medium 500 x 375, and large 500*1.5 by 375*1.5, which
     * shows as 750 x 563.
     */
    private void setMakeSmallerTexts() {
        binding.txtSmallSize.setText("Acceptable quality ("+Math.round(width/3)+" x "+Math.round(height/3)+")");
        binding.txtMediumSize.setText("Medium quality ("+Math.round(width/2)+" x "+Math.round(height/2)+")");
        binding.txtLargeSize.setText("Large quality ("+Math.round(width/2*1.5)+" x "+Math.round(height/2*1.5)+")");
    }

    /**
     * Sections and mode cards go through the shared onClick; format, size and quality options get
     * their own lambdas below.
     */
    private void clickListener() {
        binding.linResQuality.setOnClickListener(this);
        binding.linCompressQuality.setOnClickListener(this);
        binding.linFormat.setOnClickListener(this);
        binding.linMakeSmaller.setOnClickListener(this);
        binding.linOpenCloseQuality.setOnClickListener(this);
        binding.cardSmaller.setOnClickListener(this);
        binding.cardResolution.setOnClickListener(this);
        binding.cardNoCompress.setOnClickListener(this);
        binding.rdCustomResolution.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);

        setFormatClickListeners();
        makeSmallerClick();
        clickQualityRadioGroup();
    }

    /**
     * The three options act as one radio group; compressImage reads the flags to choose the scale.
     */
    private void makeSmallerClick() {
        binding.linSmall.setOnClickListener(view -> {
            isSmall = true;
            isMedium = false;
            isLarge = false;

            binding.imgSmall.setImageResource(R.drawable.radio_on);
            binding.imgMedium.setImageResource(R.drawable.radio_off);
            binding.imgLarge.setImageResource(R.drawable.radio_off);
        });

        binding.linMedium.setOnClickListener(view -> {
            isMedium = true;
            isSmall = false;
            isLarge = false;

            binding.imgMedium.setImageResource(R.drawable.radio_on);
            binding.imgLarge.setImageResource(R.drawable.radio_off);
            binding.imgSmall.setImageResource(R.drawable.radio_off);

        });

        binding.linLarge.setOnClickListener(view -> {
            isLarge = true;
            isSmall = false;
            isMedium = false;

            binding.imgLarge.setImageResource(R.drawable.radio_on);
            binding.imgMedium.setImageResource(R.drawable.radio_off);
            binding.imgSmall.setImageResource(R.drawable.radio_off);
        });
    }

    /**
     * Optimize and High both give 90, Max 100 and Medium 80. Each preset calls unCheckQuality,
     * which hides the seek bar and switches the custom quality toggle off.
     */
    private void clickQualityRadioGroup() {
        binding.rdOptimize.setOnClickListener(view -> {
            quality = 90;
            unCheckQuality();
            binding.txtProgress.setVisibility(View.GONE);
            binding.imgMax.setImageResource(R.drawable.radio_off);
            binding.imgHigh.setImageResource(R.drawable.radio_off);
            binding.imgMediums.setImageResource(R.drawable.radio_off);
            binding.imgOptimize.setImageResource(R.drawable.radio_on);
        });

        binding.rdMax.setOnClickListener(view -> {
            quality = 100;
            unCheckQuality();
            binding.txtProgress.setVisibility(View.GONE);
            binding.imgMax.setImageResource(R.drawable.radio_on);
            binding.imgHigh.setImageResource(R.drawable.radio_off);
            binding.imgMediums.setImageResource(R.drawable.radio_off);
            binding.imgOptimize.setImageResource(R.drawable.radio_off);
        });

        binding.rdHigh.setOnClickListener(view -> {
            quality = 90;
            unCheckQuality();
            binding.txtProgress.setVisibility(View.GONE);
            binding.imgMax.setImageResource(R.drawable.radio_off);
            binding.imgHigh.setImageResource(R.drawable.radio_on);
            binding.imgMediums.setImageResource(R.drawable.radio_off);
            binding.imgOptimize.setImageResource(R.drawable.radio_off);
        });

        binding.rdMedium.setOnClickListener(view -> {
            quality = 80;
            unCheckQuality();
            binding.txtProgress.setVisibility(View.GONE);
            binding.imgMax.setImageResource(R.drawable.radio_off);
            binding.imgHigh.setImageResource(R.drawable.radio_off);
            binding.imgMediums.setImageResource(R.drawable.radio_on);
            binding.imgOptimize.setImageResource(R.drawable.radio_off);
        });

        // Custom quality shows the seek bar at 90 and clears every preset radio icon.
        binding.customQuality.setOnClickListener(view -> {
            binding.imgSwitchQuality.setImageResource(R.drawable.switch_on);
            binding.txtProgress.setVisibility(View.VISIBLE);
            // setProgress fires onProgressChanged only when the value changes, so quality is also
            // set directly on the next line for the case where the bar already reads 90.
            binding.seekBar.setProgress(90);
            quality = 90;
            binding.txtProgress.setText(binding.seekBar.getProgress() + "%");
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.imgMax.setImageResource(R.drawable.radio_off);
            binding.imgHigh.setImageResource(R.drawable.radio_off);
            binding.imgMediums.setImageResource(R.drawable.radio_off);
            binding.imgOptimize.setImageResource(R.drawable.radio_off);
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.imgMax.setImageResource(R.drawable.radio_off);
                binding.imgHigh.setImageResource(R.drawable.radio_off);
                binding.imgMediums.setImageResource(R.drawable.radio_off);
                binding.imgOptimize.setImageResource(R.drawable.radio_off);
                // Values under 10 snap back to 10. The nested setProgress re-enters this listener
                // with 10, and the outer call then reads 10 too. Example: dragging to 4 leaves
                // quality at 10.
                if (seekBar.getProgress() < 10) {
                    seekBar.setProgress(10);
                }
                quality = seekBar.getProgress();
                binding.txtProgress.setText(seekBar.getProgress() + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }


    /**
     * Clears the highlight on every preset once a custom resolution is accepted. qualityList and
     * qualityAdapter exist only after setRadioButtons has run.
     */
    public void deselectAll() {
        for (int index = 0; index < qualityList.size(); index++) {
            qualityList.get(index).setSelect(false);
        }
        qualityAdapter.notifyDataSetChanged();
    }

    /**
     * Each option sets the extension and the encoder and lights only its own radio icon. GIF and
     * PDF write JPEG-encoded data under their own extension, and imageType goes to the display
     * screen.
     */
    private void setFormatClickListeners() {
        binding.rdJpg.setOnClickListener(view -> {
            imageType = "jpg";
            format = Bitmap.CompressFormat.JPEG;
            binding.imgJpg.setImageResource(R.drawable.radio_on);
            binding.imgPng.setImageResource(R.drawable.radio_off);
            binding.imgWebp.setImageResource(R.drawable.radio_off);
            binding.imgGif.setImageResource(R.drawable.radio_off);
            binding.imgPdf.setImageResource(R.drawable.radio_off);

        });

        binding.rdpng.setOnClickListener(view -> {
            imageType = "png";
            format = Bitmap.CompressFormat.PNG;
            binding.imgJpg.setImageResource(R.drawable.radio_off);
            binding.imgPng.setImageResource(R.drawable.radio_on);
            binding.imgWebp.setImageResource(R.drawable.radio_off);
            binding.imgGif.setImageResource(R.drawable.radio_off);
            binding.imgPdf.setImageResource(R.drawable.radio_off);
        });

        binding.rdWebp.setOnClickListener(view -> {
            imageType = "webp";
            format = Bitmap.CompressFormat.WEBP;
            binding.imgJpg.setImageResource(R.drawable.radio_off);
            binding.imgPng.setImageResource(R.drawable.radio_off);
            binding.imgWebp.setImageResource(R.drawable.radio_on);
            binding.imgGif.setImageResource(R.drawable.radio_off);
            binding.imgPdf.setImageResource(R.drawable.radio_off);

        });

        binding.rdGif.setOnClickListener(view -> {
            imageType = "gif";
            format = Bitmap.CompressFormat.JPEG;
            binding.imgJpg.setImageResource(R.drawable.radio_off);
            binding.imgPng.setImageResource(R.drawable.radio_off);
            binding.imgWebp.setImageResource(R.drawable.radio_off);
            binding.imgGif.setImageResource(R.drawable.radio_on);
            binding.imgPdf.setImageResource(R.drawable.radio_off);

        });

        binding.rdPdf.setOnClickListener(view -> {
            imageType = "pdf";
            format = Bitmap.CompressFormat.JPEG;
            binding.imgJpg.setImageResource(R.drawable.radio_off);
            binding.imgPng.setImageResource(R.drawable.radio_off);
            binding.imgWebp.setImageResource(R.drawable.radio_off);
            binding.imgGif.setImageResource(R.drawable.radio_off);
            binding.imgPdf.setImageResource(R.drawable.radio_on);
        });
    }

    public void unCheckQuality() {
        binding.imgSwitchQuality.setImageResource(R.drawable.switch_off);
        binding.seekBar.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog and binding on each open. The fields are prefilled before editListener
     * attaches the watchers, so the prefill triggers no ratio recalculation.
     */
    private void openDialog() {
        resolutionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_custom_resolution, null, false);
        dialog = new Dialog(this);
        dialog.setContentView(resolutionBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clearing these flags lets the dialog window take focus and show the soft keyboard for
        // its two text fields.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.show();
        resolutionBinding.etWidth.setText(String.valueOf(dataWidth));
        resolutionBinding.etHeight.setText(String.valueOf(dataHeight));

        editListener();

        resolutionBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Toggles the aspect lock that both text watchers check; the switch icon mirrors the new
        // state.
        resolutionBinding.linRatio.setOnClickListener(view -> {
            if (isAspectLocked) {
                isAspectLocked = false;
                resolutionBinding.imgSwitch.setImageResource(R.drawable.switch_off);

            } else {
                isAspectLocked = true;
                resolutionBinding.imgSwitch.setImageResource(R.drawable.switch_on);
            }
        });

        // Values are parsed only after validation passes. They become the resolution-mode target
        // in place of the selected preset, and the label shows them as width X height.
        resolutionBinding.txtOk.setOnClickListener(view -> {
            if (checkResolutionValidation()) {
                dialog.dismiss();
                binding.imgCustomResolution.setImageResource(R.drawable.switch_on);
                deselectAll();
                binding.txtCustomResolution.setVisibility(View.VISIBLE);
                dataHeight = Integer.parseInt(resolutionBinding.etHeight.getText().toString());
                dataWidth = Integer.parseInt(resolutionBinding.etWidth.getText().toString());
                bitmapWidth = dataWidth;
                bitmapHeight = dataHeight;

                binding.txtCustomResolution.setText(dataWidth + " X " + dataHeight);
            }
        });
    }


    private void editListener() {
        // Width and height are the widest image's size from loadImageSizes, so the kept ratio
        // comes from that image and not from each image.
        resolutionBinding.etWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Width edits drive the height only when the aspect lock is on and the change
                // didn't come from the height watcher. isSettingHeight marks that the height text is being
                // set from here, so the height watcher skips it and doesn't write the width back.
                // Example: for a 4000 x 3000 source the ratio is 1.333, so typing 800 sets the
                // height to 600.
                if (!isSettingWidth && !resolutionBinding.etWidth.getText().toString().isEmpty()) {
                    if (isAspectLocked) {
                        isSettingHeight = true;
                        double ratio = Double.valueOf(width) / Double.valueOf(height);
                        double newHeight = Double.valueOf(resolutionBinding.etWidth.getText().toString()) / ratio;
                        resolutionBinding.etHeight.setText("" + (int) Math.round(newHeight));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText on the height runs the height watcher synchronously while
                // isSettingHeight is still true. It is cleared here, after the whole chain has
                // finished, so the next user keystroke is handled normally.
                isSettingHeight = false;
            }
        });
        resolutionBinding.etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the width watcher. isSettingWidth tells the width watcher that this write
                // comes from here. Example: for a 4000 x 3000 source, typing 600 sets the width to
                // 800.
                if (!isSettingHeight && !resolutionBinding.etHeight.getText().toString().isEmpty()) {
                    if (isAspectLocked) {
                        isSettingWidth = true;
                        double ratio = Double.valueOf(width) / Double.valueOf(height);
                        double newWidth = Double.valueOf(resolutionBinding.etHeight.getText().toString()) * ratio;
                        resolutionBinding.etWidth.setText("" + (int) Math.round(newWidth));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared only after the width field's own watchers, triggered by the setText
                // above, have run and skipped their ratio update.
                isSettingWidth = false;

            }
        });
    }

    /**
     * Accepts 100 to 7000 for each side. The first failing field gets the error and ends the
     * check.
     */
    public boolean checkResolutionValidation() {
        if (resolutionBinding.etWidth.getText().toString().isEmpty()) {
            // An empty field gets the same message as a value under 100.
            resolutionBinding.etWidth.setError(getApplication().getString(R.string.value_greater_than) + " 99");
            return false;
        } else {
            // Bounds are inclusive: 100 and 7000 pass, 99.9 and 7000.1 fail. The width is checked
            // fully before the height.
            if (Double.parseDouble(resolutionBinding.etWidth.getText().toString()) < 100) {
                resolutionBinding.etWidth.setError(getApplication().getString(R.string.value_greater_than) + " 99");
                return false;
            }
            if (Double.parseDouble(resolutionBinding.etWidth.getText().toString()) > 7000) {
                resolutionBinding.etWidth.setError(getApplication().getString(R.string.value_less_than) + " 7000");
                return false;
            }
        }
        if (resolutionBinding.etHeight.getText().toString().isEmpty()) {
            resolutionBinding.etHeight.setError(getApplication().getString(R.string.value_greater_than) + " 99");
            return false;
        } else {
            if (Double.parseDouble(resolutionBinding.etHeight.getText().toString()) < 100) {
                resolutionBinding.etHeight.setError(getApplication().getString(R.string.value_greater_than) + " 99");

                return false;
            }
            if (Double.parseDouble(resolutionBinding.etHeight.getText().toString()) > 7000) {
                resolutionBinding.etHeight.setError(getApplication().getString(R.string.value_less_than) + " 7000");
                return false;
            }
        }

        return true;
    }

    /**
     * Disabling the toolbar card blocks a second start while the task runs. disposable.clear drops
     * earlier loading and size tasks, so only this task reports back.
     */
    private void openToMakeImageSmaller() {
        binding.tools.card.setEnabled(false);
        showProgressBar(false);
        disposable.clear();
        disposable.add(Observable.fromCallable(this::runCompression)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCompressionDone, e -> {
                    setRunning(false);
                    onCompressionDone(false);
                }));
    }

    /**
     * Same pattern as openToMakeImageSmaller, but with runResize and onResizeDone and no error
     * callback.
     */
    private void openToMakeImageResize() {
        binding.tools.card.setEnabled(false);
        showProgressBar(false);
        disposable.clear();
        disposable.add(Observable.fromCallable(this::runResize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResizeDone));
    }

    /**
     * Sets the flag before the loop starts, because resizeImage checks isRunning() for each image.
     * A non-null Boolean is returned because RxJava 2 treats a null from fromCallable as an error.
     */
    public Boolean runResize() {
        Log.e("Thread1234 ", "ImageResize_1 !!!!!");
        setRunning(true);
        resizeImage();
        return false;
    }

    /**
     * Its argument isn't read; a flag still true here means the stop button wasn't pressed. The
     * flag is left set on this path, and the activity finishes right after the handover.
     */
    public void onResizeDone(Boolean o) {
        binding.tools.card.setEnabled(true);
        if (!isRunning()) {
            hideProgressBar(false);
        } else {
            // the resize task has finished; hand the images and
            // settings over to the display image activity
            hideProgressBar(false);
            sendQualityData();
        }
    }

    /**
     * Same shape as runResize; the flag must be true before compressImage loops.
     */
    public Boolean runCompression() {
        Log.e("Thread1234 ", "Start !!!!!");
        setRunning(true);
        compressImage();
        return false;
    }

    /**
     * isRunning() false here means the stop button or a failed run cleared the flag, so nothing is
     * sent. Otherwise the flag is reset before the handover.
     */
    public void onCompressionDone(Boolean o) {
        Log.e("Thread1234 ", "Stop !!!!!!!!!");
        binding.tools.card.setEnabled(true);
        if (!isRunning()) {
            hideProgressBar(false);
        } else {
            // when the background task completed
            // we send the data on
            // to the display image activity
            setRunning(false);
            hideProgressBar(false);
            sendData();
        }
    }

    /**
     * Sends the quality the user picked. The list goes in through the Serializable overload of
     * putExtra, and the format enum through the same overload. The activity finishes after
     * starting the display screen.
     */
    public void sendQualityData() {
        Log.e("quality", "" + quality);
        Intent intent = new Intent(CompressImageActivity.this, DisplayImageActivity.class);
        intent.putExtra("list", imageList);
        intent.putExtra("imageType", imageType);
        intent.putExtra("format", format);
        intent.putExtra("quality", quality);
        intent.putExtra("resolution", binding.txtResolution.getText().toString());
        startActivityForResult(intent, SELECT_ACTIVITY);
        finish();
    }

    /**
     * Same handover as sendQualityData, but the list is put as a Parcelable list and the quality
     * extra is fixed at 90. The files themselves were already written with the quality field.
     */
    public void sendData() {
        Log.e("quality", "" + quality);
        Intent intent = new Intent(CompressImageActivity.this, DisplayImageActivity.class);
        intent.putParcelableArrayListExtra("list", imageList);
        intent.putExtra("imageType", imageType);
        intent.putExtra("format", format);
        intent.putExtra("quality", 90);
        intent.putExtra("resolution", binding.txtResolution.getText().toString());
        startActivityForResult(intent, SELECT_ACTIVITY);
        finish();
    }

    /**
     * Read and written only through the synchronized isRunning and setRunning. The io loop polls
     * it while the stop button clears it on the main thread.
     */
    public boolean isTaskRunning;
    /**
     * Divisor for the progress percentage, recomputed on each runningProgress call.
     */
    int count;

    /**
     * The stop flag is checked before each image, so stopping ends the loop after the current
     * image, and the partial list is still stored in MyApp.
     */
    private void compressImage() {
        Bitmap bitmap = null;
        // Old temp output is deleted and the static byte total reset before anything new is
        // written, so the list and the total describe only this run.
        AppConstants.deleteTempFile(this);
        compressedImageList.clear();
        MainActivity.allBitmapSize = 0;

        for (int index = 0; index < imageList.size() && isRunning(); index++) {
            // Gives null when the URI can't be opened or decoded; that image is skipped with no
            // file and no progress update.
            bitmap = getBitmapFromUri(imageList.get(index).getImageUri());
            mBitmap = bitmap;
            if (bitmap != null) {
                // The scales follow the labels from setMakeSmallerTexts: one third, one half,
                // or half times 1.5. Example: 4000 x 3000 gives 1333 x 1000, 2000 x 1500 or 3000 x
                // 2250.
                if (isSmall) {
                    this.bitmap = getResizedBitmap(bitmap, bitmap.getWidth() / 3, mBitmap.getHeight() / 3, imageList.get(index).getImageUri());
                } else if (isMedium) {
                    this.bitmap = getResizedBitmap(bitmap, bitmap.getWidth() / 2, mBitmap.getHeight() / 2, imageList.get(index).getImageUri());

                } else if (isLarge) {
                    double width = (bitmap.getWidth() / 2) * 1.5;
                    double height = (bitmap.getHeight() / 2) * 1.5;
                    this.bitmap = getResizedBitmap(bitmap, (int) width, (int) height, imageList.get(index).getImageUri());

                }

                // The temp file name is the current time in milliseconds plus the chosen
                // extension.
                File imageFile = new File(AppConstants.getTemp(this), System.currentTimeMillis() + "." + imageType);

                try (FileOutputStream fos = new FileOutputStream(imageFile)) {

                    // The PNG encoder ignores the quality value, while JPEG and WEBP use it.
                    this.bitmap.compress(format, quality, fos);
                    // Adds this file's size in bytes to the app-wide total in MainActivity.
                    MainActivity.allBitmapSize += imageFile.length();
                    fos.flush();
                    if (this.bitmap != null) {
                        this.bitmap.recycle();
                    }

                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }

                    // The record keeps the file, the scaled height and width, a readable size
                    // string from AppConstants.getSize and the file name.
                    compressedImageList.add(new CompressImageModel(imageFile,
                            this.bitmap.getHeight(), this.bitmap.getWidth(), AppConstants.getSize(imageFile.length()), imageFile.getName()));

                    runningProgress(index);
                } catch (IOException | NullPointerException e) {
                    // getResizedBitmap gives null when the scaled size is zero; that image is
                    // skipped.
                    e.printStackTrace();


                    if (this.bitmap != null) {
                        this.bitmap.recycle();
                    }

                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }
                }

            }
        }
        // The list is stored even when the loop ended early, so a stopped run can leave partial
        // results in MyApp.
        MyApp.getInstance().setList(compressedImageList);
    }

    public synchronized boolean isRunning() {
        return isTaskRunning;
    }

    public synchronized void setRunning(boolean isRunning) {
        isTaskRunning = isRunning;
    }

    /**
     * Same shape as compressImage, but one try wraps the whole loop. The first exception ends the
     * remaining images, and the list built so far is still stored.
     */
    private void resizeImage() {
        compressedImageList.clear();
        MainActivity.allBitmapSize = 0;
        AppConstants.deleteTempFile(this);

        try {
            for (int index = 0; index < imageList.size() && isRunning(); index++) {
                Bitmap bmp = getBitmapFromUri(imageList.get(index).getImageUri());
                mBitmap = bmp;
                if (bmp != null) {
                    // In no-compress mode the scale is 1 to 1, so the output keeps the decoded
                    // size and EXIF rotation and changes only encoder and quality.
                    if (isNoCompress) {
                        bitmapResize = getResizedBitmap(bmp, bmp.getWidth(), mBitmap.getHeight(), imageList.get(index).getImageUri());
                    } else {
                        // The target size comes first and the image's own size second. The next
                        // line reads tempwidth and tempheight, which setWidth writes, so they must
                        // hold the result by the time this call returns.
                        customWidth(bitmapWidth, bitmapHeight, bmp.getWidth(), mBitmap.getHeight());
                        bitmapResize = getResizedBitmap(mBitmap, tempwidth, tempheight, imageList.get(index).getImageUri());
                    }
                    File file = new File(AppConstants.getTemp(this), System.currentTimeMillis()
                            + "." + imageType);

                    // If getResizedBitmap returned null, compress throws here and the outer catch
                    // ends the loop.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmapResize.compress(format, quality, fileOutputStream);
                        MainActivity.allBitmapSize += file.length();

                        fileOutputStream.flush();
                    }

                    compressedImageList.add(new CompressImageModel(file,
                            bitmapResize.getHeight(), bitmapResize.getWidth(), AppConstants.getSize(file.length()), file.getName()));
                    // Progress is reported before the bitmaps are recycled; the record was built
                    // first, while the bitmap was still usable.
                    runningProgress(index);
                    if (bitmapResize != null) {
                        bitmapResize.recycle();
                    }

                    if (mBitmap != null) {
                        mBitmap.recycle();
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MYTAG", "ErrorNo: resizeImage:" + e);

        }
        MyApp.getInstance().setList(compressedImageList);
        Log.e("resizeImage", "resizeImage:  first");
    }


    // Receives the target size computed by native customWidth()
    public void setWidth(int width, int height) {
        tempwidth = width;
        tempheight = height;
    }

    // Receives the size computed by native customWidthFirst()
    public void setWidthFirst(int width, int height) {
        this.width = width;
        this.height = height;

    }

    /**
     * For several images the divisor is size minus 1, so the last index reaches 100. Five images
     * give 0, 25, 50, 75, 100. A single image shows 0.
     */
    private void runningProgress(final int index) {
        if (imageList.size() > 1) {
            count = imageList.size() - 1;
        } else {
            count = imageList.size();
        }
        try {
            // The loops run on an io thread, so view updates are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.with(CompressImageActivity.this).load(R.drawable.animation).into(binding.imgAnim);
                        progressPer = (100 * index) / count;
                        binding.progress.setProgress((100 * index) / count);
                        binding.txtIncreaseProgress.setText(binding.progress.getProgress() + "%");

                        // Under 25 shows the resizing text, 27 to 93 the converting text, over 95
                        // the final text. 25, 26, 94 and 95 keep the previous text: five images
                        // show resizing, resizing, converting, converting, almost done.
                        if (progressPer < 25) {

                            binding.txtProgresstitle.setText("Please wait images are resizing...");

                        } else if (progressPer > 26 && progressPer < 94) {
                            binding.txtProgresstitle.setText("We are converting photos with optimal quality...");

                        } else if (progressPer > 95) {
                            binding.txtProgresstitle.setText("We are almost done!");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Walks the view tree depth first, so the container and all its descendants get the same
     * enabled state.
     */
    private void setViewInteract(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewInteract(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * The circular bar is the size pass indicator and also re-enables the container. The linear
     * bar is the long task indicator and leaves interaction alone.
     */
    public void hideProgressBar(boolean isCircularProgress) {
        RelativeLayout container = findViewById(R.id.rlContainer);
        if (isCircularProgress) {
            setViewInteract(container, true);
            binding.progressBarCircle.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The circular variant disables the whole container while sizes load. The linear variant
     * resets its bar and text to 0% for a new run.
     */
    private void showProgressBar(boolean isCircularProgress) {
        RelativeLayout container = findViewById(R.id.rlContainer);
        if (isCircularProgress) {
            setViewInteract(container, false);
            binding.progressBarCircle.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.progress.setProgress(0);
            binding.txtIncreaseProgress.setText("0%");
        }
    }

    /**
     * loadImageSizes adds to size and compares against width, so both must be zero before it
     * starts. Runs after loading, after picker additions and after each delete.
     */
    public void setTexts() {
        size = 0;
        width = 0;
        height = 0;
        binding.tools.card.setEnabled(false);
        // Unlike the other starters this doesn't clear disposable first, so earlier subscriptions
        // stay in the container.
        showProgressBar(true);
        disposable.add(Observable.fromCallable(this::loadImageSizes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageSizesLoaded));

    }


    /**
     * Runs on an io thread and reports progress through runningProgress. The Boolean result is not
     * used; the values land in size, width and height.
     */
    public Boolean loadImageSizes() {

        for (int i = 0; i < imageList.size(); i++) {
            // Sizes from getFileSize are added as returned; a URI that can't be opened adds 0.
            size += getFileSize(imageList.get(i).getImageUri());
            // Bounds-only decoding reads each image's dimensions without loading its pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream inputStream = getContentResolver().openInputStream(imageList.get(i).getImageUri())) {
                BitmapFactory.decodeStream(inputStream, null, options);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Keeps the widest image and takes that image's height, not the tallest height.
            // Example: 3000 x 4000 then 4000 x 3000 ends at 4000 x 3000. A failed decode reports
            // -1 or 0 and never replaces the current value.
            if (options.outWidth > width) {
                width = Math.round(options.outWidth);
                height = Math.round(options.outHeight);
                customWidthFirst(width, height);
            }
            runningProgress(i);
        }

        return false;
    }


    /**
     * Runs on the main thread once the pass ends. The presets and make-smaller labels need the
     * width and height it produced, so they are built here and not earlier.
     */
    public void onImageSizesLoaded(Boolean o) {
        hideProgressBar(true);
        binding.tools.card.setEnabled(true);
        // Both branches set the same text.
        if (imageList.size() > 1) {
            binding.txtLength.setText(imageList.size() + "张图片");
        } else {
            binding.txtLength.setText(imageList.size() + "张图片");
        }
        binding.txtSize.setText(AppConstants.getSize(size));
        binding.txtResolution.setText(width + " X " + height);
        setRadioButtons();
        setMakeSmallerTexts();


    }

    /**
     * Rebuilt on every size pass, which replaces the list and adapter, selects the first preset
     * again and resets bitmapWidth and bitmapHeight. This drops any earlier custom resolution.
     */
    private void setRadioButtons() {
        qualityList = new ArrayList<>();

        rdWidth1 = 480;
        rdWidth2 = 600;
        rdWidth3 = 768;
        rdWidth4 = 1024;
        rdWidth5 = 1152;
        rdWidth6 = 1200;
        rdWidth7 = 1280;
        rdWidth8 = 1440;
        rdWidth9 = 3072;


        // Heights follow the widest image's ratio. Example for 4000 x 3000: ratio 0.75, so 480
        // gives 360, 1024 gives 768, 3072 gives 2304. With width and height both 0 the ratio is
        // NaN and every height rounds to 0.
        double ratio = Double.valueOf(height) / Double.valueOf(width);

        double height1 = rdWidth1 * ratio;
        double height2 = rdWidth2 * ratio;
        double height3 = rdWidth3 * ratio;
        double height4 = rdWidth4 * ratio;
        double height5 = rdWidth5 * ratio;
        double height6 = rdWidth6 * ratio;
        double height7 = rdWidth7 * ratio;
        double height8 = rdWidth8 * ratio;
        double height9 = rdWidth9 * ratio;

        // The first preset is the default target, so resolution mode works without a tap.
        bitmapWidth = rdWidth1;
        bitmapHeight = (int) Math.round(height1);

        qualityList.add(new Quality(rdWidth1, (int) Math.round(height1)));
        qualityList.add(new Quality(rdWidth2, (int) Math.round(height2)));
        qualityList.add(new Quality(rdWidth3, (int) Math.round(height3)));
        qualityList.add(new Quality(rdWidth4, (int) Math.round(height4)));
        qualityList.add(new Quality(rdWidth5, (int) Math.round(height5)));
        qualityList.add(new Quality(rdWidth6, (int) Math.round(height6)));
        qualityList.add(new Quality(rdWidth7, (int) Math.round(height7)));
        qualityList.add(new Quality(rdWidth8, (int) Math.round(height8)));
        qualityList.add(new Quality(rdWidth9, (int) Math.round(height9)));


        binding.recyclerQuality.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerQuality.setHasFixedSize(true);
        qualityList.get(0).setSelect(true);
        qualityAdapter = new QualityAdapter(this, qualityList, this);
        binding.recyclerQuality.setAdapter(qualityAdapter);
    }


    /**
     * Full decode into a mutable bitmap, through ImageDecoder on Q and later and through
     * MediaStore below that. The result is also kept in mBitmap; after a failed decode the method
     * returns whatever mBitmap already held.
     */
    private Bitmap getIMGSize(Uri uri) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uri);
                mBitmap = ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
                        decoder.setMutableRequired(true);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            try {
                mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mBitmap;
    }

    /**
     * Full-size decode through a read-only descriptor, then a copy rotated by the EXIF angle, so
     * the size rules later work on upright dimensions. Example: a 4000 x 3000 photo tagged 90
     * degrees becomes 3000 x 4000.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        Bitmap rotatedBitmap = null;
        try (ParcelFileDescriptor parcelFileDescriptor =
                     getContentResolver().openFileDescriptor(uri, "r")) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            // A failed decode leaves null here; createBitmap then throws NullPointerException,
            // which is caught, so the method returns null.
            rotatedBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);


            int rotationDegrees = getPhotoOrientation(uri);
            Matrix matrix = new Matrix();

            // Below N the matrix stays identity and the image is only copied, not rotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                matrix.postRotate(rotationDegrees);
            }

            rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                    rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);

        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }


    /**
     * Only the 90, 180 and 270 tags map to an angle. Mirrored orientations, missing tags and read
     * errors all give 0.
     */
    public int getPhotoOrientation(Uri selectedImage) {

        int rotation = 0;
        try {
            int imgOri;
            ExifInterface ei;
            // The InputStream constructor of ExifInterface needs N. Older versions pass the URI
            // path as a file path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                    ei = new ExifInterface(inputStream);
                }
            } else {
                ei = new ExifInterface(selectedImage.getPath());
                Log.e("ExifInterface", selectedImage.getPath());
            }
            imgOri = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (imgOri) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * The lists must exist before loadImages fills imageList on the io thread and before
     * setAdapter hands it to the adapter.
     */
    private void init() {
        imageList = new ArrayList<>();
        compressedImageList = new ArrayList<>();
        imageInfoArrayList = new ArrayList<>();
        model = new CompressImageModel();
        isFromGallery = getIntent().getBooleanExtra("boolean", false);

        getImagesDisposal();
    }

    /**
     * Shows the linear bar and drops earlier subscriptions so only this load reports to
     * onImagesLoaded.
     */
    private void getImagesDisposal() {
        showProgressBar(false);
        disposable.clear();
        disposable.add(Observable.fromCallable(this::loadImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImagesLoaded));
    }

    /**
     * Runs on an io thread. The gallery path wraps each ImageInfo URI in a new Image; the other
     * path adds the Parcelable "images" list as it is, and only if that extra exists.
     */
    public Boolean loadImages() {
        if (isFromGallery) {
            imageInfoArrayList = getIntent().getParcelableArrayListExtra("imageList");
            for (int i = 0; i < imageInfoArrayList.size(); i++) {
                imageList.add(new Image(imageInfoArrayList.get(i).getUri()));
            }
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                if (getIntent().getExtras().get("images") != null) {
                    imageList.addAll(getIntent().getParcelableArrayListExtra("images"));
                }
            }
        }
        return false;
    }

    public void onImagesLoaded(Boolean o) {
        Log.d("Thread1234 ", "Stop !!!!!!!!!");
        hideProgressBar(false);
        // The list is filled now, so the grid shows it and the sizes are read from it.
        adapter.notifyDataSetChanged();
        setTexts();
    }


    /**
     * Six-column grid over imageList; taps come back through onImageClicked.
     */
    private void setAdapter() {
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recycler.setHasFixedSize(true);
        adapter = new ImageAdapter(this, imageList, this);
        binding.recycler.setAdapter(adapter);
        Log.d("openCompressionActivity", "openCompressionActivity: third");

    }

    /**
     * Gives the byte size from the descriptor's stat, or 0 when the URI can't be opened.
     * getStatSize gives -1 for a descriptor that isn't a plain file, and that is returned as is.
     */
    private long getFileSize(Uri fileUri) {
        ParcelFileDescriptor fileDescriptorParcel = null;
        try {
            fileDescriptorParcel = getContentResolver().
                    openFileDescriptor(fileUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }

        long statSize = fileDescriptorParcel.getStatSize();
        try {
            fileDescriptorParcel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return statSize;
    }

    /**
     * Scales with separate x and y factors, so the target size is hit exactly even if the aspect
     * ratio changes. Any exception, such as a zero target size, gives null. The result is also
     * kept in resizedBitmap.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight, Uri uri) {
        try {

            int width = bm.getWidth();
            int height = bm.getHeight();

            Matrix matrix = new Matrix();
            // Example: 4000 to 1333 gives a factor of 0.33325, and 3000 to 1000 gives 0.3333.
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            matrix.postScale(scaleWidth, scaleHeight);


            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "width: " + width);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "height: " + height);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "newWidth: " + newWidth);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "newHeight: " + newHeight);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "Scale x: " + scaleWidth);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "Scale y: " + scaleHeight);


            // Filtering is on, so the scaled pixels are smoothed instead of sampled.
            resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            resizedBitmap.compress(format, quality, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:" + "Exception" + e);
            return null;
        }
        return resizedBitmap;
    }


    /**
     * Request code for the display screen; onBackPressed also uses 102 as its result code.
     */
    static final int SELECT_ACTIVITY = 102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Picker result: each chosen URI gets a persistable grant with the read and write flags
        // the picker returned, so the images stay readable after this result is handled.
        if (data != null && requestCode == Constants.REQUEST_CODE_GALLERY) {
            final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Several picks arrive as ClipData and a single pick as getData; either way the images
            // are added to imageList.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();

                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri uri = item.getUri();

                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    imageList.add(new Image(uri));

                }
            } else if (data.getData() != null) {
                Uri imageUri = data.getData();

                getContentResolver().takePersistableUriPermission(imageUri, takeFlags);
                imageList.add(new Image(imageUri));

            }
            // Recomputes total size, widest resolution and presets to include the new images, then
            // refreshes the grid.
            setTexts();
            adapter.notifyDataSetChanged();
        }

        // A null intent, whether from a cancelled picker or from the display screen, closes this
        // activity through onBackPressed.
        if (data == null) {
            onBackPressed();
        } else {//here we get data from display image activity
            // From the display screen: the flags are read, and if something changed, the type and
            // either the single model or the model list are kept for onBackPressed to forward.
            if (requestCode == SELECT_ACTIVITY) {
                isChanged = data.getExtras().getBoolean("isChanged");
                isPDF = data.getExtras().getBoolean("isPDF");
                if (isChanged) {
                    imageType = data.getExtras().getString("imageType");

                    if (data.getExtras().get("imageModel") != null) {
                        imageModel = (ImageModel) data.getExtras().get("imageModel");
                    } else {
                        imageModelList = (ArrayList<ImageModel>) data.getExtras().get("imageModelList");
                    }
                }
                onBackPressed();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // when user comes back
    // we pass any changes back to the calling activity
    @Override
    public void onBackPressed() {
        // Forwards results only when the display screen reported a change; otherwise finish runs
        // with no result set.
        if (isChanged) {
            Intent intent = new Intent();
            intent.putExtra("isChanged", isChanged);
            intent.putExtra("isPDF", isPDF);
            // A PDF result sends the single model; any other result sends the model list.
            if (isPDF) {
                intent.putExtra("imageModel", imageModel);
            } else {
                intent.putParcelableArrayListExtra("imageModelList", (ArrayList<? extends Parcelable>) imageModelList);
            }
            intent.putExtra("imageType", imageType);
            setResult(102, intent);
        }
        finish();
    }


    /**
     * A tapped preset becomes the resolution target and turns the custom resolution display off.
     */
    @Override
    public void onItemClicked(int pos) {
        bitmapWidth = qualityList.get(pos).getWidth();
        bitmapHeight = qualityList.get(pos).getHeight();
        binding.imgCustomResolution.setImageResource(R.drawable.switch_off);
        binding.txtCustomResolution.setVisibility(View.GONE);

    }

    /**
     * Stops a second delete dialog from opening while one is showing.
     */
    boolean isDeleteClicked = false;

    /**
     * The position is captured at tap time and removed on OK. setTexts then recomputes size,
     * resolution and presets for the remaining images.
     */
    @Override
    public void onImageClicked(final int position) {
        if (isDeleteClicked) {
            return;
        }
        isDeleteClicked = true;
        AppConstants.showDeleteDialog(this, new TwoButtonDialogListener() {
            @Override
            public void onOk() {
                imageList.remove(position);
                adapter.notifyItemRemoved(position);
                size = 0;
                isDeleteClicked = false;
                setTexts();
            }

            @Override
            public void onCancel(Dialog dialog) {
                isDeleteClicked = false;
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Section headers collapse and expand their panels, the mode cards set the three mode
        // flags, and stop clears the running flag.
        switch (view.getId()) {
            case R.id.imgAdd:
                readWritePermission();
                break;

            case R.id.linResQuality:
                if (isLinResQuality) {
                    isLinResQuality = false;
                    binding.linRes.setVisibility(View.GONE);
                    binding.imgResolution.setImageResource(R.drawable.up);
                } else {
                    isLinResQuality = true;
                    binding.linRes.setVisibility(View.VISIBLE);
                    binding.imgResolution.setImageResource(R.drawable.down);
                }
                break;

            case R.id.linCompressQuality:
                if (isLinCompressQuality) {
                    isLinCompressQuality = false;
                    binding.linCustomQuality.setVisibility(View.GONE);
                    binding.imgCustomQuality.setImageResource(R.drawable.up);
                } else {
                    isLinCompressQuality = true;
                    binding.linCustomQuality.setVisibility(View.VISIBLE);
                    binding.imgCustomQuality.setImageResource(R.drawable.down);
                }
                break;

            case R.id.linFormat:
                if (isLinFormat) {
                    isLinFormat = false;
                    binding.imgFormat.setImageResource(R.drawable.up);
                    binding.format.setVisibility(View.GONE);
                } else {
                    isLinFormat = true;
                    binding.imgFormat.setImageResource(R.drawable.down);
                    binding.format.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.linMakeSmaller:
                if (isLinMakeSmaller) {
                    isLinMakeSmaller = false;
                    binding.imgOpenClose.setImageResource(R.drawable.up);
                    binding.linCompress.setVisibility(View.GONE);
                } else {
                    isLinMakeSmaller = true;
                    binding.imgOpenClose.setImageResource(R.drawable.down);
                    binding.linCompress.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.linOpenCloseQuality:
                if (isLinQuality) {
                    isLinQuality = false;
                    binding.imgLin.setImageResource(R.drawable.up);
                    binding.linMain.setVisibility(View.GONE);
                } else {
                    isLinQuality = true;
                    binding.imgLin.setImageResource(R.drawable.down);
                    binding.linMain.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.cardSmaller:
                isCardSmaller = true;
                isCardQuality = false;
                isNoCompress = false;
                binding.imgCardSmall.setImageResource(R.drawable.radio_on);
                binding.imgCardQuality.setImageResource(R.drawable.radio_off);
                binding.imgNo.setImageResource(R.drawable.radio_off);
                break;

            case R.id.cardResolution:
                isCardSmaller = false;
                isCardQuality = true;
                isNoCompress = false;
                binding.imgCardSmall.setImageResource(R.drawable.radio_off);
                binding.imgCardQuality.setImageResource(R.drawable.radio_on);
                binding.imgNo.setImageResource(R.drawable.radio_off);
                break;

            case R.id.cardNoCompress:
                isCardSmaller = false;
                isCardQuality = false;
                isNoCompress = true;
                binding.imgCardSmall.setImageResource(R.drawable.radio_off);
                binding.imgCardQuality.setImageResource(R.drawable.radio_off);
                binding.imgNo.setImageResource(R.drawable.radio_on);
                break;

            case R.id.rdCustomResolution:
                openDialog();
                break;

            // Clearing the flag ends the io loop after its current image; the done callback then
            // sees false and only hides the progress bar.
            case R.id.btnStop:
                setRunning(false);
                break;
        }
    }

    /**
     * Opens the document picker for images with several picks allowed. The persistable flag lets
     * onActivityResult take lasting URI grants.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), Constants.REQUEST_CODE_GALLERY);
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this, R.style.MyDialog)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Opens the picker directly; no permission is checked on this path.
     */
    private void readWritePermission() {
        openGallery();
    }

    /**
     * True below M or when context or permissions are null; otherwise false at the first
     * permission that isn't granted.
     */
    private boolean hasReadWritePermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the file permission request is handled; the call still goes to super afterwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.REQUEST_PERM_FILE) {
            checkWritePermission(grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the first result is checked. Granted opens the picker. A denial with a rationale shows
     * an explanation whose OK asks again for write access only. A denial without a rationale does
     * nothing.
     */
    private void checkWritePermission(@NonNull int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showMessageOKCancel("You need to grant permission to access your photos and media to " +
                                    "save compressed image files.",
                            (dialog, which) -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            Constants.REQUEST_PERM_FILE);
                                }
                            });
                }
            }
        }
    }

    /**
     * The dialog can't be cancelled, so something must dismiss loadRewardDialog explicitly.
     */
    public void openLoadRewardProgressDialog() {
        dialogRewardAdLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_loading, null, false);
        loadRewardDialog = new Dialog(this);
        loadRewardDialog.setContentView(dialogRewardAdLoadingBinding.getRoot());
        Window window = loadRewardDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadRewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadRewardDialog.show();
        loadRewardDialog.setCancelable(false);
    }

    /**
     * Moves one step per press and starts work on the last step. In make-smaller mode: the first
     * press opens the compress panel, the second compresses. In resolution mode: preset list, then
     * quality card, then resize. No-compress resizes at once.
     */
    public void afterReward() {
        if (dialogPremium != null) {
            dialogPremium.dismiss();
        }

        setProgressText(getResources().getString(R.string.convertingimages));
        if (isCardSmaller) {
            // Set on every press in make-smaller mode, so compression runs at 90 whatever quality
            // was picked.
            quality = 90;
            if (binding.rdMain.getVisibility() == View.VISIBLE) {
                binding.rdMain.setVisibility(View.GONE);
                binding.cardMain.setVisibility(View.GONE);
                binding.linCompress.setVisibility(View.VISIBLE);
                binding.cardCompress.setVisibility(View.VISIBLE);
            } else {
                openToMakeImageSmaller();
            }
        } else if (isCardQuality) {
            if (binding.rdMain.getVisibility() == View.VISIBLE) {
                binding.rdMain.setVisibility(View.GONE);
                binding.cardMain.setVisibility(View.GONE);
                binding.linRadioButtons.setVisibility(View.VISIBLE);
            } else {

                if (binding.linRadioButtons.getVisibility() == View.VISIBLE) {
                    binding.linRadioButtons.setVisibility(View.GONE);
                    binding.cardQuality.setVisibility(View.VISIBLE);
                } else {
                    openToMakeImageResize();
                }
            }
        } else {
            // No-compress mode has no settings step, so resizing starts on the first press.
            openToMakeImageResize();
        }
    }

}
