// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolIdSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The symbol directory (GATEWAY_REQUEST_GET_SYMBOLS) over the data file's record items, while
 * the symbol directory service is on (else STATUS_CODE_FUNCTION_NOT_AVAILABLE).
 * <p>
 * The request, at the session's protocol version: the symbol pattern (read by
 * common.SymbolPattern; an empty or bad one is STATUS_CODE_INVALID_FORMAT), then a little-endian
 * UShort count of entity types and a byte each (none: every entity type). The answer, as
 * SymbolDirectoryResponseParameters reads it: a little-endian UShort count, then per record whose
 * symbol matches and whose entity type is asked, in table and symbol order, its SymbolId (the legacy layout
 * at protocol version 6 and below) and its entity type byte.
 */
public class SymbolDirectoryService implements Service
{
    private static final MessageHandler.Endian LE = MessageHandler.Endian.ENDIAN_LITTLE;

    private final ContentGatewayStub stub;

    public SymbolDirectoryService(ContentGatewayStub stub)
    {
        this.stub = stub;
    }

    @Override
    public boolean handle(Session session, HeapMessage request) throws MiddlewareException
    {
        if (request.getMessageType() != MessageTypes.GATEWAY_REQUEST_GET_SYMBOLS)
            return false;
        if (!stub.getData().isServiceAvailable(GatewayData.SYMBOL_DIRECTORY))
            throw new MiddlewareException(StatusCode.STATUS_CODE_FUNCTION_NOT_AVAILABLE);

        MessageValidator validator = session.newValidator(request);
        String pattern = validator.validateString();
        Set<Integer> entityTypes = new HashSet<Integer>();
        for (int count = validator.validateUnsignedBinaryIntegralShort(LE); count > 0; count--)
            entityTypes.add((int) validator.validateUnsignedBinaryIntegralByte());

        Map<SymbolId, Integer> found = new LinkedHashMap<SymbolId, Integer>();
        for (RecordStore.Record record : stub.getService(RealtimeService.class).getRecords().getPattern((char) 0xFFFF, pattern, false))
        {
            if (entityTypes.isEmpty() || entityTypes.contains(record.getEntityType()))
                found.put(record.getKey(), record.getEntityType());
        }

        MessageBuilder builder = session.newBuilder();
        builder.appendUShort((char) found.size(), LE);
        for (Map.Entry<SymbolId, Integer> record : found.entrySet())
        {
            SymbolIdSerializer.serialize(builder, record.getKey(), session.getProtocolVersion() <= 6);
            builder.appendUByte((short) (int) record.getValue());
        }
        session.respond(request, StatusCode.STATUS_CODE_SUCCESS, builder);
        return true;
    }

    @Override
    public boolean command(String[] words)
    {
        return false;
    }
}
