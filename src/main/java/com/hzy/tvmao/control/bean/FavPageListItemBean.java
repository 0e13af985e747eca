/*
 * Flattens a FavPageChannelBean and a FavPageProgramBean into typed rows for one list view. Each
 * row is a FavPageListItemBean whose FavPageItemType tells the view what to draw: a section title,
 * a channel or program entry, a BOTTOM row, or a LINE separator. BottomType marks which section a
 * BOTTOM row belongs to. getFavItemList builds the rows in a fixed order: channels first, then
 * programs.
 */
package com.hzy.tvmao.control.bean;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavPageListItemBean{

    private TvWallFavChannel tvWallFavChannel;

    private TvWallFavProgram tvWallFavObject;

    /**
     * Tells a BOTTOM row, and also the LINE row, which section it belongs to.
     */
    public enum BottomType{
        CHANNEL,
        PROGRAM
    }

    private BottomType bottomType;

    public BottomType getBottomType() {
        return bottomType;
    }

    public void setBottomType(BottomType bottomType) {
        this.bottomType = bottomType;
    }

    /**
     * The row kind the list view switches on. TITLE rows carry only a title, while CHANNEL_CONTENT
     * and PROGRAM_CONTENT rows carry the matching object.
     */
    public enum FavPageItemType{
        TITLE,
        CHANNEL_CONTENT,
        PROGRAM_CONTENT,
        BOTTOM,
        LINE
    }

    private FavPageItemType mFavPageItemType;

    public FavPageItemType getFavPageItemType() {
        return mFavPageItemType;
    }

    public void setFavPageItemType(FavPageItemType mFavPageItemType) {
        this.mFavPageItemType = mFavPageItemType;
    }

    private String title;

    public Date getRefreshDate() {
        return mRefreshDate;
    }

    public void setRefreshDate(Date mRefreshDate) {
        this.mRefreshDate = mRefreshDate;
    }

    /**
     * Set only on channel rows, copied from the channel bean; program rows leave it null.
     */
    private Date mRefreshDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TvWallFavChannel getTvWallFavChannel() {
        return tvWallFavChannel;
    }

    public void setTvWallFavChannel(TvWallFavChannel tvWallFavChannel) {
        this.tvWallFavChannel = tvWallFavChannel;
    }

    public TvWallFavProgram getTvWallFavObject() {
        return tvWallFavObject;
    }

    public void setTvWallFavObject(TvWallFavProgram tvWallFavObject) {
        this.tvWallFavObject = tvWallFavObject;
    }


    /**
     * 在这里统一设置排序
     */
    public static List<FavPageListItemBean> getFavItemList(FavPageChannelBean cChannelBean, FavPageProgramBean cProgramBean){
        // Both beans must be non-null, since their getters are called without checks. For example,
        // with 2 channels not at the end and 3 programs at the end, the rows are TITLE,
        // CHANNEL_CONTENT ×2, BOTTOM(CHANNEL), LINE, TITLE, PROGRAM_CONTENT ×3: nine rows.
        List<FavPageListItemBean> itemBeenList = new ArrayList<>();
        if(cChannelBean.getChannelList() != null && !cChannelBean.getChannelList().isEmpty()){
            FavPageListItemBean title = new FavPageListItemBean();
            title.setFavPageItemType(FavPageItemType.TITLE);
            // Title text comes from app string resources through TmApp, so this needs the
            // application instance.
            title.setTitle(TmApp.getInstance().getResources().getString(R.string.content_text_channel));
            itemBeenList.add(title);

            List<TvWallFavChannel> tvWallFavChannelList = cChannelBean.getChannelList();
            for(int i = 0;i<tvWallFavChannelList.size();i++){
                FavPageListItemBean itemBean = new FavPageListItemBean();
                itemBean.setFavPageItemType(FavPageItemType.CHANNEL_CONTENT);
                itemBean.setTvWallFavChannel(tvWallFavChannelList.get(i));
                itemBean.setRefreshDate(cChannelBean.getRefreshDate());
                itemBeenList.add(itemBean);
            }


            // A BOTTOM row is added only while more channels remain, that is, while isEnd is
            // false.
            if(!cChannelBean.isEnd()){
                FavPageListItemBean favPageListItemBean = new FavPageListItemBean();
                favPageListItemBean.setFavPageItemType(FavPageItemType.BOTTOM);
                favPageListItemBean.setBottomType(BottomType.CHANNEL);
                itemBeenList.add(favPageListItemBean);
            }
        }

        // The separator goes in only when both sections have rows, so a single section never shows
        // a stray LINE.
        if(cChannelBean.getChannelList() != null && !cChannelBean.getChannelList().isEmpty() && cProgramBean.getProgramList() != null && !cProgramBean.getProgramList().isEmpty()){
            FavPageListItemBean line = new FavPageListItemBean();
            line.setFavPageItemType(FavPageItemType.LINE);
            line.setBottomType(BottomType.CHANNEL);
            itemBeenList.add(line);
        }

        if(cProgramBean.getProgramList() != null && !cProgramBean.getProgramList().isEmpty()){
            FavPageListItemBean title = new FavPageListItemBean();
            title.setFavPageItemType(FavPageItemType.TITLE);
            title.setTitle(TmApp.getInstance().getResources().getString(R.string.text_favpage_pgm));
            itemBeenList.add(title);

            List<TvWallFavProgram> tvWallFavProgramList = cProgramBean.getProgramList();
            for(int i = 0;i<tvWallFavProgramList.size();i++){
                FavPageListItemBean itemBean = new FavPageListItemBean();
                itemBean.setFavPageItemType(FavPageItemType.PROGRAM_CONTENT);
                itemBean.setTvWallFavObject(tvWallFavProgramList.get(i));
                itemBeenList.add(itemBean);
            }

            // As for channels, a BOTTOM(PROGRAM) row marks that more programs remain.
            if(!cProgramBean.isEnd()){
                FavPageListItemBean favPageListItemBean = new FavPageListItemBean();
                favPageListItemBean.setFavPageItemType(FavPageItemType.BOTTOM);
                favPageListItemBean.setBottomType(BottomType.PROGRAM);
                itemBeenList.add(favPageListItemBean);
            }
        }


        return itemBeenList;
    }

}
