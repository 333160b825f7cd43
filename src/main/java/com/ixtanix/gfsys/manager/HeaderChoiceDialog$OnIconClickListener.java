package com.ixtanix.gfsys.manager;

/**
 * Callbacks from HeaderChoiceDialog.
 */
public interface HeaderChoiceDialog$OnIconClickListener {

	
	public void onClick(String iconName,int pos);
	
	/**
	 * The dialog's close button always passes "" and 0.
	 */
	public void onCloseClick(String iconName,int pos);
}
