/*
 * Wraps a list of IrData. getIrDataList hands out the live list and setIrDataList stores the
 * caller's list by reference, so clear empties that same list.
 */
package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个遥控器的红外码
 */
public class IrDataList implements SerializableEx {

	private static final long serialVersionUID = 1L;
	public List<IrData> irDataList = new ArrayList<IrData>();

	public List<IrData> getIrDataList() {
		return irDataList;
	}

	public void setIrDataList(List<IrData> irDataList) {
		this.irDataList = irDataList;
	}

	public void clear() {
		irDataList.clear();
	}
}
