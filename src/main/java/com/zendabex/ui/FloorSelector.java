/*
 * Shows a vertical column of square floor buttons at the right of a horizontal bar, with a
 * weighted filler view taking the rest of the width. createFloors sorts floors by z-index and adds
 * buttons from highest to lowest, each identified and keyed by its z-index. setFloor and clicks
 * highlight one button through updateUI, and a click also notifies the listener. The Building
 * overload rebuilds buttons only when there are at least two floors.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zendabex.models.Building;
import com.zendabex.models.Floor;
import com.zendabex.util.Convert;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FloorSelector extends LinearLayout {
	public static int POSITION_MARGIN = 10;
	public static int POSITION_MARGIN_TOP = 60;
	public static int DEFAULT_WIDTH = 40;
	public static int DEFAULT_COLOR = Color.parseColor("#ddffffff");
	public static int DEFAULT_COLOR_ACTIVE = Color.parseColor("#ccdddddd");
	private LinearLayout buttonContainer;
	private Context context;
	private SparseArray<Button> buttons;
	private int currentFloor = 0;
	private int computedWidth;
	private View filler;
	private OnFloorSelectedListener mCallback;
	
	public FloorSelector(Context context) {
		super(context);
		
		setOrientation(LinearLayout.HORIZONTAL);
		// Converted once; used as both the width and the height of every button and again in
		// onSizeChanged.
		computedWidth = Convert.getPixels(DEFAULT_WIDTH, context);
		buttons = new SparseArray<Button>();
		this.context = context;
		buttonContainer = new LinearLayout(context);
		
		buttonContainer.setOrientation(LinearLayout.VERTICAL);
		setId(FloorSelector.class.hashCode());
		LinearLayout.LayoutParams btnParams =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// These margins separate the button column from the top and sides of the bar.
		btnParams.topMargin = Convert.getPixels(POSITION_MARGIN_TOP, context);
		btnParams.rightMargin = Convert.getPixels(POSITION_MARGIN, context);
		btnParams.leftMargin = Convert.getPixels(POSITION_MARGIN, context);
		btnParams.bottomMargin = Convert.getPixels(POSITION_MARGIN, context);
		buttonContainer.setLayoutParams(btnParams);
		
		filler = new  View(context);
		// its weight gives it the width left beside the buttons in every layout
		filler.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(filler);
		addView(buttonContainer);
	}
	
	public void setOnFloorSelectedListener(OnFloorSelectedListener callback){
        mCallback = callback;
    }
	
	public void createFloors(List<Floor> floors) {
		// Clearing first lets this run again for another building without leftover buttons.
		buttonContainer.removeAllViews();
		buttons.clear();

		Button b;
		// Sorts the caller's list in place by ascending z-index; the loop then walks from the end,
		// so z-indexes 2, 0, 1 sort to 0, 1, 2 and the buttons are added as 2, 1, 0, highest at
		// the top.
		Collections.sort(floors, new FloorIndexComparator());
		for(int i = floors.size()-1; i >= 0; i--){
			Floor floor = floors.get(i);
			int floorIndex = floor.getZIndex();
			b = new Button(context);
			b.setText(""+floorIndex);
			// The z-index serves as both the button id and the key in buttons, which is how clicks
			// and setFloor map back to a floor; two floors with the same z-index share one key,
			// and the later button replaces the earlier in buttons.
			b.setId(floorIndex);
			b.setOnClickListener(clickListener);
			b.setBackgroundColor(DEFAULT_COLOR);
			b.setTextColor(Color.GRAY);
			b.setPadding(0, 0, 0, 0);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			param.width = computedWidth;
			param.height = computedWidth;
			param.bottomMargin = 1;
			b.setGravity(Gravity.CENTER);
			buttonContainer.addView(b, param);
			buttons.put(floorIndex, b);
		}
	}
	

	
	public void addToView(ViewGroup view){
		buttonContainer.setBackgroundColor(Color.parseColor("#66000000"));
		buttonContainer.setPadding(1, 1, 1, 1);
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		setLayoutParams(params);
		view.addView(this, 0);
		view.bringChildToFront(this);
		// Reapplies the stored floor so the highlight shows once the view is attached.
		setFloor(currentFloor);
	}
	
	public void setFloor(int floor){
		currentFloor = floor;
		// If no button has that z-index, get returns null and updateUI only resets every button to
		// the default color.
		updateUI(buttons.get(floor));
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		public void onClick(View button) {
			int newFloor = button.getId();
			// A click on the current floor does nothing; mCallback is called directly, so a
			// listener must be set before a different floor is clicked.
			if (newFloor != currentFloor)
			{
				updateUI(button);
				mCallback.onFloorSelected(button.getId());
				// currentFloor changes only after the listener has returned.
				currentFloor = newFloor;
			}
				
		}
	};
	
	private void updateUI(View button) {
		Button b;
		// Walks the sparse array by index through its keys, so every button is reset before the
		// chosen one is highlighted.
		for(int i = 0; i < buttons.size(); i++){
			b = buttons.get(buttons.keyAt(i));
			b.setBackgroundColor(DEFAULT_COLOR);
		}
		if (button != null)
			button.setBackgroundColor(DEFAULT_COLOR_ACTIVE);
	}
	public void createFloors(Building currentBuilding) {
		if (currentBuilding != null && currentBuilding.getFloors() != null)
		{
			List<Floor> fCollection = currentBuilding.getFloors();
			// With a single floor no buttons are built, so buttons from an earlier call remain;
			// the current floor is still applied below.
			if (fCollection != null  && fCollection.size() > 1)
				createFloors(fCollection);
			
			setFloor(currentBuilding.getCurrentFloorIndex());
		}
		else {
			// A missing building or floor list empties the column.
			buttonContainer.removeAllViews();
			buttons.clear();
		}
	}
	
	public void clearUI(){
		buttonContainer.removeAllViews();
		buttons.clear();
	}

	private class FloorIndexComparator implements Comparator<Floor>{

		public int compare(Floor f1, Floor f2) {
			// z-indexes are compared with Double.compare, giving ascending order.
			return Double.compare(f1.getZIndex(), f2.getZIndex());
		}
		
	}
	@Override
	protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
		super.onSizeChanged(xNew, yNew, xOld, yOld);
		// Sets the filler width to the new total width minus one button width and both side
		// margins; for example, 1080 px with 120 px buttons and 30 px margins gives 1080 - 120 -
		// 60 = 900 px.
		filler.getLayoutParams().width = xNew-computedWidth-Convert.getPixels(POSITION_MARGIN, context) * 2;
	}
}
