/*
 * Declares the string identifiers that this app's field names call events, as static String
 * fields. Blank lines split them into sets whose field names share a prefix, such as the tv, sf,
 * nch or tw groups. There are no methods and no state beyond the fields themselves, so a caller
 * reads a field and hands its text on. Most values are lowercase words joined by underscores, but
 * some begin or end with an underscore. The replaceKey fields reuse the keyRepairTest values
 * instead of holding their own text.
 */
package com.hzy.tvmao.constants;

public class StatKeys {
	/**
	 * Like every field in this class, these are static but not final, so they are not compile-time
	 * constants. They cannot serve as switch case labels, and code that assigns one changes what
	 * every later reader gets.
	 */
	public static String testCalcEvent = "kk_tst_calc";
	public static String testCountEvent = "kk_tst_cnt";
	public static String tvIrEvent = "tv_ir";
	public static String tvDataEvent = "tv_dt";
	public static String tvCommentEvent = "tv_cm";
	public static String tvTableEvent = "tv_tb";
	public static String tvCategoryEvent = "tv_cat";
	public static String tvMoreRemoteEvent = "tv_mr";
	public static String tvTimeEvent = "tv_tm";
	public static String tvEthEvent = "tv_eth";
	public static String tvEthHideEvent = "tv_eth_hid";
	public static String tvCategoryHideEvent="tv_cat_hid";
	public static String tvCategorySortEvent ="tv_cat_sort";

	public static String tvChannelIr1Event = "tv_chl_ir1";
	public static String tvChannelIr2Event = "tv_chl_ir2";
	public static String tvChannelFavEvent = "tv_chl_fav";
	public static String tvChannelOtherDayEvent = "tv_chl_othdy";

	public static String tvDetailIrEvent = "tv_dt_ir";
	public static String tvDetailFavEvent = "tv_dt_fav";
	public static String tvDetailReplyEvent = "tv_dt_rply";
	public static String tvDetailLikeEvent = "tv_dt_like";
	public static String tvDetailCommentEvent = "tv_dt_cmt";
	public static String tvDetailAdvertEvent = "tv_dt_advt";
	public static String tvDetailVoteEvent = "tv_dt_vt";

	/**
	 * The sf group's values all start with sf_, while the later newSf fields start with new_sf_,
	 * so the two sets never share a value prefix.
	 */
	public static String sfAzEvent = "sf_az";
	public static String sfBrandSelectEvent = "sf_brd_slt";
	public static String sfBrandSearchEvent = "sf_brd_search";
	public static String sfBrandSuccessEvent = "sf_brd_scs";

	public static String remoteKeyEvent = "rm_key";
	public static String remoteBindEvent = "rm_bd";
	public static String remoteDelPlanEvent = "rm_dlpl";
	public static String remoteDesertEvent = "rm_dsrt";

	/**
	 * This value ends with an underscore, as do newSfSaveRemoteEvent and remoteDeviceEvent, so any
	 * text joined after it stays separated from the fixed part by that underscore.
	 */
	public static String newSfChooseEvent = "new_sf_choose_";
	public static String newSfTestRemoteEvent = "new_sf_test_remote";
	public static String newSfSaveRemoteEvent = "new_sf_save_remote_";
	public static String newSfStbSearchEvent = "new_sf_stb_sch";
	public static String newSfStbIptvListEvent = "new_sf_stb_iptv_list";
	public static String newSfCancelSaveEvent = "new_sf_cancel_save";
	public static String welcomePageEvent = "welcome_page";
	public static String welcomePageClickEvent = "welcome_page_click";

	public static String remoteDeviceEvent = "remote_device_";

	public static String stbRemotePageEvent = "stb_remote_page";
	public static String stbTvWallPageEvent = "stb_tvwall_page";

	public static String nchDialogEvent = "nch_dlg";
	public static String nchChangeChannelEvent = "nch_chg_chl";
	public static String nchShowBatchAddEvent = "nch_shw_batch_add";
	public static String nchClickBatchAddEvent = "nch_clck_batch_add ";
	public static String nchAddChannelEvent = "nch_add_chl";
	public static String nchSaveEvent = "nch_sv";
	public static String nchConnectEvent = "nch_cnct";

	public static String sdtSelectDeviceEvent = "sdt_select_device";
	public static String sdtLearnIrEvent = "sdt_learn_ir";

	public static String ctoChooseEvent = "cto_shoose";
	public static String ctoSearchEvent = "cto_search";
	public static String ctoSelectSareaEvent = "cto_select_sarea";

	/**
	 * From here through rekeyNeedEvent every value starts with an underscore, unlike the groups
	 * above; panelSetEvent further down does the same.
	 */
	public static String bpSearchEvent = "_bp_search";
	public static String bpChooseEvent = "_bp_choose";

	public static String fTipsKnowEvent = "_f_tips_know";
	public static String fTestKeyEvent = "_f_test_key";
	public static String fUtEvent = "_f_ut";
	public static String fGoodEvent = "_f_good";
	public static String fBadEvent = "_f_bad";
	public static String fSingleTestEvent = "_f_single_test";
	public static String singleSkipEvent = "_single_skip";
	public static String singlePowerEvent = "_single_power";
	public static String singleCancelEvent = "_single_cancle";
	public static String singleOkEvent = "_single_ok";
	public static String fSaveRemoteEvent = "_f_save_remote";
	public static String fPreEvent = "_f_pre";
	public static String fNextEvent = "_f_next";
	public static String fSaveEvent = "_f_save";
	public static String fHelpEvent = "_f_help";

	/**
	 * panelKeyEvent holds "_panel_key", while pannelKeyEvent further down holds "pannel_key". The
	 * two differ in spelling and in the leading underscore, so anything that tells events apart by
	 * their text keeps them separate.
	 */
	public static String panelKeyEvent = "_panel_key";
	public static String panelMenuEvent = "_panel_menu";
	public static String panelHelpEvent = "_panel_help";

	public static String rekeyNoUseEvent = "_rekey_nouse";
	public static String rekeyNeedEvent = "_rekey_need";
	public static String slrPanelDelayEvent = "slr_panel_delay";
	public static String slrPanelIntervalEvent = "slr_panel_interval";
	public static String slrPanelFreqEvent = "slr_panel_fre";
	public static String slrPanelStartEvent = "slr_panel_start";
	public static String slrPanelHasBegunEvent = "slr_panel_hasbegun";

	public static String acPanelTimeChooseEvent = "ac_panel_time_choose";
	public static String acPanelTimeStartEvent = "ac_panel_time_start";
	public static String acPanelTimeCancelEvent = "ac_panel_time_cancle";
	public static String acPanelUpgradeOkEvent = "ac_panel_upgrade_ok";
	public static String acPanelUpgradeFailEvent = "ac_panel_upgrade_faild";

	public static String twTipKnowEvent = "tw_tip_know";
	public static String twTipSendSuccessEvent = "tw_tip_send_suc";
	public static String twTipCloseEvent = "tw_tip_close";

	/**
	 * The tw fields form three sets: general actions, menu entries and time choices. In each set
	 * the value repeats the field's prefix, such as tw_menu_ for the menu entries and tw_time_ for
	 * the time choices.
	 */
	public static String twSwitchCategoryEvent = "tw_switch_cate";
	public static String twRemoteEvent = "tw_remote";
	public static String twMenuEvent = "tw_menu";
	public static String twChannelNameEvent = "tw_ch_name";
	public static String twProgramNameEvent = "tw_pro_name";
	public static String twAllCategoryEvent = "tw_all_cate";
	public static String twSendIrEvent = "tw_send_ir";

	public static String twMenuEpgEvent = "tw_menu_epg";
	public static String twMenuSearchEvent = "tw_menu_search";
	public static String twMenuChangeChtbEvent = "tw_menu_change_chtb";
	public static String twMenuEditChtbEvent = "tw_menu_edit_chtb";
	public static String twMenuChooseTimeEvent = "tw_menu_choose_time";
	public static String twMenuHelpEvent = "tw_menu_help";

	public static String twTimeChooseEvent = "tw_time_choose";
	public static String twTimeCancelEvent = "tw_time_cancle";
	public static String twTimeCustomOkEvent = "tw_time_custom_ok";
	public static String twTimeCustomCancelEvent = "tw_time_custom_cancle";

	public static String chtbSearchEvent = "chtb_search";
	public static String chtbSendIrEvent = "chtb_send_ir";
	public static String chtbChannelNameEvent = "chtb_ch_name";
	public static String chtbEditChannelEvent = "chtb_edit_ch";
	public static String searchProgramNameEvent = "search_pro_name";

	public static String chChtbChooseEvent = "ch_chtb_choose";
	public static String chChtbSearchScopeEvent = "ch_chtb_se_scope";
	public static String chChtbHdPrefEvent = "ch_chtb_hd_pref";

	public static String editChtbSearchEvent = "edit_chtb_search";
	public static String editChtbHideEvent = "edit_chtb_hide";
	public static String editChtbResetEvent = "edit_chtb_reset";
	public static String editChtbNewEvent = "edit_chtb_new";

	public static String editChtbOpEvent = "edit_chtb_op";
	public static String resetChtbCancelEvent = "reset_chtb_cancle";
	public static String resetChtbOkEvent = "reset_chtb_ok";
	public static String chOpAddEvent = "ch_op_add";
	public static String chOpEditEvent = "ch_op_edit";
	public static String chOpDelEvent = "ch_op_del";

	public static String chAddNameEvent = "chadd_name";
	public static String chAddNumAutoInEvent = "chadd_num_autoin";
	public static String chAddIsHdEvent = "chadd_ishd";
	public static String chAddSaveEvent = "chadd_save";
	public static String chEditOkEvent = "ched_ok";
	public static String chDelOkEvent = "chdel_ok";
	public static String chDelNumAutoDelEvent = "chdel_num_autode";

	public static String newChtbChooseEvent = "new_chtb_choose";
	public static String newChtbSaveEvent = "new_chtb_save";
	public static String newChtbSearchEvent = "new_chtb_search";
	public static String newChtbHasAddEvent = "new_chtb_has_add";
	public static String newChtbClearEvent = "new_chtb_clear";

	public static String newChAddIsHdEvent = "new_chadd_ishd";
	public static String newChAddSaveEvent = "new_chadd_save";
	public static String newChEditSaveEvent = "new_ched_save";

	// 电视详情
	public static String detailLikeEvent = "detail_like";
	public static String detailSendIrEvent = "detail_send_ir";
	public static String detailUnfoldIntroEvent = "detail_unfold_intro";
	public static String detailPlotEvent = "detail_plot";
	public static String detailPlayTimeEvent = "detail_play_time";
	public static String detailStillEvent = "detail_still";
	public static String detailChangeChannelEvent = "detail_change_ch";

	public static String detailOrderEvent = "detail_order";

	// 投票
	public static String voteListClickEvent = "vote_list_click";
	public static String votePollEvent = "vote_poll";

	// 评论
	public static String commentAgreeEvent = "comment_agree";
	public static String commentReplyEvent = "comment_reply";
	public static String commentSendEvent = "comment_send";

	/**
	 * These are separate fields from commentSendEvent and votePollEvent above, with different
	 * text, so each pair holds two distinct identifiers.
	 */
	public static String sendCommentEvent = "send_comment";
	public static String sendVoteEvent = "send_vote";

	// 面板按键修复
	public static String remotePanelKeyRepairEvent = "remote_panel_key_repair";
	public static String keyRepairChooseKeyEvent = "key_repair_choose_key";
	public static String keyRepairTestStartEvent = "key_repair_test_start";
	public static String keyRepairTestSendIrEvent = "key_repair_test_send_ir";
	public static String keyRepairTestPreEvent = "key_repair_test_pre";
	public static String keyRepairTestNextEvent = "key_repair_test_next";
	public static String keyRepairTestYesEvent = "key_repair_test_yes";
	public static String keyRepairTestNoEvent = "key_repair_test_no";
	// the same events under the names of the replace-key screen
	public static String replaceKeyStartEvent = keyRepairTestStartEvent;
	public static String replaceKeyTestEvent = keyRepairTestSendIrEvent;
	public static String replaceKeyPrevEvent = keyRepairTestPreEvent;
	public static String replaceKeyNextEvent = keyRepairTestNextEvent;
	public static String replaceKeyConfirmEvent = keyRepairTestYesEvent;
	public static String replaceKeyNoneWorksEvent = keyRepairTestNoEvent;

	// 首页添加设备
	public static String homeOpAddEvent = "home_op_add";
	// 首页扫描二维码添加
	public static String homeOpQrcodeAddEvent = "home_op_qrcode_add";
	public static String homeEmptyAddEvent = "home_empty_add";

	// 电视墙调谐按键
	public static String tvWallTuneInEvent = "tvwall_tuenin";
	// 电视详情页调谐按键
	public static String detailProgramTuneInEvent = "detail_pro_tuenin";
	// 频道表调谐
	public static String detailChannelTuneInEvent = "detail_ch_tuenin";
	// 播放时间列表调谐
	public static String playTimeTuneInEvent = "play_time_tuenin";
	/**
	 * playTimeOrderEvent shares the play_time prefix with the tune-in field above it, while the
	 * detail-page order fields start with detail_.
	 */
	public static String playTimeOrderEvent = "play_time_order";
	// 频道表预约
	public static String detailChannelOrderEvent = "detail_ch_order";
	
	/**
	 * panelSetEvent in this group begins with an underscore while its neighbours begin with
	 * panel_set_, so its text is not a prefix of theirs.
	 */
	public static String panelSetUnbindEvent = "panel_set_unbind";
	public static String panelSetChangeEvent = "panel_set_change";
	public static String panelSetEditEvent = "panel_set_edit";
	public static String panelSetShareEvent = "panel_set_share";
	public static String panelSetKeyRepairEvent = "panel_set_key_repair";
	public static String panelSetShortcutEvent = "panel_set_shortcut";
	public static String panelSetEvent = "_panel_set";
	public static String pannelKeyEvent = "pannel_key";
	
	/**
	 * The vc fields share the vc_ prefix in their text. VOICE_CONTROL, the last field, uses
	 * upper-case naming unlike every other field, but its value is lowercase like the rest.
	 */
	public static String vcBtnRemoteListEvent = "vc_btn_remotelist";
	public static String vcBtnPannelEvent = "vc_btn_pannel";
	public static String vcSvInvokeEvent = "vc_sv_invoke";
	public static String vcResultEvent = "vc_result";
	public static String VOICE_CONTROL = "voice_control";
	
}
