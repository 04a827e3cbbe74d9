// Stand-in for the support library's ScrollerCompat: an OverScroller, whose members the panel library calls.
package android.support.v4.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * The support ScrollerCompat wraps an OverScroller; this one subclasses it.
 */
public class ScrollerCompat extends OverScroller
{
	private ScrollerCompat( Context ctx, Interpolator interpolator ) { super( ctx, interpolator ); }

	public static ScrollerCompat create( Context ctx, Interpolator interpolator ) { return new ScrollerCompat( ctx, interpolator ); }
}
