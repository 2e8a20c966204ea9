package com.ralnotro.contentplatform.contentgatewayapi.timeseries;

import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;

/**
 * Helper function for getting trading status
 */
public class TickInfoHelperTradingStatus extends TickInfoHelper
{
    /**
     * Returns trading status if it exists and tick info
     * type is set to {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS}. Otherwise it
     * throws a StatusCode.STATUS_CODE_INVALID_PARAMETER MiddlewareException.
     * 
     * Application must check the given tick info type before attempting to
     * extract the trading status.
     * 
     * @param statusInfoTick Tick with tick info type {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS}
     * 
     */
    public static char getTradingStatus(Tick statusInfoTick) throws MiddlewareException
    {
        TickInfoSubType infoType = getInfoSubType(statusInfoTick);
        if (infoType != TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS)
        {
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        }
        
        // Trading status ticks reuse the buyer ID buffer; its first byte is the status code. A
        // zero byte returns char 0.
        byte [] tradingStatus = statusInfoTick.getBuyerId();
        
        return (char)tradingStatus[0];
    }
    
    /**
     * Returns trading status reason if it exists and tick info
     * type is set to {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS}. Otherwise it
     * throws a StatusCode.STATUS_CODE_INVALID_PARAMETER MiddlewareException.
     * 
     * Application must check the given tick info type before attempting to
     * extract the trading status reason.
     * 
     * @param statusInfoTick Tick with tick info type {@link TickInfoSubType#TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS}
     * 
     */
    public static String getTradingStatusReason(Tick statusInfoTick) throws MiddlewareException
    {
        TickInfoSubType infoType = getInfoSubType(statusInfoTick);
        if (infoType != TickInfoSubType.TICK_TYPE_INFO_SUBTYPE_TRADING_STATUS)
        {
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
        }
        
        byte [] sellerId = statusInfoTick.getSellerId();    
        
        // Stays 0 when the first byte is zero, which gives an empty string.
        int indexStop = 0;
       
        if (sellerId[0] != 0)
        {        
            //Seller ID - up to the first 0 terminator.
            indexStop = 1;
            // The scan stops at the first zero byte or after 8 bytes, so an 8-byte reason needs no
            // terminator.
            while (indexStop < sellerId.length)
            {
                if (sellerId[indexStop] != 0) 
                {
                    indexStop++;
                }
                else
                {
                    break;
                }
            }           
        }   
        // Bytes are decoded with the platform default charset.
        return new String(sellerId,0,indexStop );
    }
}
