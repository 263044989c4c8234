/*
 * Home screen that sets up the toolbar and ads, then sends the user to the gallery, the
 * image-details screen, the privacy page, app sharing or the camera. The add button and the camera
 * menu item both check runtime permissions first. When a prompt is needed, the pending action is
 * remembered and replayed from onRequestPermissionsResult. A camera capture is written to a
 * temporary file in the cache directory, and its path is kept in mCurrentPhotoPath. If the file is
 * non-empty when the capture result arrives, it is wrapped as an Image and handed to
 * CompressImageActivity. That screen's result then fills imageType, imageModelList and, for pdf,
 * imageModel.
 */
package com.synezo.photoeditor;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.albevio.compressphoto.activities.CompressImageActivity;
import com.synezo.photoeditor.activities.GalleryActivity;
import com.synezo.photoeditor.activities.ImageDetailsActivity;
import com.synezo.photoeditor.activities.PrivacyPolicyActivity;
import com.synezo.photoeditor.baseClass.BaseActivity;
import com.synezo.photoeditor.databinding.ActivityMainBinding;
import com.synezo.photoeditor.model.Image;
import com.synezo.photoeditor.model.ImageModel;
import com.synezo.photoeditor.utils.AppConstants;
import com.synezo.photoeditor.utils.Constants;
import com.synezo.photoeditor.utils.MyApp;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home screen. Request code RC_CAMERA is the camera capture and CONVERT_IMAGES is CompressImageActivity. Request
 * codes 10 and 11 are the storage and camera permission prompts.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static long allBitmapSize;
    private static final int ALL_PERMISSIONS = 10;
    private static final int CAMERA_PERMISSIONS = 11;
    ActivityMainBinding binding;

    MainActivity mainActivity;
    WeakReference<MainActivity> mainActivityWeakReference;
    View currentView;

    /**
     * Filled in initMethods. If openCamera ran before that, the empty array would make
     * hasPermissions return true and skip the camera prompt.
     */
    private ArrayList<String> REQUIRED_CAMERA_PERMISSIONS = new ArrayList<>();
    String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    List<ImageModel> imageModelList;
    /**
     * Set from the CompressImageActivity result.
     */
    String imageType = null;


    ImageModel imageModel = null;
    /**
     * Written by openCamera and read when the camera result arrives. A null value means there is
     * no capture file to process.
     */
    String mCurrentPhotoPath;
    List<Image> imageList;

    @Override
    protected void setBinding() {
        // Inflates the layout and keeps the binding that setToolBar and initMethods read their
        // views from.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainActivity = this;
        mainActivityWeakReference = new WeakReference<MainActivity>(mainActivity);
        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd(binding.banner, this);
        AdAdmob.FullscreenAd_Counter(this);
    }

    Uri uri;

    @Override
    protected void setToolBar() {
        setSupportActionBar(binding.tools.toolBar);
        binding.tools.card.setVisibility(View.VISIBLE);
        binding.tools.txtLeft.setVisibility(View.GONE);
        binding.tools.imgBack.setVisibility(View.GONE);
        binding.tools.title.setText(getResources().getString(R.string.imageconverter));
        // getSupportActionBar is only non-null here because setSupportActionBar was called with
        // the toolbar first.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.background)));
        binding.tools.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void initMethods() {


        REQUIRED_CAMERA_PERMISSIONS.add(Manifest.permission.CAMERA);

        binding.txt1.setShadowLayer(20, 0, 0, ContextCompat.getColor(this, R.color.black));
        binding.txt2.setShadowLayer(20, 0, 0, ContextCompat.getColor(this, R.color.black));
        // If every permission in MyApp.REQUIRED_PERMISSIONS is granted, the click goes straight to
        // onClick. Otherwise the view is stored in currentView so onRequestPermissionsResult can
        // replay the same click after the grant.
        binding.add.setOnClickListener(view -> {
            if (hasPermissions(getApplicationContext(), MyApp.REQUIRED_PERMISSIONS)) {
                onClick(view);
            } else {
                currentView = view;
                ActivityCompat.requestPermissions(this, MyApp.REQUIRED_PERMISSIONS, ALL_PERMISSIONS);
            }
        });
        // The display button has no permission check and always opens the details screen.
        binding.display.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.privacy:

                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                break;
            case R.id.camera:

                openCamera();

                break;
            case R.id.share:
                // This is the last case, so no break is needed; every branch then falls through to
                // the super call.
                AppConstants.shareApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Before Android M there are no runtime permissions, so the method returns true. It also
     * returns true for a null context, a null array or an empty array, because the loop never
     * runs. Otherwise it stops at the first permission that is not granted and returns false.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, such as from a cancelled screen, skips this branch entirely.
        if (requestCode == Constants.CONVERT_IMAGES
                && data != null) {
            imageModel = new ImageModel();
            imageModelList = new ArrayList<>();
            imageType = data.getExtras().getString("imageType");
            imageModelList = (List<ImageModel>) data.getExtras().get("imageModelList");
            // imageModel is replaced from the extras only for pdf results. For any other type it
            // stays as the empty ImageModel created above.
            if (imageType.equals("pdf")) {

                imageModel = (ImageModel) data.getExtras().get("imageModel");
            }


        }
        if (requestCode == Constants.RC_CAMERA) {
            // The path is null when no capture was started or the temp file could not be created.
            if (mCurrentPhotoPath == null) return;
            imageList = new ArrayList<>();
            Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
            // A size of 0 covers an empty temp file and a file that could not be opened, since
            // getFileSize returns 0 on IOException.
            if (getFileSize(uri) == 0) return;
            imageList.add(new Image(uri));
            Intent intent = new Intent(this, CompressImageActivity.class);
            intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) imageList);
            // The compression result comes back through the CONVERT_IMAGES branch above.
            startActivityForResult(intent, Constants.CONVERT_IMAGES);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the URI read-only through the content resolver and reads its size from the descriptor.
     * Try-with-resources closes the descriptor, and the size stays 0 if opening throws
     * IOException.
     */
    private long getFileSize(Uri fileUri) {
        long fileSize = 0;
        try (ParcelFileDescriptor parcelFileDescriptor =
                     getContentResolver().openFileDescriptor(fileUri, "r")) {

            fileSize = parcelFileDescriptor.getStatSize();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    private void openCompressionActivity(Intent data) {

        if (data.getClipData() != null) {
            imageList = new ArrayList<>();
            ClipData clipData = data.getClipData();

            for (int i = 0; i < clipData.getItemCount(); i++) {
                imageList.add(new Image(clipData.getItemAt(i).getUri()));
            }

        } else if (data.getData() != null) {
            imageList = new ArrayList<>();
            imageList.add(new Image(data.getData()));
        }

        Intent intent = new Intent(this, CompressImageActivity.class);
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) imageList);
        startActivityForResult(intent, Constants.CONVERT_IMAGES);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add) {

                // The gallery is started without a request code, so nothing comes back to
                // onActivityResult from it.
                openGallery();


        } else if (id == R.id.display) {
            Intent intent = new Intent(this, ImageDetailsActivity.class);
            Log.e("TAG", "onClick: first");

            startActivity(intent);
        }
    }

    private void openGallery() {
        Intent intent = new Intent(this, GalleryActivity.class);
        startActivity(intent);
    }

    private void openCamera() {
        // Without camera permission, this requests it and returns. On a grant,
        // onRequestPermissionsResult calls this method again, and it re-checks from the top.
        if (!hasPermissions(getApplicationContext(), REQUIRED_CAMERA_PERMISSIONS.toArray(new String[0]))) {
            ActivityCompat.requestPermissions(this, REQUIRED_CAMERA_PERMISSIONS.toArray(new String[0]), CAMERA_PERMISSIONS);
            return;
        }


        File photoFile = null;
        // Cleared before each attempt so that a failed file creation cannot leave the previous
        // capture's path for the RC_CAMERA result.
        mCurrentPhotoPath = null;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle image capture; in that case nothing
        // happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile(this);
                // createImageFile returns null when file creation fails. The NullPointerException
                // from getAbsolutePath is then caught here, leaving photoFile and
                // mCurrentPhotoPath null, so no capture starts.
                mCurrentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception e) {
                Log.i("Main", "IOException");
            }

            if (photoFile != null) {
                // Replaces the process's VM StrictMode policy with one built from an empty
                // builder, which has no detections enabled.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The authority is the package name plus ".provider", and it has to match a
                // FileProvider declared by the app. The content URI lets the camera app write into
                // this app's cache file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
                startActivityForResult(intent, Constants.RC_CAMERA);
            }
        }
    }

    /**
     * Builds the prefix "JPEG_" plus a second-resolution timestamp. createTempFile adds a unique
     * part before ".jpg", so two captures in the same second still get different files. Returns
     * null if creation throws IOException.
     */
    public static File createImageFile(Context context) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageFile = null;

        try {
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",
                    context.getCacheDir()         /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as all granted here, because the loop never sets the
        // flag to false.
        if (requestCode == ALL_PERMISSIONS) {
            boolean allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                // Replays the click stored before the prompt, which for the add button opens the
                // gallery.
                onClick(currentView);
            } else {
                Toast.makeText(getApplicationContext(), R.string.images_read_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == CAMERA_PERMISSIONS) {
            boolean allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                // Retrying openCamera re-checks the permission instead of assuming the grant
                // applied.
                openCamera();
            } else {
                Toast.makeText(getApplicationContext(), R.string.camera_permission_not_allowed_please_allow_permission, Toast.LENGTH_LONG).show();
            }
        }
    }
}
