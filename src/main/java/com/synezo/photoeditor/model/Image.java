/*
 * Wraps a single content Uri so it can be parcelled: writeToParcel writes the Uri with
 * writeParcelable, and the Parcel constructor reads it back with Uri's class loader. Both sides
 * handle one value, so they cannot drift out of order.
 */
package com.synezo.photoeditor.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked image, held by its Uri. Parcelable, as lists of it travel in intent extras.
 */
public class Image implements Parcelable {

    private Uri imageUri;

    public Image(Uri imageUri) {
        this.imageUri = imageUri;
    }

    protected Image(Parcel in) {
        // Uri's class loader is needed for readParcelable to find Uri's creator when it rebuilds
        // the value.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageUri, flags);
    }
}
