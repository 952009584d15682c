/*
 * Marker type for the group-select screen; it declares no methods.
 */
package app.group.selectgroup.data;

public interface SelectGroupView {
}
