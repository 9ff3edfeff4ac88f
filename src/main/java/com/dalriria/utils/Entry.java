/*
 * Wraps a news list in a Serializable object so it can go through Java serialization; the
 * no-argument constructor leaves the list null.
 */
package com.dalriria.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Entry implements	Serializable {
     private  ArrayList<HashMap<String, String>> newsListArray;

     public Entry(ArrayList<HashMap<String, String>> news) {

         this.newsListArray=news;

     }
     public Entry() {}
    
     // Returns the news list
     public ArrayList<HashMap<String, String>> getNewsList() { 
         return this.newsListArray;
     }
 }
