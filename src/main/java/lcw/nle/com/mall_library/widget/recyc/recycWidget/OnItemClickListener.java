/*
 * Callback of CommonRecyclerAdapter, given the bound position of the clicked row.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

public interface OnItemClickListener {
    void onItemClick(int position);
}
