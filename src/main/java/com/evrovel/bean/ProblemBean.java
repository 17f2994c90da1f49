/*
 * Holds one help-topic record, a title, content text, picture address and child-topic fields, as
 * strings that fastjson binds under JSONField keys equal to the field names; the accessors only
 * read and write fields, with no checks.
 */
package com.evrovel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ProblemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@JSONField(name="problem_title")
	private String problem_title;
	@JSONField(name="problem_content")
	private String problem_content;
    @JSONField(name="picture_url")
	private String picture_url;
	/**
	 * The single child fields and the two _list fields are independent strings; nothing here keeps
	 * a list in step with the single values or with each other.
	 */
	@JSONField(name="child_id")
	private String child_id;
	@JSONField(name="child_title")
	private String child_title;
	@JSONField(name="child_url")
	private String child_url;
	@JSONField(name="child_title_list")
	private String child_title_list;
	/**
	 * child_id_list is one string, not a Java collection, so splitting it into ids is left to
	 * whoever reads the bean.
	 */
	@JSONField(name="child_id_list")
	private String child_id_list;

    private long _id;
	public String getChild_id() {
		return child_id;
	}
	public String getChild_id_list() {
		return child_id_list;
	}
	public String getChild_title() {
		return child_title;
	}
	public String getChild_title_list() {
		return child_title_list;
	}
	public String getChild_url() {
		return child_url;
	}
	public String getPicture_url() {
		return picture_url;
	}
	public String getProblem_content() {
		return problem_content;
	}
	public String getProblem_title() {
		return problem_title;
	}
	public void setChild_id(String child_id) {
		this.child_id = child_id;
	}
	public void setChild_id_list(String child_id_list) {
		this.child_id_list = child_id_list;
	}
	public void setChild_title(String child_title) {
		this.child_title = child_title;
	}
	public void setChild_title_list(String child_title_list) {
		this.child_title_list = child_title_list;
	}
	public void setChild_url(String child_url) {
		this.child_url = child_url;
	}
	public void setPicture_url(String picture_url) {
		this.picture_url = picture_url;
	}
	public void setProblem_content(String problem_content) {
		this.problem_content = problem_content;
	}
	public void setProblem_title(String problem_title) {
		this.problem_title = problem_title;
	}
	
	
	
}
