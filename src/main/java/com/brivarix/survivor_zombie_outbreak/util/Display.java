/*
 * Computes a virtual screen size once, in the constructor, with the height fixed at 480 and the
 * width scaled to keep the landscape aspect of a reference size.
 */
package com.brivarix.survivor_zombie_outbreak.util;

public class Display {

	protected android.view.Display defaultDisplay;

	private float mWidth;
	private float mHeight;
	
	final float idealHeight = 480f; // example of used ideal height
	
	public Display( android.view.Display defaultDisplay ) {
		this.defaultDisplay = defaultDisplay;
		updateDisplay();
	}
	
	private void updateDisplay() 
	{
		// fixed reference resolution, the real display size is not queried
		float defWidth = 480f;
		float defHeight = 800f;
		
	    // Swapping makes the larger side the width, which forces landscape.
	    if( defWidth < defHeight )
	    {        	
	    	float tempWidth = defWidth;
	    	defWidth = defHeight;
	    	defHeight = tempWidth;
	    }
	    
	    // After the swap the reference is 800 by 480, so the factor is 480/480 = 1 and the result
	    // is 800 by 480.
	    float heightFactor = idealHeight / defHeight;
	    
	    mWidth = defWidth * heightFactor;
	    mHeight = idealHeight;
	}

	public float getWidth() 
	{
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

}
