/*
 * A ViewPager whose horizontal paging can be switched off. While the flag is false, onTouchEvent
 * consumes nothing. setPagingEnabled can flip the flag at any time.
 */
package com.BrataRa;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Deactivable view pager, support method to make it active or not
 * scrolling from horizontal.
 */
public class DeactivableViewPager extends ViewPager {

	    private boolean isPagingEnabled = true;

	    public DeactivableViewPager(Context context) {
	        super(context);
	    }

	    public DeactivableViewPager(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        
	        isPagingEnabled = true ;
	    }
	    
	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent event) {
	        // An IllegalArgumentException from the parent's interception is printed and swallowed.
	        // Returning false then leaves the event to the child views.
	        try {
	            return super.onInterceptTouchEvent(event);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        }
	        return false;
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        return isPagingEnabled ? super.onTouchEvent(event) : false;
	    }


	    public void setPagingEnabled(boolean enable) {
	        isPagingEnabled = enable ;
	    }
}
