/*
 * Plain holder for one command sent to a device, identified by its IMEI. It carries a numeric mode
 * and type beside their display text, a text status beside a numeric status code, the operator
 * name, creation and update times, and a status kit object. Every getter and setter passes its
 * public field straight through.
 */
package com.lanvitor.app.iov.model.vo;

import java.util.Date;

/**
 * 指令
 */
public class CommandVO {
    public long id;
    public Date createTime;
    public String imei;
    /**
     * Mode and modeName are stored separately, and nothing here derives one from the other; type
     * and typeDesc are held the same way.
     */
    public int mode;
    public String modeName;
    /**
     * The text status and statusCode are independent fields, so a caller that changes one must set
     * the other to keep them matching.
     */
    public String status;
    public int statusCode;
    public int type;
    public String typeDesc;
    public Date updateTime;
    public String operatorName;
    /**
     * Only its getter and setter touch statusKit; no method here builds it from status or
     * statusCode, and it stays null until it is set.
     */
    public CommandStatusKit statusKit;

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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public CommandStatusKit getStatusKit() {
        return statusKit;
    }

    public void setStatusKit(CommandStatusKit statusKit) {
        this.statusKit = statusKit;
    }
}
