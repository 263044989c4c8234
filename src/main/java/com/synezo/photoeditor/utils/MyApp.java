/*
 * Application subclass holding process-wide state: a static context and instance set in onCreate,
 * plus a bitmap and two lists that screens pass to each other through getInstance. It also chooses
 * which storage or media permissions to request, based on the API level.
 */
package com.synezo.photoeditor.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.synezo.photoeditor.model.CompressImageModel;
import com.synezo.photoeditor.model.Image;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private final String TAG = "App";
    static Context context;
    /**
     * Computed once when the class loads, so it reflects the device's API level.
     */
    public static final String[] REQUIRED_PERMISSIONS = getRequiredPermissions().toArray(new String[0]);
    Bitmap bitmap;
    public List<CompressImageModel> list = new ArrayList<>();
    public static MyApp mInstance;
    public List<Image> imageList;

    public static MyApp getInstance() {
        return mInstance;
    }

    /**
     * Android 13 and later ask only for READ_MEDIA_IMAGES. Android 6 to 12 ask for external
     * storage write and read. Below Android 6 the list is empty.
     */
    public static List<String> getRequiredPermissions() {
        List<String> permissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

        }
        return permissions;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // From Android 9, processes cannot share a WebView data directory. So any process other
        // than the main one, whose name differs from the package name, gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int buttonType) {
            }
        });

        // Each process starts with an empty list.
        list = new ArrayList<>();
        // getContext() and getInstance() return null until this point.
        context = this;
        mInstance = this;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public List<CompressImageModel> getList() {
        return list;
    }

    public void setList(List<CompressImageModel> list) {
        this.list = list;
    }

    public static Context getContext() {
        return context;
    }
}
