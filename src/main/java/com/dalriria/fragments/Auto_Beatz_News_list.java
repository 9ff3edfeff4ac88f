package com.dalriria.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalriria.NewsDetailsActivity;
import com.dalriria.R;
import com.dalriria.adaptor.CatogerylistDataAdaptor;
import com.dalriria.utils.AppPreferences;
import com.dalriria.utils.Auto_Beatz_Util;
import com.dalriria.utils.ConnectionDetector;
import com.dalriria.utils.Entry;
import com.dalriria.utils.InternalStorage;
import com.dalriria.utils.MalayalamRendering;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * 
 * fragment used to load news articles of one category
 * 
 * here we are using jsoup as xml parser to parse the documents fetched from
 * the server or read from the cache
 * 
 * onCreateView(--) is for all creation of view onActivityCreated() is for
 * loading the stored data of the category or fetching it
 * 
 * 
 */

public class Auto_Beatz_News_list extends Fragment {

	/* to access the entries of a newsitem in the below url */

	static final String URL = "http://www.motornews.example/ascii.php";

	/* Arraylist to store and pass the values of news items */
	ArrayList<HashMap<String, String>> newsListArray = new ArrayList<HashMap<String, String>>();
	/**
	 * newsListArray is filled off the UI thread by parsedata. newsListShown is what the adapter
	 * shows, and it is only refilled from newsListArray on the UI thread, followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<HashMap<String, String>> newsListShown = new ArrayList<HashMap<String, String>>();

	/* menu id of the section to show */
	private String menuid = "news";

	/* to store category selected */

	private String item = "";

	/* used xml data */
	List<Entry> entries;

	/* used ListView to display the news items */
	ListView newslist;

	/* used Images as loading icon */
	ImageView progress_Auto_Beatz;

	/* to animate loading icon */
	Animation rotation;

	/* to store catogery */
	TextView newscatogery;

	/* fonts in this fragment */
	Typeface robot_reg;

	/* the Application context, for writing the rows from the background thread */
	Context con;

	/* helps to fill listview with data */
	CatogerylistDataAdaptor catogrydatalist;

	String TAG = "data";

	Auto_Beatz_Util Auto_Beatz_util;
	AppPreferences Auto_Beatz_page_cache, Auto_Beatz_page_pref,
			Autobeatzpagefreshnews;
	/**
	 * Stays 0 until a fetch yields rows. While it is 0, showing stored rows is followed by a
	 * network fetch.
	 */
	int first_load = 0;

	/* to cache data* */
	String Auto_Beatz_page = "", cache;
	/* to count page* */
	int Page = 0, loadmore = 0, forcerefresh = 0;

	/* to check and find whether the device is online */
	ConnectionDetector connectionDetector;

	static final int MENU_MANUAL_REFRESH = 0;
	static final int MENU_DISABLE_SCROLL = 1;
	static final int MENU_SET_MODE = 2;
	static final int MENU_DEMO = 3;
	int SDK_INT = android.os.Build.VERSION_CODES.FROYO;
	/**
	 * pattern to match the english words
	 **/

	Pattern patterns_dalriria = Pattern.compile("[a-zA-Z]+");

	ArrayList<String> Englishwords = new ArrayList<String>();
	ArrayList<String> Englishwords_temp = new ArrayList<String>();

	/**
	 * Needed for the framework to recreate the fragment. A fragment made this way shows the "news"
	 * section with an empty category name.
	 */
	public Auto_Beatz_News_list() {

	}

	/* constructor taking the menu id and the category */
	public Auto_Beatz_News_list(String menuid, String item) {
		this.menuid = menuid;
		this.item = item;

	}

	/*
	 * creates the view of the fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.articlenews, container, false);
		Autobeatzpagefreshnews = new AppPreferences(getActivity(), "Json");
		con = getActivity().getApplicationContext();
		newslist = v.findViewById(R.id.newslist);
		newscatogery = v.findViewById(R.id.newssub);
		robot_reg = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/robot_reg.ttf");
		newscatogery.setTypeface(robot_reg);
		progress_Auto_Beatz = v.findViewById(R.id.progress_data);
		rotation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.clockwise_rotation);
		rotation.setRepeatCount(Animation.INFINITE);
		connectionDetector = new ConnectionDetector(getActivity());
		entries = new ArrayList<Entry>();
		SDK_INT = android.os.Build.VERSION.SDK_INT;

		newslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				try {
					Intent intent = new Intent(getActivity(),
							NewsDetailsActivity.class);
					Bundle Newslistbundle = new Bundle();
					Newslistbundle.putSerializable("data", newsListShown);
					Newslistbundle.putString("catname", item);
					Newslistbundle.putInt("id", position);

					
					// The details screen receives the whole shown list plus the position, not a
					// single row.
					Newslistbundle.putStringArrayList("english", Englishwords);
					
					intent.putExtras(Newslistbundle);

					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		progress_Auto_Beatz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Manual refresh: forcerefresh 1 skips the stored document and always downloads.
				first_load = 0;
				forcerefresh = 1;
				if (connectionDetector.isConnectingToInternet()) {

					new Get_data().execute();
				} else {
					Toast.makeText(getActivity(), "NO INTERNET CONNECTION",
							Toast.LENGTH_LONG).show();

				}
			}
		});

		return v;
	}

	/*
	 * loads the stored news of the category, or fetches them if none are
	 * stored
	 */

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		catogrydatalist = new CatogerylistDataAdaptor(getActivity(),
				newsListShown, Englishwords);
		newslist.setAdapter(catogrydatalist);

		boolean available = false;
		/* if internal state is available */
		cache = "";
		try {

			newsListShown.clear();
			Englishwords.clear();

			// The keys are the category name and that name plus "Englishwords". A missing file
			// lands in the IOException branch and triggers a fetch.
			newsListArray = (ArrayList<HashMap<String, String>>) InternalStorage
					.readObject(getActivity(), item);

			Englishwords_temp = (ArrayList<String>) InternalStorage
					.readObject(getActivity(), item + "Englishwords");

			Englishwords.addAll(Englishwords_temp);

			newsListShown.addAll(newsListArray);
			if (newsListArray.size() > 0) {
				available = true;
			} else {
				available = false;
			}
		} catch (IOException e) {
			available = false;
		} catch (ClassNotFoundException e) {
			available = false;
		}
		/* if local data not available, get data from the internet */
		if (available == false) {

			/* check for the internet */
			if (connectionDetector.isConnectingToInternet()) {

				/* if internet available, fetch data using AsyncTask */
				new Get_data().execute();
			} else {
				Toast.makeText(getActivity(), "NO INTERNET CONNECTION",
						Toast.LENGTH_LONG).show();
			}
		} else {
			System.out.println("on the pull parser condition2");
			newscatogery.setText(item);

			// Shows the stored rows. While first_load is still 0, as on a new fragment, it then
			// refreshes from the network when online.
			new cach_Asc().execute();
		}

	}

	/*
	 * class called to fetch data from the web using AsyncTAsk
	 */
	public class Get_data extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			progress_Auto_Beatz.startAnimation(rotation);

			newscatogery.setText(item);

		}

		@Override
		protected Void doInBackground(String... params) {

			if (loadmore == 0) {

				// With loadmore 0, the rows are rebuilt from scratch on each run.
				newsListArray.clear();

			}

			if (forcerefresh == 0) {
				if (Autobeatzpagefreshnews.getData("data").length() > 0) {

					Document doc = Jsoup
							.parse(Autobeatzpagefreshnews.getData("data"), "", Parser.xmlParser());
					Log.v("on cach", "cach");

					parsedata(doc);

				} else {

					load_from_web();
				}

			} else {
				forcerefresh = 1;
				load_from_web();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				progress_Auto_Beatz.setAnimation(null);
				newscatogery.setText(item);
				// The adapter reads Englishwords, so it is refilled here on the UI thread.
				// Englishwords_temp starts from the stored list and is never cleared, so words
				// from earlier fetches are kept.
				if (Englishwords_temp.size() > 0) {
					Englishwords.clear();

					Englishwords.addAll(Englishwords_temp);

				}
				if (newsListArray.size() > 0) {

					first_load = 1;
					newsListShown.clear();
					newsListShown.addAll(newsListArray);
					catogrydatalist.notifyDataSetChanged();

				}

				loadmore = 0;

			} catch (Exception e) {
				loadmore = 0;
			}

		}
	}

	public void onStart() {

		super.onStart();
		// the category is sent as the screen name for analytics
		EasyTracker easyTracker = EasyTracker.getInstance(getActivity());
		easyTracker.set("&cd", item);

		// Send a screen view.
		easyTracker.send(MapBuilder.createAppView().build());

	}

	public void load_from_web() {
		try {

			// One document carries every section. It is kept whole under "data" in the "Json"
			// preferences, and each category later picks out its own tag in parsedata.
			Document doc = Jsoup
					.connect("http://www.motornews.example/android/ascii_temp.php")
					.userAgent("Mozilla").parser(Parser.xmlParser()).get();

			if (doc.toString().length() > 0) {

				Autobeatzpagefreshnews.SaveData("data", doc.toString());
			}

			parsedata(doc);
		} catch (Exception e) {
			// Clearing the stored document on any failure makes the next non-forced Get_data go to
			// the web instead of parsing old text.
			Autobeatzpagefreshnews.SaveData("data", "");
		}

	}

	public void parsedata(Document doc) {

		try {
			String tagelement;
			if (menuid.equals("news")) {
				tagelement = "newsitem";
			} else if (menuid.equals("beyondwheels")) {
				tagelement = "newsitem";
			} else {
				tagelement = "item";
			}

			// menuid is the XML tag name of the section, e.g. <news>. The news and
			// beyondwheels sections wrap each article in newsitem, and the other sections use
			// item.
			Elements el = doc.getElementsByTag(menuid);
			Iterator<Element> it = el.iterator();
			while (it.hasNext()) {
				el = it.next().getElementsByTag(tagelement);

				Iterator<Element> t = el.iterator();
				while (t.hasNext()) {

					Element article = t.next();
					HashMap<String, String> map = new HashMap<String, String>();
					String title = Html.fromHtml(article.select("title").text())
							.toString().replaceAll("!", "");
					// Words are split on single spaces after "!" is removed. Only tokens made
					// wholly of ASCII letters count, so "BMW X5 launch!" yields BMW and launch but
					// not X5.
					String[] find_english_words = title.split(" ");

					/* implementing english search pattern */
					for (String english : find_english_words) {

						// here checkig if the the word is english or not ;

						if (Pattern.matches("[a-zA-Z]+", english)) {
							if (!Englishwords_temp.contains(english)) {
								/* to avoid redundent english words in them */
								Englishwords_temp.add(english);

							}
						}

					}
					Log.v("on datafetching", "on");
					map.put("title", MalayalamRendering.replacedletters(Html
							.fromHtml(article.select("title").text())
							.toString().replaceAll("\ufffd", "")));

					map.put("link", article.select("link").text());
					/* Displayed in the detials */

					map.put("content", MalayalamRendering.replacedletters(Html.fromHtml(
							article.select("content").text()).toString()
							.replaceAll("\ufffd", "")));

					map.put("imageurl", article.select("imagebigurl").text());

					map.put("imageurlsm", article.select("imagesmallurl")
							.text());

					/* Displayed on the list */

					map.put("pubDate", article.select("pubDate").text());

					map.put("author",
							MalayalamRendering.replacedletters(Html
									.fromHtml(article.select("author").text())
									.toString()));
					/* if it not already present here */
					if (newsListArray.contains(map)) {

					} else {
						newsListArray.add(map);

						entries.add(new Entry(newsListArray));

					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Stored files are only overwritten when rows were found, so a failed or empty parse
			// leaves the last saved list intact.
			if (newsListArray.size() > 0) {

				InternalStorage.writeObject(con, item, newsListArray);

				InternalStorage.writeObject(con, item
						+ "Englishwords", Englishwords_temp);

			}
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
	}

	class cach_Asc extends AsyncTask<Void, String, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (newsListArray.size() > 0) {
				newsListShown.clear();
				newsListShown.addAll(newsListArray);
				catogrydatalist.notifyDataSetChanged();
			}
			/* check for internet */
			if (first_load == 0) {
				if (connectionDetector.isConnectingToInternet()) {

					/* if internet available, fetch data using AsyncTask */
					new Get_data().execute();
				} else {
					Toast.makeText(getActivity(), "NO INTERNET CONNECTION",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
