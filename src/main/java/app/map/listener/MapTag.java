/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package app.map.listener;

public interface MapTag {
}
