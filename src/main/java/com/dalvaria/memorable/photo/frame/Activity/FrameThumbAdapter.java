/*
 * Adapter that gives a list or grid one thumbnail ImageView for each entry in a fixed table of
 * frame thumbnail drawables. getCount and getItem read the same table, so positions run from 0 to
 * 33 and each item is a drawable resource id. getView builds a new view on every call and never
 * reuses convertView. Each view is 225 by 150 pixels and centre-cropped, with a white background
 * showing through 2 pixels of padding as a border.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvaria.memorable.photo.frame.R;

public class FrameThumbAdapter extends BaseAdapter {
	private Context context;
	
	/**
	 * Position n shows thumbnail n+1. FrameSelectListener indexes activity.frameIds with the same
	 * position, so the two arrays must keep the same order.
	 */
	private Integer[] thumbs = {
		R.drawable.thumb_memorable_frame_1, 
		R.drawable.thumb_memorable_frame_2, 
		R.drawable.thumb_memorable_frame_3, 
		R.drawable.thumb_memorable_frame_4, 
		R.drawable.thumb_memorable_frame_5, 
		R.drawable.thumb_memorable_frame_6, 
		R.drawable.thumb_memorable_frame_7, 
		R.drawable.thumb_memorable_frame_8, 
		R.drawable.thumb_memorable_frame_9, 
		R.drawable.thumb_memorable_frame_10, 
		R.drawable.thumb_memorable_frame_11, 
		R.drawable.thumb_memorable_frame_12, 
		R.drawable.thumb_memorable_frame_13, 
		R.drawable.thumb_memorable_frame_14, 
		R.drawable.thumb_memorable_frame_15,
		R.drawable.thumb_memorable_frame_16,
		R.drawable.thumb_memorable_frame_17,
		R.drawable.thumb_memorable_frame_18,
		R.drawable.thumb_memorable_frame_19,
		R.drawable.thumb_memorable_frame_20,
		R.drawable.thumb_memorable_frame_21,
		R.drawable.thumb_memorable_frame_22,
		R.drawable.thumb_memorable_frame_23,
		R.drawable.thumb_memorable_frame_24,
		R.drawable.thumb_memorable_frame_25,
		R.drawable.thumb_memorable_frame_26,
		R.drawable.thumb_memorable_frame_27,
		R.drawable.thumb_memorable_frame_28,
		R.drawable.thumb_memorable_frame_29,
		R.drawable.thumb_memorable_frame_30,
		R.drawable.thumb_memorable_frame_31,
		R.drawable.thumb_memorable_frame_32,
		R.drawable.thumb_memorable_frame_33,
		R.drawable.thumb_memorable_frame_34
	};
	
	public FrameThumbAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.thumbs.length;
	}

	@Override
	public Object getItem(int position) {
		return this.thumbs[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(this.context);
		
		iv.setImageResource(this.thumbs[position]);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		iv.setLayoutParams(new AbsListView.LayoutParams(225, 150));
		iv.setBackgroundColor(Color.WHITE);
		iv.setPadding(2, 2, 2, 2);
		
		return iv;
	}
}
