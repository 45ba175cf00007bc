/*
 * Tree node for a department that can be ticked. fromVO copies id, name and device count, and
 * recurses so every child is also a selectable item. selected starts false, as a boolean field
 * default.
 */
package app.iov.module.transfer;

import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.app.iov.model.vo.DepartmentVO;

import java.util.ArrayList;
import java.util.List;

public class SelectableDepartmentItem extends TreeItem {
    public boolean selected;

    public static SelectableDepartmentItem fromVO(DepartmentVO vo) {
        SelectableDepartmentItem item = new SelectableDepartmentItem();
        item.setId(vo.getId());
        item.setName(vo.getName());
        item.setNumber(vo.getDeviceNumber());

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
        // Arrow shows only when getNumber() is nonzero and isHasChildren() is false; e.g. number 5
        // with isHasChildren false gives true, number 0 gives false whatever the children.
        return getNumber() != 0 && !isHasChildren();
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
