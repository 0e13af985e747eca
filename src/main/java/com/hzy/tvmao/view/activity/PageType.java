/*
 * Names the three page kinds: remote, voice and TV wall, with ordinals in declaration order.
 */
package com.hzy.tvmao.view.activity;

enum PageType {
    PAGE_REMOTE,
    PAGE_VOICE,
    PAGE_TVWALL
}
