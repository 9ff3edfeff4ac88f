/*
 * Plain JVM checks of MalayalamRendering.replacedletters, covering single letters, clusters, the
 * zero-width joiner, spaces, hyphens with Latin text, and clusters with vowel signs.
 */
package com.dalriria.utils;

import static com.dalriria.utils.MalayalamRendering.replacedletters;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MalayalamRenderingTest {

	@Test
	public void lettersAndClustersTakeTheirGlyphs() {
		assertEquals("I", replacedletters("ക"));
		// na-ta-ra is taken whole, before the ta-ra rules inside it
		assertEquals("a{´n", replacedletters("മന്ത്രി"));
	}

	@Test
	public void joinerFormsMatchTheCharacterAndTheEntity() {
		assertEquals("ImÀ", replacedletters("കാര്\u200D"));
		// The joiner written as the entity must give the same result as the character.
		assertEquals("ImÀ", replacedletters("കാര്&zwj;"));
	}

	@Test
	public void backslashGlyphsHyphensAndLatinText() {
		// The space between words is kept as it is.
		assertEquals("s\\ \\", replacedletters("നെ ന"));
		// The Latin letters pass through unchanged; only the hyphen and the Malayalam after it are
		// replaced.
		assertEquals("Honda CityþÂ", replacedletters("Honda City-ല്\u200D"));
	}

	@Test
	public void aClusterWithAVowelSignIsTakenWhole() {
		// Each vowel sign is taken together with the cluster before it, so each of the three forms
		// gives a different result.
		assertEquals("tÅ sÅ ssÅ", replacedletters("ള്ളേ ള്ളെ ള്ളൈ"));
		assertEquals("t\u00CA", replacedletters("സ്സേ"));
		assertEquals("t¹", replacedletters("പ്ലേ"));
	}
}
