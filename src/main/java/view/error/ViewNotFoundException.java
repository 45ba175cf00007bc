/*
 * Unchecked error whose message names the missing view's simple class name.
 */
package view.error;

/**
 * 布局中缺少必需的 View
 */
public class ViewNotFoundException extends RuntimeException {

    public ViewNotFoundException(Class<?> viewClass) {
        super("required " + viewClass.getSimpleName() + " is not found in the layout");
    }
}
