// Stand-in for the support library's VelocityTrackerCompat: hands on to VelocityTracker.
package android.support.v4.view;

import android.view.VelocityTracker;

public class VelocityTrackerCompat
{
	public static float getXVelocity( VelocityTracker t, int id ) { return t.getXVelocity( id ); }
	public static float getYVelocity( VelocityTracker t, int id ) { return t.getYVelocity( id ); }
}
