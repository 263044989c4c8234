package com.synezo.photoeditor.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of an album in the gallery: its size in bytes, date modified and Uri, and whether
 * it is picked. Equality is identity, as the album lists hand out the same objects each time.
 */
public class ImageInfo implements Parcelable {

    private long size;
    private long dateModified;
    private Uri uri;
    private boolean selected;

    public ImageInfo(long size, long dateModified, Uri uri) {
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
    }

    protected ImageInfo(Parcel in) {
        size = in.readLong();
        dateModified = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public Uri getUri() {
        return uri;
    }

    /**
     * The file size in bytes, which the gallery formats as a size.
     */
    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(size);
        dest.writeLong(dateModified);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
