/*
 * Marker type: any implementing object can key a group of subscriptions in DisposableManager.
 */
package network.lifecycle;

public interface DisposableOwner {
}
