package com.evrovel.util.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the tree, built from a bean's annotated fields.
 */
public class Node {
	final Object id;
	final Object parentId;
	final String name;
	Node parent;
	final List<Node> children = new ArrayList<Node>();
	boolean expand;

	Node(Object id, Object parentId, String name) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** 0 for a top entry. */
	public int getLevel() {
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	public boolean isLeaf() {
		return children.isEmpty();
	}

	public boolean isExpand() {
		return expand;
	}
}
