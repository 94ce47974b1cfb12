/*
 * Holds this app's custom permission name as a string constant.
 */
package com.meldaria.it.app;

public final class Manifest {
	public static final class permission
	{
		/**
		 * The value is prefixed with this app's package name.
		 */
		public static final String C2D_MESSAGE
				= "com.meldaria.it.app.permission.C2D_MESSAGE";
	}
}
