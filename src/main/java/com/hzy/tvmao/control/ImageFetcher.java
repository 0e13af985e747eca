/*
 * Starts program-guide lookups. Each public method builds a KeyedTask subclass with one of the
 * static keys, passes it the caller's ControlCallback and starts it. The package-private detail
 * methods are called from ObjectDetailTask.execute. Each turns one typed detail response into the
 * shared EpgGroup shape and returns null when the request fails. applyObjectHead then adds the
 * object header, so it runs after the detail fetch.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ApiClient2;
import com.hzy.tvmao.model.legacy.api.ApiResult;
import com.hzy.tvmao.model.legacy.api.result.EpgGroup;
import com.hzy.tvmao.model.legacy.api.result.TextPair;
import com.seldeno.app.data.CharInfoData.CharInfo;
import com.seldeno.app.data.CompetitionDetailData;
import com.seldeno.app.data.DramaDetailData;
import com.seldeno.app.data.MovieDetailData;
import com.seldeno.app.data.ObjectHeadData;
import com.seldeno.app.data.TvcolumnDetailData;
import com.seldeno.app.data.TvcsectionData;

import java.util.List;

public class ImageFetcher extends ControlApiBase {
    /**
     * Task keys. load and loadDetail both pass dramaBaseKey.
     */
    public static String countKey = "getCountData";
    public static String detailHeadKey = "getDetailHeadData";
    public static String dramaBaseKey = "getDramaBaseData";
    public static String dramaEpiKey = "getDramaEpiData";
    public static String movieBaseKey = "getMovieBaseData";
    public static String KEY_OBJECT_PIC_URL = "TASKKEY_GETOBJECTPICURL";
    public static String playtimelistKey = "getPlaytimelistData";
    public static String programDataSimpleKey = "getProgramDataSimple";
    public static String searchChannelKey = "getSearchChannelDataFromNet";
    public static String sportsBaseKey = "getSportsBaseData";
    public static String stillsKey = "getStillsData";
    public static String tvShowBaseKey = "getTvShowBaseData";
    public static String tvShowSectionKey = "getTvShowSectionData";

    /**
     * Asks for the programs now playing on the given channels. The result data is a map keyed by
     * channel ID, HD flag and country, built by PlayingProgramsTask.
     */
    public void load(List<ChannelBean> list, ControlCallback controlCallback) {
        new PlayingProgramsTask(this, controlCallback, dramaBaseKey, list).start();
    }

    public void fetchPrograms(String id, short type, int count, ControlCallback controlCallback) {
        // The task constructor takes type before id, which is the reverse of this method's
        // parameter order.
        new PlayingTimesTask(this, controlCallback, playtimelistKey, type, id, count).start();
    }

    public void loadDramaEpisode(String showId, int page, ControlCallback controlCallback) {
        new DramaEpisodesTask(this, controlCallback, dramaEpiKey, showId, page).start();
    }

    public void loadChannel(String controlId, ControlCallback controlCallback) {
        new ChannelSearchTask(this, controlCallback, searchChannelKey, controlId).start();
    }

    /**
     * Width and height are sent to the picture request as given. On success the data is the third
     * element of the response array.
     */
    public void fetchObjectPicUrl(String objectId, String width, String height, ControlCallback controlCallback) {
        new ObjectPicUrlTask(this, controlCallback, KEY_OBJECT_PIC_URL, objectId, width, height).start();
    }

    /**
     * objectId is passed as the short type code that selects the detail source, and phId is the ID
     * used by every request. tempBool becomes the live flag of the header request.
     */
    public void loadDetail(String phId, short objectId, boolean tempBool, ControlCallback controlCallback) {
        new ObjectDetailTask(this, controlCallback, dramaBaseKey, objectId, phId, tempBool).start();
    }

    /**
     * resId becomes the title, name the subtitle and desc the summary. Episodes are kept, and each
     * character becomes a key/value pair in items. On failure it returns null, and applyObjectHead
     * can still build a group from the header alone.
     */
    final EpgGroup fetchDramaDetail(String phId) {
        ApiResult dramaDetailData = ApiClient2.fetchDramaDetail(phId);
        if (dramaDetailData.isSuccess()) {
            DramaDetailData programData = (DramaDetailData) dramaDetailData.data;
            EpgGroup epgGroup = new EpgGroup();
            epgGroup.type = programData.typeId;
            epgGroup.title = programData.resId;
            epgGroup.subtitle = programData.name;
            epgGroup.summary = programData.desc;
            epgGroup.episodes = programData.episodes;
            this.addCharInfos(epgGroup, programData.chars);
            return epgGroup;
        } else {
            return null;
        }
    }

    /**
     * Maps the same four base fields as the drama fetch. A second request fetches the section with
     * null as its second argument. If that request fails, the group keeps only the column fields,
     * because roles come only from the section data.
     */
    final EpgGroup fetchTvColumnDetail(String phId) {
        ApiResult tvColumnDetailData = ApiClient2.fetchTvColumnDetail(phId);
        if (tvColumnDetailData.isSuccess()) {
            EpgGroup epgGroup = new EpgGroup();
            TvcolumnDetailData programData = (TvcolumnDetailData) tvColumnDetailData.data;
            epgGroup.type = programData.typeId;
            epgGroup.title = programData.resId;
            epgGroup.subtitle = programData.name;
            epgGroup.summary = programData.desc;
            ApiResult tvSectionData = ApiClient2.fetchTvSection(phId, null);
            if (tvSectionData.isSuccess()) {
                this.addSectionRoles(epgGroup, (TvcsectionData) tvSectionData.data);
            }
            return epgGroup;
        } else {
            return null;
        }
    }

    /**
     * ObjectDetailTask passes its object ID here. The mapping matches the drama fetch, but without
     * episodes.
     */
    final EpgGroup fetchMovieDetail(String searchContent) {
        ApiResult movieDetailData = ApiClient2.fetchMovieDetail(searchContent);
        if (movieDetailData.isSuccess()) {
            EpgGroup epgGroup = new EpgGroup();
            MovieDetailData programData = (MovieDetailData) movieDetailData.data;
            epgGroup.type = programData.typeId;
            epgGroup.title = programData.resId;
            epgGroup.subtitle = programData.name;
            epgGroup.summary = programData.desc;
            this.addCharInfos(epgGroup, programData.chars);
            return epgGroup;
        } else {
            return null;
        }
    }

    /**
     * Only the four base fields are set; no items are added.
     */
    final EpgGroup fetchCompetitionDetail(String phId) {
        ApiResult competitionDetailData = ApiClient2.fetchCompetitionDetail(phId);
        if (competitionDetailData.isSuccess()) {
            CompetitionDetailData programData = (CompetitionDetailData) competitionDetailData.data;
            EpgGroup epgGroup = new EpgGroup();
            epgGroup.type = programData.typeId;
            epgGroup.title = programData.resId;
            epgGroup.subtitle = programData.name;
            epgGroup.summary = programData.desc;
            return epgGroup;
        } else {
            return null;
        }
    }

    /**
     * Passes the type code as the second argument and the live flag as 1 or 0. On success it
     * attaches the header, creating an empty group if the detail fetch returned null. On failure
     * the group is returned unchanged, which may be null.
     */
    EpgGroup applyObjectHead(EpgGroup programData, String phId, short dateId, boolean isLive) {
        ApiResult objectHeadData = ApiClient2.fetchObjectHead(phId, dateId, (isLive ? 1 : 0));
        if (objectHeadData.isSuccess()) {
            if (programData == null) {
                programData = new EpgGroup();
            }
            programData.head = (ObjectHeadData) objectHeadData.data;
        }
        return programData;
    }

    /**
     * Adds one pair per character, with cn as key and t as value; a null or empty list adds
     * nothing. Pairs are appended, so a second call would add them again.
     */
    private void addCharInfos(EpgGroup programData, List<CharInfo> data) {
        if (data != null && data.size() > 0) {
            for (CharInfo charInfo : data) {
                TextPair textPair = new TextPair();
                textPair.key = charInfo.cn;
                textPair.value = charInfo.t;
                programData.items.add(textPair);
            }
        }
    }

    /**
     * Does nothing unless role names exist. The section description fills the summary only when
     * the detail left it empty. Then each person of the chosen role is added with name as key and
     * thumb as value.
     */
    private void addSectionRoles(EpgGroup programData, TvcsectionData data) {
        if (data.cfgRoleNames != null && data.cfgRoleNames.size() > 0) {
            if (TextUtils.isEmpty(programData.summary)) {
                programData.summary = data.secDesc;
            }
            // Prefer the host role, else the first configured role.
            int i = data.cfgRoleNames.indexOf("主持人");
            if (i == -1) {
                // For example, names [A, B] with no host role give index 0, so A's people are
                // listed.
                i = 0;
            }
            String str = data.cfgRoleNames.get(i);
            // Precondition: roleMapList must hold an entry for the chosen name, because the loop
            // reads the size of that entry.
            List<TvcsectionData.SimpleRole> list = data.roleMapList.get(str);
            for (int index = 0; index < list.size(); index++) {
                TvcsectionData.SimpleRole simpleRole = list.get(index);
                TextPair textPair = new TextPair();
                textPair.key = simpleRole.name;
                textPair.value = simpleRole.thumb;
                programData.items.add(textPair);
            }
        }
    }
}
