/*
 * Builds the details activity straight from an intent holding a one-article list. It checks that a
 * pubDate in a shorter form leaves the time view empty while the article's content still shows.
 */
package com.dalriria.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalriria.NewsDetailsActivity;
import com.dalriria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

	@Test
	public void aDateWithoutACommaIsLeftBlankWhileTheArticleShows() {
		HashMap<String, String> article = new HashMap<String, String>();
		article.put("title", "BMW");
		// Lacks the weekday and comma of the full form, such as "Tue, 10 Jun 2014 08:00:00 +0530",
		// which NewsListTest shows as "10 Jun 2014".
		article.put("pubDate", "10 Jun 2014");
		article.put("content", "F¯n");
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(article);
		// These are the four extras NewsDetailsActivity reads; "id" 0 opens the only page, and the
		// English-word list is empty.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
				.putExtra("data", list).putExtra("catname", "NEWS").putExtra("id", 0)
				.putExtra("english", new ArrayList<String>());

		NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent)
				.setup().get();
		// setup() runs the activity through resume, so the pager has already built the current
		// page and its views can be found from the activity.
		assertEquals("", ((TextView) details.findViewById(R.id.newstime)).getText().toString());
		assertEquals("F¯n", ((TextView) details.findViewById(R.id.newsdata)).getText().toString());
	}
}
