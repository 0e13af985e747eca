/*
 * Keeps the state of one air conditioner remote and turns it into infrared patterns. A caller
 * first supplies the remote id, extension parameters and keys through initIRData, which builds a
 * CodeHelper. The caller then supplies or restores an ACStateV2 through updateACStates,
 * setACStateV2 or setACStateV2FromString, and most other methods delegate to that state object.
 * Commands arrive either as single UI-style calls or through sendFid, which changes the state and
 * records the command in the static functionId. getACIRPattern or getACIRPatternIntArray then
 * encode the state with a table of extension-key values and reset functionId to -1, so each
 * command id affects only the next encode.
 */
package com.hzy.tvmao.ir.ac;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.hzy.tvmao.ir.ac.ACStateV2.UDWindDirectKey;
import com.hzy.tvmao.ir.ac.ACStateV2.UDWindDirectType;
import com.hzy.tvmao.ir.encode.CodeHelper;
import com.hzy.tvmao.utils.JsonUtil;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 空调遥控管理：维护空调状态并生成红外码
 *
 */
public class KKACManagerV2{

	/**
	 * Encoder for the current remote; it is null after onPause, and while it is null every pattern
	 * getter returns null.
	 */
	private CodeHelper mCodeHelper;
	/** 遥控器的id */
	private int mRemoteId;
	/** 扩展参数 */
	private HashMap<Integer, String> mExtMap;
	/** 当前设置的空调按键 */
	private ArrayList<IrKey> mKeys;

	/**
	 * Public, static and mutable, so every instance shares the same thirteen remote ids that
	 * isUpgradeIR checks.
	 */
	public static List<Integer> upgradeList=new ArrayList<Integer>();
	static{
		upgradeList.add(2);
		upgradeList.add(2607);
		upgradeList.add(2877);
		upgradeList.add(6502);
		upgradeList.add(10727);
		upgradeList.add(10737);
		upgradeList.add(11672);
		upgradeList.add(11707);
		upgradeList.add(11717);
		upgradeList.add(11772);
		upgradeList.add(11862);
		upgradeList.add(11867);
		upgradeList.add(12250);
	}
	/**
	 * Stores the parameters first so onResume can rebuild the encoder later, then releases any
	 * previous encoder and builds a fresh one with the per-key extension map. It does not create
	 * the air conditioner state; that comes from updateACStates, setACStateV2 or
	 * setACStateV2FromString.
	 */
	public void initIRData(int remoteId, HashMap<Integer, String> ext, ArrayList<IrKey> keys) {
		AppLog.debug("initIRData");
		this.mRemoteId=remoteId;
		this.mExtMap = ext;
		this.mKeys = keys;

		// Releasing here, before mCodeHelper is replaced, keeps a repeated call from dropping the
		// old encoder without calling release.
		onPause();

		this.mCodeHelper = new CodeHelper(remoteId, ext, createExpandKeyMap(keys));
	}

	/**
	 * Maps each key's fid to its exts map; if two keys share a fid, the later one in the list
	 * wins. Null or empty input returns null rather than an empty map, so CodeHelper receives null
	 * when there are no keys.
	 */
	public  Map<Integer, Map<Integer, String>> createExpandKeyMap(ArrayList<IrKey> keys) {
		if (keys == null || keys.size()==0) {
			return null;
		}

		Map<Integer, Map<Integer, String>> expandKeyMap = new HashMap<Integer, Map<Integer, String>>();
		for (IrKey key : keys) {
			expandKeyMap.put(key.fid, key.exts);
		}


		if (expandKeyMap.size() == 0) {
			return null;
		}

		return expandKeyMap;
	}
	
	/**
	 * Rebuilds the encoder only when it was released and initIRData has stored extension
	 * parameters; an existing encoder is kept as is.
	 */
	public void onResume(){
		if(mCodeHelper==null && mExtMap!=null){
			mCodeHelper=new CodeHelper(mRemoteId, mExtMap, createExpandKeyMap(mKeys));
		}
	}

	/**
	 * 释放掉codehelper，就不能设置指令发射了
	 */
	public void onPause(){
		if(mCodeHelper!=null){
			// 需要调用 release 释放资源
			mCodeHelper.release();
			mCodeHelper=null;
		}
	}

	/**
	 * 获取当前空调的红外数据
	 * @return
	 */
	public String getACIRPattern(){
		// Each call re-encodes and clears functionId, so calling this and then
		// getACIRPatternIntArray can give different patterns.
		int[][] patten = getIRPattern();
		if(patten!=null){
			StringBuilder sb=new StringBuilder();
			// Flattens every row in order into one comma list, e.g. rows {1,2} and {3} give
			// "1,2,3"; the last comma is cut off, and if all rows are empty the result is null.
			for(int i=0;i<patten.length;i++){
				for(int j=0;j<patten[i].length;j++){
					sb.append(patten[i][j]).append(",");
				}
			}
			if(sb.length()>0){
				return sb.substring(0,sb.length()-1);
			}
		}
		return null;
	}

	/**
	 * 获取当前空调的红外数据
	 * @return
	 */
	public int[] getACIRPatternIntArray(){
		int[][] patten=getIRPattern();
		if(patten!=null && patten.length>0){
			// Only the first row is returned; any further rows are dropped.
			return patten[0];
		}
		return null;
	}

	/**
	 * 获取当前红外的发射代码
	 * @return
	 */
	private int[][] getIRPattern(){
		if(mCodeHelper!=null){
			SparseIntArray table=getAllExpandKeyState();
			// The extension-key table is built before encoding because getAllExpandKeyState reads
			// functionId, which is cleared right after encode.
			int[][] pattern=mCodeHelper.encode(mAcStateV2.getCurPowerState(),
					mAcStateV2.getACCurModel().getModelType(),
					mAcStateV2.getACCurModel().getCurTmp(),
					mAcStateV2.getACCurModel().getCurWindSpeed(),
					-1,
					mAcStateV2.getCurUDDirect(),
					functionId,
					null,
					table);
			// Clearing marks the command as sent, so a later encode without a new command leaves
			// out single-state keys and takes the timing value from cutTimeing.
			functionId=-1;
			return pattern;
		}
		return null;
	}

	// ========================
	// ==下面抽象了对空调的操作==
	// ========================

	private ACStateV2 mAcStateV2;  // 空调的状态

	/** 初始化最新的一个空调状态 */
	public void updateACStates(HashMap<Integer, String> ext){
		mAcStateV2 = new ACStateV2(ext);
	}
	
	public void updateACStates(HashMap<Integer, String> ext, int lastPowerState){
		mAcStateV2 = new ACStateV2(ext, lastPowerState);
	}
	
	/** 设置空调状态 */
	public void setACStateV2(ACStateV2 acStateV2) {
		// A null argument falls back to a new state built from the stored extension parameters.
		this.mAcStateV2 = acStateV2;

		// 由于缓存失败，那么根据扩展参数来重新初始化空调状态
		if (this.mAcStateV2 == null) {
			AppLog.debug("ACManagerV2: initizalizing acstate!");
			this.mAcStateV2 = new ACStateV2(mExtMap);
		}
	}
	
	public ACStateV2 getAcStateV2(){
		return mAcStateV2;
	}

	/** 获得空调状态的字符串表示 */
	public String getACStateV2InString() {
		return JsonUtil.toJson(this.mAcStateV2);
	}

	/** 从字符串中恢复空调状态 */
	public void setACStateV2FromString(String str) {
		// A null or empty string skips parsing, and a parse exception is printed and leaves the
		// previous state in place; only a state that is still null is rebuilt from mExtMap.
		if (!TextUtils.isEmpty(str)) {
			AppLog.debug("ACManagerV2: reading acstate!");
			
			try {
				mAcStateV2 = JsonUtil.fromJson(ACStateV2.class, str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 由于缓存失败，那么根据扩展参数来重新初始化空调状态
		if (this.mAcStateV2 == null) {
			AppLog.debug("ACManagerV2: initizalizing acstate!");
			this.mAcStateV2 = new ACStateV2(mExtMap);
		}
	}

	public void refreshACState(){
		
		if(mAcStateV2 != null){
			mAcStateV2 = null;
		}

		// Replaces the whole current state with one rebuilt from the stored extension parameters.
		this.mAcStateV2 = new ACStateV2(mExtMap);
	}

	/*
	 *	根据扩展参数创建空调状态 
	 */
	public ACStateV2 createAcState(HashMap<Integer, String> ext){
		return new ACStateV2(ext);
	}

	/** 电源开关 */
	public void changePowerState() {
		// Like most delegating methods below, this throws NullPointerException if no state has
		// been set yet.
		mAcStateV2.changePowerState();
	}

	/** 获得当前的电源状态 */
	public int getPowerState() {
		return mAcStateV2.getCurPowerState();
	}
	
	public void setPowerState(boolean flag){
		mAcStateV2.setPowerState(flag);
	}

	// =========================
	// ==模式相关操作==
	// =========================

	/** 获取当前的空调模式 */
	public ACModelV2 getCurrentACModel() {
		return mAcStateV2.getACCurModel();
	}

	/** 获取当前空调模式 */
	public int getCurModelType() {
		return getCurrentACModel().getModelType();
	}

	/** 切换空调模式,自动切换 */
	public void changeACModel() {
		mAcStateV2.changeModel();
	}

	/**
	 * 切换到目标空调模式
	 * @param modelType 目标模式
	 */
	public int changeACTargetModel(int modelType) {
		return mAcStateV2.changeToTargetModel(modelType);
	}
	
	/**
	 * 查看是否支持切换到目标空调模式 
	 * @param modelType
	 * @return
	 */
	public boolean isContainsTargetModel(int modelType){
		return mAcStateV2.isContainsTargerModel(modelType);
	}



	// =========================
	// ==上下风向操作==
	// ==指定风向大小==
	// =========================

	/**
	 * 获取当前上下风向的模式
	 */
	public ACStateV2.UDWindDirectType getCurUDDirectType() {
		return mAcStateV2.getCurUDDirectType();
	}

	/**
	 * 获取当前上下风向的大小
	 */
	public int getCurUDDirect() {
		return mAcStateV2.getCurUDDirect();
	}

	/**
	 * 切换上下风向的模式
	 * @param key
	 */
	public void changeUDWindDirect(ACStateV2.UDWindDirectKey key) {
		mAcStateV2.changeUDWindDirect(key);
	}

	// =========================
	// ==风速相关操作==
	// =========================

	/**
	 * 风速是否可以控制
	 * @return
	 */
	public boolean isWindSpeedCanControl(){
		return getCurrentACModel().isWindSpeedCanControl();
	}

	/**
	 * 当前风速
	 * @return
	 */
	public int getCurWindSpeed(){
		return getCurrentACModel().getCurWindSpeed();
	}
	/**
	 * 改变风速
	 * @return 新的风速值
	 */
	public int changeWindSpeed() {
		return mAcStateV2.changeWindSpeed();
	}

	// =======================
	// ==温度相关操作==
	// =======================
	/**
	 * 温度是否可以控制
	 */
	public boolean isTempCanControl(){
		return getCurrentACModel().isTempCanControl();
	}

	/**
	 * 当前温度
	 */
	public int getCurTemp(){
		return getCurrentACModel().getCurTmp();
	}

	/**
	 * 升高温度
	 */
	public int increaseTmp() {
		return mAcStateV2.increaseTmp();
	}

	/**
	 * 降低温度
	 */
	public int decreaseTmp() {
		return mAcStateV2.decreaseTmp();
	}
	
	// =======================
	// ==扩展功能按键==
	// =======================
	
	/**
	 * 去除睡眠(22)和定时(9,10)按键，返回其余的扩展键
	 * @param keys 所有的按键
	 * @return 扩展键
	 */
	public ArrayList<IrKey> getExpandKeys(ArrayList<IrKey> keys){
		// Returns an empty list, never null, when keys is null or empty; e.g. keys with fids 1, 9,
		// 22 and 30 give the keys 1 and 30, in input order.
		ArrayList<IrKey> expandKeys=new ArrayList<IrKey>();
		if(keys!=null && keys.size()>0){
			List<Integer> ignoreKeysId=new ArrayList<Integer>();
			ignoreKeysId.add(22);
			ignoreKeysId.add(9);
			ignoreKeysId.add(10);
			
			expandKeys=new ArrayList<IrKey>();
			for(IrKey key:keys){
				if(ignoreKeysId.contains(key.fid)==false){
					expandKeys.add(key);
				}

			}
		}
		return expandKeys;
	}
	
	/**
	 * 当前空调支持的扩展键
	 */
	public ArrayList<IrKey> getExpandKeys(){
		return getExpandKeys(mKeys);
	}
	
	/**
	 *	当前扩展功能是否可用 
	 */
	public boolean isExpandCanUse(int fid){
		// The answer depends on both the current mode's key definition and the current power
		// state.
		return getCurrentACModel().expandKeyCanUse(fid, mAcStateV2.getCurPowerState());
	}
	
	public boolean isUsedAtCurPower(int fid){
		return mAcStateV2.isUsedAtCurPower(fid);
	}
	
	public boolean isUsedAcCurModel(int fid){
		return mAcStateV2.isUsedAtCurModel(fid);
	}
	/**
	 * 当前扩展键的状态
	 * @param fid
	 * @return
	 */
	public int getExpandKeyState(int fid){
		return getCurrentACModel().getExpandKeyState(fid, mAcStateV2.getCurPowerState());
	}
	/**
	 * 改变扩展键的状态
	 * @param fid
	 */
	public void changeExpandKeyState(int fid) {
		// Recorded so that the next encode includes this key even if it is single-state.
		functionId = fid;
		mAcStateV2.changeExpandKeyState(fid, mAcStateV2.getCurPowerState());
	}
	
	public boolean isExpandKeyCanClose(int fid) {
		return getCurrentACModel().isExpandKeyClosed(fid);
	}
	
	/**
	 * 是否为多状态
	 * @param fid 扩展功能代码
	 * @return true 多状态  false 开关等单状态
	 */
	public boolean isManyStateKey(int fid){
		return getCurrentACModel().isExpandKeyManState(fid);
	}
	
	/**
	 * 是否为单状态
	 * @param fid 扩展功能代码
	 * @return true 单状态 false 多状态
	 */
	public boolean isSingleStateKey(int fid){
		return getCurrentACModel().isExpandKeySingleState(fid);
	}
	
	/**
	 * 扩展键的支持模式
	 */
	public List<Integer> getExpandKeySupportModel(int fid){
		return mAcStateV2.getExpandKeySupportModel(fid);
	}
	
	// =======================
	// ==定时功能相关操作==
	// =======================
	
	/**
	 * 当前定时功能是否可以使用
	 */
	public boolean isTimeingCanUse(){
		return mAcStateV2.timeingIsCanUse();
	}
	
	/**
	 * 定时功能是否被设置过时间小时 
	 * @return
	 */
	public boolean isHsBeenSet(){
		return mAcStateV2.timingIsHsBeenSet();
	}
	
	/**
	 * 操作定时功能
	 */
	public void operateTimeing(){
		mAcStateV2.operateTimeing();
	}
	
	/**
	 * 获取当前要显示时间数
	 */
	public int getDisplayTime(){
		return mAcStateV2.getDisplayTime();
	}

	/**
	 * 增加时间数
	 */
	public int increaseTime(){
		return mAcStateV2.increaseTime();
	}
	
	/**
	 * 减少时间数
	 */
	public int decreaseTime(){
		return mAcStateV2.decreaseTime();
	}
	
	/**
	 * 定时的结束时间
	 */
	public long getTimeingEndTime(){
		return mAcStateV2.getTimeingEndTime();
	}
	
	/**
	 * 定时检查
	 */
	public void timeingCheck(){
		mAcStateV2.timeingCheck();
	}
	

	/**
	 * 获取所有扩展键的表
	 * @return
	 */
	private SparseIntArray getAllExpandKeyState(){
		// Collects fid-to-state pairs for the encoder. A single-state key is included only when
		// functionId matches its fid, i.e. it was just pressed; every other key is included
		// whenever its state for the current power state and mode is not -1.
		SparseIntArray table=new SparseIntArray();
		for(Entry<Integer, ACExpandKey> entry:getCurrentACModel().getExpandKeyMap().entrySet()){
			ACExpandKey key=entry.getValue();
			
			if(key.keyIsSingleState() && functionId != key.getFid()){
				continue;
			}
			
			int keyState=key.getExpandKeyState(getPowerState(),mAcStateV2.getACCurModel().getModelType());
			if(keyState!=-1){
				table.append(key.getFid(), keyState);
			}
		}
		
		if(mAcStateV2.timeingIsCanUse()){
			TimeKey timeingKey=mAcStateV2.getCurTimeKey();
			int timeState=timeingKey.getCurSetTime();
			
			//定时开/关按键按下时，使用当前设置的时间
			if(functionId==10 || functionId==9){
				
			}else{
				// For any command other than fid 9 or 10 the value sent is whatever cutTimeing
				// returns, not the stored set time.
				timeState=mAcStateV2.cutTimeing();
			}
			
			// The timing entry is added after the extension keys, under the fid reported by the
			// current timing key.
			table.append(timeingKey.getFid(), timeState);
		}
		return table;
	}
	

	/**
	 * Formats the table as one "fid=value" line per entry in ascending key order; a null table
	 * gives an empty string.
	 */
	@SuppressWarnings("unused")
	private String getStringByExpandKey(SparseIntArray table){
		if(table==null){
			return ""; 
		}
		
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < table.size(); i++) {
			int key = table.keyAt(i);
			int value = table.get(key);
			buffer.append(key).append("=").append(value).append("\n");
		}
		return buffer.toString();
	}
	
	/**
	 * Unlike the encoder table, lists every extension key, including single-state ones and states
	 * of -1, and uses the stored set time without calling cutTimeing. With split1 "=" and split2
	 * ";" a key 22 at state 1 appears as "22=1;", and the trailing separator is kept.
	 */
	public String getExpandKeyToString(String split1,String split2){
		
		StringBuffer buffer=new StringBuffer();
		for(Entry<Integer, ACExpandKey> entry:getCurrentACModel().getExpandKeyMap().entrySet()){
			ACExpandKey key=entry.getValue();
			
			buffer.append(key.getFid()).append(split1)
			.append(key.getExpandKeyState(getPowerState(),mAcStateV2.getACCurModel().getModelType()))
			.append(split2);
		}
		
		if(mAcStateV2.timeingIsCanUse()){
			TimeKey timeingKey=mAcStateV2.getCurTimeKey();
			int timeState=timeingKey.getCurSetTime();
			buffer.append(timeingKey.getFid()).append(split1)
			.append(timeState).append(split2);
		}
		
		return buffer.toString();
	}
	
	public boolean isUpgradeIR(IrData irData) {
		// True only when the remote id is in upgradeList and the extension map has key 1511 but
		// not key 1518.
		return upgradeList.contains(irData.rid) && irData.exts.containsKey(1511) && !irData.exts.containsKey(1518);
	}

	/**
	 * 空调状态文本显式
	 */
	public String stateToTextDisplay(){
		// Parts are joined with spaces; a temperature or wind speed of -1, an unset timer and an
		// unusable or zero sleep state add nothing.
		if(mAcStateV2==null){
			return null;
		}
		
		StringBuffer acSBuffer=new StringBuffer();
		
		// Power state 1 prints 关 and any other value prints 开.
		acSBuffer.append(getPowerState()==1?"关":"开").append(" ");
		
		UDWindDirectType udDirectType=getCurUDDirectType();
		switch (udDirectType) {
		case UDDIRECT_ONLY_SWING:
			acSBuffer.append("上下扫风");
			break;
		case UDDIRECT_ONLY_FIX:
			acSBuffer.append("风向"+getCurUDDirect()+"级");
			break;
		case UDDIRECT_FULL:
			// In the full type a direction of 0 reads as swing instead of level 0.
			if(getCurUDDirect()==0){
				acSBuffer.append("上下扫风");
			}else{
				acSBuffer.append("风向"+getCurUDDirect()+"级");	
			}
			break;
		default:
			break;
		}
		acSBuffer.append(" ");
		// Mode codes read 0 cool, 1 heat, 2 auto, 3 fan and 4 dry; any other code adds nothing.
		switch (getCurModelType()) {
		case 0:
			acSBuffer.append("制冷");
			break;
		case 1:
			acSBuffer.append("制热");
			break;
		case 4:
			acSBuffer.append("除湿");
			break;
		case 2:
			acSBuffer.append("自动");
			break;
		case 3:
			acSBuffer.append("送风");
			break;

		default:
			break;
		}
		acSBuffer.append(" ");
		
		int tmp=getCurTemp();
		if (tmp != -1) {
			acSBuffer.append(tmp).append("℃").append(" ");
		}
		
		int wind=getCurWindSpeed();
		if(wind!=-1){
			// Speed 0 prints as automatic; e.g. speed 3 prints "风量3级".
			if(wind==0){
				acSBuffer.append("自动风量").append(" ");
			}else{
				acSBuffer.append("风量").append(wind).append("级").append(" ");
			}
		}

		int powerState=getPowerState();
		if(isTimeingCanUse() && isHsBeenSet()){
			// With power state 1 a set timer prints 定时开, otherwise 定时关.
			if(powerState == 1){
				acSBuffer.append("定时开");
			}else{
				acSBuffer.append("定时关");
			}
		}
		
		acSBuffer.append(" ");

		// Sleep (fid 22) prints only when usable and above 0: as a level for a multi-state key,
		// else as on.
		if(isExpandCanUse(22)){
			int state=getExpandKeyState(22);
			if(state>0){
				if(isManyStateKey(22)){
					acSBuffer.append("睡眠").append(state).append("级");
				}else{
					acSBuffer.append("睡眠开");
				}
			}
		}
		
		return acSBuffer.toString();
	}

	/**
	 * 将diy界面上的状态写入到空调状态中
	 * @param stateTable
	 */
	public void diyStateToACState(SparseIntArray stateTable){
		mAcStateV2.diyStateToACState(stateTable);
	}
	
	/**
	 * 当前发送的空调功能id
	 */
	public static int functionId;
	/**
	 * 打开/关闭空调 1, type 0 打开空调 其他值 关闭
	 * 模式 2
	 * 风速 5
	 * 
	 * @param ufuncationId
	 *            空调功能id
	 * @param type
	 *            功能对应的值
	 * @return 操作结果文本，失败时以-1开头
	 */

	public String sendFid(int ufuncationId, int type) {
		// A result starting with "-1" is a failure. Fid 5 with an unlisted result code returns an
		// empty string, and fids 3, 4 and -888 with an unlisted code return null.
		String acText = null;
		// Stored before dispatch so the next encode sees this command, even when the command
		// fails.
		functionId=ufuncationId;
		if (functionId == 5) {
			acText = "";
			// Result 1 means set, 0 means speed cannot be controlled in this mode, and -1 means
			// the value is not allowed.
			int result=mAcStateV2.setTargetWindSpeed(type);
			switch (result) {
			case 1:
				acText="设置风量成功";
				break;
			case 0:
				acText="-1设置风量失败: 风量在该模式下不能控制";
				break;
			case -1:
				acText="-1设置风量失败: 不能设置到这个风量";
				break;
			default:
				break;
			}
		}else if(functionId == 22){
			if(isExpandCanUse(functionId)){
				// Type 0 reports sleep as cancelled and other values as set, but only if
				// setTargetState accepts the value.
				if (getCurrentACModel().getExpandKeyByFid(functionId).setTargetState(type)) {
					acText = (type == 0) ? "取消睡眠成功" : "设置睡眠成功";
				}else{
					acText = "-1 设置睡眠失败: 设置的值不在范围内";
				}
			}else{
				acText = "-1 设置睡眠失败: 该空调不支持睡眠";
			}
		} else if (functionId == 2) {

			int modeResult = changeACTargetModel(type);
			if (modeResult == -1) {
				acText = "-1 不支持的空调模式";
			} else {
				acText = "切换模式成功";
			}
		} else if (functionId == 1) {
			// Type 0 passes true and reports switching on; any other value passes false.
			setPowerState(type == 0 ? true : false);
			acText = (type == 0) ? "打开空调成功" : " 关闭空调成功";
		} else if (functionId == 3) {
			int cur_temp = mAcStateV2.getACCurModel().getCurTmp();
			// Steps one degree from the current temperature, e.g. 25 becomes 26 and, on result 1,
			// the text reads "空调已经设置到26度".
			int targetTmp = cur_temp + 1;
			int result = mAcStateV2.setTemperature(targetTmp);
			switch (result) {
			case 1:
				acText = "空调已经设置到" + targetTmp + "度";
				break;
			case 0:
				acText = "-1 当前模式下不能设置空调温度";
				break;
			case -1:
				acText = "-1 不能再调高温度了";
				break;
			}
		} else if (functionId == 4) {
			int cur_temp = mAcStateV2.getACCurModel().getCurTmp();
			// Steps one degree down; result -1 means the lower bound was reached.
			int targetTmp = cur_temp - 1;
			int result = mAcStateV2.setTemperature(targetTmp);
			switch (result) {
			case 1:
				acText = "空调已经设置到" + targetTmp + "度";
				break;
			case 0:
				acText = "-1 当前模式下不能设置空调温度";
				break;
			case -1:
				acText = "-1 不能再调低温度了";
				break;
			}
		} else if (functionId == -888) {
			// 设置空调温度
			int result = mAcStateV2.setTemperature(type);
			// Here type is the absolute target temperature, unlike fids 3 and 4, which step from
			// the current value.
			switch (result) {
			case 1:
				acText = "空调已经设置到" + type + "度";
				break;
			case 0:
				acText = "-1 当前模式下不能设置空调温度";
				break;
			case -1:
				acText = "-1 设置温度失败: " + type + "度不在可以设置的范围内";
				break;
			}
		} else if (functionId == 10
				|| functionId == 9) {
			// Power is set before the timing support check, so it changes even when the reply is a
			// failure: fid 10 passes true and fid 9 passes false.
			if(functionId == 10){
				setPowerState(true);
			}else if(functionId == 9){
				setPowerState(false);
			}
			if (isTimeingCanUse() == false) {
				acText = "-1 该空调不支持定时功能";
			}else{
				// Type is passed unchanged to the current timing key as the time to set.
				mAcStateV2.getCurTimeKey().setTime(type);
				acText = "设置定时成功";
			}
		} else if (functionId == -889) {
			// Fid -889 sets the vertical direction: type 0 fixes it, type 1 swings and needs the
			// full direction type, and other types are rejected.
			if(mAcStateV2.getCurUDDirectType()==UDWindDirectType.UDDIRECT_ONLY_SWING){
				acText="-1设置风向失败: 该空调不支持设置风向";
			}else{
				if(type==0){
					mAcStateV2.changeUDWindDirect(UDWindDirectKey.UDDIRECT_KEY_FIX);
					acText="设置风向成功";
				}else if(type==1){
					if(mAcStateV2.getCurUDDirectType()==UDWindDirectType.UDDIRECT_FULL){
						mAcStateV2.changeUDWindDirect(UDWindDirectKey.UDDIRECT_KEY_SWING);
						acText="设置风向扫风成功";
					}else{
						acText="-1该空调不支持扫风";
					}					
				}else{
					acText = "-1不能识别的空调指令";
				}
			}
		} else {
			acText = "-1不能识别的空调指令";
		}

		return acText;
	}
}
