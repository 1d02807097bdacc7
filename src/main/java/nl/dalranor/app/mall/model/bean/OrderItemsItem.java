/*
 * Mirrors one line item of an order from JSON through fastjson. It holds quantity, ids for the
 * item, order, shop, product and status, cn_name and en_name, spec details, a photo URL, recommend
 * and evaluate flags, a custom code and three prices. Prices are kept as strings exactly as sent,
 * while ids, quantity and sku are ints, so any price arithmetic must first parse the text.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderItemsItem{

	@JSONField(name="quantity")
	private int quantity;

	@JSONField(name="created")
	private String created;

	@JSONField(name="order_item_id")
	private int orderItemId;

	@JSONField(name="shop_id")
	private int shopId;

	@JSONField(name="cn_name")
	private String cnName;

	@JSONField(name="status_id")
	private int statusId;

	/**
	 * marketing_price_eur, price_eur and practical_price are three separate string prices. Nothing
	 * here relates them or converts them to numbers, so parsing and any checks on them happen in
	 * the caller.
	 */
	@JSONField(name="marketing_price_eur")
	private String marketingPriceEur;

	/**
	 * spec_list and spec_name are opaque strings; this class neither splits nor parses the list.
	 */
	@JSONField(name="spec_list")
	private String specList;

	@JSONField(name="product_id")
	private int productId;

	@JSONField(name="is_recommend")
	private int isRecommend;

	@JSONField(name="en_name")
	private String enName;

	@JSONField(name="spec_name")
	private String specName;

	@JSONField(name="photo_url")
	private String photoUrl;

	/**
	 * is_evaluate and is_recommend are int flags rather than booleans, and an absent key leaves
	 * either one at 0.
	 */
	@JSONField(name="is_evaluate")
	private int isEvaluate;

	/**
	 * GwcBean stores sku as a String but this class stores it as an int, so comparing the two
	 * requires converting one side.
	 */
	@JSONField(name="sku")
	private int sku;

	@JSONField(name="price_eur")
	private String priceEur;

	@JSONField(name="order_id")
	private int orderId;

	/**
	 * The annotation name has to match the key the JSON sends, spelling included; if it no longer
	 * matches, fastjson leaves customeCode null after parsing.
	 */
	@JSONField(name="custome_code")
	private String customeCode;

	@JSONField(name="practical_price")
	private String practicalPrice;

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public int getQuantity(){
		return quantity;
	}

	public void setCreated(String created){
		this.created = created;
	}

	public String getCreated(){
		return created;
	}

	public void setOrderItemId(int orderItemId){
		this.orderItemId = orderItemId;
	}

	public int getOrderItemId(){
		return orderItemId;
	}

	public void setShopId(int shopId){
		this.shopId = shopId;
	}

	public int getShopId(){
		return shopId;
	}

	public void setCnName(String cnName){
		this.cnName = cnName;
	}

	public String getCnName(){
		return cnName;
	}

	public void setStatusId(int statusId){
		this.statusId = statusId;
	}

	public int getStatusId(){
		return statusId;
	}

	public void setMarketingPriceEur(String marketingPriceEur){
		this.marketingPriceEur = marketingPriceEur;
	}

	public String getMarketingPriceEur(){
		return marketingPriceEur;
	}

	public void setSpecList(String specList){
		this.specList = specList;
	}

	public String getSpecList(){
		return specList;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public int getProductId(){
		return productId;
	}

	public void setIsRecommend(int isRecommend){
		this.isRecommend = isRecommend;
	}

	public int getIsRecommend(){
		return isRecommend;
	}

	public void setEnName(String enName){
		this.enName = enName;
	}

	public String getEnName(){
		return enName;
	}

	public void setSpecName(String specName){
		this.specName = specName;
	}

	public String getSpecName(){
		return specName;
	}

	public void setPhotoUrl(String photoUrl){
		this.photoUrl = photoUrl;
	}

	public String getPhotoUrl(){
		return photoUrl;
	}

	public void setIsEvaluate(int isEvaluate){
		this.isEvaluate = isEvaluate;
	}

	public int getIsEvaluate(){
		return isEvaluate;
	}

	public void setSku(int sku){
		this.sku = sku;
	}

	public int getSku(){
		return sku;
	}

	public void setPriceEur(String priceEur){
		this.priceEur = priceEur;
	}

	public String getPriceEur(){
		return priceEur;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
	}

	public void setCustomeCode(String customeCode){
		this.customeCode = customeCode;
	}

	public String getCustomeCode(){
		return customeCode;
	}

	public void setPracticalPrice(String practicalPrice){
		this.practicalPrice = practicalPrice;
	}

	public String getPracticalPrice(){
		return practicalPrice;
	}

	@Override
 	public String toString(){
		// Prints every field under its JSON key in declaration order, which makes a parsed item
		// easy to compare with the raw response.
		return 
			"OrderItemsItem{" +
			"quantity = '" + quantity + '\'' + 
			",created = '" + created + '\'' + 
			",order_item_id = '" + orderItemId + '\'' + 
			",shop_id = '" + shopId + '\'' + 
			",cn_name = '" + cnName + '\'' + 
			",status_id = '" + statusId + '\'' + 
			",marketing_price_eur = '" + marketingPriceEur + '\'' + 
			",spec_list = '" + specList + '\'' + 
			",product_id = '" + productId + '\'' + 
			",is_recommend = '" + isRecommend + '\'' + 
			",en_name = '" + enName + '\'' + 
			",spec_name = '" + specName + '\'' + 
			",photo_url = '" + photoUrl + '\'' + 
			",is_evaluate = '" + isEvaluate + '\'' + 
			",sku = '" + sku + '\'' + 
			",price_eur = '" + priceEur + '\'' + 
			",order_id = '" + orderId + '\'' + 
			",custome_code = '" + customeCode + '\'' + 
			",practical_price = '" + practicalPrice + '\'' + 
			"}";
		}
}
