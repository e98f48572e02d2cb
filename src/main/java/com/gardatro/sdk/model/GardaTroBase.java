/*
 * Lazily created shared instance whose code2msg looks codes up in its map and returns an empty
 * string for any code not present; the int overload converts to a decimal string first.
 */
package com.gardatro.sdk.model;

import java.util.HashMap;

public class GardaTroBase {
    private static GardaTroBase _inst;   
    private HashMap codeMessages;//返回的代码和信息
     
    public GardaTroBase() { 
    	codeMessages = new HashMap();    	
    }
    
    public static GardaTroBase getInstance() {
    	if(_inst==null) _inst = new GardaTroBase();
    	return _inst;
    }
    
    public String code2msg(String code) {
    	if(codeMessages.containsKey(code)) {
    		return (String)codeMessages.get(code);
    	}
    	return "";
    }
    
    public String code2msg(int code) {
    	return code2msg(Integer.toString(code));
    }
}
