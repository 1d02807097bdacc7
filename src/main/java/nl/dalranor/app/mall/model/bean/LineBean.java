/*
 * Binds one JSON record's express cost, tax cost, total, name, an idcheck value and two ids
 * through fastjson JSONField names. The money values are doubles, so any sums of them carry
 * floating-point rounding.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LineBean{

	@JSONField(name="express_cost")
	private double expressCost;

	@JSONField(name="idcheck")
	private int idcheck;

	@JSONField(name="name")
	private String name;

	@JSONField(name="total")
	private double total;

	@JSONField(name="product_express_id")
	private int productExpressId;

	/**
	 * tax_cost and express_cost are held apart from total, and nothing in this class adds them
	 * together or checks one against another.
	 */
	@JSONField(name="tax_cost")
	private double taxCost;

	/**
	 * The int fields id, productExpressId and idcheck read 0 when their keys are absent, so a
	 * missing value cannot be told apart from a real zero.
	 */
	@JSONField(name="id")
	private int id;

	public void setExpressCost(double expressCost){
		this.expressCost = expressCost;
	}

	public double getExpressCost(){
		return expressCost;
	}

	public void setIdcheck(int idcheck){
		this.idcheck = idcheck;
	}

	public int getIdcheck(){
		return idcheck;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setTotal(double total){
		this.total = total;
	}

	public double getTotal(){
		return total;
	}

	public void setProductExpressId(int productExpressId){
		this.productExpressId = productExpressId;
	}

	public int getProductExpressId(){
		return productExpressId;
	}

	public void setTaxCost(double taxCost){
		this.taxCost = taxCost;
	}

	public double getTaxCost(){
		return taxCost;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

}
