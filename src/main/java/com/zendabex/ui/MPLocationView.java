/*
 * A vertical Android layout that turns a Location into a stack of property rows and relays taps on
 * those rows. attachLocation clears the layout and builds a row for each property that is present,
 * passing each one through addPropertyView. addPropertyView notifies the add listener, records the
 * row and lets the row place itself in this layout. addToView then wraps this layout in a
 * ScrollView inside a host group. The tap, add and attach listeners are optional fields, and any
 * left null are skipped.
 */
package com.zendabex.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zendabex.models.DataField;
import com.zendabex.models.IconType;
import com.zendabex.models.Location;
import com.zendabex.models.OpeningHoursModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MPLocationView extends LinearLayout implements View.OnClickListener, LocationView {
	private Location location;
	private Context context;
	/**
	 * Property rows in the order they were added; cleared together with the child views on each
	 * attach.
	 */
	private List<LocationPropertyView> propertyViews;
	/**
	 * The optional tap listener.
	 */
	private OnLocationPropertyTappedListener tapListener;
	private OnAddLocationPropertyViewListener onAddPropertyListener;
	private OnLocationAttachedListener onAttachListener;
	private ScrollView scrollView;

	/**
	 * Builds an empty view with no background colour set; rows appear only after attachLocation is
	 * called.
	 */
	public MPLocationView(Context context) {
		super(context);
		this.context = context;
		this.propertyViews = new ArrayList<LocationPropertyView>();
	}

	/**
	 * Creates a view showing the properties of a location.
	 * @param context Context to use, normally an activity
	 * @param location Location object to represent
	 */
	public MPLocationView(Context context, Location location) {
		super(context);
		this.context = context;
		this.propertyViews = new ArrayList<LocationPropertyView>();
		this.setBackgroundColor(Color.WHITE);
		this.attachLocation(location);
	}

	@Override
	public void attachLocation(Location location) {
		// Views are added in this order: media, description, distance, phone, email, website,
		// event start, event end, opening hours. Only one media view is shown, and video wins over
		// image. Views of an earlier location are removed first.
		this.location = location;
		removeAllViews();
		propertyViews.clear();

		if(location.has("video")) {
			addPropertyView(this.location.getStringProperty("video"), "video", IconType.play_circle);
		} else if(location.has("image")) {
			addPropertyView(this.location.getStringProperty("image"), "image", null);
		}

		if(location.has("description")) {
			addPropertyView(this.location.getStringProperty("description"), IconType.info_sign);
		}

		// The value gets a " m" suffix, so a distance of 12 is shown as "12 m".
		if(location.has("distance")) {
			addPropertyView(this.location.getStringProperty("distance") + " m", "distance", IconType.location_arrow);
		}

		// Contact and event fields are read through getField and shown only when the field exists
		// with a non-empty value, whereas the properties above are checked with has.
		DataField phone = location.getField("phone");
		if(phone != null) {
			if(phone.getValue()!= null && phone.getValue().length() > 0)
				addPropertyView(phone.getValue(), "phone", IconType.phone);
		}
		DataField email = location.getField("email");
		if(email != null) {
			if(email.getValue()!= null && email.getValue().length() > 0)
				addPropertyView(email.getValue(), "email", IconType.envelope);
		}
		DataField link = location.getField("website");
		if(link != null) {
			if(link.getValue()!= null && link.getValue().length() > 0)
				addPropertyView(link.getValue(), "website", IconType.link);
		}
		DataField eventStart = location.getField("eventStart");
		if(eventStart != null) {
			if(eventStart.getValue()!= null && eventStart.getValue().length() > 0) {
				// An input that fails to parse yields null, and then no row is added.
				String dateStr = parseDateData(eventStart.getValue());
				if(dateStr != null)
				addPropertyView(dateStr, "eventStart",IconType.calendar);
			}
		}
		DataField eventEnd = location.getField("eventEnd");
		if(eventEnd != null) {
			if(eventEnd.getValue()!= null && eventEnd.getValue().length() > 0) {
				String dateStr = parseDateData(eventEnd.getValue());
				if(dateStr != null)
					addPropertyView(dateStr, "eventEnd", IconType.calendar);
			}
		}
		if(location.has("openingHours")) {
			// This row is added directly rather than through the text overloads, so this view is
			// never set as its click listener and its taps do not reach onClick.
			OpeningHoursModule openingHours = (OpeningHoursModule) location.getProperty("openingHours");
			TableView table = new TableView(context);

			table.setAdapter(new OpeningHoursTableAdapter(context, openingHours));
			MPLocationPropertyView itemView = new MPLocationPropertyView(context, openingHours, IconType.time, table);
			addPropertyView(itemView);
		}
		// Fires only after every row has been added, so the listener sees the finished layout.
		if(this.onAttachListener != null) {
			onAttachListener.onLocationAttached(location, this);
		}
	}

	private String parseDateData(String input) {
		if(input != null) {
			// Parses timestamps such as a date, "T", then hour:minute:second.millis, where kk
			// means hours 1 to 24, read as UTC in the locale from the resources configuration.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss.SSS", this.getContext().getResources().getConfiguration().locale);
			df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
			Date d;
			try {
				d = df.parse(input);
				// No time zone is set on writeDate, so the UTC instant is printed in the default
				// zone; on a UTC device an input time of 09:05 prints as "09:05 - " followed by
				// weekday and year/month/day, while a Danish locale gets "kl. 09:05 - " with a
				// day-first date.
				SimpleDateFormat writeDate = new SimpleDateFormat("kk:mm '-' EEE yyyy/MM/dd");
				if(this.getContext().getResources().getConfiguration().locale.getLanguage().equals("da"))
					writeDate = new SimpleDateFormat("'kl.' kk:mm '-' EEE dd/MM-yyyy");
				return writeDate.format(d);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null; 
	}

	@Override
	public void onClick(View v) {
		// The cast relies on the text overloads of addPropertyView being the only place this
		// listener is set; the content is cast to String before it is passed on.
		LocationPropertyView dView = ((LocationPropertyView)v);
		if(tapListener!= null) {
			tapListener.onLocationPropertyTapped(this.location, dView.getContentType(), (String) dView.getContent());
		}
	}
	@Override
	public void addToView(ViewGroup view) {
		// Empties the host group, then nests this layout in a fresh ScrollView; this view must not
		// already have a parent, since an Android view can have only one.
		view.removeAllViews();
		scrollView = new ScrollView(context);
		LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		scrollView.setLayoutParams(slp);
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setOrientation(LinearLayout.VERTICAL); 
		setLayoutParams(lp);
		scrollView.addView(this);
		view.addView(scrollView);
	}
	@Override
	public void addPropertyView(final LocationPropertyView itemView) {
		// The add listener runs before the row is recorded and placed, so it can adjust the row
		// first.
		if(onAddPropertyListener != null) {
			onAddPropertyListener.onAddLocationPropertyView(itemView);
		}
		this.propertyViews.add(itemView);
		// The row inserts itself into this layout rather than being added here.
		itemView.addToView(this);
	}
	@Override
	public void addPropertyView(String text, String iconType) {
		// This overload passes no content type to the row.
		MPLocationPropertyView itemView = new MPLocationPropertyView(context, text, iconType);
		itemView.setOnClickListener(this);
		this.addPropertyView(itemView);
	}
	@Override
	public void addPropertyView(String text, String contentType, String iconType) {
		MPLocationPropertyView itemView = new MPLocationPropertyView(context, contentType, text, iconType);
		itemView.setOnClickListener(this);
		this.addPropertyView(itemView);
	}
	@Override
	public void setOnLocationPropertyViewTappedListener(
			OnLocationPropertyTappedListener tapListener) {
		this.tapListener = tapListener;
	}
	@Override
	public void setOnAddPropertyViewListener(
			OnAddLocationPropertyViewListener onAddPropertyViewListener) {
		this.onAddPropertyListener = onAddPropertyViewListener;
	}

	@Override
	public void setOnAttachListener(OnLocationAttachedListener onAttachListener) {
		this.onAttachListener = onAttachListener;
	}
}
