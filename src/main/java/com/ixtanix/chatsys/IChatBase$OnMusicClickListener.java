package com.ixtanix.chatsys;

/**
 * Receives a music id; registered through registMusicClickListener.
 */
public interface IChatBase$OnMusicClickListener{
		
		public void onClick(int musicId);
		
	}
