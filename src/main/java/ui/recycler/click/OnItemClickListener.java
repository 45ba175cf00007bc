/*
 * Click callback receiving the holder, its bound item and adapter position.
 */
package ui.recycler.click;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<T, VH extends RecyclerView.ViewHolder> {
    void onItemClick(VH holder, T t, int adapterPosition);
}
