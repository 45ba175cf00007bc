/*
 * Image button that cycles through a list of icon entries. Each tap advances to the next entry,
 * runs that entry's action and then calls the optional click callback. The button always shows the
 * icon of the entry after the current one, which previews what the next tap will select. It stays
 * invisible until a non-empty list is first given.
 */
package com.lanvitor.app.iov.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 点击切换图标
 */
public final class SwitchIconView extends ImageButton {

    public final List<IconItem> items        = new ArrayList<>();
    /**
     * -1 means no entry has been selected yet. Only while it is -1 does initItems select a start
     * entry, show the view and install the click listener.
     */
    public       int            currentIndex = -1;

    public Function0<Unit> clickBlock;


    public SwitchIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With no background only the icon is drawn. The view stays hidden until it has entries to
        // show.
        setBackground(null);
        setVisibility(INVISIBLE);

    }

    public final void setItems(List<IconItem> items) {
        // 未指定初始下标时默认选中最后一项
        initItems(items, items.size() - 1);
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setClickBlock(Function0<Unit> clickBlock) {
        this.clickBlock = clickBlock;
    }

    /**
     * Copies the given entries into items. Only the first call with a non-empty list, made while
     * currentIndex is still -1, selects initItemIndex, shows the view and installs the listener.
     * Later calls replace the entries but keep the current index and listener. An empty list from
     * setItems passes index -1 but selects nothing.
     */
    public final void initItems(List<IconItem> initItems, int initItemIndex) {

        this.items.clear();
        this.items.addAll(initItems);
        if (!this.items.isEmpty() && this.currentIndex < 0) {
            this.setCurrentIndex(initItemIndex);
            this.setVisibility(VISIBLE);
            this.setOnClickListener(new OnClickListener() {
                public final void onClick(View it) {
                    // Wraps around: with 3 entries, index 2 advances to (2 + 1) % 3 = 0.
                    SwitchIconView.this.setCurrentIndex((SwitchIconView.this.currentIndex + 1) % SwitchIconView.this.items.size());
                    // The callback runs after the new entry's action, so it sees the updated
                    // index.
                    Function0<Unit> block = SwitchIconView.this.clickBlock;
                    if (block != null) {
                        block.invoke();
                    }

                }
            });
        }
    }

    /**
     * newIndex must be a valid position in items, otherwise get throws IndexOutOfBoundsException;
     * this also holds before any items are set.
     */
    public final void setCurrentIndex(int newIndex) {
        this.currentIndex = newIndex;
        Runnable action = this.items.get(this.currentIndex).getAction();
        if (action != null) {
            action.run();
        }

        // 显示下一项的图标
        List<IconItem> itemList = this.items;
        // With 3 entries and index 2, the icon shown is entry 0's. With a single entry the next
        // index is 0 again, so that entry shows its own icon and every tap reruns its action.
        int nextIndex = (this.currentIndex + 1) % itemList.size();
        IconItem nextItem = itemList.get(nextIndex);
        this.setImageResource(nextItem.getIconResId());
    }

    /**
     * 图标信息
     *
     * @param iconResId 图标资源id
     * @param action    点击切换时执行的操作
     */
    public static final class IconItem {

        public int      iconResId;
        public Runnable action;

        public IconItem(int iconResId, Runnable action) {
            this.iconResId = iconResId;
            this.action = action;
        }

        public final int getIconResId() {
            return iconResId;
        }

        public final Runnable getAction() {
            return this.action;
        }

        public String toString() {
            return "Item(iconResId=" + this.iconResId + ", action=" + this.action + ")";
        }

        /**
         * Combines the icon id and the action's hash from the same fields equals compares, so
         * equal entries share a hash code.
         */
        public int hashCode() {
            int result = this.iconResId;
            Runnable itemAction = this.action;
            result = result * 31 + (itemAction != null ? itemAction.hashCode() : 0);
            return result;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof IconItem) {
                    IconItem otherItem = (IconItem) other;
                    // Entries are equal when their icon ids match and their actions are equal or
                    // both null.
                    if (this.iconResId == otherItem.iconResId && Objects.equals(this.action, otherItem.action)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
