/*
 * Declares a view pairing any content object and its type string with a content view and an icon
 * view, which inserts itself into a parent ViewGroup.
 */
package com.zendabex.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for views displaying properties about a location
 */
public interface LocationPropertyView {
	public Object getContent();
	
	public void setContent(Object content);
	
	public String getContentType();
	
	public void setContentType(String type);

	public View getContentView();

	public void setContentView(View view);

	public View getIconView();

	public void setIconView(View view);
	
	public void addToView(ViewGroup view);
}
