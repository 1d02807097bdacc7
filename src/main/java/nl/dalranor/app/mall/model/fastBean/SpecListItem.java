/*
 * Holds one spec_name and spec_value pair bound by fastjson; toString prints both in single
 * quotes, with 'null' for a missing key.
 */
package nl.dalranor.app.mall.model.fastBean;

import com.alibaba.fastjson.annotation.JSONField;

public class SpecListItem{

	@JSONField(name = "spec_name")
	private String specName;

	@JSONField(name = "spec_value")
	private String specValue;

	public void setSpecName(String specName){
		this.specName = specName;
	}

	public String getSpecName(){
		return specName;
	}

	public void setSpecValue(String specValue){
		this.specValue = specValue;
	}

	public String getSpecValue(){
		return specValue;
	}

	@Override
 	public String toString(){
		return 
			"SpecListItem{" + 
			"spec_name = '" + specName + '\'' + 
			",spec_value = '" + specValue + '\'' + 
			"}";
		}
}
