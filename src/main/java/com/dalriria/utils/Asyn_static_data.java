/*
 * Application subclass holding state shared across screens: the current news list, a category name
 * and a list of English words. Plain fields with getters and setters; nothing is copied, and each
 * is null until set.
 */
package com.dalriria.utils;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

public class Asyn_static_data extends Application {

	public ArrayList<HashMap<String, String>> newsList = null;

	public ArrayList<HashMap<String, String>> getNewsList() {
		return newsList;
	}

	public void setNewsList(ArrayList<HashMap<String, String>> news) {
		this.newsList = news;
	}

	public String catogeryname;

	public void setCatogryname(String name) {
		this.catogeryname = name;
	}

	public String getcatogry() {
		return catogeryname;
	}

	/**
	 * The news detail screen compiles each entry as a regular expression.
	 */
	public ArrayList<String> Englishcaracters;

	public ArrayList<String> getenglishwords() {
		return Englishcaracters;
	}

	public void setenglishwords(ArrayList<String> english) {
		this.Englishcaracters = english;
	}

}
