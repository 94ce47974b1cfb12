/*
 * Robolectric tests, run at SDK 33, that each generated drawable and raw id resolves back to a
 * resource of the same name and type and loads, and that this package both declares C2D_MESSAGE
 * with signature protection and requests it.
 */
package com.meldaria.it.app;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	/**
	 * Fields are static, so getInt takes null; the returned id is checked by entry name and type
	 * before callers load it.
	 */
	private int assertNamed(Field f, String type) throws Exception {
		int id = f.getInt(null);
		assertEquals(f.getName(), res.getResourceEntryName(id));
		assertEquals(type, res.getResourceTypeName(id));
		return id;
	}

	@Test
	public void eachDrawableIdResolvesToItsDrawable() throws Exception {
		for (Field f : R.drawable.class.getFields()) {
			assertNotNull(f.getName(), res.getDrawable(assertNamed(f, "drawable"), null));
		}
	}

	@Test
	public void eachRawIdOpensItsResource() throws Exception {
		for (Field f : R.raw.class.getFields()) {
			// read() gives -1 on an empty stream, so an empty raw file fails.
			assertTrue(f.getName(), res.openRawResource(assertNamed(f, "raw")).read() >= 0);
		}
	}

	@Test
	public void c2dMessageIsDeclaredSignatureOnlyAndUsed() throws Exception {
		PackageManager pm = app.getPackageManager();
		PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(app.getPackageName(), info.packageName);
		// getProtection drops flag bits, so only the base level is compared.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
		String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}
}
