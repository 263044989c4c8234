package com.synezo.photoeditor.model;

/**
 * A preset resolution of the compress screen and whether it is the picked one.
 */
public class Quality {

    private int width;
    private int height;
    private boolean select;

    public Quality(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
