package com.dalriria.fragments;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalriria.MainActivity;
import com.dalriria.R;
import com.dalriria.utils.AppPreferences;
import com.dalriria.utils.InternalStorage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import motornews.NewsSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** A section's list against the news site's stand-in, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	@Rule
	public TemporaryFolder site = new TemporaryFolder();

	HttpServer server;
	MainActivity activity;
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startSite() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		server = NewsSite.start(0, site.getRoot());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopSite() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/* a feed with two news rows and one car review */
	static String feed(String newsTitle) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><news>"
				+ "<newsitem><title>" + newsTitle + "</title></newsitem>"
				+ "<newsitem><title>ടയര്‍</title></newsitem></news>"
				+ "<carReview><item><title>Honda City റിവ്യൂ</title></item></carReview></root>";
	}

	File serve(String feed) throws Exception {
		File file = new File(site.getRoot(), "android/ascii_temp.php");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), feed.getBytes(UTF_8));
		return file;
	}

	ListView open(int cell) {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) activity.findViewById(R.id.menulist)).performItemClick(null, cell, cell);
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.newslist);
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.newsdata)).getText().toString());
		}
		return titles;
	}

	void goOffline() {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void firstLoadDownloadsKeepsAndShowsTheSectionsRows() throws Exception {
		File feed = serve(feed("BMW X5 launch! BMW കാര്‍"));
		assertEquals(List.of("BMW X5 launch! BMW ImÀ", "SbÀ"), titles(open(0)));
		assertEquals(2, ((List<?>) InternalStorage.readObject(context, "NEWS")).size());
		assertEquals(List.of("BMW", "launch"),
				InternalStorage.readObject(context, "NEWSEnglishwords"));
		assertTrue(new AppPreferences(context, "Json").getData("data").contains("newsitem"));

		// another section comes from the kept document, with the site gone
		feed.delete();
		assertEquals(List.of("Honda City dnhyq"), titles(open(2)));
	}

	@Test
	public void offlineWithNothingStoredShowsTheToast() {
		goOffline();
		open(0);
		assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storedRowsShowWhenTheSectionIsOpenedAgain() throws Exception {
		serve(feed("പഴയ"));
		open(0);
		goOffline();
		assertEquals(List.of("]gb", "SbÀ"), titles(open(0)));
	}

	@Test
	public void tappingTheLoadingIconDownloadsAgainOrToastsOffline() throws Exception {
		serve(feed("പഴയ"));
		ListView list = open(0);
		serve(feed("പുതിയ"));
		activity.findViewById(R.id.progress_data).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("]pXnb", "SbÀ"), titles(list));

		goOffline();
		activity.findViewById(R.id.progress_data).performClick();
		assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
	}
}
