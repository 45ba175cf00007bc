package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.TransferCarVO;

import app.model.Transformer;

public class TransferCarDTO implements Transformer<TransferCarVO> {

    public long carId;
    public String plateNumber;
    public String vin;
    public long deviceNumber;

    @Override
    public TransferCarVO transform() {
        TransferCarVO vo = new TransferCarVO();
        vo.setCarId(carId);
        vo.setDeviceNumber(deviceNumber);
        // A null plate shows the placeholder; unlike DeviceDTO, an empty string passes through.
        vo.setPlateNumber(plateNumber == null ? "暂无车牌" : plateNumber);
        vo.setVin(vin);

        return vo;
    }
}
