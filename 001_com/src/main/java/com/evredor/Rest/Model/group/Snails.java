/*
 * Wraps the snails JSON array as a list of Snail entries.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Snails {
	@SerializedName("snails")
	   private ArrayList<Snail> snails = new ArrayList<Snail>();
	  
	   public ArrayList<Snail> getSnails() {
	     return snails;
	    }
	  
	    public void setSnails(ArrayList<Snail> snails) {
	     this.snails = snails;
	    }
}
