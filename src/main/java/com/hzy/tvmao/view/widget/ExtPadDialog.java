/*
 * Shows a supplied GridView inside a title-less dialog pinned to the bottom of the screen at full
 * display width, with a hint layout as its root. The grid and the hint key are taken in the
 * constructor and used in onCreate, where the grid is moved into the root. The root is null until
 * onCreate has run. Clicks routed to this dialog go to the listener set by setOnClickListener, if
 * one is set.
 */
package com.hzy.tvmao.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.seldeno.app.gionee.R;

public class ExtPadDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener onClickListener;
    private ReplaceBadKeyHintFrameLayout viewGroup;
    private GridView gridView;	
    
    private String fkeyCreateToShow;
    
    public GridView getGridView() {
		return this.gridView;
	}

    public ExtPadDialog(Context context, GridView gridViewParam, String fkey) {
        super(context);
        fkeyCreateToShow = fkey;
        this.gridView = gridViewParam;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ReplaceBadKeyHintFrameLayout getReplaceHintView() {
        return viewGroup;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ext_pad);
        viewGroup = (ReplaceBadKeyHintFrameLayout) findViewById(R.id.ll_ext_pad_root);
        viewGroup.setHintFkey(fkeyCreateToShow);
        
        setGridViewInner(this.gridView);

        // The window is stretched to the display width in pixels and anchored to the bottom edge,
        // and the area behind it is dimmed to 0.3.
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.bottom_popup);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.white));
        getWindow().setAttributes(wmlp);
        getWindow().setDimAmount(0.3f);
    }

    private void setGridViewInner(GridView gridView) {
      // The grid is added only while the root is empty, so running this again on a filled root
      // changes nothing. A view can have only one parent, so the grid is detached from any current
      // parent first. It is then given MATCH_PARENT sizes so that it fills the frame.
      if(viewGroup.getChildCount() == 0) {
	      ViewGroup parent = (ViewGroup) gridView.getParent();
	      if(parent != null) {
	    	  parent.removeView(gridView);
	      }
	      gridView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	      viewGroup.addView(gridView);
      }
	}

	public void onClick(View v) {
        if(onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

}
