package com.synezo.photoeditor.model;

/**
 * A tab of My files: its label, its format code from Constants and whether it is the shown one.
 */
public class DisplayData {

    private String name;
    private int value;
    private boolean selected;

    public DisplayData(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
