/*
 * Shows an original picture next to its compressed copy so the two can be compared. Setup reads
 * the original image, a quality value and a list index from the launching intent, then takes the
 * compressed result at that index from the list held by the application object. Both thumbnails
 * load through Glide. The size and resolution labels come from the model for the compressed copy
 * and from the content resolver for the original. Tapping either thumbnail swaps the scroll view
 * for a single full-screen photo view, and back or a tap on that view swaps them back before the
 * activity can close.
 */
package com.synezo.photoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.synezo.photoeditor.AdAdmob;
import com.synezo.photoeditor.R;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityCompareImageBinding;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.MyApp;

import java.io.IOException;
import java.io.InputStream;

public class CompareImageActivity extends BaseActivity {

    ActivityCompareImageBinding binding;
    int position;
    Image image;
    int quality;
    Bitmap.CompressFormat format;
    Bitmap mBitmap;
    CompressImageModel compressImageModel;

    @Override
    protected void setBinding() {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_compare_image);
        new AdAdmob(this).BannerAd(binding.banner,this);
        AdAdmob.FullscreenAd_Counter(this);
    }

    @Override
    protected void setToolBar() {

        setSupportActionBar(binding.tools.toolBar);
        binding.tools.imgBack.setImageDrawable(getDrawable(R.drawable.ic_close));
        binding.tools.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initMethods() {
        // Bitmap.CompressFormat is an enum and so Serializable, which lets it travel in the extras
        // bundle and be read back with a cast.
        format =(Bitmap.CompressFormat)getIntent().getExtras().get("format");
        init();

        clickListener();
    }

    private void clickListener() {

        // Both thumbnail handlers reuse the one photoView. onBackPressed uses that view's
        // visibility to tell which mode is showing.
        binding.imgCompressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollView.setVisibility(View.GONE);
                binding.photoView.setVisibility(View.VISIBLE);
                Glide.with(CompareImageActivity.this)
                        .load(compressImageModel.getFile())
                        .into(binding.photoView);
            }
        });
        binding.imgOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollView.setVisibility(View.GONE);
                binding.photoView.setVisibility(View.VISIBLE);
                Glide.with(CompareImageActivity.this)
                        .load(image.getImageUri())
                        .into(binding.photoView);
            }
        });
        // A tap on the enlarged picture behaves like back, so it only restores the scroll view.
        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void init() {

        image= getIntent().getParcelableExtra("uriModel");
        quality= getIntent().getIntExtra("quality",0);
        position= getIntent().getIntExtra("pos",0);
        // The index selects an entry in the app-wide list, and a missing "pos" extra selects entry
        // 0. An index outside that list throws here.
        compressImageModel= ((MyApp)getApplicationContext()).getList().get(position);
        Glide.with(this)
                .load(compressImageModel.getFile())
                .into(binding.imgCompressed);
        Glide.with(this).load(image.getImageUri()).into(binding.imgOriginal);

        showImageSizes();
    }



    private void showImageSizes() {

        // The compressed size is shown exactly as the model gives it, while the original size is
        // formatted through AppConstants.getSize.
        binding.txtCompressedSize.setText(getString(R.string.size)+":"+compressImageModel.getSize());
        binding.txtResolution.setText(compressImageModel.getWidth()+" X "+compressImageModel.getHeight());

        // When the descriptor cannot be opened this is 0, and the label shows that formatted zero.
        long originalSize=getFileSize(image.getImageUri());
        BitmapFactory.Options options = new BitmapFactory.Options();

        // only read the image dimensions, without decoding the pixels
        options.inJustDecodeBounds = true;

        // try-with-resources closes the stream. With inJustDecodeBounds set, decodeStream fills
        // only outWidth and outHeight and allocates no pixels.
        try (InputStream in = getContentResolver().openInputStream(image.getImageUri())) {
            BitmapFactory.decodeStream(in,null,options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        binding.txtOriginalSize.setText(getString(R.string.size)+": "+ AppConstants.getSize(originalSize));
        binding.txtOriginalResolution.setText(imageWidth+" X "+imageHeight);
    }
    /**
     * Decodes the whole image at uri into mBitmap. An IOException is only logged and leaves
     * mBitmap as it was.
     */
    private void getIMGSize(Uri uri){


        try {
            mBitmap=MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the descriptor's stat size, which the platform reports as -1 when the size is
     * unknown, and returns 0 if opening or closing throws.
     */
    private long getFileSize(Uri fileUri)  {
        try (ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r")) {
            return fileDescriptor.getStatSize();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves full-screen mode, and only a second one closes the activity.
        if(binding.photoView.getVisibility()==View.VISIBLE){
            binding.photoView.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
        else {
            super.onBackPressed();
        }
    }
}
