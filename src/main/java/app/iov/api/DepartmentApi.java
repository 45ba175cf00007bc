package app.iov.api;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import e.a.j_2;

/**
 * 部门相关 API
 */
public interface DepartmentApi {

    /**
     * 获取部门
     */
    j_2<DepartmentVO> getDepartment();

    /**
     * 获取部门
     *
     * @param departmentId 部门 id
     */
    j_2<DepartmentVO> getDepartmentById(Long departmentId);
}
