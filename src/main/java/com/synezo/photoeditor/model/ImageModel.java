package com.synezo.photoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A saved output: a row of the ImageModel table and an item of the My files lists. imageUri is
 * a file path below Android 10 and a content Uri string from Android 10 on. Two models are equal
 * when their imageUri is the same, so a model that came back through an intent still finds its
 * list entry.
 * <p>
 * Parcelable only. A single model goes through Intent.putExtra(String, ImageModel), which would
 * be ambiguous if it were Serializable too. Lists put as Serializable ArrayLists still travel,
 * because a Parcel writes a List item by item, each as a Parcelable.
 */
@Entity
public class ImageModel implements Parcelable {

    private long date;
    private int height;
    @PrimaryKey
    @NonNull
    private String imageId;
    private String imageName;
    private String imageType;
    private String imageUri;
    private String size;
    private int width;

    public ImageModel() {
    }

    public ImageModel(String imageUri, long date, String imageType, String size) {
        this.imageUri = imageUri;
        this.date = date;
        this.imageType = imageType;
        this.size = size;
    }

    public ImageModel(String imageUri, String imageName, long date, String imageType, String size) {
        this(imageUri, date, imageType, size);
        this.imageName = imageName;
    }

    protected ImageModel(Parcel in) {
        date = in.readLong();
        height = in.readInt();
        imageId = in.readString();
        imageName = in.readString();
        imageType = in.readString();
        imageUri = in.readString();
        size = in.readString();
        width = in.readInt();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeInt(height);
        dest.writeString(imageId);
        dest.writeString(imageName);
        dest.writeString(imageType);
        dest.writeString(imageUri);
        dest.writeString(size);
        dest.writeInt(width);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageModel)) return false;
        return Objects.equals(imageUri, ((ImageModel) o).imageUri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageUri);
    }
}
