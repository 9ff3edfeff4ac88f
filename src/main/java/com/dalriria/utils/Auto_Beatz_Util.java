/*
 * Declares a single callback that implementers receive an int through.
 */
package com.dalriria.utils;

public interface Auto_Beatz_Util {

	public void asyncComplete(int k);
}
