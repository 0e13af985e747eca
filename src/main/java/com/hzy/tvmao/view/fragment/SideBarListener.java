/*
 * Scrolls the brand list to the section of the letter touched on the side bar.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.utils.ui.OnLetterChangedListener;

class SideBarListener implements OnLetterChangedListener {

    final ChooseBrandFragment fragment;
    SideBarListener(ChooseBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String s) {
        // Does nothing until brands have been loaded into the adapter.
        if (fragment.brandAdapter != null && fragment.brandAdapter.getCount() > 0) {
            int i = fragment.brandAdapter.findSectionPosition(s.charAt(0));
            // -1 means the letter has no section; findLetterPosition then walks forward to the
            // next letter that has one.
            if (i == -1) {
                fragment.findLetterPosition(i, s.charAt(0));
            } else {
                fragment.brandList.setSelection(i);
            }
        }
    }
}
