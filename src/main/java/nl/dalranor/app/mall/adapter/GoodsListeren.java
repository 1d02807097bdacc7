/*
 * Callbacks from NewAdapter: addGwc when the gwc icon is tapped, productInfo when the cell is
 * tapped.
 */
package nl.dalranor.app.mall.adapter;

import nl.dalranor.app.mall.bean.GoodDataBean;

public interface GoodsListeren {
    void addGwc(GoodDataBean data);
    void productInfo(GoodDataBean data);
}
