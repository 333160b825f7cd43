package com.ixtanix.chatsys.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of one row, created in getShieldLayout and stored as the row's tag.
 */
public class BlockAdapter$ViewHolder{
		
		public TextView name_text;
		
		public CheckBox shieldCheck;
		final BlockAdapter blockAdapter;

		public BlockAdapter$ViewHolder(BlockAdapter blockAdapter) {
			super();
			this.blockAdapter = blockAdapter;
		}
		
	}
