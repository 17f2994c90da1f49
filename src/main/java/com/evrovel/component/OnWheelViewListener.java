package com.evrovel.component;

/**
 * Listener of a {@link WheelView}: told the index and text of the item that the wheel selects.
 */
public abstract class OnWheelViewListener {

	public abstract void onItemSelected(int selectedIndex, String item);
}
