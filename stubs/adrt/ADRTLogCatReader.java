// Stand-in for the AIDE IDE's log hook: AIDE, the host that reads this app's log, is not to be had here.
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
	public static void onContext( Context context, String ide ) {}
}
