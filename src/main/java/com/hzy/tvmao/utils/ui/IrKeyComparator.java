/*
 * Orders IrKeys by the integer after the first character of fkey, so "x12" sorts after "x3".
 */
package com.hzy.tvmao.utils.ui;

import com.seldeno.app.data.IrData.IrKey;

import java.util.Comparator;

final class IrKeyComparator implements Comparator<IrKey> {

	@Override
	public int compare(IrKey arg0, IrKey arg1) {
		return compareKeys(arg0, arg1);
	}

	public int compareKeys(IrKey arg0, IrKey arg1){
		// fkey must be one character followed by digits, or parseInt throws NumberFormatException.
		int k0 = Integer.parseInt(arg0.fkey.substring(1));
		int k1 = Integer.parseInt(arg1.fkey.substring(1));

		if (k0 < k1) {
			return -1;
		} else if (k0 > k1) {
			return 1;
		} else {
			return 0;
		}
	}
}
