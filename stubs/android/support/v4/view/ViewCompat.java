// Stand-in for the support library's ViewCompat: hands on to View.
package android.support.v4.view;

import android.view.View;

/**
 * Each method calls the matching View method directly.
 */
public class ViewCompat
{
	public static boolean canScrollHorizontally( View v, int direction ) { return v.canScrollHorizontally( direction ); }
	public static boolean canScrollVertically( View v, int direction ) { return v.canScrollVertically( direction ); }
	public static void postInvalidateOnAnimation( View v ) { v.postInvalidateOnAnimation(); }
	public static void setTranslationY( View v, float y ) { v.setTranslationY( y ); }
}
