/*
 * Runs the Installer activity under Robolectric and prints its latest toast and the size of the
 * APK it copied. It then drives SlideUpPanel the way a script host would: Init with this object as
 * host, CreateObject for a view panel, a sequence of CallPlugin commands each printed with its
 * return value, and Release at the end.
 */
package com.evvolix.slideuppanel.plugins.user;

import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: plays Android's launcher for the Installer, then DroidScript for the plugin. Run: mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	private final SlideUpPanel plugin = new SlideUpPanel();

	/**
	 * The plugin calls this back with the function name registered by onChange in cmd and the new
	 * state in p1.
	 */
	public void CallScript(Bundle bu) { System.out.println("CallScript: " + bu.getString("cmd") + "(\"" + bu.getString("p1") + "\")"); }

	private void call(String cmd, String p1, Object view)
	{
		Bundle bu = new Bundle();
		bu.putString("cmd", cmd);
		bu.putString("p1", p1);
		System.out.println(cmd + (p1 == null ? "" : " " + p1) + " returns " + plugin.CallPlugin(bu, view));
	}

	@Test
	public void start()
	{
		Robolectric.buildActivity(Installer.class).setup();
		System.out.println("Installer: " + ShadowToast.getTextOfLatestToast().replace("\n\n", " ")
			+ " (" + new File("/sdcard/DroidScript/Plugins/SlideUpPanel.apk").length() + " bytes copied)");

		Context ctx = RuntimeEnvironment.getApplication();
		plugin.Init(ctx, this);
		Bundle bu = new Bundle();
		bu.putString("type", "view");
		bu.putString("p1", "top,overlay");
		bu.putFloat("p2", 120.5f);
		SlidingUpPanelLayout panel = (SlidingUpPanelLayout) plugin.CreateObject(bu);
		System.out.println("CreateObject: panel height " + panel.getPanelHeight() + ", overlay " + panel.isOverlayed());
		// child holds a view and addChild puts it into the given panel; the first becomes the main
		// content, the second the sliding view.
		call("child", null, new TextView(ctx));
		call("addChild", null, panel);
		call("child", null, new ScrollView(ctx));
		call("addChild", null, panel);
		call("slidable", null, panel);
		call("onChange", "OnPanelChange", panel);
		call("setState", "EXPANDED", panel);
		call("getState", null, panel);
		plugin.Release();
	}
}
