package com.lanvitor.app.iov.model.bo;

/**
 * 转移列表里的分组标题
 */
public class TransferListLabelItem {

    /**
     * Final and set once; a changed title needs a new item.
     */
    public final String label;

    public TransferListLabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
