/*
 * Describes one tree node whose id, parent id and name are marked by annotations for the tree
 * utility; length and desc stay unset.
 */
package com.evrovel.bean;

import com.evrovel.util.tree.IdField;
import com.evrovel.util.tree.NameField;
import com.evrovel.util.tree.ParentIdField;

public class FileBean {

	@IdField
	private int _id;// 结点标识Id
	@ParentIdField // 父结点的Id
    private int parentId;
	@NameField
	private String name;
    
	private long length;// 字节长度
	private String desc; // 描述
	
	public FileBean(int id,int pId,String name){
		this._id = id;
		this.parentId = pId;
		this.name = name;
	}
	
}
