/*
 * Plain holder for a device model record: id, model name, prefix, protocol, a numeric type, a long
 * length, free-text detail and creation and update times. Each getter and setter is a direct
 * pass-through of its public field.
 */
package com.lanvitor.app.iov.model.vo;

import java.util.Date;

/**
 * 设备型号
 */
public class ModelVO {
    public long id;
    public Date createTime;
    public String detail;
    /**
     * The length is a long with no unit defined in this class, and it defaults to 0 when unset.
     */
    public long length;
    public String model;
    public String prefix;
    public String protocol;
    /**
     * The type is a bare int with no named values here; any meaning comes from the code that fills
     * or reads it.
     */
    public int type;
    public Date updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
