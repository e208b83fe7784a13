/*
 * greenDAO entity for a single page image. It is tied to its record only through the datasid
 * value, with no relation annotation, so finding or removing a record's pages means querying by
 * datasid.
 */
package com.pelletro.hoverscanning.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One page image of a converted PDF (table IMGDATAS); datasid is the id of its Data row.
 */
@Entity
public class Imgdatas {
    /**
     * Null before insert; greenDAO fills in the autoincrement key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String path;
    private String time;
    /**
     * Boxed Long, so a page may have no owning record (null).
     */
    private Long datasid;

    public Imgdatas(Long id, String path, String time, Long datasid) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.datasid = datasid;
    }

    public Imgdatas() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getDatasid() {
        return this.datasid;
    }

    public void setDatasid(Long datasid) {
        this.datasid = datasid;
    }
}
