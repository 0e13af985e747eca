/*
 * Screen for searching set-top boxes, with a text field, a result list and a back button, each
 * wired to a helper listener built with this activity. setupData reads an optional area string
 * from the launching intent, and area stays null when that extra is absent. The adapter, Stb list,
 * progress dialog and AreaController are package-visible fields, so those helpers can reach them.
 */
package com.hzy.tvmao.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.hzy.tvmao.control.AreaController;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.ClearEditText;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.adapter.OperatorListAdapter;
import com.seldeno.app.data.StbList.Stb;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

public class SearchStbActivity extends BaseActivity {

    private ClearEditText searchEdit;

    private ListView listView;
    private ImageView backButton;
    OperatorListAdapter adapter;
    List<Stb> stbList;

    ProgressDialog progressDialog;

    AreaController stbController;

    String area;

    /**
     * Public and static, so other classes can read this request code without an instance.
     */
    public static int requestCode = 102;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_search_stb);
    }


    @Override
    public void setupViews() {
        AnalyticsUtils.reportHomeKey();
        setActionBarLayout(R.layout.activity_searchstb_actionbar);
        searchEdit = (ClearEditText) findViewById(R.id.edit_text_search_stb);
        listView = (ListView) findViewById(R.id.list_search_stb);
        backButton = (ImageView) findViewById(R.id.back);
        adapter = new OperatorListAdapter(this, 3);
        listView.setAdapter(adapter);
        // Starts empty; nothing in this class adds to it.
        stbList = new ArrayList<Stb>();
        progressDialog = DialogHelper.createProgressDialog(this);

    }

    @Override
    public void setupListeners() {
        listView.setOnItemClickListener(new SearchStbItemClickListener(this));
        backButton.setOnClickListener(new SearchStbCloseListener(this));
        searchEdit.addTextChangedListener(new SearchStbTextWatcher(this));
    }

    @Override
    public void setupData() {
        stbController = new AreaController();
        Bundle bundle = this.getIntent().getExtras();
        // containsKey guards against the extra being absent; a key that is present with a null
        // value still sets area to null.
        if (bundle != null && bundle.containsKey("area")) {
            area = bundle.getString("area");
        }
    }

}
