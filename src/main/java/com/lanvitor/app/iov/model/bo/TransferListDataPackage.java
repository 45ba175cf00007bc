/*
 * Bundles a department list and a car list so both can be passed around as one value.
 */
package com.lanvitor.app.iov.model.bo;

import com.lanvitor.app.iov.model.vo.TransferCarVO;

import app.iov.module.transfer.SelectableDepartmentItem;

import java.util.List;

public class TransferListDataPackage {
    public List<SelectableDepartmentItem> departments;
    public List<TransferCarVO> cars;

    /**
     * Keeps the given list references as they are, without copying. Later changes to those lists
     * therefore show through this package.
     */
    public TransferListDataPackage(List<SelectableDepartmentItem> departments, List<TransferCarVO> cars) {
        this.departments = departments;
        this.cars = cars;
    }

    public List<TransferCarVO> getCars() {
        return cars;
    }

    public List<SelectableDepartmentItem> getDepartments() {
        return departments;
    }

    public void setCars(List<TransferCarVO> cars) {
        this.cars = cars;
    }

    public void setDepartments(List<SelectableDepartmentItem> departments) {
        this.departments = departments;
    }
}
