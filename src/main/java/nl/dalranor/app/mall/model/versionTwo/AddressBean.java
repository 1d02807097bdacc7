package nl.dalranor.app.mall.model.versionTwo;

/**
 * Declares no members. The presenters shown use nl.dalranor.app.mall.model.bean.AddressBean, not this
 * class.
 */
public class AddressBean {

   }
