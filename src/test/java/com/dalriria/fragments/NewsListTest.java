/*
 * Drives the real menu and section list against NewsSiteRule's local server. A test writes a feed,
 * opens a menu cell, then reads the rows shown, what InternalStorage and AppPreferences keep, and
 * the intent a row's tap starts. Fetches run inline unless a test installs a
 * PausedExecutorService, which holds them until runAll so the order of background and UI steps can
 * be checked. Going offline means removing the active network from the shadow ConnectivityManager.
 */
package com.dalriria.fragments;

import static com.dalriria.NewsSiteRule.SITE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalriria.MainActivity;
import com.dalriria.NewsDetailsActivity;
import com.dalriria.NewsSiteRule;
import com.dalriria.R;
import com.dalriria.utils.AppPreferences;
import com.dalriria.utils.InternalStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A section's list, and the article opened from it, against the news site's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	@Rule
	public NewsSiteRule site = new NewsSiteRule();

	MainActivity activity;
	/**
	 * The application context, so the files and preferences the app writes can be read back here.
	 */
	Context context = RuntimeEnvironment.getApplication();

	/* a feed with two news rows and one car review */
	static String feed(String newsTitle) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><news>"
				+ "<newsitem><title>" + newsTitle + "</title><link>" + SITE + "news/1</link><imagesmallurl>" + SITE
				+ "car.png</imagesmallurl></newsitem>"
				+ "<newsitem><title>ടയര്‍</title><content>ടയര്‍ നോക്കുക</content>"
				+ "<pubDate>Tue, 10 Jun 2014 08:00:00 +0530</pubDate><author>ലേഖകന്‍</author>"
				+ "</newsitem></news>"
				+ "<carReview><item><title>Honda City റിവ്യൂ</title></item></carReview></root>";
	}

	ListView open(int cell) {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) activity.findViewById(R.id.menulist)).performItemClick(null, cell, cell);
		// Runs the posted fragment transaction and delivers any fetch result, so the section's
		// list view exists on return.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.newslist);
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh by the adapter, and its newsdata text is read.
			titles.add(text(list.getAdapter().getView(i, null, list), R.id.newsdata));
		}
		return titles;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	void goOffline() {
		// With no active network, ConnectionDetector reports false and the app takes its offline
		// path.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void firstLoadDownloadsKeepsAndShowsTheSectionsRows() throws Exception {
		File feed = site.serveFeed(feed("BMW X5 launch! BMW കാര്‍"));
		// From this title the test expects the English-word list ["BMW", "launch"], so X5 and the
		// repeated BMW are not listed.
		assertEquals(List.of("BMW X5 launch! BMW ImÀ", "SbÀ"), titles(open(0)));
		// Rows are kept under the section's name, and its English words under the name plus
		// "Englishwords".
		List<Map<String, String>> rows = (List<Map<String, String>>) InternalStorage.readObject(
				context, "NEWS");
		assertEquals(2, rows.size());
		assertEquals(SITE + "news/1", rows.get(0).get("link"));
		assertEquals(List.of("BMW", "launch"),
				InternalStorage.readObject(context, "NEWSEnglishwords"));
		// The downloaded document itself is kept in the "Json" preferences under "data".
		assertTrue(new AppPreferences(context, "Json").getData("data").contains("newsitem"));

		// another section comes from the kept document, with the site gone
		feed.delete();
		// The deleted feed now answers 404, so this row can only come from the document saved
		// above.
		assertEquals(List.of("Honda City dnhyq"), titles(open(2)));
	}

	/* opens the news section with its fetch queued, not yet run */
	PausedExecutorService openWithTheFetchPaused(String newsTitle) throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		// Replaces the rule's inline executor, so the fetch queues until runAll.
		ShadowPausedAsyncTask.overrideExecutor(background);
		site.serveFeed(feed(newsTitle));
		open(0);
		return background;
	}

	@Test
	public void theShownWordsChangeOnlyOnTheUiThread() throws Exception {
		PausedExecutorService background = openWithTheFetchPaused("BMW launch");
		Auto_Beatz_News_list section = (Auto_Beatz_News_list) activity
				.getSupportFragmentManager().findFragmentById(android.R.id.content);
		// Runs only the background half; its result is posted to the main looper and not yet
		// delivered.
		background.runAll();
		// Englishwords stays empty until the UI thread takes the result.
		assertEquals(List.of(), section.Englishwords);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("BMW", "launch"), section.Englishwords);
	}

	@Test
	public void rowsFetchedAfterTheSectionIsLeftAreStillKept() throws Exception {
		PausedExecutorService background = openWithTheFetchPaused("BMW");
		// Leaves the section before the fetch has run; its rows must still be written once it runs
		// and its result is delivered.
		activity.onBackPressed();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((List<?>) InternalStorage.readObject(context, "NEWS")).size());
	}

	@Test
	public void offlineWithNothingStoredShowsTheToast() {
		goOffline();
		// With no network and nothing stored under NEWS, the list has nothing to show, so the app
		// must show the toast.
		open(0);
		assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storedRowsShowWhenTheSectionIsOpenedAgain() throws Exception {
		site.serveFeed(feed("പഴയ"));
		// The first open downloads and keeps the rows; going offline makes the second open read
		// them back.
		open(0);
		goOffline();
		assertEquals(List.of("]gb", "SbÀ"), titles(open(0)));
	}

	@Test
	public void tappingTheLoadingIconDownloadsAgainOrToastsOffline() throws Exception {
		site.serveFeed(feed("പഴയ"));
		ListView list = open(0);
		// The rows already shown stay until the loading icon is tapped.
		site.serveFeed(feed("പുതിയ"));
		activity.findViewById(R.id.progress_data).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The same ListView shows the new feed, so its adapter is refilled in place.
		assertEquals(List.of("]pXnb", "SbÀ"), titles(list));

		goOffline();
		activity.findViewById(R.id.progress_data).performClick();
		assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowsThumbnailComesFromTheSite() throws Exception {
		site.serveFeed(feed("BMW"));
		site.servePicture();
		ListView list = open(0);
		// Building the row starts the thumbnail download; idling delivers the decoded picture to
		// the row's ImageView.
		View row = list.getAdapter().getView(0, null, list);
		shadowOf(Looper.getMainLooper()).idle();
		ImageView thumbnail = (ImageView) row.findViewById(R.id.newsdatas);
		// If nothing was set, the drawable is null and this line throws NullPointerException.
		assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
	}

	@Test
	public void tappingARowOpensThatArticleWithTheWholeList() throws Exception {
		site.serveFeed(feed("BMW launch"));
		ListView list = open(0);
		// Taps the second row; the intent it starts must carry the whole list and the tapped
		// index.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, ((List<?>) intent.getSerializableExtra("data")).size());
		assertEquals("NEWS", intent.getStringExtra("catname"));
		assertEquals(1, intent.getIntExtra("id", -1));
		assertEquals(List.of("BMW", "launch"), intent.getStringArrayListExtra("english"));

		NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent)
				.setup().get();
		ViewPager pager = (ViewPager) details.findViewById(R.id.pager);
		// The pager opens at the tapped index, 1.
		assertEquals(1, pager.getCurrentItem());
		// instantiateItem makes the adapter build the fragment for index 1, which lets its views
		// be read.
		View page = ((NewsDetails) pager.getAdapter().instantiateItem(pager, 1)).getView();
		assertEquals("SbÀ", text(page, R.id.newsheadding));
		// Only the date part of the full pubDate is shown.
		assertEquals("10 Jun 2014", text(page, R.id.newstime));
		assertEquals("SbÀ t\\m¡pI", text(page, R.id.newsdata));
		assertEquals("teJI³", text(page, R.id.by));
		assertTrue(ShadowLog.getLogsForTag("EasyTracker").stream()
				.anyMatch(log -> log.msg.contains("&cd=NEWS detail Page")));
	}
}
