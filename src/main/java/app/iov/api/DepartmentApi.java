package app.iov.api;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import io.reactivex.Observable;

/**
 * 部门相关 API
 */
public interface DepartmentApi {

    /**
     * 获取部门
     */
    Observable<DepartmentVO> getDepartment();

    /**
     * 获取部门
     *
     * @param departmentId 部门 id
     */
    Observable<DepartmentVO> getDepartmentById(Long departmentId);
}
