/*
 * Names four field status codes and maps each to a short text label.
 */
package com.ralnotro.contentplatform.contentgatewayapi.consts;

public class FieldStatus
{
	public static final short FIELD_STATUS_DEFINED           		= 		0;
	public static final short FIELD_STATUS_UNDEFINED         		= 		1;
	public static final short FIELD_STATUS_NOT_FOUND         		= 		2;
	public static final short FIELD_STATUS_NOT_PERMISSIONED          = 	    3;

	public static String fieldStatusToString(short fieldStatus)
	{
		String fieldStatusAsString = null;
		
		// Values outside 0 to 3 match no case and return null, as there is no default; the
		// undefined status returns an empty string.
		switch(fieldStatus)
		{
		case FIELD_STATUS_DEFINED:          fieldStatusAsString = "defined"; break;
		case FIELD_STATUS_UNDEFINED:        fieldStatusAsString = "";        break;
		case FIELD_STATUS_NOT_FOUND:        fieldStatusAsString = "not found"; break;
		case FIELD_STATUS_NOT_PERMISSIONED: fieldStatusAsString = "not permissioned"; break;
		}
		
		return fieldStatusAsString;
	}
}
