/*
 * Maps each PageType ordinal to a case number for switches on page type: PAGE_REMOTE gives 1,
 * PAGE_TVWALL 2 and PAGE_VOICE 3.
 */
package com.hzy.tvmao.view.activity;

class PageTypeSwitchMap {
    static final int[] $SwitchMap$com$hzy$tvmao$view$activity$PageType = new int[PageType.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            $SwitchMap$com$hzy$tvmao$view$activity$PageType[PageType.PAGE_REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hzy$tvmao$view$activity$PageType[PageType.PAGE_TVWALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hzy$tvmao$view$activity$PageType[PageType.PAGE_VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
