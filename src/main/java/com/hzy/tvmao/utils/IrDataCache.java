/*
 * One static, mutable list of IrData shared by all code in the process.
 */
package com.hzy.tvmao.utils;

import com.seldeno.app.data.IrData;

import java.util.ArrayList;

/**
 * Shared list of IrData.
 */

public class IrDataCache {
    public static ArrayList<IrData> irDataList = new ArrayList<IrData>();
}
