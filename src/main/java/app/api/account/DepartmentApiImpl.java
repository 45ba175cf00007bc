/*
 * Maps DepartmentApi onto ApiService. getDepartment calls getTransferDepartments with no
 * arguments, getDepartmentById calls getDepartments with the given id, and both unwrap to a single
 * DepartmentVO.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.api.DepartmentApi;
import app.iov.network.ApiService;

import io.reactivex.Observable;

public final class DepartmentApiImpl implements DepartmentApi {

    final public static DepartmentApiImpl INSTANCE = new DepartmentApiImpl();


    @Override
    public Observable<DepartmentVO> getDepartment() {

        return ServiceCache.getService(ApiService.class)
                .getTransferDepartments()
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<DepartmentVO> getDepartmentById(Long departmentId) {

        // The id is a boxed Long and is passed to getDepartments as is, including null.
        return ServiceCache.getService(ApiService.class)
                .getDepartments(departmentId)
                .compose(RxTransformers.modelUnwrapper(true));
    }
}
