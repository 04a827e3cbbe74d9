/*
 * Checks that launching Installer copies the app's own APK byte for byte into the DroidScript
 * plugins folder and toasts success, and that a missing source APK gives the failure toast
 * instead.
 */
package com.evvolix.slideuppanel.plugins.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallerTest
{
	private final File dst = new File("/sdcard/DroidScript/Plugins/SlideUpPanel.apk");

	@Test
	public void copiesOwnApkIntoPluginsFolder() throws Exception
	{
		// Removing any earlier copy makes the byte comparison prove that this run wrote the file.
		dst.delete();
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent resolving to Installer shows it is the app's launcher activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Installer.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(Installer.class, launch).setup();
		byte[] apk = Files.readAllBytes(new File(app.getApplicationInfo().sourceDir).toPath());
		assertTrue(apk.length > 0);
		assertArrayEquals(apk, Files.readAllBytes(dst.toPath()));
		assertEquals("Plugin installed.\n\nPlease restart DroidScript.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedCopyShowsFailureToast() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Pointing sourceDir at a missing file makes the copy fail.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
			.applicationInfo.sourceDir = "/nonexistent/SlideUpPanel.apk";
		Robolectric.buildActivity(Installer.class).setup();
		assertEquals("Failed to install plugin!", ShadowToast.getTextOfLatestToast());
	}
}
