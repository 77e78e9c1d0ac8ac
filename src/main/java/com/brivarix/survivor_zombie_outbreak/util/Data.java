/*
 * Shared constants: a four-way orientation enum, a 720 by 480 camera size, and a physics scale of
 * 100.
 */
package com.brivarix.survivor_zombie_outbreak.util;

public class Data {
	
	public static enum Orientation { UP, LEFT, DOWN, RIGHT };
	
	public static final class CAMERA {
		public static int CAMERA_WIDTH = 720;
		public static int CAMERA_HEIGHT = 480;
	}
	
	public static final class PHYS {
		static public final float mPhysScale = 100;
	}

	
}
