/*
 * Short aliases for Android typeface styles and layout size constants, used when building views in
 * code.
 */
package sk.soldetia.sologuesser.util;

import android.graphics.Typeface;
import android.view.ViewGroup.LayoutParams;

public class C {

	
	public static final int NORM = Typeface.NORMAL;
	public static final int BOLD = Typeface.BOLD;
	public static final int ITAL = Typeface.ITALIC;

	public static final int FILL = LayoutParams.MATCH_PARENT;
	public static final int WRAP = LayoutParams.WRAP_CONTENT;

}
