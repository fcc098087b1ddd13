package com.app.model.form;

import fe77.AY1_2;

public abstract class Form{
	/**
	 * 执行这步后是否要关闭当前页面
	 */
	@AY1_2(serialize=false)
	public boolean closeCurrentPage = false;

	/**
	 * Excluded from serialization like closeCurrentPage, so it never travels with the form's data.
	 */
	@AY1_2(serialize=false)
	public boolean isOpenNewTask = false;
	public Form(){
	}
}
