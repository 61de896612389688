/*
 * Holds a single permission name as a string constant for code to reference.
 */
package com.drarivo.hncom;

public final class Manifest {
	public static final class permission {
		/**
		 * <p>
		 * Value is "com.drarivo.hncom.permission.C2D_MESSAGE"
		 */
		public static final String C2D_MESSAGE = "com.drarivo.hncom.permission.C2D_MESSAGE";
	}
}
