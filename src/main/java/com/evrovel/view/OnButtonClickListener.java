/*
 * Marker interface with no methods; ExpandTabView only stores it and checks it for null.
 */
package com.evrovel.view;

public abstract interface OnButtonClickListener
{
}
