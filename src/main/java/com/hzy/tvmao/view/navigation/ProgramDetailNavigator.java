/*
 * Checks a program and opens ProgramDetailActivity with the program packed in a Bundle, or shows a
 * toast instead. openDetail is the form that passes no cached ProgramGroup.
 */
package com.hzy.tvmao.view.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.legacy.api.result.ProgramGroup;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.ProgramDetailActivity;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.gionee.R;

public class ProgramDetailNavigator {

    /**
     * Bundle keys under which the program and the optional ProgramGroup are stored.
     */
    public static String PROGRAM_DATA_KEY = "PROGRAM_DATA_KEY";
    public static String UIPROGRAM_DATA_KEY = "UIPROGRAM_DATA_KEY";
    /**
     * Page indexes that callers pass as the page argument; the value is stored under detail_page.
     */
    public static int DETAIL_PAGE_FIRST = 0;
    public static int DETAIL_PAGE_SECOND = 1;
    public static int DETAIL_PAGE_THIRD = 2;

    public static void openDetail(ProgramData.PairProgram program, Context context,int page) {
        // This passes null, so UIPROGRAM_DATA_KEY is stored with a null value.
        openDetailWithData(program, context,page, null);
    }

    public static void openDetailWithData(ProgramData.PairProgram program, Context context,int page,
                                                 ProgramGroup uiProgramCache) {
        // A null program or an empty resId stops here with the no-data toast.
        if (program == null || TextUtils.isEmpty(program.resId))  {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.content_text_no_data));
            return;
        }
        short typeId = program.typeId;
        // Only type ids 11, 12, 13 and 51 open the page. For example, a typeId of 20 goes to the
        // else branch and shows a different toast.
        if (typeId == 11 ||
                typeId == 12 ||
                typeId == 51 ||
                typeId == 13) {
            // 只有这些节目类型可以进入详情页
            Bundle bundle = new Bundle();
            bundle.putInt("detail_page", page);
            // The title is stored as an empty string, and the type id is stored on its own as a
            // short.
            bundle.putString("detail_title","");
            bundle.putShort("detail_typeId", typeId);
            bundle.putSerializable(PROGRAM_DATA_KEY, program);
            bundle.putSerializable(UIPROGRAM_DATA_KEY, uiProgramCache);
            AppStackManager.getInstance().startActivity(context, ProgramDetailActivity.class, bundle);
        } else {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_tvwall_cate));
        }
    }
}
