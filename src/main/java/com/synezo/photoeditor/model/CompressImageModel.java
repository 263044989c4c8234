/*
 * Carries one compressed output's file and measurements; it has no setters, so values are fixed by
 * the constructor, and the no-argument constructor leaves them null or zero.
 */
package com.synezo.photoeditor.model;

import java.io.File;

/**
 * One compressed output in the temp folder: its file, pixel size, size text and file name.
 */
public class CompressImageModel {

    private File file;
    private int height;
    private int width;
    private String size;
    private String imageName;

    public CompressImageModel() {
    }

    /**
     * Height comes before width in the arguments, so callers must keep that order.
     */
    public CompressImageModel(File file, int height, int width, String size, String imageName) {
        this.file = file;
        this.height = height;
        this.width = width;
        this.size = size;
        this.imageName = imageName;
    }

    public File getFile() {
        return file;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getSize() {
        return size;
    }

    public String getImageName() {
        return imageName;
    }
}
