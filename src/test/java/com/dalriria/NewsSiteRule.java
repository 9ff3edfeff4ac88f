/*
 * A JUnit rule that, before each test, creates a temporary folder and serves it over HTTP on a
 * free local port. It also points the JVM's HTTP proxy at that port, so any request to SITE
 * reaches the folder. After the test it stops the server, clears the proxy settings and deletes
 * the folder. Tests put files in place with serveFeed and servePicture.
 */
package com.dalriria;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import motornews.NewsSite;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The news site's stand-in serving a temporary folder, with the JVM's HTTP proxy pointed at it.
 * AsyncTasks run inline, their results posted to the main looper.
 */
public class NewsSiteRule extends ExternalResource {

	/**
	 * The proxy forwards full URLs to the local server, which uses only the path, so SITE +
	 * "car.png" is the folder's car.png.
	 */
	public static final String SITE = "http://www.motornews.example/";

	private final TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	/* serves the folder, points the proxy setting at it and makes AsyncTasks run inline */
	public static HttpServer start(File site) throws Exception {
		// With the inline executor an AsyncTask's background half runs at once on the calling
		// thread, so a test only needs to idle the main looper to see the result.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		// Port 0 lets the system pick a free port, which is read back from the server's address
		// below.
		HttpServer server = NewsSite.start(0, site);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	@Override
	protected void before() throws Exception {
		folder.create();
		server = start(folder.getRoot());
	}

	@Override
	protected void after() {
		// stop(0) waits for no open exchanges; clearing the proxy makes later tests in the same
		// JVM connect directly.
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		folder.delete();
	}

	/* serves the feed at the app's URL and returns its file */
	public File serveFeed(String feed) throws Exception {
		// The folder-relative path matches the URL path the feed is fetched from; a test deletes
		// the returned file to make that URL answer 404.
		File file = new File(folder.getRoot(), "android/ascii_temp.php");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), feed.getBytes(UTF_8));
		return file;
	}

	/* serves the sample site's small car picture at SITE + "car.png" */
	public void servePicture() throws Exception {
		// The path is relative to the working directory, so tests must run from the project root;
		// Files.copy does not overwrite, so a second call in one test throws
		// FileAlreadyExistsException.
		Files.copy(Path.of("stubs/site/images/car_small.png"),
				new File(folder.getRoot(), "car.png").toPath());
	}
}
