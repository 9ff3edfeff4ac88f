/*
 * Copies the intent's article list, category name and English-word list into the application
 * object, then pages through that list with a ViewPager. Each page is handed only its index and
 * reads its article from the shared state, so the state must be set before the adapter is.
 */
package com.dalriria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalriria.fragments.NewsDetails;
import com.dalriria.utils.Asyn_static_data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the articles of the list it is handed, one NewsDetails page each, opened at the tapped
 * one.
 */
public class NewsDetailsActivity extends FragmentActivity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// The application object must be an Asyn_static_data, or this cast throws
		// ClassCastException.
		final Asyn_static_data appState = (Asyn_static_data) getApplicationContext();
		appState.setNewsList((ArrayList<HashMap<String, String>>) extras
				.getSerializable("data"));
		appState.setCatogryname(extras.getString("catname"));
		appState.setenglishwords(extras.getStringArrayList("english"));

		setContentView(R.layout.news_pager);
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				// Read on every call, so the count follows whatever list the application object
				// holds at that moment.
				return appState.getNewsList().size();
			}

			@Override
			public Fragment getItem(int position) {
				// FragmentStatePagerAdapter may destroy and recreate pages; the "current_page"
				// index in the arguments is enough to find the article again in the shared list.
				NewsDetails page = new NewsDetails();
				Bundle args = new Bundle();
				args.putInt("current_page", position);
				page.setArguments(args);
				return page;
			}
		});
		// "id" is the tapped row's index; Bundle.getInt gives 0, the first page, when it is
		// missing.
		pager.setCurrentItem(extras.getInt("id"));
	}
}
