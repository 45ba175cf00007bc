/*
 * Keeps the current transfer selection, meaning chosen departments and individually chosen cars,
 * in static lists shared by every instance, with a device count against a limit. Each change
 * recounts, posts a TransferListCountEvent on the default EventBus, then gives each registered
 * listener a fresh TransferListDataPackage. Single-car adds and removes also post a
 * TransferListCarStatusEvent carrying the caller's tag. State is reset only when removing a
 * listener leaves none.
 */
package app.iov.module.transfer;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.app.iov.model.bo.TransferListDataPackage;
import com.lanvitor.app.iov.model.event.TransferListCarStatusEvent;
import com.lanvitor.app.iov.model.event.TransferListCountEvent;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 负责监听已选中的迁移车辆
 */
public class TransferListManager {

    /**
     * Called synchronously, in registration order, each time notifyListeners runs.
     */
    public interface TransferListListener {
        void onDataPackageChanged(TransferListDataPackage pack);
    }

    /**
     * Cap reported in count events; remaining is limit minus selectedCount, e.g. 300 - 120 = 180.
     */
    public static long limit = 300;

    public static class SingletonHolder {
        public static final TransferListManager instance = new TransferListManager();

        public static TransferListManager getInstance() {
            return instance;
        }
    }

    public static TransferListManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Public, but all state is static, so any instance reads and writes the same lists.
     */
    public TransferListManager() {
    }

    public static List<SelectableDepartmentItem> departments = new ArrayList<>();
    /**
     * removeCar and findCarById probe this list with new TransferCarVO(carId), so they depend on
     * TransferCarVO.equals matching by car id.
     */
    public static List<TransferCarVO> selectedCars = new ArrayList<>();
    public static List<TransferListListener> listeners = new ArrayList<>();
    /**
     * Device total of ticked departments plus SELECTED-status cars, recomputed from zero by
     * updateCounts.
     */
    public static long selectedCount;

    /**
     * No duplicate check; a listener added twice is called twice per change and needs two
     * removals.
     */
    public void addListener(@NonNull TransferListListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull TransferListListener listener) {
        listeners.remove(listener);
        // Clearing the last listener wipes departments, cars and count but posts no event and
        // notifies nobody.
        if (listeners.isEmpty()) {
            departments.clear();
            selectedCars.clear();
            selectedCount = 0;
        }
    }

    @SuppressLint("CheckResult")
    public void setDepartments(List<SelectableDepartmentItem> departments) {
        // Qualified by class name because the parameter shadows the field; the caller's items are
        // copied in, so later edits to its list don't reach here.
        TransferListManager.departments.clear();
        TransferListManager.departments.addAll(departments);
        List<String> departmentIds = new ArrayList<>();
        for (SelectableDepartmentItem item : departments) {
            departmentIds.add(item.getId());
        }
        // keep only cars whose department is not in the given list
        Observable.fromIterable(selectedCars)
                .filter(item -> departmentIds.indexOf(item.getDepartmentId()) == -1)
                .toList()
                .subscribe(transferCarVOS -> {
                    // These pipelines have no scheduler, so they run synchronously: the filter
                    // reads selectedCars in full before it is cleared and refilled. E.g. given
                    // departments A and B, cars in A, B and C leave only the C car.
                    selectedCars.clear();
                    selectedCars.addAll(transferCarVOS);
                });

        // Recounted after pruning, so dropped cars no longer add to the total.
        updateCounts();
        notifyListeners();
    }

    public void addCar(Object tag, TransferCarVO car) {
        // Not checked against existing entries; a car already present is stored again, and both
        // copies count if SELECTED.
        selectedCars.add(car);
        updateCounts();
        notifyListeners();

        // Posted after the count event and listener calls; the tag passes through unchanged and
        // the id is wrapped in a one-item list.
        EventBus.getDefault().post(new TransferListCarStatusEvent(
                tag, Collections.singletonList(car.getCarId()), true));
    }

    /**
     * Unlike addCar, posts no TransferListCarStatusEvent, only the count event and listener calls.
     */
    public void addCars(List<TransferCarVO> cars) {
        selectedCars.addAll(cars);
        updateCounts();
        notifyListeners();
    }

    public void removeCar(Object tag, long carId) {
        // ArrayList.remove drops only the first equal entry and does nothing if none matches, yet
        // both events are still posted.
        selectedCars.remove(new TransferCarVO(carId));
        updateCounts();
        notifyListeners();
        EventBus.getDefault().post(new TransferListCarStatusEvent(tag, Collections.singletonList(carId), false));
    }

    /**
     * getDataPackage runs once per listener, so each receives its own package object built from
     * the current lists.
     */
    public final void notifyListeners() {
        if (!listeners.isEmpty()) {
            for (TransferListListener listener : listeners) {
                listener.onDataPackageChanged(getDataPackage());
            }
        }
    }

    public TransferListDataPackage getDataPackage() {
        // Passes the static lists themselves; no copy is made here.
        return new TransferListDataPackage(departments, selectedCars);
    }

    @SuppressLint("CheckResult")
    public void refreshSelection() {
        // Keeps only ticked departments, then only SELECTED cars; both run synchronously, so the
        // lists are pruned before notifyListeners.
        Observable.fromIterable(departments)
                .filter(SelectableDepartmentItem::getSelected)
                .toList()
                .subscribe(selected -> {
                    departments.clear();
                    departments.addAll(selected);
                });

        Observable.fromIterable(selectedCars)
                .filter(item -> item.getStatus() == TreeItem.Status.SELECTED)
                .toList()
                .subscribe(selected -> {
                    selectedCars.clear();
                    selectedCars.addAll(selected);
                });
        // selectedCount is left as is, since updateCounts counts only the same ticked departments
        // and SELECTED cars this method keeps.
        notifyListeners();
    }

    @SuppressLint("CheckResult")
    public void updateCounts() {
        // Reset first because both subscriptions below add into it.
        selectedCount = 0;
        if (!departments.isEmpty()) {
            // reduce emits nothing on an empty stream, so an all-unticked list adds 0; e.g.
            // numbers 4 (ticked), 7 (not), 2 (ticked) add 6.
            Observable.fromIterable(departments)
                    .filter(SelectableDepartmentItem::getSelected)
                    .map(TreeItem::getNumber)
                    .reduce((sum, number) -> sum + number)
                    .subscribe(total -> selectedCount += total);
        }

        if (!selectedCars.isEmpty()) {
            // Same summing for cars; e.g. SELECTED cars with 3 and 5 devices plus the 6 above give
            // 14.
            Observable.fromIterable(selectedCars)
                    .filter(item -> item.getStatus() == TreeItem.Status.SELECTED)
                    .map(TransferCarVO::getDeviceNumber)
                    .reduce((sum, number) -> sum + number)
                    .subscribe(total -> selectedCount += total);
        }

        // Posted on every recount; with limit 300 and count 14, remaining is 286.
        EventBus.getDefault()
                .post(new TransferListCountEvent(limit, selectedCount, limit - selectedCount));
    }

    public TransferCarVO findCarById(long carId) {
        int index = selectedCars.indexOf(new TransferCarVO(carId));
        // Null when no stored car equals the probe built from carId.
        return index == -1 ? null : selectedCars.get(index);
    }

    public TransferListCountEvent getCountEvent() {
        // Same figures as the last recount, built from the stored selectedCount without
        // recounting.
        return new TransferListCountEvent(limit, selectedCount, limit - selectedCount);
    }

    public SelectableDepartmentItem findDepartmentById(String id) {
        // Linear scan returning the first id match, or null; each item's getId() must be non-null
        // because equals is called on it.
        for (SelectableDepartmentItem item : departments) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }
}
