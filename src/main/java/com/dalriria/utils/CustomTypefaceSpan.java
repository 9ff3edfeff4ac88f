/*
 * The family name goes to the parent span, but the paint always gets the Typeface object itself.
 */
package com.dalriria.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws and measures its text with the given Typeface.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface newType;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		newType = type;
	}

	/**
	 * Drawing and measuring set the same Typeface, so measured widths match the drawn text.
	 */
	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(newType);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(newType);
	}
}
