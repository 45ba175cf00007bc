/*
 * Converts a department and all its nested child departments into a DepartmentVO tree by
 * recursion.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import java.util.ArrayList;
import java.util.List;

import com.lanvitor.android.iov.network.transform.Transformable;

public class DepartmentDTO implements Transformable<DepartmentVO> {

    public List<DepartmentDTO> childDepartments;
    public String createTime;
    public long createUserId;
    public String departmentId;
    public String departmentName;
    public int departmentType;
    public long deviceNumber;
    public int status;
    public String updateTime;
    public long updateUserId;

    @Override
    public DepartmentVO transform() {
        DepartmentVO v = new DepartmentVO();
        v.setCreateTime(createTime);
        v.setCreateUserId(createUserId);
        v.setId(departmentId);
        v.setName(departmentName);
        v.setType(departmentType);
        v.setStatus(status);
        v.setDeviceNumber(deviceNumber);
        v.setUpdateTime(updateTime);
        v.setUpdateUserId(updateUserId);

        // The VO always gets a non-null child list, empty when childDepartments is null;
        // DepartmentItem.from depends on this when it calls isEmpty.
        List<DepartmentVO> children = new ArrayList<>();

        if (childDepartments != null) {
            // Each child's transform runs this same method, so the recursion goes as deep as the
            // department nesting.
            for (DepartmentDTO dto : childDepartments) {
                children.add(dto.transform());
            }
        }

        v.setChildren(children);
        return v;
    }
}
