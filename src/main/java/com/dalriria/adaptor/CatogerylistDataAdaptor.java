/*
 * Fills each list row with an article title and a thumbnail. The title is drawn in the karthika
 * font, and every stretch that matches one of the given English words gets a span in the robot_reg
 * font. The image URL at the row's imageurlsm key is handed to ImageLoader.
 */
package com.dalriria.adaptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriria.R;
import com.dalriria.lazy.ImageLoader;
import com.dalriria.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatogerylistDataAdaptor extends BaseAdapter {

	private Activity activity;
	/**
	 * Each row is a map read by the keys title and imageurlsm. The adapter keeps the caller's own
	 * list, so the caller must call notifyDataSetChanged after changing it.
	 */
	private ArrayList<HashMap<String, String>> data;
	private ArrayList<String> Englishwords;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	Typeface robot_reg, typekarthika;
	int SDK_INT = android.os.Build.VERSION_CODES.FROYO;
	SpannableStringBuilder spannable;

	public CatogerylistDataAdaptor(Activity a,
			ArrayList<HashMap<String, String>> d, ArrayList<String> Englishwords) {
		activity = a;
		data = d;
		this.Englishwords = Englishwords;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
		SDK_INT = android.os.Build.VERSION.SDK_INT;
		typekarthika = Typeface.createFromAsset(activity.getAssets(),
				"fonts/karthika.TTF");
		robot_reg = Typeface.createFromAsset(activity.getAssets(),
				"fonts/robot_reg.ttf");

	}

	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position itself, not the row map.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused as it is. The typeface, text, spans and image are all set again
		// below, so nothing from the old row stays.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_row, null);

		TextView title = vi.findViewById(R.id.newsdata);
		ImageView thumb_image = vi.findViewById(R.id.newsdatas);
		HashMap<String, String> row = data.get(position);
		title.setTypeface(typekarthika);
		spannable = new SpannableStringBuilder(row.get("title"));
		Log.d("english", "" + Englishwords);
		Log.d("title", "" + row.get("title"));
		/* english words in the title are drawn with the latin font */
		for (int k = 0; k < Englishwords.size(); k++) {

			// Each word is compiled as a regular expression and matched anywhere in the title,
			// even inside longer words. For the word Car, the title Car Carnival gets spans at 0
			// to 3 and 4 to 7. The list is read on every call, so words added later apply to rows
			// drawn afterwards.
			Pattern p = Pattern.compile(Englishwords.get(k));
			Matcher m = p.matcher(row.get("title"));

			while (m.find()) {

				// Text inserted at a span's edges does not take the Latin font.
				spannable.setSpan(new CustomTypefaceSpan(
						"robot_reg.ttf", robot_reg),
						m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
		}
		title.setText(spannable);

		imageLoader.DisplayImage(row.get("imageurlsm"), thumb_image, 0);
		return vi;
	}
}
