/*
 * Holds shared constants. The short codes cover region kinds, video types, channel types, video
 * quality, program categories and TV-wall filters. The strings are thumbnail sizes written as
 * WIDTHxHEIGHT. Groups reuse numbers (REGION and CCTV_TYPE are both 1), so a code only has meaning
 * together with the field that stores it.
 */
package com.seldeno.app.data;

public class AppConst {

	public static final short OTHER = 0;
	public static final short REGION = 1;
	public static final short ZIPCODE = 2;
	public static final short SERVICEPROVIDER = 3;

	/**
	 * Several names share one value: TVWALL_THUMB_240x180 and THUMB_DRAMA_240x180 are both
	 * "240x180", and TVWALL_THUMB_540x303 repeats as the default sizes below.
	 */
	public static final String USER_THUMB_36X36 = "36x36";
	public static final String USER_THUMB_120X120 = "120x120";
	public static final String MODEL_NAME = "model";
	public static final String CHANNEL_NAME = "channel";
	public static final String CHANNEL_LOGO_140X140 = "140x140";
	public static final String TVWALL_THUMB_560x315 = "560x315";
	public static final String TVWALL_THUMB_240x180 = "240x180";

	public static final String TVWALL_THUMB_540x405 = "540x405";
	public static final String TVWALL_THUMB_540x303 = "540x303";
	public static final String THUMB_CHAR_405x540 = "405x540";
	public static final String THUMB_540x720 = "540x720";
	public static final String THUMB_DRAMA_240x180 = "240x180";
	public static final String THUMB_810x1080 = "810x1080";

	/**
	 * The default sizes for drama, movie, competition, TVC and star are all "540x303". The
	 * character and TVC-role defaults share "260x346", and every minimum size is "120x90".
	 */
	public static final String THUMB_MINIMUM_SIZE = "120x90";
	public static final String THUMB_DEFAULT_DRAMA_SIZE = "540x303";
	public static final String THUMB_DEFAULT_MOVIE_SIZE = "540x303";
	public static final String THUMB_DEFAULT_COMPETITION_SIZE = "540x303";
	public static final String THUMB_DEFAULT_TVC_SIZE = "540x303";
	public static final String THUMB_DEFAULT_TVCROLE_SIZE = "260x346";
	public static final String THUMB_DEFAULT_STAR_SIZE = "540x303";
	public static final String THUMB_DEFAULT_CHAR_SIZE = "260x346";
	public static final String THUMB_MINIMUM_DRAMA_SIZE = "120x90";
	public static final String THUMB_MINIMUM_MOVIE_SIZE = "120x90";
	public static final String THUMB_MINIMUM_COMPETITION_SIZE = "120x90";
	public static final String THUMB_MINIMUM_TVC_SIZE = "120x90";

	/**
	 * Video types take 0 to 2, and the channel-type codes that follow restart at 1 and run to 8.
	 */
	public static final short VIDEO_TYPE_NORMAL = 0;
	public static final short VIDEO_TYPE_TRAILER = 1;
	public static final short VIDEO_TYPE_PREVIEW = 2;
	public static final short CCTV_TYPE = 1;
	public static final short SATELLITE_TYPE = 2;
	public static final short LOCAL_TYPE = 3;
	public static final short DIGITAL_TYPE = 4;
	public static final short HONGKONG_TYPE = 5;
	public static final short AUMEN_TYPE = 6;
	public static final short TAIWAN_TYPE = 7;
	public static final short FOREIGN_TYPE = 8;
	public static final int DEFAULT_LINEUPID = 0x1133e;
	public static final short DEFAULT_RESOURCE_REFER = 0x0;
	public static final short YOUKU_RESOURCE_REFER = 8;
	public static final short YOUKU_VENDOR_ID = 9;
	public static final short VIDEO_QUALITY_NORMAL = 0x0;
	public static final short VIDEO_QUALITY_HIGH = 0x1;
	public static final short VIDEO_QUALITY_SUPER = 0x2;
	/**
	 * Program categories run consecutively from 0x1 to 0xc, which is 1 to 12. PROGRAM_CHUNJIE
	 * jumps to 0x65, which is 101, outside that run.
	 */
	public static final short PROGRAM_DRAMA = 0x1;
	public static final short PROGRAM_TVCOLUMN = 0x2;
	public static final short PROGRAM_SPORTS = 0x3;
	public static final short PROGRAM_MOVIE = 0x4;
	public static final short PROGRAM_KIDS = 0x5;
	public static final short PROGRAM_LIFE = 0x6;
	public static final short PROGRAM_FINANCE = 0x7;
	public static final short PROGRAM_SCIEDU = 0x8;
	public static final short PROGRAM_NEWS = 0x9;
	public static final short PROGRAM_OTHER = 0xa;
	public static final short PROGRAM_ENTERTAINMENT = 0xb;
	public static final short PROGRAM_SYNTHETICAL = 0xc;
	public static final short PROGRAM_CHUNJIE = 0x65;
	/**
	 * TV-wall filters take 0 to 2.
	 */
	public static final short TVWALL_ALL = 0x0;
	public static final short TVWALL_CHANNEL = 0x1;
	public static final short TVWALL_PROGRAM = 0x2;
}
