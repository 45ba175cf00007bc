/*
 * Converts a department tree into DepartmentVO nodes, each carrying its id, name and device count.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import java.util.ArrayList;
import java.util.List;

import com.lanvitor.android.iov.network.transform.Transformable;

public class TransferDepartmentDTO implements Transformable<DepartmentVO> {

    public String departmentName;
    public long deviceNumber;
    public String departmentId;
    public List<TransferDepartmentDTO> childs;

    @Override
    public DepartmentVO transform() {
        DepartmentVO vo = new DepartmentVO();
        vo.setId(departmentId);
        vo.setName(departmentName);
        vo.setDeviceNumber(deviceNumber);

        List<DepartmentVO> voChilds = new ArrayList<>();

        if (childs != null) {
            // Each child converts itself through transform, so the whole subtree is converted
            // depth first, with recursion as deep as the tree.
            for (TransferDepartmentDTO transferDepartmentDTO : childs) {
                voChilds.add(transferDepartmentDTO.transform());
            }
        }

        // A null childs list gives an empty list, never null.
        vo.setChildren(voChilds);
        return vo;
    }
}
