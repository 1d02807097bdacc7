package nl.dalranor.app.mall.model.fastBean;

/**
 * location of an order: the same keys as bean.LocationBean, so it takes all its members from there.
 */
public class LocationBean extends nl.dalranor.app.mall.bean.LocationBean {
}
