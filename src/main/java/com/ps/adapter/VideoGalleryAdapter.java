/*
 * Shows one VideoView per VideoDTO, reading row count and items straight from the given list. On
 * each bind, the row gets a new MediaController anchored to its VideoView. Its video source is set
 * by parsing the DTO's URL string into a Uri. Inflated rows keep their VideoView in a Holder in
 * the view tag so the row can be reused.
 */
package com.ps.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ps.dto.VideoDTO;
import com.ps.simcherchor.R;

import java.util.ArrayList;

public class VideoGalleryAdapter extends BaseAdapter {

	ArrayList<VideoDTO> mainArrayList;
	Activity mainActivity;

	public VideoGalleryAdapter(Activity activity, ArrayList<VideoDTO> arrayList) {
		mainActivity = activity;
		mainArrayList = arrayList;
	}
	
	public int getCount() {
		return mainArrayList.size();
	}

	public Object getItem(int position) {
		return mainArrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view,
			ViewGroup parent) {
		Holder mHolder = new Holder();
		LayoutInflater mInflater = mainActivity.getLayoutInflater();
		if (view == null) {
			view = mInflater.inflate(R.layout.videogalleryrrow, null);
			mHolder.mVideoView = (VideoView) view.findViewById(R.id.videoView);
			view.setTag(mHolder);
		} else {
			mHolder = (Holder) view.getTag();
		}
		final MediaController mediaController = new MediaController(mainActivity);
		mediaController.setAnchorView(mHolder.mVideoView);
		mHolder.mVideoView.setMediaController(mediaController);
		
		// The source is set on every bind, so a recycled row is pointed at the new position's
		// video instead of keeping the old one.
		mHolder.mVideoView.setVideoURI(Uri
				.parse(mainArrayList.get(position).getVideo_url()));
		return view;
	}

	static class Holder {
		VideoView mVideoView;
	}

}
