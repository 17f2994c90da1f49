/*
 * Turns a flat list of annotated beans into a tree and shows it in a ListView. The constructor
 * reads each bean's annotated fields by reflection, links every node to its parent by comparing
 * ids pair by pair, sets each node's starting open state from its depth, and then builds
 * visibleNodes. Every adapter method reads visibleNodes, so it must be rebuilt by refresh after
 * any change to an expand flag. Subclasses only draw one row, in getConvertView.
 */
package com.evrovel.util.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter that shows beans as a tree: each bean's @IdField, @ParentIdField and
 * @NameField give its node; a bean whose parent id matches no other bean is a top entry. A tap
 * opens or closes a node and is then passed to the OnTreeNodeClickListener.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {

	public interface OnTreeNodeClickListener {
		void onClick(Node node, int position);
	}

	protected final Context context;
	/**
	 * All nodes in bean order, whether shown or not; refresh walks this list to find the top
	 * entries.
	 */
	private final List<Node> nodes = new ArrayList<Node>();
	private final List<Node> visibleNodes = new ArrayList<Node>();
	private OnTreeNodeClickListener onTreeNodeClickListener;

	/** Nodes above defaultExpandLevel start open. */
	public TreeListViewAdapter(ListView tree, Context context, List<T> beans, int defaultExpandLevel)
			throws IllegalAccessException {
		this.context = context;
		for (T bean : beans) {
			Object id = null;
			Object parentId = null;
			String name = null;
			// Only fields declared by the bean's own class are searched, not inherited ones;
			// without a NameField the name stays null.
			for (Field field : bean.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(IdField.class)) {
					id = field.get(bean);
				} else if (field.isAnnotationPresent(ParentIdField.class)) {
					parentId = field.get(bean);
				} else if (field.isAnnotationPresent(NameField.class)) {
					name = String.valueOf(field.get(bean));
				}
			}
			nodes.add(new Node(id, parentId, name));
		}
		for (Node node : nodes) {
			for (Node other : nodes) {
				// The null check keeps a null parent id from matching a bean without an id; equals
				// also means an Integer id never matches a Long parent id. When several nodes
				// share an id, the child is added under each of them and keeps the last one as its
				// parent.
				if (other != node && other.id != null && other.id.equals(node.parentId)) {
					node.parent = other;
					other.children.add(node);
				}
			}
		}
		for (Node node : nodes) {
			// With defaultExpandLevel 1 only top entries (level 0) start open; with 0 every node
			// starts closed.
			node.expand = node.getLevel() < defaultExpandLevel;
		}
		refresh();
		tree.setOnItemClickListener(this);
	}

	public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
		onTreeNodeClickListener = listener;
	}

	/** Visible nodes in tree order: each parent followed by its children. */
	private void refresh() {
		visibleNodes.clear();
		for (Node node : nodes) {
			if (node.parent == null) {
				addVisible(node);
			}
		}
		notifyDataSetChanged();
	}

	private void addVisible(Node node) {
		visibleNodes.add(node);
		// A closed node hides its whole subtree, but its children keep their own flags, so
		// reopening it restores the branch as it was.
		if (node.expand) {
			for (Node child : node.children) {
				addVisible(child);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Node node = visibleNodes.get(position);
		// The tapped node keeps its position, because a toggle only adds or removes rows below it.
		// That is why the listener can still be given the old position after refresh.
		if (!node.isLeaf()) {
			node.expand = !node.expand;
			refresh();
		}
		if (onTreeNodeClickListener != null) {
			onTreeNodeClickListener.onClick(node, position);
		}
	}

	@Override
	public int getCount() {
		return visibleNodes.size();
	}

	@Override
	public Node getItem(int position) {
		return visibleNodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change whenever a branch opens or closes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getConvertView(visibleNodes.get(position), position, convertView, parent);
	}

	public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
