/*
 * Maps a goods id to a fixed comma-separated string of numeric codes through one large switch.
 * Each id from 1 to 180 has a case, and ids that share a result are stacked as fall-through labels
 * above a single assignment. Any other id logs a message and gets back the unchanged initial
 * value. The shown code does not interpret the codes; callers must split the string themselves.
 */
package com.ixtanix.findys;

public class TypeUtil {
	/**
	 * Codes are joined by commas with no spaces, so splitting on "," gives strings that parse
	 * directly as ints. Order within a string is not sorted: id 16 yields "20,53,43". Callers must
	 * not assume ascending order or that the first code is the smallest.
	 */
	public static String getTypeByGoodsId(int id){
		// Used as the result whenever no case assigns a value, so an id outside 1 to 180 returns
		// this starting value.
		String type="";
		// Stacked case labels fall through to the next assignment. For example, ids 1, 2, 3 and 5
		// all reach "35,45,49". Id 4 has its own case that adds 42 and 55, giving
		// "35,45,42,49,55".
		switch (id) {
		case 1:
		case 2:
		case 3:
		case 5:
			type="35,45,49";
			break;
		// Id 4 breaks the 1 to 5 group, so changing the shared string for 1, 2, 3 and 5 does not
		// change it.
		case 4:
			type="35,45,42,49,55";
			break;
		case 6:
			type="16,22";
			break;
		case 7:
			type="22,53";
			break;
		case 8:
			type="22,42";
			break;
		case 9:
			type="22";
			break;
		case 10:
			type="22,42,51";
			break;
		case 11:
			type="31,45,47,49";
			break;
		case 12:
			type="31,45,49,53";
			break;
		case 13:
		case 15:
			type="31,36,39,45,49,53";
			break;
		case 14:
			type="31,45,49";
			break;
		case 16:
			type="20,53,43";
			break;
		case 17:
			type="20,56";
			break;
		case 18:
		case 19:
		case 20:
			type="20";
			break;
		case 21:
			type="5,34,36,45,47,49";
			break;
		case 22:
		case 25:
			type="5,36,45,47,49";
			break;
		case 23:
		case 24:
			type="5,36,47";
			break;
		case 26:
		case 27:
			type="34,36,45,47,49";
			break;
		// Ids 28, 29 and 30 each differ from the others only by codes 47 or 50. Edit the exact
		// case rather than assuming a shared group.
		case 28:
			type="34,45,47,49";
			break;
		case 29:
			type="34,45,49";
			break;
		case 30:
			type="34,45,47,49,50";
			break;
		case 31:
			type="1,36,39";
			break;
		case 32:
		case 33:
		case 34:
			type="1";
			break;
		case 35:
			type="1,53";
			break;
		case 36:
		case 38:
		case 39:
			type="30,48";
			break;
		case 37:
			type="30,48,16";
			break;
		case 40:
			type="30,48,42";
			break;
		case 41:
			type="8,36,39,53,56";
			break;
		case 42:
			type="8,36,39";
			break;
		case 43:
			type="8,57";
			break;
		case 44:
			type="8,56";
			break;
		case 45:
			type="8,43";
			break;
		case 46:
			type="18,46,53";
			break;
		case 47:
			type="18,46,43";
			break;
		case 48:
		case 49:
			type="18,46";
			break;
		case 50:
			type="18,46,42,50";
			break;
		case 51:
			type="11,53";
			break;
		case 52:
			type="11,24";
			break;
		case 53:
		case 54:
		case 55:
			type="11";
			break;
		case 56:
			type="32,42,50,53,55";
			break;
		case 57:
			type="32";
			break;
		case 58:
		case 59:
			type="32,42,55";
			break;
		case 60:
			type="32,53";
			break;
		case 61:
		case 63:
		case 64:
			type="14";
			break;
		case 62:
			type="14,16";
			break;
		case 65:
			type="14,42,50,55";
			break;
		case 66:
		case 67:
			type="58,53";
			break;
		case 68:
			type="58,27";
			break;
		case 69:
		case 70:
			type="58";
			break;
		case 71:
			type="21,42";
			break;
		case 72:
			type="21,42,50";
			break;
		case 73:
			type="21,56";
			break;
		case 74:
			type="21,47,49";
			break;
		case 75:
			type="21";
			break;
		case 76:
		case 80:
			type="24,56";
			break;
		case 77:
			type="24,16";
			break;
		case 78:
			type="24,53,56";
			break;
		case 79:
			type="24";
			break;
		case 81:
			type="25,27";
			break;
		case 82:
			type="25,8";
			break;
		case 83:
		case 84:
			type="25,16";
			break;
		case 85:
			type="25,53,12,13,56";
			break;
		case 86:
			type="4,43,45,49";
			break;
		case 87:
			type="4,36";
			break;
		case 88:
			type="4,45,47,49,53,36";
			break;
		case 89:
			type="4,21,45,47,49";
			break;
		case 90:
			type="4,36,45,47,49";
			break;
		case 91:
		case 93:
		case 94:
		case 95:
			type="3,48";
			break;
		case 92:
			type="3,48,53";
			break;
		case 96:
			type="27,15,46,42";
			break;
		case 97:
			type="27";
			break;
		case 98:
			type="27,11";
			break;
		case 99:
			type="27,45,49,56";
			break;
		case 100:
			type="27,43";
			break;
		case 101:
			type="7,42,55";
			break;
		case 102:
		case 103:
			type="7,55";
			break;
		case 104:
			type="7,53";
			break;
		case 105:
			type="7";
			break;
		case 106:
			type="59,55";
			break;
		case 107:
		case 108:
			type="59";
			break;
		case 109:
		case 110:
			type="59,53";
			break;
		case 111:
			type="13,23,56";
			break;
		case 112:
			type="23,56,20,53";
			break;
		case 113:
			type="13,23,56,53";
			break;
		case 114:
			type="23,56";
			break;
		case 115:
			type="23,56,42";
			break;
		case 116:
		case 118:
		case 119:
			type="33,36,39";
			break;
		case 117:
			type="33,36,39,53";
			break;
		case 120:
			type="33,36,39,45,47,49";
			break;
		case 121:
			type="28,55,37,52,46";
			break;
		case 122:
			type="28,9,55,37,52,46";
			break;
		case 123:
			type="28,37,46,53";
			break;
		case 124:
			type="28,37,46,55";
			break;
		case 125:
			type="28,37,52,46";
			break;
		case 126:
			type="17,25,53";
			break;
		// Two labels on one line behave the same as separate lines: ids 127 to 130 all yield
		// "17,25".
		case 127:case 128:
		case 129:
		case 130:
			type="17,25";
			break;
		case 131:
			type="26,50,45,47,49,36";
			break;
		case 132:
		case 135:
			type="26,45,47,49";
			break;
		case 133:
			type="26,55,42,36,45,47,49";
			break;
		case 134:
			type="26,45,47,49,50";
			break;	
		case 136:
		case 137:
		case 139:
		case 140:
			type="2";
			break;	
		case 138:
			type="2,27";
			break;	
		case 141:
			type="19,45,47,49";
			break;	
		case 142:
			type="19,45,49";
			break;	
		case 143:
			type="19,45,43,49";
			break;	
		case 144:
			type="19,45,42,47,49";
			break;	
		case 145:
			type="19";
			break;	
		case 146:
			type="10,53";
			break;	
		case 147:
		case 148:
			type="10";
			break;	
		case 149:
			type="10,42,55";
			break;	
		case 150:
			type="10,8";
			break;	
		case 151:
			type="16,43";
			break;	
		case 152:
			type="16,42,50";
			break;	
		case 153:
			type="16,45,49,31";
			break;	
		case 154:
			type="16";
			break;
		case 155:
			type="16,45,49";
			break;
		case 156:
		case 157:
		case 158:
			type="6";
			break;	
		case 159:
			type="6,55";
			break;
		case 160:
			type="6,53";
			break;
		// Ids 161, 163, 164 and 165 share one string while 162 sits between them with a shorter
		// one. Moving a label here changes which ids fall through.
		case 161:
		case 163:
		case 164:
		case 165:
			type="9,42,44,55,49";
			break;
		case 162:
			type="9,44";
			break;
		case 166:
		case 170:
			type="15";
			break;
		case 167:
			type="15,53";
			break;	
		case 168:
			type="15,46";
			break;	
		case 169:
			type="15,42,50";
			break;
		case 171:
			type="56,50,53";
			break;
		case 172:
			type="56,50";
			break;
		case 173:
			type="56,57";
			break;	
		case 174:
		case 175:
			type="56";
			break;	
		case 176:
			type="29,48,55,42";
			break;
		case 177:
		case 178:
		case 179:
			type="29,48";
			break;
		case 180:
			type="29,48,16";
			break;
		// Reached only for ids below 1 or above 180, because every value in that range has an
		// explicit case.
		default:
			// Failure is reported only on standard output, not thrown. Callers cannot tell a bad
			// id from the return value except that it remains the initial one.
			System.out.println("===>>>goodsId is wrong,no has goods");
		}
		return type;
	}
	public static int getSpecialById(int id){
		return 0;
	}
}
