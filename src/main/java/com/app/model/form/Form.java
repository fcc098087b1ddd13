/*
 * Abstract base for form objects with two flags that fastjson leaves out when serializing.
 */
package com.app.model.form;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class Form{
	/**
	 * 执行这步后是否要关闭当前页面
	 */
	@JSONField(serialize=false)
	public boolean closeCurrentPage = false;

	@JSONField(serialize=false)
	public boolean isOpenNewTask = false;
	public Form(){
	}
}
