/*
 * Plain holder for an alarm type: an id, a display name and a status string, each exposed through
 * a getter and setter that read or write the public field directly.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 报警类型
 */
public class AlarmTypeVO {
    /**
     * The id is a boxed Long, so it can be null, unlike the primitive ids in the other holders
     * here.
     */
    public Long typeId;
    public String typeName;
    public String status;

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
