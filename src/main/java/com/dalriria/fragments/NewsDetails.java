/*
 * Shows one news item from the list kept in the shared application object, picked by the
 * "current_page" argument. onCreate reads that index, loads two typefaces and takes the
 * application state; onCreateView then fills the title, date, image, content and author views from
 * that item's map; onStart reports a screen view named after the shared category. The news list
 * and the English-word list must be set on the application before this view is built.
 */
package com.dalriria.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriria.R;
import com.dalriria.lazy.ImageLoader;
import com.dalriria.utils.Asyn_static_data;
import com.dalriria.utils.CustomTypefaceSpan;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDetails extends Fragment {

	String data_web = "";
	Asyn_static_data appState;
	ImageLoader im;
	TextView news_deatils;
	Typeface typeFace;
	TextView title;
	String titledata = "";
	TextView txt_date;
	TextView txt_swantham;
	String str_autor = "kz\u00b4w teJI\u00b3";
	int SDK_INT;
	Context con;
	int mCurrentPage;
	ImageView News_Image;
	String image;
	Typeface robot_reg;
	SpannableStringBuilder spannable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application context is cast to Asyn_static_data below, which throws unless that
		// class is the app's declared application.
		con = getActivity().getApplicationContext();

		Bundle data = getArguments();

		SDK_INT = android.os.Build.VERSION.SDK_INT;
		// Arguments must be supplied, or data is null here; a missing key falls back to the first
		// item.
		mCurrentPage = data.getInt("current_page", 0);
		typeFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/karthika.TTF");
		robot_reg = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/robot_reg.ttf");

		appState = ((Asyn_static_data) con);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.view_news, container, false);

		news_deatils = v.findViewById(R.id.newsdata);
		title = v.findViewById(R.id.newsheadding);
		txt_date = v.findViewById(R.id.newstime);
		txt_swantham = v.findViewById(R.id.by);
		News_Image = v.findViewById(R.id.newsimage);
		txt_date.setTypeface(robot_reg);
		title.setTypeface(typeFace);
		// mCurrentPage must be a valid index into the shared list.
		HashMap<String, String> news = appState.getNewsList().get(mCurrentPage);
		// Built from the same title string that is matched below, so match offsets line up with
		// the spannable's characters.
		spannable = new SpannableStringBuilder(news.get("title"));

		news_deatils.setTypeface(typeFace);
		txt_swantham.setTypeface(typeFace);
		try {
			String date = news.get("pubDate");
			// show day, month and year taken from the part after the comma

			String parts[] = date.split(",");
			// For input shaped like "D, N M Y T", parts[1] is " N M Y T" and becomes "-N-M-Y-T";
			// the leading dash gives an empty first element, so day, month and year sit at indices
			// 1 to 3. A missing comma, a short value or a null date lands in the catch and blanks
			// the field.
			String dashed = parts[1].replaceAll(" ", "-");
			String dateParts[] = dashed.split("-");

			txt_date.setText(dateParts[1] + " " + dateParts[2] + " "
					+ dateParts[3]);

		} catch (Exception ex) {
			txt_date.setText("");
		}

		im = new ImageLoader(getActivity());
		int k;

		for (k = 0; k < appState.getenglishwords().size(); k++) {

			// Each stored word is compiled as a regular expression, so any regex metacharacters in
			// it take effect.
			Pattern p = Pattern.compile(appState.getenglishwords().get(k)); // the
																			// pattern
																			// to
																			// search
																			// for
			Matcher m = p.matcher(news.get("title"));

			// English words in the title are drawn with the Roboto typeface
			while (m.find()) {
				spannable.setSpan(new CustomTypefaceSpan("robot_reg.ttf",
						robot_reg), m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		title.setText(spannable);
		im.DisplayImage(news.get("imageurl" ), News_Image, 1);

	

		if (SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			 news_deatils.setText(news.get("content" ));
			 txt_swantham.setText( news.get("author"));
		} else {
			news_deatils.setText( news.get("content" ));
			txt_swantham.setText(news.get("author" ));

		}
		return v;
	}

	

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}

	@Override
	public void onStart() {
		super.onStart();

		EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
		// The screen name must be set before sending; a null category gives "null detail Page".
		easyTracker.set("&cd", appState.getcatogry() + " detail Page");

		easyTracker.send(MapBuilder.createAppView().build());

	}

}
