package game.terbium;

public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f050000;
		public static final int activity_vertical_margin=0x7f050001;
	}
	public static final class layout {
		public static final int activity_main=0x7f030000;
	}
	public static final class menu {
		public static final int menu_main=0x7f070000;
	}
	public static final class mipmap {
		public static final int ic_launcher=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f060000;
		public static final int hello_world=0x7f060001;
	}
	public static final class style {
		public static final int AppTheme=0x7f040000;
	}
}
