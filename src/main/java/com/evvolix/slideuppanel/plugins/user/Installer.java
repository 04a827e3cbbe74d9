package com.evvolix.slideuppanel.plugins.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class Installer extends Activity 
{
	public static String TAG = "SlideUpPanel";
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		try
		{
			// Copies this app's own installed APK into the DroidScript Plugins folder; any
			// exception from that lands in the catch below.
			ExtractPlugin( this, "SlideUpPanel" );
		} 
		catch( Exception e )
		{
			Log.e( TAG, "Failed to install plugin!", e );
			Toast.makeText( this, "Failed to install plugin!", Toast.LENGTH_LONG ).show();
			// Returning here means the success toast appears only when the copy finished without
			// throwing.
			return;
		}
		
		Toast.makeText( this, "Plugin installed.\n\nPlease restart DroidScript.", Toast.LENGTH_LONG ).show();
	}
	

/* 
*
**	Function:	ExtractPlugin
**
**		context		Context to use
**		name		name of the plugin
*
**	Summary:
**
** 		Extract the plugin file from the package
*/	
	public void ExtractPlugin( Context context, String name ) throws Exception
	{
		String	pkg = context.getPackageName();
		// sourceDir is the path of this package's installed APK, and that file itself is what gets
		// copied as the plugin.
		String src = context.getPackageManager().getApplicationInfo( pkg, 0 ).sourceDir;
		Log.d( TAG, "srcDir: " + src );
		
		//Create folder if it doesn't exist.
		File plugDir = new File("/sdcard/DroidScript/Plugins");
		if( !plugDir.exists() )
			plugDir.mkdirs();
		
		//Copy plugin apk to Plugins folder.	
		String dstFile = "/sdcard/DroidScript/Plugins/" + name;
		// For name "SlideUpPanel" the result is "/sdcard/DroidScript/Plugins/SlideUpPanel.apk".
		dstFile += ".apk";
		
	    CopyFile( new File( src ), new File( dstFile ) );
	}
	
	

	public void CopyFile( File srcFile, File dstFile ) throws Exception
	{
		//Get channels to source and destination apks.
	    FileInputStream in = new FileInputStream( srcFile );
	    FileOutputStream out = null;
	    try
	    {
	    	// Opening the output stream truncates an existing file, so reinstalling overwrites the
	    	// earlier copy.
	    	out = new FileOutputStream( dstFile );
	    	FileChannel src = in.getChannel();
	    	FileChannel dst = out.getChannel();
	
	    	//Copy source file to destination.
	    	src.transferTo( 0, src.size(), dst );
	    }
	    finally
	    {
	    	//Close connection to files.
	    	in.close();
	    	if( out != null ) out.close();
	    }
    }
}
