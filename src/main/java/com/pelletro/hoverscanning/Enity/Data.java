/*
 * Plain greenDAO entity for one saved record: the fields map to columns, and greenDAO's generated
 * code builds rows through the all-fields constructor or the no-argument one plus the setters. Any
 * field added or renamed must stay in step with those members.
 */
package com.pelletro.hoverscanning.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One saved record (table DATA): the image path, its time, the record type and two free text
 * fields (data01 holds recognised text, data02 a second image path).
 */
@Entity
public class Data {
    /**
     * Boxed Long so a new record can carry null, which lets greenDAO assign the next autoincrement
     * id on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String path;
    private String time;
    private String type;
    private String data01;
    private String data02;

    /**
     * Arguments follow the field order; passing a null id leaves the id to be assigned when the
     * row is inserted.
     */
    public Data(Long id, String path, String time, String type, String data01, String data02) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.type = type;
        this.data01 = data01;
        this.data02 = data02;
    }

    public Data() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData01() {
        return this.data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }

    public String getData02() {
        return this.data02;
    }

    public void setData02(String data02) {
        this.data02 = data02;
    }
}
