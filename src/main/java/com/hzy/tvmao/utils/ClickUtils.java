package com.hzy.tvmao.utils;

public class ClickUtils {
	
	  private static long lastClickTime;   
		
	    
	     // true if called again within 500 ms of the last accepted click
	     public static boolean isFastClick() {   
	          
	    long time = System.currentTimeMillis();      
	    
	    // Only accepted clicks move lastClickTime, and it is static, so one window covers every
	    // caller. Accepted at 0, rejected at 400, accepted at 800.
	    if ( time - lastClickTime < 500) {       
	               
	     return true;       
	          
	    }       
	    
	    lastClickTime = time;       
	    
	    return false;      
	    
	     }


}
