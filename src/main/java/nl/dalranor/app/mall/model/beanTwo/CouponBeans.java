package nl.dalranor.app.mall.model.beanTwo;

import nl.dalranor.app.mall.model.bean.CouponBean;

/**
 * The coupon applied to an order. It carries the keys of a user coupon, so it takes all its members
 * from CouponBean.
 */
public class CouponBeans extends CouponBean {
}
