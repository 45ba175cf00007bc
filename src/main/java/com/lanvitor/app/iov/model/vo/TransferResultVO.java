/*
 * Holds the outcome of a car transfer: how many cars were moved and the id of the department they
 * were moved to.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 车辆转移结果
 */
public class TransferResultVO {
    /**
     * Both values are long and default to 0 when the response omits them.
     */
    public long successNum;
    public long targetDepartmentId;

    public long getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(long successNum) {
        this.successNum = successNum;
    }

    public long getTargetDepartmentId() {
        return targetDepartmentId;
    }

    public void setTargetDepartmentId(long targetDepartmentId) {
        this.targetDepartmentId = targetDepartmentId;
    }
}
