/*
 * Reads telephony data for the device: the mobile country and network codes of the serving network
 * and of the SIM, the current cell as a formatted id, and the neighbouring cells. It also checks
 * location permissions. Operator strings from TelephonyManager are split by parseOperator into two
 * integers, with -1 marking a missing or unparsable value. getCellInfo combines those codes with
 * the cell location and a device id from DeviceIdentity. Each method looks up TelephonyManager
 * itself, so no state is kept between calls.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CellInfoHelper {
	private static final String[] coarseLocationPermissions = new String[] {
			"android.permission.ACCESS_COARSE_LOCATION" };
	private static final String[] fineLocationPermissions = new String[] {
			"android.permission.ACCESS_FINE_LOCATION" };
	private static final String[] coarseOnlyPermissions = new String[] { "android.permission.ACCESS_COARSE_LOCATION" };
	/**
	 * Splits an operator string into {mcc, mnc}: the first three characters, then the rest. For
	 * "310260" this gives {310, 260}. Null or empty input, fewer than three characters, an empty
	 * remainder or non-numeric text all leave {-1, -1}. Both values are assigned only after both
	 * parse, so a bad mnc never leaves a valid mcc behind.
	 */
	private static int[] parseOperator(String gsmOperator) {
		int retVal[] = { -1, -1 };
		if (gsmOperator == null || gsmOperator.equals(""))
			return retVal;
		try {
			int mcc = Integer.parseInt(gsmOperator.substring(0, 3));
			int mnc = Integer.parseInt(gsmOperator.substring(3));
			retVal[0] = mcc;
			retVal[1] = mnc;
		} catch (IndexOutOfBoundsException e) {
		} catch (NumberFormatException nfe) {
		}
		return retVal;
	}
	/**
	 * Fills currentMcc/currentMnc from the registered network operator and simMcc/simMnc from the
	 * SIM operator. Each pair is -1, -1 when its string cannot be parsed.
	 */
	public static SimOperatorInfo getOperatorInfo(Context context) {
		SimOperatorInfo simOperatorInfo = new SimOperatorInfo();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = tm.getNetworkOperator();
		int[] operatorMccMnc = parseOperator(networkOperator);

		simOperatorInfo.currentMcc = operatorMccMnc[0];
		simOperatorInfo.currentMnc = operatorMccMnc[1];
		String simOperator = tm.getSimOperator();
		operatorMccMnc = parseOperator(simOperator);

		simOperatorInfo.simMcc = operatorMccMnc[0];
		simOperatorInfo.simMnc = operatorMccMnc[1];

		return simOperatorInfo;
	}
	
	/**
	 * True when either the coarse group or the fine group is granted to the caller or this app. A
	 * group counts only if every permission in it is granted.
	 */
	public static boolean hasLocationPermission(Context context) {
		boolean haveCoarsePermission = true;
		for (String permission : coarseLocationPermissions) {
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				haveCoarsePermission = false;
			}
		}
		boolean haveFinePermission = true;

		for (String permission : fineLocationPermissions) {
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				haveFinePermission = false;
			}
		}

		return haveCoarsePermission || haveFinePermission;
	}

	/**
	 * Unlike hasLocationPermission, this ignores fine location and is true only when every entry
	 * of coarseOnlyPermissions is granted.
	 */
	public static boolean hasCoarseLocationPermission(Context context) {
		for (String permission : coarseOnlyPermissions) {
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Returns null when there is no cell location or the network mcc could not be parsed.
	 * Otherwise it returns a CellLocationInfo whose identity is always set and whose cellId is set
	 * only when none of the cell's fields is -1.
	 */
	public static CellLocationInfo getCellInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = tm.getNetworkOperator();
		int mcc = -1;
		int mnc = -1;
		
		int[] operatorMccMnc = parseOperator(networkOperator);
		mcc = operatorMccMnc[0];
		mnc = operatorMccMnc[1];

		CellLocation location = tm.getCellLocation();

		if ((location != null) && (mcc != -1)) {
			
			CellLocationInfo locationSet = new CellLocationInfo();
			
			String sMcc = String.valueOf(mcc);
			String sMnc = String.valueOf(mnc);
			
			if (location instanceof CdmaCellLocation) {
				CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
				int nid = cdmaLocation.getNetworkId();
				int bsid = cdmaLocation.getBaseStationId();
				int sid = cdmaLocation.getSystemId();
				
				locationSet.identity = DeviceIdentity.getDeviceId(context);
				if ((nid == -1) || (bsid == -1) || (sid == -1)) {
				} else {
					// The CDMA id joins mcc and mnc in decimal with the network, base station and
					// system ids in hex.
					locationSet.cellId = (sMcc + "-" + sMnc + "-"
							+ Integer.toHexString(nid) + "-"
							+ Integer.toHexString(bsid) + "-" + Integer
							.toHexString(sid));
				}
			} else {
				// Any location that is not CDMA is cast to GSM. Its id is mcc-mnc-lac-cid with lac
				// and cid in hex: mcc 310, mnc 260, lac 100 and cid 4660 give 310-260-64-1234.
				GsmCellLocation gsmLocation = (GsmCellLocation) location;
				int cid = gsmLocation.getCid();
				int lac = gsmLocation.getLac();
				
					
					locationSet.identity = DeviceIdentity.getDeviceId(context);
				if ((cid == -1) || (lac == -1)) {
				} else {
						locationSet.cellId = (sMcc + "-"
							+ sMnc + "-" + Integer.toHexString(lac) + "-" + Integer
							.toHexString(cid));
				}

			}
			return locationSet;
				
		}

		return null;
	}
	
	/**
	 * Returns the list as TelephonyManager gives it, or null when that list is null or empty, so
	 * callers never receive an empty list.
	 */
	public static List<NeighboringCellInfo> getNeighboringCells(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		List<NeighboringCellInfo> neighCellInfo = telManager.getNeighboringCellInfo();
		if ((neighCellInfo != null) && (neighCellInfo.size() != 0)) {
			 return neighCellInfo;
		} else {
			return null;
		}
	}
	
	/**
	 * Collects getCid() of each neighbour, in list order, into a raw ArrayList of Integer. As in
	 * getNeighboringCells, the result is null rather than empty when there are no neighbours.
	 */
	public static ArrayList getNeighboringCellIds(Context context) {

		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		List neighCellInfo = telManager.getNeighboringCellInfo();
		if ((neighCellInfo == null) || (neighCellInfo.size() == 0)) {
			neighCellInfo = null;
		}
		
		if ((neighCellInfo != null) && (neighCellInfo.size() != 0)) {
				
			ArrayList<Integer> cellIDs = new ArrayList();
			
			Iterator iter = neighCellInfo.iterator();
			while (iter.hasNext()) {
				NeighboringCellInfo neighInfo = (NeighboringCellInfo) iter.next();
				cellIDs.add(neighInfo.getCid());
			}
			return cellIDs;
		} else {
			return null;
		}
	}
}
