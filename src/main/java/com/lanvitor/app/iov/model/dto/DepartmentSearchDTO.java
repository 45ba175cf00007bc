/*
 * Copies one department search hit into a DepartmentSearchVO without changing it: its id, name,
 * parent id and parent name.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.DepartmentSearchVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class DepartmentSearchDTO implements Transformable<DepartmentSearchVO> {

    /**
     * Ids here are int, unlike the String department id used in DepartmentDTO.
     */
    public int departmentId;
    public String departmentName;
    public int departmentParent;
    public String parentDepartmentName;

    @Override
    public DepartmentSearchVO transform() {
        DepartmentSearchVO departmentSearchVO = new DepartmentSearchVO();
        departmentSearchVO.setDepartmentId(departmentId);
        departmentSearchVO.setDepartmentName(departmentName);
        departmentSearchVO.setDepartmentParent(departmentParent);
        departmentSearchVO.setParentDepartmentName(parentDepartmentName);
        return departmentSearchVO;
    }
}
