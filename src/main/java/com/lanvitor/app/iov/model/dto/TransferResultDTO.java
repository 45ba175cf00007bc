/*
 * Maps the outcome of a transfer, the success count and the target department id, into a
 * TransferResultVO.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.TransferResultVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class TransferResultDTO implements Transformable<TransferResultVO> {

    public long successNum;
    /**
     * Read under its own name and passed on to the VO through setTargetDepartmentId.
     */
    public long targerDepId;

    @Override
    public TransferResultVO transform() {
        TransferResultVO vo = new TransferResultVO();
        vo.setSuccessNum(successNum);
        vo.setTargetDepartmentId(targerDepId);

        return vo;
    }
}
