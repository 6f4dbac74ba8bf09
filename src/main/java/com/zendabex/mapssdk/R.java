package com.zendabex.mapssdk;

public final class R {
		
	public static final class raw {
		public static final int fontawesome=0x7f060002;
		public static final int icomoon=0x7f060003;
	};

	public static final class drawable {
		public static final int circle_shape=0x7f02003b;
		public static final int dest_icon=0x7f020057;
		public static final int dot_black=0x7f020058;
		public static final int elevator=0x7f02005a;
		public static final int ic_maps_indicator_current_position=0x7f02006e;
		public static final int ic_maps_indicator_current_position_anim1=0x7f02006f;
		public static final int ic_maps_indicator_current_position_anim2=0x7f020070;
		public static final int ic_maps_indicator_current_position_anim3=0x7f020071;
		public static final int ic_maps_indicator_current_position_off=0x7f020072;
		public static final int snippet_background=0x7f0200a1;
		public static final int staircase=0x7f0200a3;
		public static final int start_icon=0x7f0200ad;
		public static final int watermark=0x7f0200b6;
	};
	
	public static final class string {
		public static final int app_name=0x7f0700bc;
		public static final int building=0x7f07002c;
		public static final int level=0x7f07002d;
	};

}
