/*
 * Collects the key strings under which the app's preferences are written and read through the
 * preference store. The class has only static String fields and no methods, so callers pass these
 * values to the store directly or join them with a suffix first, as FetchLearnDataTask does with
 * areaIdKey and spIdKey.
 */
package com.hzy.tvmao.constants;

/**
 * 关于SP的key
 */
public class PrefKeys {
    /**
     * The fields are static but not final, so they are not compile-time constants. A switch cannot
     * use them as case labels, and any code that assigns one changes what every later reader gets.
     */
    public static String deviceIdKey = "KEY_DEVICE_ID";
    public static String imeiKey = "KEY_IMEI";

    public static String currentDeviceKey = "KEY_CURRENTDEVICE";
    public static String wifiInfoKey = "KEY_WIFIINFO_";

    public static String firstShowNameKey = "first_show_name";
    public static String saveCommentsKey = "save_comments";
    public static String saveReplyKey = "save_reply";
    public static String saveCommentsDetailKey = "save_comments_detail";
    public static String saveReplyDetailKey = "save_reply_detail";
    public static String saveCommentsDetailVoteKey = "save_comments_detail_vote";
    public static String saveReplyDetailVoteKey = "save_reply_detail_vote";

    public static String lineupEditedKey = "KEY_LINEUP_EDITED_";
    public static String deviceSelectedTabKey = "KEY_DEVICE_SELECTEDTAB_";
    public static String stbSelectedTabKey = "KEY_STB_SELECTEDTAB_";
    public static String acModelStateKey = "KEY_AC_MODEL_STATE_";
    public static String acV3ModelStateKey = "KEY_AC_V3_MODEL_STATE_";
    public static String tvWallAimedNoticeKey = "KEY_TVWALL_AIMED_NOTICE";
    public static String tvWallPicAimedNoticeKey = "KEY_TVWALL_PIC_AIMED_NOTICE";
    public static String userCreateTimeKey = "KEY_USER_CREATETIME";
    public static String remoteChangeAbleKey = "KEY_REMOTE_CHANGE_ABLE_";
    public static String tvFirstAddKey = "KEY_TV_FIRST_ADD";
    /**
     * FetchLearnDataTask appends the current remote's type to this key, so one area id is stored
     * per device type; for type 2 the full key is "OP_AREAID2".
     */
    public static String areaIdKey = "OP_AREAID";
    /**
     * Its text differs from areaIdKey's, so the store treats it as a separate entry.
     */
    public static String areaIdStatKey = "OP_AEREAID_STAT";
    /**
     * Built the same way as areaIdKey: FetchLearnDataTask writes the learned data's spId under
     * this key plus the current remote's type.
     */
    public static String spIdKey = "OP_SPID";
    public static String showLeadPageKey = "KEY_SHOW_LEAD_PAGE";
    public static String autoAddNumberKey = "KEY_AUTO_ADD_NUMBER";
    public static String createChannelFirstKey = "KEY_CREATECHANNEL_FIRST";
    public static String lineupSettingPreferHdKey = "KEY_LINEUPSETTING_PREFER_HD";
    public static String createChannelDialogKey = "KEY_CREATECHANNEL_DIALOG";
    public static String testCodeTipNumKey = "KEY_TESTCODE_TIP_NUM";
    public static String deviceUsedTvWallKey = "KEY_DEVICE_USEDTVWALL";
    public static String uploadIrInfoKey = "KEY_UPLOAD_IRINFO";
    public static String vibratorLevelKey = "KEY_VIBRATOR_LEVEL";
    public static String showTvWallCountKey = "KEY_SHOW_TVWALL_COUNT";
    public static String tvWallTipsTurnEpgCountKey = "KEY_TVWALL_TIPS_TURNEPG_COUNT";
    public static String tvWallTipsTurnEpgKey = "KEY_TVWALL_TIPS_TURN_EPG";
    public static String tvWallTipsShowChangeEpgKey = "KEY_TVWALL_TIPS_SHOW_CHANGEEPG";
    public static String tvWallSelectedTabKey = "KEY_TVWALL_Selected_TAB";
    public static String showTvWallRemoteBtnKey = "KEY_SHOW_TVWALL_REMOTE_BTN";
    public static String showTvWallTuneInKey = "KEY_SHOW_TVWALL_TUNEIN";

    public static String hasUpgradeKey = "KEY_HAS_UPGRADE";
    public static String dataVersionKey = "KEY_DATA_VERSION";
    public static String tvWallBindDeviceKey = "KEY_TVWALL_BIND_DEVICE";

    public static String connectNetFlagKey = "KEY_CONNECT_NET_FLAG";
}
