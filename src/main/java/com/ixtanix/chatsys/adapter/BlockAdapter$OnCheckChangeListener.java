package com.ixtanix.chatsys.adapter;

/**
 * Receives the new checked state and the row position.
 */
public interface BlockAdapter$OnCheckChangeListener{
		
		public void onCheckChangeStatus(boolean flage,int position);
		
	}
