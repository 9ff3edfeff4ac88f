/*
 * Shows seven news sections as a grid of icon and label cells and passes the tapped section to the
 * host activity. onAttach casts the activity to OnArticleSelectedListener. onCreateView builds the
 * grid and its click handler around an empty menuList, and onActivityCreated fills menuList and
 * attaches MenuListAdaptor, which reads that same list. A tap looks up the menuid and menuname at
 * that position and hands them to the listener. onStart sends a screen view to analytics.
 */
package com.dalriria.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriria.R;
import com.dalriria.utils.AppPreferences;
import com.dalriria.utils.Auto_Beatz_Util;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class Auto_Beatz_Menu extends Fragment {

	GridView Auto_Beatz_menu;

	ArrayList<HashMap<String, String>> menuList;

	OnArticleSelectedListener mListener;

	Typeface robot_reg;

	Auto_Beatz_Util Auto_Beatzutil;

	AppPreferences appPrefs;

	/**
	 * Icons are matched to menu items by index, in the order onActivityCreated adds them, so
	 * position 2 shows car_menu beside CAR REVIEWS. A menu item added without an icon here makes
	 * getView throw ArrayIndexOutOfBoundsException for it.
	 */
	Integer[] menu_image = { R.drawable.news_menu, R.drawable.beyond_menu,
			R.drawable.car_menu, R.drawable.bike_icon,
			R.drawable.special_menu, R.drawable.reader_menu,
			R.drawable.tips_menu };

	// Container Activity must implement this interface
	public interface OnArticleSelectedListener {
		/**
		 * menuid is e.g. "carReview", and label is the name shown in the grid.
		 */
		public void onArticleSelected(String menuid, String label);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater
				.inflate(R.layout.menu, container, false);
		Auto_Beatz_menu = v.findViewById(R.id.menulist);
		appPrefs = new AppPreferences(getActivity(), "menudb");

		robot_reg = Typeface
				.createFromAsset(getActivity().getAssets(),
						"fonts/robot_reg.ttf");
		// Each created view gets a new empty list. The click handler and the adapter both read
		// this same list, which onActivityCreated fills after this method returns.
		menuList = new ArrayList<HashMap<String, String>>();
		Auto_Beatz_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				// The position indexes menuList directly, so tapping the third cell sends
				// carReview with the label CAR REVIEWS.
				String menuid = menuList.get(position).get("menuid");
				String title = menuList.get(position).get("menuname");
				// The menuid and the display name go out. mListener is
				// set in onAttach, which runs before any click can arrive.
				mListener.onArticleSelected(menuid, title);

			}
		});

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		/* set the title and id for each menu item */

		HashMap<String, String> map_recent = new HashMap<String, String>();
		map_recent.put("menuname", "NEWS");
		map_recent.put("menuid", "news");

		menuList.add(map_recent);

		HashMap<String, String> map_recent_title_two = new HashMap<String, String>();
		map_recent_title_two.put("menuname", "BEYOND WHEELS");
		map_recent_title_two.put("menuid", "beyondwheels");
		menuList.add(map_recent_title_two);

		HashMap<String, String> map_recent_title_three = new HashMap<String, String>();
		map_recent_title_three.put("menuname", "CAR REVIEWS");
		map_recent_title_three.put("menuid", "carReview");
		menuList.add(map_recent_title_three);

		HashMap<String, String> map_recent_title_four = new HashMap<String, String>();
		map_recent_title_four.put("menuname", "BIKE REVIEW");
		map_recent_title_four.put("menuid", "bikeReview");
		menuList.add(map_recent_title_four);

		HashMap<String, String> map_recent_title_five = new HashMap<String, String>();
		map_recent_title_five.put("menuname", "SPECIAL");
		map_recent_title_five.put("menuid", "special");
		menuList.add(map_recent_title_five);

		HashMap<String, String> map_recent_title_six = new HashMap<String, String>();
		map_recent_title_six.put("menuname", "PITSTOP");
		map_recent_title_six.put("menuid", "readersCorner");
		menuList.add(map_recent_title_six);

		HashMap<String, String> map_recent_title_seven = new HashMap<String, String>();
		map_recent_title_seven.put("menuname", "TIPS AND TRICKS");
		map_recent_title_seven.put("menuid", "tipsAndTricks");
		menuList.add(map_recent_title_seven);

		// The adapter is made only after all seven maps are added. Its count comes from menuList,
		// so it matches the seven icons.
		MenuListAdaptor menuadptor = new MenuListAdaptor(getActivity(),
				menuList, menu_image);
		Auto_Beatz_menu.setAdapter(menuadptor);

	}

	/**
	 * Renders one grid cell for each map, taking the label from menuname and the icon from the
	 * array at the same position. The font is loaded once for each adapter, not once for each
	 * cell.
	 */
	public class MenuListAdaptor extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;
		private ArrayList<HashMap<String, String>> data;
		Typeface menufont, typeitalicBold;
		Integer[] menu_images = null;

		public MenuListAdaptor(Activity a,
				ArrayList<HashMap<String, String>> d, Integer[] menu_image) {
			activity = a;
			data = d;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			menufont = Typeface.createFromAsset(activity.getAssets(),
					"fonts/robot_reg.ttf");
			menu_images = menu_image;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			// A recycled cell is reused. Its image, font and label are all set again, so nothing
			// from the old cell remains.
			if (convertView == null)
				vi = inflater.inflate(R.layout.menu_gridrow, null);

			TextView title = vi.findViewById(R.id.newsdata_grid);
			ImageView menu_imageview = vi
					.findViewById(R.id.newsdatas_image);
			menu_imageview.setImageResource(menu_images[position]);
			title.setTypeface(menufont);
			HashMap<String, String> row = data.get(position);
			title.setText(row.get("menuname"));

			return vi;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// The cast fails if the host activity does not implement the interface. The rethrown
			// exception names the activity, so the message shows which host is wrong.
			mListener = (OnArticleSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// now log the menu page
		EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
		// The screen name is set on the tracker before the send, so the app view sent next is
		// reported under News Menu.
		easyTracker.set("&cd", "News Menu");
		easyTracker.send(MapBuilder.createAppView().build());
	}

}
