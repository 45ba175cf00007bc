/*
 * Base MultiType item binder that keeps a Context for resource lookups and attaches optional click
 * and long-click listeners to each row as it is bound. Listeners are set through the setters and
 * read inside onBindViewHolder, so a listener set after rows are bound only reaches rows bound
 * later; subclasses that override onBindViewHolder must call super to keep this wiring.
 */
package ui.recycler.click;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    /**
     * 上下文
     */
    public Context context;

    /**
     * 默认Item点击事件
     */
    public OnItemClickListener<T, VH> itemClickListener;

    /**
     * 默认Item长按事件
     */
    public OnItemLongClickListener<T, VH> itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, @NonNull T t) {
        // 单击
        if (itemClickListener != null) {
            // The listener is taken at bind time; the position is read at click time, so it
            // reflects moves since binding; it is -1 if the row is being removed.
            OnItemClickListener<T, VH> clickListener = itemClickListener;
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder, t, holder.getAdapterPosition()));
        }
        // 长按
        if (itemLongClickListener != null) {
            OnItemLongClickListener<T, VH> longClickListener = itemLongClickListener;
            // The long-click listener's return value goes back to the view: true marks the long
            // press as consumed.
            holder.itemView.setOnLongClickListener(v -> longClickListener.onItemLongClick(holder, t, holder.getAdapterPosition()));
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * ContextCompat.getColor works across API levels, using the context's theme where the platform
     * supports it.
     */
    public int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public String getString(@StringRes int stringResId) {
        return getContext().getString(stringResId);
    }

    /**
     * The varargs fill the format placeholders of the string resource.
     */
    public String getString(@StringRes int stringResId, Object... arg) {
        return getContext().getString(stringResId, arg);
    }

    public void setOnItemClickListener(OnItemClickListener<T, VH> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T, VH> onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

}
