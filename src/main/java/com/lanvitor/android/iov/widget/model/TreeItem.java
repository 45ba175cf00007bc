/*
 * A node of a tree shown as a flat, expandable list. Each node links up through parent and down
 * through children, and keeps its depth in level, its expand and visible flags, and a selection
 * Status. needShow walks the parent chain to decide whether a node is visible below a given
 * ancestor. Subclasses only supply showRightArrow.
 */
package com.lanvitor.android.iov.widget.model;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeItem {

    public int level;

    public String name;     //显示名称

    public String id;

    public long number;      //编号

    public String indexSequence;  //序列

    public TreeItem parent;   //父节点

    /**
     * Starts as an empty list, but setChildren can replace it with null, which isHasChildren
     * accepts.
     */
    public List<TreeItem> children = new ArrayList<>(); //子节点

    public boolean isExpanded = true;   //是否展开下一级

    public boolean isShow = true;   //是否显示在列表上

    public Status status = Status.UN_SELECTED;

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public long getNumber() {
        return number;
    }

    public String getIndexSequence() {
        return indexSequence;
    }

    public TreeItem getParent() {
        return parent;
    }

    public List<TreeItem> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public Status getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setIndexSequence(String indexSequence) {
        this.indexSequence = indexSequence;
    }

    public void setParent(TreeItem parent) {
        this.parent = parent;
    }

    public void setChildren(List<TreeItem> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public boolean isHasChildren() {
        return children != null && !children.isEmpty();
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public abstract boolean showRightArrow();

    public enum Status {
        UN_SELECTED,
        SELECTED,
        PARTIALLY,
        FORBIDDEN;
    }

    /**
     * Returns true when every node from this node's parent up to and including treeItem is
     * expanded, and false at the first collapsed one. isExpanded is checked before the identity
     * test, so a collapsed treeItem hides all its descendants. Example: for A > B > C,
     * C.needShow(A) checks B, then A. Precondition: treeItem must be an ancestor, because the walk
     * has no stop at a null parent.
     */
    public boolean needShow(TreeItem treeItem) {
        TreeItem parent = this.parent;
        if (!parent.isExpanded)
            return false;
        if (parent == treeItem)
            return true;
        return parent.needShow(treeItem);
    }
}
