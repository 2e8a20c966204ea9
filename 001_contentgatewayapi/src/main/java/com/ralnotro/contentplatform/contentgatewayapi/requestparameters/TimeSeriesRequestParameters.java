package com.ralnotro.contentplatform.contentgatewayapi.requestparameters;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldFilterType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.Period;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.PeriodListSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.RecordFilterType;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.SeriesType;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;

import java.util.ArrayList;
import java.util.List;

/**
 * What a time series stream is asked for: the symbol, the series, the period range and the
 * filters that series uses.
 */
public class TimeSeriesRequestParameters
{
    public SymbolId symbolId = new SymbolId();

    public SeriesType seriesType = SeriesType.TICK_SERIES_TYPE;

    /**
     * The start period, then the end period.
     */
    public List<Period> periodList = new ArrayList<Period>();

    /**
     * Used by tick series (a tick filter) and intraday series (an intraday filter).
     */
    public RecordFilterType recordFilterType = RecordFilterType.TICK_RECORD_FILTER_TYPE_ALL;

    /**
     * Used by intraday series (an intraday filter) and history series (a history filter).
     */
    public FieldFilterType fieldFilterType;

    /**
     * Wire order: symbol id, series type id (one byte), period list, then the filter ids the
     * series uses, one byte each: tick series the record filter; intraday series the record
     * filter and the field filter; history series the field filter. The symbol id always uses the
     * current encoding, since time series messages number their versions apart from the gateway
     * protocol. A missing filter, or one of the wrong family, is an invalid parameter, because the
     * families share ids.
     */
    public void serialize(MessageBuilder messageBuilder) throws MiddlewareException
    {
        SymbolIdSerializer.serialize(messageBuilder, symbolId, false);
        messageBuilder.appendUByte((short) seriesType.getId());
        PeriodListSerializer.serialize(messageBuilder, periodList);

        if (isTickSeries(seriesType) || isIntradaySeries(seriesType))
        {
            if (recordFilterType == null || recordFilterType.isTick() != isTickSeries(seriesType))
            {
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
            }
            messageBuilder.appendUByte(recordFilterType.getId());
        }

        if (!isTickSeries(seriesType))
        {
            if (fieldFilterType == null || fieldFilterType.isIntraday() != isIntradaySeries(seriesType))
            {
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_PARAMETER);
            }
            messageBuilder.appendUByte((short) fieldFilterType.getId());
        }
    }

    /**
     * Reads what serialize writes. A filter the series does not use is set to null; an unknown
     * series type or filter id is an invalid format.
     */
    public void deserialize(MessageValidator messageValidator) throws MiddlewareException
    {
        SymbolIdSerializer.deserialize(messageValidator, symbolId, false);

        seriesType = SeriesType.fromId(messageValidator.validateUnsignedBinaryIntegralByte());
        if (seriesType == null)
        {
            throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
        }

        PeriodListSerializer.deserialize(messageValidator, periodList, true);

        recordFilterType = null;
        if (isTickSeries(seriesType) || isIntradaySeries(seriesType))
        {
            short id = messageValidator.validateUnsignedBinaryIntegralByte();
            for (RecordFilterType filter : RecordFilterType.values())
            {
                if (filter.getId() == id && filter.isTick() == isTickSeries(seriesType))
                {
                    recordFilterType = filter;
                }
            }
            if (recordFilterType == null)
            {
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
            }
        }

        fieldFilterType = null;
        if (!isTickSeries(seriesType))
        {
            fieldFilterType = FieldFilterType.fromId(messageValidator.validateUnsignedBinaryIntegralByte());
            if (fieldFilterType == null || fieldFilterType.isIntraday() != isIntradaySeries(seriesType))
            {
                throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
            }
        }
    }

    private static boolean isTickSeries(SeriesType seriesType)
    {
        return SeriesType.TICK_SERIES_TYPE == seriesType;
    }

    private static boolean isIntradaySeries(SeriesType seriesType)
    {
        switch (seriesType)
        {
            case INTRADAY_SERIES_TYPE_1_MINUTE:
            case INTRADAY_SERIES_TYPE_5_MINUTE:
            case INTRADAY_SERIES_TYPE_SPECIFIED_MINUTE:
                return true;
            default:
                return false;
        }
    }
}
