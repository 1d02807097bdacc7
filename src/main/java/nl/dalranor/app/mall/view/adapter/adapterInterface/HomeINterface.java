/*
 * Callbacks a home screen implementation supplies: opening a product by id, filling a BannerView
 * and two tehui images from an IndexBean, loading new and hot goods, and addGwc for a HotBean.
 */
package nl.dalranor.app.mall.view.adapter.adapterInterface;

import com.facebook.drawee.view.SimpleDraweeView;

import lcw.nle.com.mall_library.carousel.BannerView;

import nl.dalranor.app.mall.model.fastBean.HotBean;
import nl.dalranor.app.mall.model.fastBean.IndexBean;

public interface HomeINterface {
     void product(int id);
     void setLunBo(BannerView banner, IndexBean indexBean);
     void setNewGoods();
     void setHotGoods();
     void initTehui(SimpleDraweeView tehui1,SimpleDraweeView tehui2,IndexBean indexBean);
     void addGwc(HotBean hotBean);

}
