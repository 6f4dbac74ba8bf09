package com.zendabex.ui;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Base class for stateful buttons. State changes are handled internally, but it
 * is possible to do state specific styling by overriding setAppearanceFromState
 * 
 */
public class StateButtonControl extends ImageButton {

	/**
	 * Set from the constructor's initial state, then by setState.
	 */
	private int state = -1;

	public StateButtonControl(Context context, int initialState) {
		super(context);
		setState(initialState);

	}

	/**
	 * Change the state of the button
	 * 
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
		// The field is assigned first, so overrides can also read getState.
		this.setAppearanceFromState(state);
	}

	/**
	 * Gets the current state of the button
	 * @return
	 */
	public int getState() {
		return state;
	}

	/**
	 * Perform any styling operations based on the new state
	 * @param state
	 */
	protected void setAppearanceFromState(int state) {	
		
	}
}
