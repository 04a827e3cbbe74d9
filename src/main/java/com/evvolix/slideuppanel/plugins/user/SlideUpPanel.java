package com.evvolix.slideuppanel.plugins.user;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.reflect.Method;
import java.util.Locale;

public class SlideUpPanel
{
	public static String TAG = "SlideUpPanel";
	public static float VERSION = 1.00f;
	
	private Context m_ctx;
	private Object m_parent;
	private Method m_callscript;

	private View child; 

	public SlideUpPanel() 
	{
		Log.d( TAG, "Creating plugin object" );
	}

/*
**	Function:	Init
*
**	Summary:
*
**		Called once when script uses CreateObject
*/	
	public void Init( Context ctx, Object parent )
	{
		try
		{
			Log.d( TAG, "Initialising plugin object" );
			m_ctx = ctx;
			m_parent = parent;
			Class <?> sketch = parent.getClass();
			// Finds CallScript(Bundle) on the host by reflection; if this fails it is only logged,
			// and every later callback fails and logs in CallScript.
			m_callscript = sketch.getMethod("CallScript", Bundle.class);
		}
		catch( Exception e ) { Log.e( TAG, "Failed to Initialise plugin!", e); }
	}

/*
**	Function:	CallScript
**
**		bu							Bundle to pass in to the callback function
**
**	Summary:
*
**		Call a script function passed to CreateObject
*/	
	private void CallScript( Bundle bu )
	{
		try{
			m_callscript.invoke(m_parent, bu);
		}
		catch( Exception e ) { Log.e( TAG, "Failed to call script function!", e ); }
	}

/*
**	Function:	CallPlugin
**
**		bu							Bundle containing parameters, we need cmd.
**		view						View to operate on
*
**	Summary:
*
**		Handle any commands defined by the plugin user
*/
	public String CallPlugin( Bundle bu, Object view )
	{
		String cmd = bu.getString("cmd");
		String result = null;

		try
		{
			//for the creating of the child to be slidable
			if(cmd.equals("child"))
			{
				// Send "child" before "slidable" or "addChild", since child stays null until then;
				// returning before the cast means this view need not be a panel.
				child = (View) view;
				return result;
			}

			//Get the panel to operate on.
			SlidingUpPanelLayout vw = (SlidingUpPanelLayout)(view);
			// Every other command casts view to SlidingUpPanelLayout; a wrong type or a null cmd
			// throws, is logged, and null is returned.
			if(cmd.equals("slidable"))
			{
				vw.setScrollableView(child);
			}

			//if the callback is specified define the panel slide listener
			else if(cmd.equals("onChange"))
			{
				// p1 names the script function; each "onChange" adds another listener, so repeated
				// calls fire the callback repeatedly.
				vw.addPanelSlideListener(new OnListener(bu.getString("p1")));
			}				
			//if the panel state should be changed, set it	
			else if(cmd.equals("setState"))
			{
				// valueOf needs the exact constant name; any other string throws and is only
				// logged.
				vw.setPanelState(SlidingUpPanelLayout.PanelState.valueOf(bu.getString("p1")));
			}
			//if the panel state should be returned
			else if(cmd.equals("getState"))
			{
				// Locale.ENGLISH keeps the lower-cased name the same whatever the device locale.
				result = (vw.getPanelState().name().toLowerCase(Locale.ENGLISH));
			}
			//the child view should be added as the slidable pane
			else if(cmd.equals("addChild"))
			{
				vw.addView(child);
			}
      	}
      	catch( Exception e ) { Log.e( TAG, "Plugin command failed!", e ); }
		return result;
	}

/*
**	Function:	CreateObject
**
**		bu							Bundle containing parameters, we need type.
*
**	Summary:
**
**		Returns a newly created Object
*/
	public Object CreateObject( Bundle bu ) 
	{ 
		Object obj = null;
		
		String type = bu.getString("type");
		try
		{	
			//We only handle one type!
			if ( type.equals("view") ) 
			{
				// "Top,Overlay" becomes "top,overlay", which sets both top gravity and overlay
				// mode.
				String p1 = bu.getString("p1", "").toLowerCase();

				//Create the panel and set its parameters
				SlidingUpPanelLayout view = new SlidingUpPanelLayout(m_ctx);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				view.setGravity(p1.contains("top") ? Gravity.TOP:Gravity.BOTTOM);
				// p2 arrives as a float and is truncated, so 68.9 becomes 68.
				if(bu.containsKey("p2")) view.setPanelHeight((int)bu.getFloat("p2"));
				if(p1.contains("overlay")) view.setOverlayed(true);
				obj = view;
			}
		}
		catch( Exception e ) { Log.e( TAG, "Plugin command failed!", e ); }
		
		//Return the newly created object.
		return obj;
	}

	public void Release(){}

/*
**	Private Class:	OnListener
*
**	Summary:
**
**		The listener which makes use of the callback function
*/
	private class OnListener implements SlidingUpPanelLayout.PanelSlideListener{
		private Bundle bu;

		public OnListener(String cmd){
			this.bu = new Bundle();
			bu.putString("cmd", cmd);
		}

		@Override
		public void onPanelSlide(View panel, float slideOffset){}

		@Override
		public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState){
			// The same Bundle is reused for every callback, with p1 overwritten by the newest
			// state.
			bu.putString("p1", newState.name().toLowerCase(Locale.ENGLISH));
			CallScript(bu);
		}
	}
}
