/*
 * Robolectric tests of the launcher. Starting it must fill the menu grid with the seven section
 * labels in order and log an app view for the menu screen. Tapping the third cell must replace the
 * menu with that section's list, whose heading carries the label, and Back must restore the menu.
 */
package com.dalriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.dalriria.fragments.Auto_Beatz_Menu;
import com.dalriria.fragments.Auto_Beatz_News_list;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheSevenSectionsAndLogsTheMenuScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.menulist);
		List<String> labels = new ArrayList<String>();
		// getView without a convertView inflates every cell anew, so the labels are read without
		// the grid having to lay out its children.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView label = (TextView) grid.getAdapter().getView(i, null, grid)
					.findViewById(R.id.newsdata_grid);
			labels.add(label.getText().toString());
		}
		assertEquals(List.of("NEWS", "BEYOND WHEELS", "CAR REVIEWS", "BIKE REVIEW", "SPECIAL",
				"PITSTOP", "TIPS AND TRICKS"), labels);
		// EasyTracker logs each hit under this tag, and "&cd" is the screen-name field, so the
		// first hit must name the menu screen.
		assertTrue(ShadowLog.getLogsForTag("EasyTracker").get(0).msg.contains("&cd=News Menu"));
	}

	@Test
	public void tappingACellShowsThatSectionAndBackReturnsToTheMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.menulist);
		// Position 2 is the third cell, CAR REVIEWS in the order checked above.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		// commit() only schedules the replacement; running the pending transactions makes the list
		// fragment findable right away.
		activity.getSupportFragmentManager().executePendingTransactions();

		Auto_Beatz_News_list list = (Auto_Beatz_News_list) activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		assertEquals("CAR REVIEWS",
				((TextView) list.getView().findViewById(R.id.newssub)).getText().toString());

		// Pops the back-stack entry that onArticleSelected added, which brings the menu back.
		activity.onBackPressed();
		assertTrue(activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content) instanceof Auto_Beatz_Menu);
	}
}
