/*
 * The returned layout id also serves as the row's view type in CommonRecyclerAdapter.
 */
package lcw.nle.com.mall_library.widget.recyc.recycWidget;

/**
 * Picks the item layout of a CommonRecyclerAdapter row.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
