// Stand-in for the support library's MotionEventCompat: hands on to MotionEvent.
package android.support.v4.view;

import android.view.MotionEvent;

/**
 * Each method calls the same-named MotionEvent method directly, passing arguments unchanged.
 */
public class MotionEventCompat
{
	public static int getActionMasked( MotionEvent e ) { return e.getActionMasked(); }
	public static int getActionIndex( MotionEvent e ) { return e.getActionIndex(); }
	public static int findPointerIndex( MotionEvent e, int id ) { return e.findPointerIndex( id ); }
	public static int getPointerId( MotionEvent e, int index ) { return e.getPointerId( index ); }
	public static int getPointerCount( MotionEvent e ) { return e.getPointerCount(); }
	public static float getX( MotionEvent e, int index ) { return e.getX( index ); }
	public static float getY( MotionEvent e, int index ) { return e.getY( index ); }
}
