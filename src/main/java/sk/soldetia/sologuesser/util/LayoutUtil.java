/*
 * Builds Android views in code: styled text, images, small rating bars, one-pixel divider lines
 * and LinearLayouts that hold given views. Sizes, colors and drawables arrive as resource ids and
 * are resolved through the activity's Resources. Text size arguments are therefore integer
 * resource ids, not sp values. The leaf builders return views that can be passed to the merge
 * methods as children.
 */
package sk.soldetia.sologuesser.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import sk.soldetia.R;

public class LayoutUtil {

	/**
	 * Bold title sized in sp from the int_4 integer resource, with 3 px top and 10 px bottom
	 * padding; color is a color resource id.
	 */
	public static TextView getTitle1(Activity activity, String text,
			int color) {
		TextView title = new TextView(activity);
		title.setText(text);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.getResources()
				.getInteger(R.integer.int_4));
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setPadding(0, 3, 0, 10);
		title.setTextColor(activity.getResources().getColor(color));

		return title;
	}

	/**
	 * size names an integer resource whose value is used as sp; typeFace is a style such as C.BOLD
	 * or C.ITAL applied to the default family.
	 */
	public static TextView getText(Activity activity, String text, int size,
			int typeFace, int color) {
		TextView answer = new TextView(activity);
		answer.setLayoutParams(new LayoutParams(C.WRAP,
				C.WRAP));
		answer.setText(text);

		answer.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.getResources()
				.getInteger(size));
		answer.setPadding(0, 0, 0, 0);
		answer.setTypeface(Typeface.DEFAULT, typeFace);
		answer.setTextColor(activity.getResources().getColor(color));

		return answer;
	}

	/**
	 * Wraps its width and fills the parent's height, with 15 px padding on left and right; src is
	 * a drawable resource id.
	 */
	public static ImageView getImage(Activity activity, int src) {
		ImageView imageView = new ImageView(activity);

		imageView.setLayoutParams(new LayoutParams(C.WRAP,
				C.FILL));
		imageView.setImageDrawable(activity.getResources()
				.getDrawable(src));
		imageView.setPadding(15, 0, 15, 0);
		
		return imageView;
	}

	/**
	 * Full-width divider 1 px tall with 5 px margins above and below.
	 */
	public static LinearLayout getHorizontalLine(Activity activity, int color) {

		LinearLayout line = new LinearLayout(activity);
		line.setBackgroundColor(activity.getResources().getColor(
				android.R.color.white));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				C.FILL, 1);

		params.setMargins(0, 5, 0, 5);
		line.setLayoutParams(params);
		// Replaces the white background set above, so the line shows the given color.
		line.setBackgroundColor(activity.getResources().getColor(color));
		return line;
	}

	/**
	 * Vertical counterpart: 1 px wide, parent height, 5 px margins left and right.
	 */
	public static LinearLayout getVerticalLine(Activity activity, int color) {
		LinearLayout line = new LinearLayout(activity);
		line.setBackgroundColor(activity.getResources().getColor(
				android.R.color.white));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1,
				C.FILL);
		params.setMargins(5, 0, 5, 0);
		line.setLayoutParams(params);
		line.setBackgroundColor(activity.getResources().getColor(color));
		return line;
	}

	/**
	 * width and height are pixel sizes or C.FILL/C.WRAP; children are added in argument order and
	 * centered vertically, and with no views the layout stays empty.
	 */
	public static LinearLayout mergeViewsHorizontally(Activity activity,
			int width, int height, int color, View... views) {
		final LinearLayout ll = new LinearLayout(activity);

		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setBackgroundColor(activity.getResources().getColor(
				color));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		ll.setLayoutParams(params);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		for (int i = 0; i < views.length; i++) {
			ll.addView(views[i]);
		}

		return ll;
	}
	
	public static LinearLayout mergeViewsVertically(Activity activity,
			int width, int height, int color, View... views) {
		final LinearLayout ll = new LinearLayout(activity);

		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(activity.getResources().getColor(
				color));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
		ll.setLayoutParams(params);
		// In a vertical layout this gravity centers the stacked children as a group along the
		// height.
		ll.setGravity(Gravity.CENTER_VERTICAL);
		for (int i = 0; i < views.length; i++) {
			ll.addView(views[i]);
		}

		return ll;
	}

	/**
	 * Small-style bar; numStars 5 with rating 3.0 shows three filled stars of five.
	 */
	public static RatingBar getRatingBar(Activity activity, int numStars,
			float rating) {
		RatingBar ratingBar = new RatingBar(activity, null,
				android.R.attr.ratingBarStyleSmall);
		ratingBar.setLayoutParams(new LayoutParams(C.WRAP,
				C.WRAP));
		ratingBar.setNumStars(numStars);
		ratingBar.setRating(rating);
		return ratingBar;
	}
}
