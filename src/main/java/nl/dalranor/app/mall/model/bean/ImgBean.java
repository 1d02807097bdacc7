/*
 * Maps the JSON keys reg_pic and reg_key onto two string fields through fastjson JSONField names,
 * and toString prints them under those same key names.
 */
package nl.dalranor.app.mall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ImgBean{

	@JSONField(name="reg_pic")
	private String regPic;

	@JSONField(name="reg_key")
	private String regKey;

	public void setRegPic(String regPic){
		this.regPic = regPic;
	}

	public String getRegPic(){
		return regPic;
	}

	public void setRegKey(String regKey){
		this.regKey = regKey;
	}

	public String getRegKey(){
		return regKey;
	}

	@Override
 	public String toString(){
		return 
			"ImgBean{" + 
			"reg_pic = '" + regPic + '\'' + 
			",reg_key = '" + regKey + '\'' + 
			"}";
		}
}
