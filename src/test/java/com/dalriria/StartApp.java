/*
 * Runs the app as a user would rather than testing it. It serves the sample site folder through
 * NewsSiteRule.start and launches MainActivity. If the section and article system properties are
 * set, it taps a menu cell and a list row. It then draws the window's decor view into an ARGB
 * bitmap and writes it out as a PNG.
 */
package com.dalriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here, against the news site's stand-in serving
 * stubs/site, does a user's taps (-Dsection=N: menu cell N, then -Darticle=M: row M) and saves a
 * picture of the screen reached to target/screen.png. Left out of the test run:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HttpServer site = NewsSiteRule.start(new File("stubs/site"));
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The article property is read only inside this branch, because the list exists only after
		// a section has been opened.
		if (System.getProperty("section") != null) {
			// Integer.getInteger gives null for a value that is not a number, and unboxing that
			// null throws NullPointerException.
			tap(activity, R.id.menulist, Integer.getInteger("section"));
			if (System.getProperty("article") != null) {
				tap(activity, R.id.newslist, Integer.getInteger("article"));
				// Robolectric only records the activity a row's tap asks for; the details activity
				// is built from that recorded intent, so the picture shows the details screen.
				activity = Robolectric.buildActivity(NewsDetailsActivity.class,
						shadowOf(activity).getNextStartedActivity()).setup().get();
			}
		}
		// One second of looper time lets posted results, such as downloaded pictures, reach the
		// views before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View screen = activity.getWindow().getDecorView();
		// Sized from the decor view's laid-out size; NATIVE graphics mode makes draw produce real
		// pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// The quality argument of 100 is ignored for PNG, which is lossless.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		site.stop(0);
		System.out.println("Screen saved to target/screen.png");
	}

	private static void tap(Activity activity, int id, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		// getChildAt gives null for a row that has not been laid out; performItemClick still
		// passes the position, and the same number as the id, to the listener.
		view.performItemClick(view.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
