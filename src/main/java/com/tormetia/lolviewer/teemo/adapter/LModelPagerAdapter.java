/*
 * Feeds a ViewPager one page per LModel: instantiateItem inflates model_page, fills its picture
 * and skin name from the model at that position, adds the page to the container and returns the
 * view itself as the page key, which isViewFromObject and destroyItem depend on.
 */
package com.tormetia.lolviewer.teemo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetia.lolviewer.teemo.R;
import com.tormetia.lolviewer.teemo.listener.OnModelClickListener;
import com.tormetia.lolviewer.teemo.model.LModel;

/**
 * One page per model: its preview picture and skin name; tapping a page reports its position.
 */
public class LModelPagerAdapter extends PagerAdapter {
	private Context context;
	/**
	 * Kept as passed, not copied; its length is the page count, so valid positions run from 0 to
	 * length minus 1 and anything else throws on lookup.
	 */
	private LModel[] models;
	private OnModelClickListener onModelClickListener;

	public LModelPagerAdapter(Context context, LModel[] models) {
		this.context = context;
		this.models = models;
	}

	public void setOnModelClickListener(OnModelClickListener onModelClickListener) {
		this.onModelClickListener = onModelClickListener;
	}

	public LModel getModelAtPosition(int position) {
		return models[position];
	}

	@Override
	public int getCount() {
		return models.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View page = LayoutInflater.from(context).inflate(R.layout.model_page, container, false);
		((ImageView) page.findViewById(R.id.image)).setImageResource(models[position].getImageID());
		((TextView) page.findViewById(R.id.name)).setText(models[position].getSkinNameID());
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is read at tap time, so a listener set after the page was built still
				// gets the position; with none set, taps do nothing.
				if (onModelClickListener != null) {
					onModelClickListener.onModelClick(position);
				}
			}
		});
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page view that instantiateItem returned, so the cast holds for this
		// adapter's pages.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
