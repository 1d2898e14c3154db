/*
 * Click callback that OptionAdapter's first constructor stores, receiving a row position.
 */
package app.adapters;

public interface OnSourceSelectListener {
    void onItemClick(int position);
}
