/*
 * Abstract view that shows a tree as a flat, collapsible list in a RecyclerView. setTreeData
 * flattens the tree depth-first into items, labels each node with parent, path and level, picks
 * initial visibility, and calls refreshList; refreshList filters the shown nodes and diffs them
 * into visibleItems, the list the adapter reads. Tapping a row that has children flips its
 * expanded flag, recomputes its descendants' visibility and refreshes. The binder's select and
 * arrow callbacks go to the subclass's onItemClick and onItemLongClick respectively.
 */
package ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanvitor.android.iov.widget.R;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.android.iov.widget.recyclerview.adapter.CommonSpaceItemViewBinder;
import com.lanvitor.android.iov.widget.tree.TreeDiffCallback;
import com.lanvitor.android.iov.widget.tree.TreeItemViewBinder;

import me.drakeet.multitype.Items;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class TreeView extends FrameLayout {

    public MultiTypeAdapter adapter;

    /**
     * Every node in depth-first order, shown or not.
     */
    public List<TreeItem> items = new ArrayList<>();
    /**
     * Backing list of the adapter; refreshList edits it in place, so it must not be reassigned.
     */
    public Items visibleItems = new Items();

    public TreeItem rootItem;

    public TreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_tree, this, true);

        setupRecyclerView();
    }

    public static List<TreeItem> buildTree(TreeItem node, TreeItem parent) {
        List<TreeItem> result = new ArrayList<>();
        if (parent != null) {
            node.setParent(parent);
            node.setIndexSequence(parent.getIndexSequence() + "," + node.getId());
        } else {
            node.setParent(null);
            node.setIndexSequence(node.getId());
        }
        // Level counts the comma-separated path parts: root "r" is 1, child "a" gets "r,a" and 2,
        // grandchild "b" gets "r,a,b" and 3; ids are taken to contain no comma.
        node.setLevel(node.getIndexSequence().split(",").length);
        result.add(node);
        if (node.isHasChildren()) {
            List<TreeItem> children = node.getChildren();
            for (TreeItem childNode : children) {
                // Each child's subtree is appended right after its parent, giving pre-order.
                result.addAll(buildTree(childNode, node));
            }
        }
        return result;
    }

    public abstract void onDataChanged();

    public abstract void onItemClick(TreeItem item);

    public abstract void onItemLongClick(TreeItem item);

    public final Items getVisibleItems() {
        Items result = new Items();
        for (TreeItem item : items) {
            if (item.isShow()) {
                result.add(item);
            }
        }
        return result;
    }

    public final int updateChildrenVisibility(TreeItem node, TreeItem parent) {
        int sum = 0;
        List<TreeItem> children = node.getChildren();
        for (TreeItem childNode : children) {
            // Every descendant is judged against the same parent argument, the clicked node, not
            // its direct parent. The count of visited descendants is returned; collapsing a node
            // with two children that each have one child hides four nodes and returns 4.
            if (parent.isExpanded()) {
                childNode.setShow(childNode.needShow(parent));
            } else {
                childNode.setShow(false);
            }
            sum++;
            if (childNode.isHasChildren()) {
                sum += updateChildrenVisibility(childNode, parent);
            }
        }
        return sum;
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Turns off change animations so rows updated by the diff do not cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MultiTypeAdapter(visibleItems);

        TreeItemViewBinder binder = new TreeItemViewBinder(getContext(), new TreeItemViewBinder.OnItemActionListener() {
            @Override
            public void onSelectClicked(int adapterPosition, TreeItem node) {
                onItemClick(node);
            }

            @Override
            public void onArrowClicked(int adapterPosition, TreeItem node) {
                onItemLongClick(node);
            }
        });

        binder.setOnItemClickListener((holder, item, adapterPosition) -> {
            if (!item.isHasChildren()) {
                return;
            }
            item.setExpanded(!item.isExpanded());
            updateChildrenVisibility(item, item);
            refreshList();
        });

        adapter.register(TreeItem.class, binder);
        adapter.register(Float.class, new CommonSpaceItemViewBinder(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public TreeItem getRootItem() {
        return rootItem;
    }

    public void refreshList() {
        Items newItems = getVisibleItems();
        // The diff is computed while visibleItems still holds the old rows; clearing first would
        // compare against an empty list.
        DiffUtil.Callback diffCallback = new TreeDiffCallback(this.visibleItems, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.visibleItems.clear();
        this.visibleItems.addAll(newItems);
        diffResult.dispatchUpdatesTo(this.adapter);
    }

    public void setTreeData(TreeItem rootNode) {
        rootItem = rootNode;
        List<TreeItem> treeItems = buildTree(rootNode, null);
        for (TreeItem item : treeItems) {
            // Root expanded and shown, its children shown but collapsed, deeper nodes hidden until
            // an ancestor is expanded.
            if (item.getLevel() == 1) {
                item.setExpanded(true);
                item.setShow(true);
            } else if (item.getLevel() == 2) {
                item.setExpanded(false);
                item.setShow(true);
            } else {
                item.setExpanded(false);
                item.setShow(false);
            }
        }
        items.clear();
        items.addAll(treeItems);
        refreshList();
        // Called after the list has been refreshed, so subclasses see the new rows.
        onDataChanged();
    }
}
