/*
 * Mutable holder for six settings values, each with a plain getter and setter and no checks. Unset
 * int fields read 0 and style_value reads null.
 */
package com.pelletro.hoverscanning.Enity;

public class SetData {
    private int size;
    private int style;
    private int scan;
    private int cut;
    private int size_value;
    /**
     * Typed as Object, so callers must cast it to whatever type was stored.
     */
    private Object style_value;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getScan() {
        return scan;
    }

    public void setScan(int scan) {
        this.scan = scan;
    }

    public int getCut() {
        return cut;
    }

    public void setCut(int cut) {
        this.cut = cut;
    }

    public int getSize_value() {
        return size_value;
    }

    public void setSize_value(int size_value) {
        this.size_value = size_value;
    }

    public Object getStyle_value() {
        return style_value;
    }

    public void setStyle_value(Object style_value) {
        this.style_value = style_value;
    }
}
