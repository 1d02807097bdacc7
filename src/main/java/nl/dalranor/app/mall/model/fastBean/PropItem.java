package nl.dalranor.app.mall.model.fastBean;

import nl.dalranor.app.mall.bean.PropBean;

/**
 * A product property. The same keys as bean.PropBean, so it takes all its members from there.
 */
public class PropItem extends PropBean {
}
