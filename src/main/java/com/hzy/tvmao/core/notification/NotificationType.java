/*
 * Defines the int event ids used with NotificationCenter. The first block gives each primary name
 * its own value. The second block makes extra names equal to one of those values, so code waiting
 * for any name in a group is woken by posts under all of them. These are static final int
 * constants, so their values are copied into the classes that use them at compile time, and a
 * change needs those classes rebuilt.
 */
package com.hzy.tvmao.core.notification;

/**
 * Event types of NotificationCenter. Names that the code sends and awaits under different names
 * for one event share a value (the alias block at the end).
 */
public class NotificationType {

    /**
     * Primary values run from 1 to 44, and no two are equal. The values 24, 25, 29 and 31 are not
     * assigned here.
     */
    public static final int ALARM_CHANGED = 1;
    public static final int APP_EXIT = 2;
    public static final int AVATAR_CROPPED = 3;
    public static final int BIND_REMOTE_CHANGED = 4;
    public static final int CHANNEL_ADDED = 5;
    public static final int CHANNEL_CHANGED = 6;
    public static final int CHANNEL_LIST_CHANGED = 7;
    public static final int CHANNEL_VISIBILITY_CHANGED = 8;
    public static final int CLOSE_ALBUM = 9;
    public static final int CLOSE_PHOTO_PICKER = 10;
    public static final int COMMENT_ADDED = 11;
    public static final int CURRENT_REMOTE_CHANGED = 12;
    public static final int DEVICE_BOUND_CHANGED = 13;
    public static final int DEVICE_CHANGED = 14;
    public static final int FAV_CHANGED = 15;
    public static final int FAV_CHANNEL_CHANGED = 16;
    public static final int FAV_PROGRAM_CHANGED = 17;
    public static final int INIT_VIEWS = 18;
    public static final int KEY_EVENT = 19;
    public static final int LINEUP_CHANGED = 20;
    public static final int PAGE_REFRESH = 21;
    public static final int PERSIST_STATE = 22;
    public static final int PROGRAM_REFRESH = 23;
    public static final int REMOTE_EVENT = 26;
    public static final int REMOTE_KEY_CHANGED = 27;
    public static final int REMOTE_LIST_CHANGED = 28;
    public static final int REMOTE_RELINKED = 30;
    public static final int REPLY_TO = 32;
    public static final int SAVE_AC_STATE = 33;
    public static final int SIGNAL_LIGHT = 34;
    public static final int STB_CHANGED = 35;
    public static final int SYNC_FINISHED = 36;
    public static final int TEST_KEY_CLICKED = 37;
    public static final int TEST_KEY_PRESSED = 38;
    public static final int TITLE_CHANGED = 39;
    public static final int TV_WALL_REFRESH = 40;
    public static final int TV_WALL_RELOAD = 41;
    public static final int USER_INFO_UPDATE = 42;
    public static final int VIBRATOR_LEVEL_CHANGED = 43;
    public static final int voteListChanged = 44;

    // one event, another name
    public static final int PLAY_TIME = ALARM_CHANGED;
    /**
     * PLAY_TIME, REMIND_CHANGED and detailHeadChanged are all 1, the same event as ALARM_CHANGED.
     */
    public static final int REMIND_CHANGED = ALARM_CHANGED;
    public static final int detailHeadChanged = ALARM_CHANGED;
    public static final int CHANNEL_EDIT = CHANNEL_ADDED;
    public static final int localStbChanged = DEVICE_BOUND_CHANGED;
    /**
     * FAVORITE_CHANGED and favoriteChanged differ only in case, yet they are different events: 16
     * and 17.
     */
    public static final int FAVORITE_CHANGED = FAV_CHANNEL_CHANGED;
    public static final int favoriteChanged = FAV_PROGRAM_CHANGED;
    /**
     * REMOTE_DELETED, REMOTE_RENAMED and REMOTE_ADDED are all 28. Waiting for one of them also
     * catches the other two.
     */
    public static final int REMOTE_DELETED = REMOTE_LIST_CHANGED;
    /**
     * This name follows REMOTE_DELETED, so retargeting REMOTE_DELETED moves it too.
     */
    public static final int deviceRemoved = REMOTE_DELETED;
    /**
     * This is 39 (TITLE_CHANGED), not 28 like REMOTE_RENAMED, so the two rename events never meet.
     */
    public static final int REMOTE_NAME_CHANGED = TITLE_CHANGED;
    public static final int REMOTE_RENAMED = REMOTE_LIST_CHANGED;
    /**
     * Five key-change names share 27 with REMOTE_KEY_CHANGED.
     */
    public static final int CUSTOM_KEYS_CHANGED = REMOTE_KEY_CHANGED;
    public static final int CUSTOM_KEY_CHANGED = REMOTE_KEY_CHANGED;
    public static final int CUSTOM_KEY_UPDATE = REMOTE_KEY_CHANGED;
    public static final int KEYS_CHANGED = REMOTE_KEY_CHANGED;
    public static final int KEYS_UPDATED = REMOTE_KEY_CHANGED;
    public static final int REMOTE_ADDED = REMOTE_LIST_CHANGED;
    public static final int REPLY = REPLY_TO;
    public static final int IR_SEND = SIGNAL_LIGHT;
    public static final int RED_DOT_FLASH = SIGNAL_LIGHT;
    /**
     * AC_COMMAND and AC_KEY_CLICK are 37, while KEY_TEST is 38, so clicked and pressed test keys
     * stay separate events.
     */
    public static final int AC_COMMAND = TEST_KEY_CLICKED;
    public static final int AC_KEY_CLICK = TEST_KEY_CLICKED;
    public static final int KEY_TEST = TEST_KEY_PRESSED;
    public static final int USER_INFO_CHANGED = USER_INFO_UPDATE;
    public static final int VOTE_ADDED = voteListChanged;
    public static final int VOTE_UPDATED = voteListChanged;
}
