package nl.dalranor.app.mall.model.fastBean;

import nl.dalranor.app.mall.bean.AdvanceInfoBean;

/**
 * advance_info of a checkout or spec line. The same keys as bean.AdvanceInfoBean, so it takes all
 * its members from there.
 */
public class AdvanceBean extends AdvanceInfoBean {
}
