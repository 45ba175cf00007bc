/*
 * Keeps a CoordinatorLayout child just above the sibling whose id is myrecycler_view. Each time
 * that sibling moves or resizes, the child is placed again.
 */
package com.lanvitor.app.iov.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanvitor.app.iov.R;

public class EasyBehavior extends CoordinatorLayout.Behavior<View> {

    public EasyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only a view with this one id counts as a dependency, so changes to any other sibling
        // never move the child.
        return dependency.getId() == R.id.myrecycler_view;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        //将自己放在依赖视图的正上方
        child.setY(dependency.getY() - child.getHeight() - lp.bottomMargin);
        // The child's bottom edge lands bottomMargin above the dependency's top edge. For example,
        // dependency Y 800, child height 100 and bottom margin 20 give Y 680. Returning true
        // reports that the child's position changed.
        return true;
    }
}
