/*
 * Builds a display-only department tree by copying id, name and device count from a department
 * value object and recursing into its children; rows of this type never show a right arrow.
 */
package app.iov.module.transfer;

import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.app.iov.model.vo.DepartmentVO;

import java.util.ArrayList;
import java.util.List;

public class DepartmentTreeItem extends TreeItem {
    public static DepartmentTreeItem fromVO(DepartmentVO vo) {
        DepartmentTreeItem item = new DepartmentTreeItem();
        item.setId(vo.getId());
        item.setName(vo.getName());
        item.setNumber(vo.getDeviceNumber());

        // A null or empty child list leaves children unset on the item rather than setting an
        // empty list.
        if (vo.getChildren() != null && !vo.getChildren().isEmpty()) {
            List<TreeItem> children = new ArrayList<>();
            for (DepartmentVO item1 : vo.getChildren()) {
                children.add(fromVO(item1));
            }
            item.setChildren(children);
        }
        return item;
    }

    @Override
    public boolean showRightArrow() {
        return false;
    }
}
