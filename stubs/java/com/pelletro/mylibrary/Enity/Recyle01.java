// Stand-in for the maker's widget library com.pelletro.mylibrary: one tile of Recyle_Adapter03
// (title and drawable).
package com.pelletro.mylibrary.Enity;

public class Recyle01 {
    private String title;
    private int img;
    /**
     * An id for the caller's own use; the adapter does not show it.
     */
    private Long id;

    public Recyle01(String title, int img, Long id) {
        this.title = title;
        this.img = img;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
