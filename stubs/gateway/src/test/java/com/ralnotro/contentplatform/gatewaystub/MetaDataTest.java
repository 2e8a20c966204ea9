// Stand-in content gateway server, which cannot be had: written from this project's callers.
package com.ralnotro.contentplatform.gatewaystub;

import com.ralnotro.contentplatform.contentgatewayapi.GetMetaData;
import com.ralnotro.contentplatform.contentgatewayapi.common.RelationshipInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.TableInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
import com.ralnotro.contentplatform.contentgatewayapi.consts.TableTypes;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.database.TableSpecification;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every GetMetaData call against the shipped data (see the metadata block of data/gateway.txt).
 */
class MetaDataTest extends GatewayTestBase
{
    private final GetMetaData metaData = new GetMetaData();

    @BeforeEach
    void logOnDemo()
    {
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, logOn("demo", "demo"));
    }

    @Test
    void tableInfoListHoldsTheTablesAtOrAboveTheLevel()
    {
        List<TableInfo> tables = new ArrayList<TableInfo>();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getTableInfoList(client, (short) 0, tables));
        assertEquals(Arrays.asList("0 Listing", "0 Listing Delayed", "2 Index", "36 Sector", "37 Exchange"),
            tables.stream().map(table -> (int) table.tableNumber + " " + table.tableName).collect(Collectors.toList()));
        assertFalse(tables.get(3).isAvailable);
        assertTrue(tables.get(4).isAvailable);
        assertEquals(TableTypes.TABLE_TYPE_METADATA.getId(), tables.get(4).tableType);
        assertEquals("EXCHANGE", tables.get(4).tableCodeIdentifier);

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getTableInfoList(client, (short) 1, tables));
        assertEquals(1, tables.size());
        assertEquals("LISTING_DELAYED", tables.get(0).tableCodeIdentifier);
    }

    @Test
    void tableSpecificationIsTheTableAtTheLowestLevelAtOrAbove()
    {
        TableSpecification specification = new TableSpecification();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getTableSpecification(client, (short) 1, (char) 0, specification));
        assertEquals("Listing Delayed", specification.name);
        assertEquals(1, specification.permissionLevel);
        assertEquals(Arrays.asList("0:2", "5:2", "12:2", "13:0", "15:6", "16:5", "311:3"),
            specification.fieldSpecificationList.stream().map(field -> (int) field.fieldId + ":" + field.fieldType).collect(Collectors.toList()));

        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, metaData.getTableSpecification(client, (short) 1, (char) 2, specification));
    }

    @Test
    void universalFieldHelpersByIdAndByCodeAndAfterTheReset()
    {
        UniversalFieldHelper timeZone = metaData.getUniversalFieldHelper(client, 1293);
        assertEquals("Time Zone", timeZone.name);
        assertEquals("TIME_ZONE", timeZone.codeIdentifier);
        assertEquals("Time zone of the exchange", timeZone.description);
        assertEquals(3, timeZone.type);
        assertEquals(40, timeZone.maxLength);
        assertEquals(12, metaData.getUniversalFieldHelper(client, "LAST").fieldId);
        assertNull(metaData.getUniversalFieldHelper(client, 2));

        metaData.resetLoadUniversalFieldHelper(client);
        assertFalse(client.hasLoadedUniversalFieldHelperList());
        assertEquals("Trade Date", metaData.getUniversalFieldHelper(client, "TRADE_DATE").name);
        assertEquals(1294, metaData.getUniversalFieldHelperArray(client).length);
    }

    @Test
    void relationshipsOfOneTableAndOfAll()
    {
        List<RelationshipInfo> relationships = new ArrayList<RelationshipInfo>();
        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getRelationshipInfoList(client, (char) 0, relationships));
        assertEquals(Arrays.asList("0/101 Sector SECTOR", "0/128 Exchange EXCHANGE"), describe(relationships));

        assertEquals(StatusCode.STATUS_CODE_SUCCESS, metaData.getRelationshipInfoList(client, '\uffff', relationships));
        assertEquals(Arrays.asList("0/101 Sector SECTOR", "0/128 Exchange EXCHANGE", "2/133 Child CHILD"), describe(relationships));
    }

    @Test
    void exchangeTimeZoneOfASymbol() throws MiddlewareException
    {
        assertEquals("America/New_York", metaData.getExchangeTimeZone(client, "IBM.N"));
        assertEquals("Europe/London", metaData.getExchangeTimeZone(client, "VOD.L"));
        MiddlewareException unknown = assertThrows(MiddlewareException.class, () -> metaData.getExchangeTimeZone(client, "BMW.DE"));
        assertEquals(StatusCode.STATUS_CODE_NOT_FOUND, unknown.getStatusCode());
    }

    private static List<String> describe(List<RelationshipInfo> relationships)
    {
        return relationships.stream().map(relationship -> (int) relationship.tableNumber + "/" + (int) relationship.relationshipId
            + " " + relationship.relationshipName + " " + relationship.relationshipCodeIdentifier).collect(Collectors.toList());
    }
}
