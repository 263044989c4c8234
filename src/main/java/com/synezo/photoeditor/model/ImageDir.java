package com.synezo.photoeditor.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/**
 * An album of the gallery. Two albums are equal when their bucket id is the same, whatever the
 * name, so contains and indexOf find the album a new row belongs to.
 */
public class ImageDir {

    private String dirName;
    private String bucketId;
    private Uri uri;
    private ArrayList<ImageInfo> arrayList = new ArrayList<>();
    /**
     * Starts at 1 for the image the album is created with; incrementCount adds one for each further
     * image.
     */
    private int count = 1;

    public ImageDir(String dirName, String bucketId) {
        this.dirName = dirName;
        this.bucketId = bucketId;
    }

    public String getDirName() {
        return dirName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void incrementCount() {
        count++;
    }

    public String getCountS() {
        return String.valueOf(count);
    }

    public ArrayList<ImageInfo> getArrayList() {
        return arrayList;
    }

    public void addInfoImages(ImageInfo imageInfo) {
        arrayList.add(imageInfo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageDir)) return false;
        return Objects.equals(bucketId, ((ImageDir) o).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
