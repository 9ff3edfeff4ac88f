/*
 * Hands one view a reachable picture and then an unreachable one, and checks that the view ends up
 * showing neither. The first result is dropped because the view now maps to the second URL, and
 * the second download fails.
 */
package com.dalriria.lazy;

import static com.dalriria.NewsSiteRule.SITE;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.dalriria.NewsSiteRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Rule
	public NewsSiteRule site = new NewsSiteRule();

	@Test
	public void aViewHandedAnUnreachableUrlEndsWithoutTheOldPicture() throws Exception {
		site.servePicture();
		Context context = RuntimeEnvironment.getApplication();
		ImageView recycled = new ImageView(context);
		ImageLoader loader = new ImageLoader(context);
		// With the rule's inline executor the download runs here at once; only the setting of the
		// picture waits for the main looper.
		loader.DisplayImage(SITE + "car.png", recycled, 0);
		// missing.png is not in the folder, so the server answers 404, openStream throws
		// FileNotFoundException, and the task gives null.
		loader.DisplayImage(SITE + "missing.png", recycled, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(recycled.getDrawable());
	}
}
