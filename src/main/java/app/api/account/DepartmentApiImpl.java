package app.api.account;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import com.fleet.android.iov.network.ApiManager;
import network.transform.RxTransformers;
import app.iov.api.DepartmentApi;
import app.iov.network.ApiService;

import e.a.j_2;

/**
 * Stateless singleton for department requests.
 */
public final class DepartmentApiImpl implements DepartmentApi {

    final public static DepartmentApiImpl INSTANCE = new DepartmentApiImpl();


    @Override
    public j_2<DepartmentVO> getDepartment() {

        // Takes no id, so the department returned is decided on the server side.
        return ApiManager.from(ApiService.class)
                .getTransferDepartments()
                .l(RxTransformers.composeTransformable());
    }

    @Override
    public j_2<DepartmentVO> getDepartmentById(Long departmentId) {

        // A null departmentId is forwarded unchanged to getDepartments.
        return ApiManager.from(ApiService.class)
                .getDepartments(departmentId)
                .l(RxTransformers.composeTransformable());
    }
}
