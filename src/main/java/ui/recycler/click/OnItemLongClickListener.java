/*
 * Long-click callback; returning true tells the view the press was consumed.
 */
package ui.recycler.click;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener<T, VH extends RecyclerView.ViewHolder> {
    boolean onItemLongClick(VH holder, T t, int adapterPosition);
}
