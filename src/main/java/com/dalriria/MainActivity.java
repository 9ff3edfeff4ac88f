/*
 * The menu fragment reports a tapped cell through onArticleSelected with the section's id and
 * label, and the activity builds the list fragment from them in the menu's place inside the
 * content view.
 */
package com.dalriria;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalriria.fragments.Auto_Beatz_Menu;
import com.dalriria.fragments.Auto_Beatz_News_list;

/**
 * Launcher activity: shows the section menu, and a section's article list in its place when a
 * menu cell is tapped (Back returns to the menu).
 */
public class MainActivity extends FragmentActivity implements
		Auto_Beatz_Menu.OnArticleSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a recreation the fragment manager has already restored the shown fragments, so
		// adding here again would put a second menu under them.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new Auto_Beatz_Menu()).commit();
		}
	}

	public void onArticleSelected(String menuid, String label) {
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content,
						new Auto_Beatz_News_list(menuid, label))
				.addToBackStack(null).commit();
	}
}
