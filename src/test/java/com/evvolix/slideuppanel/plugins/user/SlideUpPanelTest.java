/*
 * Drives SlideUpPanel through Init, CreateObject and CallPlugin under Robolectric, then checks the
 * resulting SlidingUpPanelLayout directly: options, child order, state changes, the script
 * callback and drag handling. Host receives the callbacks and records each as "cmd:p1". Every test
 * creates its panel first, since Init and CreateObject must run before any command.
 */
package com.evvolix.slideuppanel.plugins.user;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideUpPanelTest
{
	public static class Host
	{
		public final List<String> calls = new ArrayList<>();

		public void CallScript(Bundle bu) { calls.add(bu.getString("cmd") + ":" + bu.getString("p1")); }
	}

	private final Host host = new Host();
	private final SlideUpPanel plugin = new SlideUpPanel();

	/**
	 * p2, the panel height, is only put together with p1, so a null p1 leaves both unset.
	 */
	private SlidingUpPanelLayout create(String type, String p1)
	{
		plugin.Init(RuntimeEnvironment.getApplication(), host);
		Bundle bu = new Bundle();
		bu.putString("type", type);
		if (p1 != null)
		{
			bu.putString("p1", p1);
			bu.putFloat("p2", 68.9f);
		}
		return (SlidingUpPanelLayout) plugin.CreateObject(bu);
	}

	private String call(String cmd, String p1, Object view)
	{
		Bundle bu = new Bundle();
		bu.putString("cmd", cmd);
		bu.putString("p1", p1);
		return plugin.CallPlugin(bu, view);
	}

	/**
	 * Adding main then slider makes them children 0 and 1; the 400 by 800 layout lets view
	 * positions be checked.
	 */
	private View fill(SlidingUpPanelLayout panel, View slider)
	{
		View main = new View(panel.getContext());
		for (View view : new View[] { main, slider })
		{
			call("child", null, view);
			call("addChild", null, panel);
		}
		panel.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		panel.layout(0, 0, 400, 800);
		return main;
	}

	@Test
	public void createObjectAppliesOptionsAndRefusesOtherTypes()
	{
		SlidingUpPanelLayout top = create("view", "Top,Overlay");
		View slider = new View(top.getContext());
		fill(top, slider);
		assertTrue(top.isOverlayed());
		// A height of 68.9 comes out as 68, and with the top option the sliding view runs from the
		// top edge down to it.
		assertEquals(68, top.getPanelHeight());
		assertEquals(68, slider.getBottom());

		SlidingUpPanelLayout bottom = create("view", null);
		fill(bottom, slider = new View(top.getContext()));
		assertFalse(bottom.isOverlayed());
		// Without options the panel sits at the bottom, so its slider starts one panel height
		// above 800.
		assertEquals(800 - bottom.getPanelHeight(), slider.getTop());

		assertNull(create("button", "top"));
	}

	@Test
	public void childAndAddChildPutTheViewsInThePanel()
	{
		SlidingUpPanelLayout panel = create("view", "");
		View slider = new View(panel.getContext());
		assertSame(fill(panel, slider), panel.getChildAt(0));
		assertSame(slider, panel.getChildAt(1));
	}

	@Test
	public void setStateChangesTheStateAndGetStateReadsItInLowerCase()
	{
		SlidingUpPanelLayout panel = create("view", "");
		assertNull(call("setState", "ANCHORED", panel));
		assertEquals("anchored", call("getState", null, panel));
		// A name that matches no state, such as open, leaves the state as it was and still returns
		// null.
		assertNull(call("setState", "open", panel));
		assertEquals("anchored", call("getState", null, panel));
	}

	@Test
	public void onChangeCallsTheScriptWithTheNewState()
	{
		SlidingUpPanelLayout panel = create("view", "");
		call("onChange", "OnPanel", panel);
		call("setState", "EXPANDED", panel);
		call("setState", "HIDDEN", panel);
		assertEquals(Arrays.asList("OnPanel:expanded", "OnPanel:hidden"), host.calls);

		// After Init with a host lacking CallScript, setState still changes the state without
		// throwing.
		plugin.Init(RuntimeEnvironment.getApplication(), new Object());
		call("setState", "COLLAPSED", panel);
		assertEquals("collapsed", call("getState", null, panel));
	}

	/** A drag down over an expanded panel whose sliding view is made slidable; gives the state after it. */
	private String dragSlidable(View slider)
	{
		SlidingUpPanelLayout panel = create("view", "");
		call("setState", "EXPANDED", panel);
		fill(panel, slider);
		call("slidable", null, panel);
		// Down at y 100, then moves in 20 pixel steps to 400, a 300 pixel downward drag.
		panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		for (int y = 100; y <= 400; y += 20)
			panel.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 200, y, 0));
		return call("getState", null, panel);
	}

	@Test
	public void slidableHandsDragsAtTheTopOfTheContentToThePanel()
	{
		ScrollView scroller = new ScrollView(RuntimeEnvironment.getApplication());
		View content = new View(scroller.getContext());
		content.setMinimumHeight(5000);
		scroller.addView(content);
		// An unscrolled ScrollView cannot scroll further up, so the downward drag goes to the
		// panel, as with a plain FrameLayout.
		assertEquals("dragging", dragSlidable(scroller));
		assertEquals("dragging", dragSlidable(new FrameLayout(scroller.getContext())));
	}
}
