/*
 * Shows a horizontal row of buttons, one for each direct subcategory of a top category, laid out
 * in a RelativeLayout inside this LinearLayout. A click looks the category up by the button's id
 * and passes it to the registered listener. createMenu must run before any click, because the
 * click handler reads topCategory. addToView styles the container and inserts the menu into the
 * given group.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zendabex.models.Category;

public class CategoryMenu extends LinearLayout{
	public static int POSITION_MARGIN = 20;
	public static int DEFAULT_COLOR = Color.parseColor("#ccffffff");
	public static int DEFAULT_COLOR_ACTIVE = Color.parseColor("#ccdddddd");
	private RelativeLayout container;
	private Context context;
	private Category topCategory;
	private SparseArray<Button> buttons;
	OnCategorySelectedListener mCallback;
	
	public CategoryMenu(Context context) {
		super(context);
		buttons = new SparseArray<Button>();
		this.context = context;
		container = new RelativeLayout(context);
		// The id comes from the class's hash code, so every CategoryMenu instance gets the same
		// id.
		setId(CategoryMenu.class.hashCode());
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container, params);
	}
	
	public void setOnCategorySelectedListener(OnCategorySelectedListener callback){
        mCallback = callback;
    }
	
	public void createMenu(Category topCategory) {
		this.topCategory = topCategory;
		Button b;
		Category c;
		Button previous = null;
		// Buttons are only added here, never removed, so a second call adds a second set of
		// buttons to the container.
		for(int i = 0; i < topCategory.subCategories.size(); i++){
			c = topCategory.subCategories.get(i);
			b = new Button(context);
			b.setText(c.name);
			// The category id becomes the button id; the next button's RIGHT_OF rule anchors on
			// it, and the click handler searches with it.
			b.setId(c.id);
			b.setOnClickListener(clickListener);
			b.setTextColor(Color.GRAY);
			b.setBackgroundColor(DEFAULT_COLOR);
			b.setWidth(240);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The first button has no rule and sits at the container's top left; each later button
			// is placed to the right of the one before it.
			if (previous != null)
			param.addRule(RelativeLayout.RIGHT_OF, previous.getId());
			param.bottomMargin = 1;
			container.addView(b, param);
			// Keyed by list position, not by category id.
			buttons.put(i, b);
			previous = b;
		}
	}
	
	public void addToView(ViewGroup viewGroup){
		container.setBackgroundColor(DEFAULT_COLOR);
		container.setPadding(1, 1, 1, 1);
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		// Inserted at index 0 and then brought to front, so the menu is drawn above its siblings.
		viewGroup.addView(this, 0);
		viewGroup.bringChildToFront(this);
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		public void onClick(View button) {
			// The clicked button's id is the category id set in createMenu; without a listener,
			// the click does only this lookup.
			Category category = topCategory.search(button.getId());
			if (mCallback != null)
				mCallback.onCategorySelected(category);
		}
	};
}
