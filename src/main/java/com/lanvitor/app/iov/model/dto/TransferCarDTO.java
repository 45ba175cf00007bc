/*
 * Maps a car entry listed for transfer into a TransferCarVO.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.TransferCarVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class TransferCarDTO implements Transformable<TransferCarVO> {

    public long carId;
    public String plateNumber;
    public String vin;
    public long deviceNumber;

    @Override
    public TransferCarVO transform() {
        TransferCarVO vo = new TransferCarVO();
        vo.setCarId(carId);
        vo.setDeviceNumber(deviceNumber);
        // Only null is replaced by the fixed placeholder plate text; unlike in DeviceDTO, an empty
        // string is kept as it is.
        vo.setPlateNumber(plateNumber == null ? "暂无车牌" : plateNumber);
        vo.setVin(vin);

        return vo;
    }
}
