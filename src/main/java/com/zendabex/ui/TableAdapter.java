package com.zendabex.ui;

import android.view.View;

/**
 * Interface for handling Tables in a platform independent way 
 * 
 */
public interface TableAdapter<T> {
	
	/**
	 * Returns the number of columns in the table
	 * @return
	 */
	public int getColumnCount();
	
	/**
	 * Returns the number of row in the table
	 * @return
	 */
	public int getRowCount();
	
	/**
	 * Returns the weight to use for the column
	 * @param column
	 * @return
	 */
	public int getColumnWeight(int column);
	
	/**
	 * Returns the view to use for the specified row and column
	 * @param row
	 * @param column
	 * @return
	 */
	public View getView(int row, int column);
	
	/**
	 * Returns the data to use for the specified row and column 
	 * @param row
	 * @param column
	 * @return
	 */
	public T getItem(int row, int column);	

}
