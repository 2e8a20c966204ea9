package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.GetPermissionInfoRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetRelationshipInfoListRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetRelationshipInfoListResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetTableInfoListRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetTableInfoListResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetTableSpecificationRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetTableSpecificationResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.GetUniversalFieldHelperMapRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfoExMessageSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.PermissionInfoMessage;
import com.ralnotro.contentplatform.contentgatewayapi.common.RelationshipInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.RequestBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.ResponseBlock;
import com.ralnotro.contentplatform.contentgatewayapi.common.SymbolId;
import com.ralnotro.contentplatform.contentgatewayapi.common.TableInfo;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelperMapSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.consts.Exchange;
import com.ralnotro.contentplatform.contentgatewayapi.consts.FieldStatus;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.consts.RelationshipIds;
import com.ralnotro.contentplatform.contentgatewayapi.consts.TableNumbers;
import com.ralnotro.contentplatform.contentgatewayapi.permission.IPermissionContext;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.database.TableSpecification;
import com.ralnotro.middleware.misc.StringUtils;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Use this helper class to extend your own ContentGatewayClient class.
 * This class includes methods for loading metadata usually from the database.
 * The following metadata includes:
 * <li>Table Info 			- getTableInfoList
 * <li>Table Specification	- getTableSpecification
 * <li>Relationship Info    - getRelationshipInfoList
 * <li>Permission Info		- getPermissionInfo
 * <li>Code Identifier info	- getUniversalFieldHelper
 * <li>Universal Fields		- getUniversalFieldHelperArray
 */
public class GetMetaData {
	/**
	 * Retrieve the Permission Info from the ContentGateway.
	 * @param contentGatewayClient The client to send the request
	 * @param permissionInfo       Output parameter containing the Permission Info.
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getPermissionInfo( ContentGatewayClient contentGatewayClient, PermissionInfo permissionInfo ) {
		// Only this overload checks the logon state; the overload that takes a timeout goes
		// straight to the request.
		if (contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		// The default timeout is 30000 milliseconds, which is 30 seconds. The other overloads in
		// this class use the same default.
		return getPermissionInfo( contentGatewayClient, permissionInfo, 30000 );
	}

	public IPermissionContext getPermissionContext( ContentGatewayClient contentGatewayClient, String cacheOption ) throws MiddlewareException {
		if (contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON) {
			throw new MiddlewareException( StatusCode.STATUS_CODE_NOT_CONNECTED );
		}

		return contentGatewayClient.getPermissionContext( cacheOption );
	}

	/**
	 * Retrieve the Permission Info from the ContentGateway.
	 * @param contentGatewayClient The client to send the request
	 * @param permissionInfo       Output parameter containing the Permission Info.
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getPermissionInfo( ContentGatewayClient contentGatewayClient, PermissionInfo permissionInfo, long timeoutPeriod ) {
		// Protocol versions below 11 fetch the permission info with a request. From version 11 on,
		// it is built from the client's permission context instead.
		if( contentGatewayClient.getProtocolVersion() < 11 ) {
			MessageBuilder messageBuilder = new MessageBuilder();
			try {
				GetPermissionInfoRequest.serialize( messageBuilder );

				List< HeapMessage > genericMessageResponses = new ArrayList< HeapMessage >();
				// The first message type is tried first. If the gateway answers
				// STATUS_CODE_UNRECOGNIZED, the same built request is resent under a second
				// message type that uses a different deserializer.
				StatusCode genericMessageStatusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_INFO_EX, messageBuilder, genericMessageResponses, timeoutPeriod );
				if( genericMessageStatusCode == StatusCode.STATUS_CODE_SUCCESS ) {
					// Only the first response message is read.
					HeapMessage genericMessageResponse = genericMessageResponses.get( 0 );
					MessageValidator messageValidator = new MessageValidator( genericMessageResponse.getMessage(), genericMessageResponse.getLength(), contentGatewayClient.getProtocolVersion() );
					PermissionInfoExMessageSerializer.deserialize( messageValidator, permissionInfo );
				}
				else if( genericMessageStatusCode == StatusCode.STATUS_CODE_UNRECOGNIZED ) {
					List< HeapMessage > responses = new ArrayList< HeapMessage >();
					StatusCode statusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_INFO, messageBuilder, responses, timeoutPeriod );
					if( statusCode == StatusCode.STATUS_CODE_SUCCESS ) {
						HeapMessage response = responses.get( 0 );
						MessageValidator messageValidator = new MessageValidator( response.getMessage(), response.getLength(), contentGatewayClient.getProtocolVersion() );
						PermissionInfoMessage.deserialize( messageValidator, permissionInfo );
					}
					else {
						return statusCode;
					}
				}
				else {
					return genericMessageStatusCode;
				}
			} catch( MiddlewareException e ) {
				// Serialization or deserialization errors are turned into a status code, so this
				// method never throws. The permissionInfo object may be partly filled when a
				// non-success code is returned.
				return e.getStatusCode();
			}
		}
		else {
			PermissionContext permissionContext;
			try {
				permissionContext = contentGatewayClient.getPermissionContext( "" );
			} catch( MiddlewareException e ) {
				return e.getStatusCode();
			}

			// The quota is copied separately from the fields that populatePermissionInfo fills in.
			permissionInfo.symbolSubscriptionQuota = permissionContext.getSymbolSubscriptionQuota();
			permissionContext.populatePermissionInfo( permissionInfo );
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Retrieves the array of Universal Field Helpers
	 * @param contentGatewayClient The client to retrieve the UniversalFieldHelperArray
	 * @return The array of UniversalFieldHelper
	 */
	public UniversalFieldHelper[] getUniversalFieldHelperArray( ContentGatewayClient contentGatewayClient ) {
		return getUniversalFieldHelperArray( contentGatewayClient, 30000 );
	}

	/**
	 * Retrieves the array of Universal Field Helpers
	 * @param contentGatewayClient The client to retrieve the UniversalFieldHelperArray
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return The array of UniversalFieldHelper
	 */
	public UniversalFieldHelper[] getUniversalFieldHelperArray( ContentGatewayClient contentGatewayClient, long timeoutPeriod ) {
		// A failed load is not reported here. The client's data stays as it was, and the lookup
		// below falls back to the global list when the client holds no array.
		if( !contentGatewayClient.hasLoadedUniversalFieldHelperList() ) {
			loadCGUniversalFieldHelperList( contentGatewayClient, timeoutPeriod );
		}

		UniversalFieldHelper[] cgUniversalFieldHelperList = contentGatewayClient.getUniversalFieldHelperArray();
		if( cgUniversalFieldHelperList != null ) {
			return cgUniversalFieldHelperList;
		}

		// The client array is null if nothing was loaded, or if the gateway returned an empty map.
		return UniversalFieldHelper.g_universalFieldHelperList;
	}

	/**
	 * Retrieve a specific Universal Field Helper object by id.
	 * @param contentGatewayClient  the client to retrieve a Universal Field Helper
	 * @param id the universal field helper's id to retrieve
	 */
	public UniversalFieldHelper getUniversalFieldHelper( ContentGatewayClient contentGatewayClient, int id ) {
		return getUniversalFieldHelper( contentGatewayClient, id, 30000 );
	}

	/**
	 * Retrieve a Universal Field Helper object by id.
	 * @param contentGatewayClient  the client to retrieve a Universal Field Helper
	 * @param id the universal field helper's id to retrieve
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 */
	public UniversalFieldHelper getUniversalFieldHelper( ContentGatewayClient contentGatewayClient, int id, long timeoutPeriod ) {
		if( !contentGatewayClient.hasLoadedUniversalFieldHelperList() ) {
			loadCGUniversalFieldHelperList( contentGatewayClient, timeoutPeriod );
		}

		UniversalFieldHelper[] cgUniversalFieldHelperList = contentGatewayClient.getUniversalFieldHelperArray();
		if( cgUniversalFieldHelperList != null ) {
			// The array is indexed by field id. An id at or past the end gives null, and so does
			// an id that falls in a gap between loaded ids.
			return (cgUniversalFieldHelperList.length > id) ? cgUniversalFieldHelperList[ id ] : null;
		}

		UniversalFieldHelper[] list = UniversalFieldHelper.g_universalFieldHelperList;
		return (list.length > id) ? list[ id ] : null;
	}

	/**
	 * Retrieve a Universal Field Helper object by its CodeIdentifier.
	 * @param contentGatewayClient  the client to retrieve a Universal Field Helper
	 * @param codeId  the code identifier to retrieve
	 */
	public UniversalFieldHelper getUniversalFieldHelper( ContentGatewayClient contentGatewayClient, String codeId ) {
		return getUniversalFieldHelper( contentGatewayClient, codeId, 30000 );
	}

	/**
	 * Retrieve a Universal Field Helper object by its CodeIdentifier.
	 * @param contentGatewayClient  the client to retrieve a Universal Field Helper
	 * @param codeId  the code identifier to retrieve
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 */
	public UniversalFieldHelper getUniversalFieldHelper( ContentGatewayClient contentGatewayClient, String codeId, long timeoutPeriod ) {
		if( !contentGatewayClient.hasLoadedUniversalFieldHelperList() ) {
			loadCGUniversalFieldHelperList( contentGatewayClient, timeoutPeriod );
		}

		// The client map is only set together with the array, by loadCGUniversalFieldHelperList.
		Map< String, UniversalFieldHelper > cgCodeIdToUniversalFieldHelperMap = contentGatewayClient.getCodeIdToUniversalFieldHelperMap();
		if (cgCodeIdToUniversalFieldHelperMap != null) {
			// When the client map exists, a missing codeId gives null. The global map is not
			// consulted in that case.
			return cgCodeIdToUniversalFieldHelperMap.get( codeId );
		}

		return UniversalFieldHelper.g_codeIdToUniversalFieldHelperMap.get( codeId );
	}

	/**
	 * Reset the UniversalFieldList.
	 * UniversalFieldList is normally set by calling loadCGUniversalFieldHelperList.
	 * <p>
	 * Use this if the database has changed.  This function will trigger the next call to loadCGUniversalFieldHelperList
	 * to go fetch the list again from the database.
	 * @param contentGatewayClient  the client to reset UniversalFieldHelper
	 */
	public void resetLoadUniversalFieldHelper( ContentGatewayClient contentGatewayClient ) {
		// This locks on this helper instance, the same lock the loaders take. A reset therefore
		// cannot interleave with a load running through the same GetMetaData object.
		synchronized( this ) {
			// Both values are cleared together because they are always set together after a load.
			contentGatewayClient.setUniversalFieldHelperArray( null );
			contentGatewayClient.setCodeIdToUniversalFieldHelperMap( null );
		}
	}

	/**
	 * Reset the ExchangeInfoMap.
	 * ExchangeInfoMap is normally set by calling loadExchangeInfoMap.
	 * <p>
	 * Use this if the database has changed.  This function will trigger the next call to loadExchangeInfoMap
	 * to go fetch the list again from the database.
	 * @param contentGatewayClient  the client to reset ExchangeInfo
	 */
	public void resetLoadExchangeInfoMap( ContentGatewayClient contentGatewayClient ) {
		synchronized( this ) {
			contentGatewayClient.setExchangeInfoMap( null );
		}
	}

	/**
	 * Load the UniversalFieldList.
	 * This is the list of universal fields supported by the ContentGateway.  It is stored on the client.
	 * <p>
	 * Use resetLoadUniversalFieldHelper if the database has changed.  That will trigger this function to go re-fetch the list.
	 */
	private StatusCode loadCGUniversalFieldHelperList( ContentGatewayClient contentGatewayClient, long timeoutPeriod ) {
		// The state check is done before taking the lock, so a client that is not logged on
		// returns without blocking.
		if( contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON ) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		// Requests, parsing and publishing to the client all happen under one lock. Two concurrent
		// loads through this helper therefore run one after the other instead of both sending.
		synchronized( this ) {
			MessageBuilder messageBuilder = new MessageBuilder();
			try {
				GetUniversalFieldHelperMapRequest.serialize( messageBuilder );
				List< HeapMessage > responses = new ArrayList< HeapMessage >();
				StatusCode statusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_UNIVERSAL_FIELD_HELPER_MAP, messageBuilder, responses, timeoutPeriod );
				if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
					// On failure, nothing is written to the client, so any earlier array and map
					// stay in place.
					return statusCode;
				}

				HeapMessage response = responses.get( 0 );
				MessageValidator messageValidator = new MessageValidator( response.getMessage(), response.getLength(), contentGatewayClient.getProtocolVersion() );
				TreeMap< Integer, UniversalFieldHelper > universalFieldHelperMap = new TreeMap< Integer, UniversalFieldHelper >();
				// A TreeMap keeps the ids in ascending order, so lastKey() below gives the largest
				// id.
				UniversalFieldHelperMapSerializer.deserialize( messageValidator, universalFieldHelperMap, true );

				// An empty response leaves the client's array and map unchanged, and lookups keep
				// falling back to the global defaults.
				if( universalFieldHelperMap.size() > 0 ) {
					Map< String, UniversalFieldHelper > codeIdToUniversalFieldHelperMap = new HashMap< String, UniversalFieldHelper >();

					// treemap sorts on key, last element has highest value
					Integer size = universalFieldHelperMap.lastKey();
					// The array is sized so that the largest id is a valid index. For example, ids
					// {2, 5} give length 6, and slots 0, 1, 3 and 4 stay null.
					UniversalFieldHelper[] tempList = new UniversalFieldHelper[ size + 1 ];

					for( Integer key : universalFieldHelperMap.keySet() ) {
						UniversalFieldHelper fh = universalFieldHelperMap.get( key );
						tempList[ key ] = fh;
						// If two helpers share a codeIdentifier, the one with the higher id is
						// stored, because the keys are visited in ascending order.
						codeIdToUniversalFieldHelperMap.put( fh.codeIdentifier, fh );
					}

					// The array and map are published only after both are fully built, so readers
					// never see a half-filled list from this load.
					contentGatewayClient.setUniversalFieldHelperArray( tempList );
					contentGatewayClient.setCodeIdToUniversalFieldHelperMap( codeIdToUniversalFieldHelperMap );
				}
			} catch( MiddlewareException e ) {
				return e.getStatusCode();
			}
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Retrieves all available tables and information like table number, description and permission level.  
	 * So this list could return multiple records with the same table number but each table number would have a different permission level.
	 * @param contentGatewayClient The client to send the request
	 * @param minimumPermissionLevel The requested permission level (ComputedPermissionAttribute.PERMISSION_LEVEL_BASE, etc)
	 * @param tableInfoList          Output parameter containing the Table Info.
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getTableInfoList( ContentGatewayClient contentGatewayClient, short minimumPermissionLevel, List< TableInfo > tableInfoList ) {
		return getTableInfoList( contentGatewayClient, minimumPermissionLevel, tableInfoList, 30000 );
	}

	/**
	 * Retrieves all available tables and information like table number, description and permission level.  
	 * So this list could return multiple records with the same table number but each table number would have a different permission level.
	 * @param contentGatewayClient The client to send the request
	 * @param minimumPermissionLevel The requested permission level (ComputedPermissionAttribute.PERMISSION_LEVEL_BASE, etc)
	 * @param tableInfoList          Output parameter containing the Table Info.
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getTableInfoList( ContentGatewayClient contentGatewayClient, short minimumPermissionLevel, List< TableInfo > tableInfoList, long timeoutPeriod ) {
		if( contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON ) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		MessageBuilder messageBuilder = new MessageBuilder();
		try {
			GetTableInfoListRequest.serialize( messageBuilder, minimumPermissionLevel );
			List< HeapMessage > responses = new ArrayList< HeapMessage >();
			// Only the first response message is parsed. On any failure, the output list is left
			// as the deserializer left it.
			StatusCode statusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_TABLE_INFO_LIST, messageBuilder, responses, timeoutPeriod );
			if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
				return statusCode;
			}

			HeapMessage response = responses.get( 0 );
			MessageValidator messageValidator = new MessageValidator( response.getMessage(), response.getLength(), contentGatewayClient.getProtocolVersion() );
			GetTableInfoListResponse.deserialize( messageValidator, tableInfoList );
		} catch( MiddlewareException e ) {
			return e.getStatusCode();
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Returns the schema of the table that matches the requested permission level
	 * @param contentGatewayClient The client to send the request
	 * @param minimumPermissionLevel The requested permission level (ComputedPermissionAttribute.PERMISSION_LEVEL_BASE, etc)
	 * @param tableNumber          the table number to request
	 * @param tableSpecification   The schema of the table that matches the requested permission level
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getTableSpecification( ContentGatewayClient contentGatewayClient, short minimumPermissionLevel, char tableNumber, TableSpecification tableSpecification ) {
		return getTableSpecification( contentGatewayClient, minimumPermissionLevel, tableNumber, tableSpecification, 30000 );
	}

	/**
	 * Returns the schema of the table that matches the requested permission level
	 * @param contentGatewayClient The client to send the request
	 * @param minimumPermissionLevel The requested permission level (ComputedPermissionAttribute.PERMISSION_LEVEL_BASE, etc)
	 * @param tableNumber          the table number to request
	 * @param tableSpecification   The schema of the table that matches the requested permission level
	 * @param timeoutPeriod        Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return					   Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getTableSpecification( ContentGatewayClient contentGatewayClient, short minimumPermissionLevel, char tableNumber, TableSpecification tableSpecification, long timeoutPeriod ) {
		if( contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON ) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		MessageBuilder messageBuilder = new MessageBuilder();
		try {
			// The request is serialized with the permission level, the table number and a fixed
			// count of 1.
			GetTableSpecificationRequest.serialize( messageBuilder, minimumPermissionLevel, tableNumber, 1 );
			List< HeapMessage > responses = new ArrayList< HeapMessage >();
			StatusCode statusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_TABLE_SPECIFICATION, messageBuilder, responses, timeoutPeriod );
			if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
				return statusCode;
			}

			HeapMessage response = responses.get( 0 );
			MessageValidator messageValidator = new MessageValidator( response.getMessage(), response.getLength(), contentGatewayClient.getProtocolVersion() );
			GetTableSpecificationResponse.deserialize( messageValidator, tableSpecification );
		} catch( MiddlewareException e ) {
			return e.getStatusCode();
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Retrieve a list of Relationships for a given table.
	 * @param contentGatewayClient  the client to send the request
	 * @param tableNumber           the requested table number to return relationships for
	 * @param relationshipInfoList  Output parameter for the relationship info list for the table number
	 * @return 					    Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getRelationshipInfoList( ContentGatewayClient contentGatewayClient, char tableNumber, List< RelationshipInfo > relationshipInfoList ) {
		return getRelationshipInfoList( contentGatewayClient, tableNumber, relationshipInfoList, 30000 );
	}

	/**
	 * Retrieve a list of Relationships for a given table.
	 * @param contentGatewayClient  the client to send the request
	 * @param tableNumber           the requested table number to return relationships for
	 * @param relationshipInfoList  Output parameter for the relationship info list for the table number
	 * @param timeoutPeriod         Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return 					    Status of the request.  STATUS_CODE_SUCCESS means the request was successful.  Anyother code indicates an error occurred.
	 */
	public StatusCode getRelationshipInfoList( ContentGatewayClient contentGatewayClient, char tableNumber, List< RelationshipInfo > relationshipInfoList, long timeoutPeriod ) {
		if( contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON ) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		MessageBuilder messageBuilder = new MessageBuilder();
		try {
			GetRelationshipInfoListRequest.serialize( messageBuilder, tableNumber );
			List< HeapMessage > responses = new ArrayList< HeapMessage >();
			StatusCode statusCode = contentGatewayClient.sendRequest( MessageTypes.GATEWAY_REQUEST_GET_RELATIONSHIP_INFO_LIST, messageBuilder, responses, timeoutPeriod );
			if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
				return statusCode;
			}

			HeapMessage response = responses.get( 0 );
			MessageValidator messageValidator = new MessageValidator( response.getMessage(), response.getLength(), contentGatewayClient.getProtocolVersion() );
			GetRelationshipInfoListResponse.deserialize( messageValidator, relationshipInfoList, true );
		} catch( MiddlewareException e ) {
			return e.getStatusCode();
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Retrieve the TimeZone of an exchange
	 * @param contentGatewayClient  the client to send a request
	 * @param symbolName            the symbol on the exchange to retrieve the TimeZone for (ie IBM/US/N)
	 * @return                      The TimeZone of the Exchange.
	 * @throws MiddlewareException  Throws a Middleware exception if the request failed or the exchange or its TimeZone is not found
	 */
	public String getExchangeTimeZone( ContentGatewayClient contentGatewayClient, String symbolName ) throws MiddlewareException {
		return getExchangeTimeZone( contentGatewayClient, symbolName, 30000 );
	}

	/**
	 * Retrieve the TimeZone of an exchange
	 * @param contentGatewayClient  the client to send a request
	 * @param symbolName            the symbol on the exchange to retrieve the TimeZone for (ie IBM/US/N)
	 * @param timeoutPeriod         Duration in milliseconds for how long it takes before the request times out and fails.
	 * @return                      The TimeZone of the Exchange.
	 * @throws MiddlewareException  Throws a Middleware exception if the request failed or the exchange or its TimeZone is not found
	 */
	public String getExchangeTimeZone( ContentGatewayClient contentGatewayClient, String symbolName, long timeoutPeriod ) throws MiddlewareException {
		String exchange;

		// The exchange map is loaded lazily on first use. A failed load is raised as an exception
		// carrying the failure's status code.
		if( !contentGatewayClient.hasLoadedExchangeInfoMap() ) {
			StatusCode statusCode = loadExchangeInfoMap( contentGatewayClient, timeoutPeriod );
			if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
				throw new MiddlewareException( statusCode );
			}
		}

		// A null or empty symbol is treated as the "US" exchange.
		if( symbolName == null || symbolName.length() == 0 )
			exchange = "US";
		else {
			// find the exchange in the symbolName
			int exchangeIndex = StringUtils.findLastOf( symbolName, Exchange.g_exchangeSeparatorList );
			// A symbol with no exchange separator is used whole as the exchange name.
			if( -1 == exchangeIndex ){
				exchange = symbolName;
			} else {
				// find the level2
				int level2Index = StringUtils.findFirstOf( symbolName, Exchange.g_level2SeparatorList, exchangeIndex + 1 );

				// find the exchange
				if( -1 == level2Index )
					exchange = symbolName.substring( exchangeIndex + 1 );
				else
					exchange = symbolName.substring( exchangeIndex + 1, level2Index );

				// Nothing between the last exchange separator and the next level-2 separator also
				// defaults to "US".
				if( exchange.length() == 0 ) {
					exchange = "US";
				}
			}
		}

		Map< String, ExchangeInfo > exchangeInfoMap = contentGatewayClient.getExchangeInfoMap();
		if( exchangeInfoMap != null ) {
			// The map is keyed by the exchange symbols returned from loadExchangeInfoMap.
			ExchangeInfo exchangeInfo = exchangeInfoMap.get( exchange.equals( "" ) ? symbolName : exchange );
			if( exchangeInfo != null ) {
				// An exchange whose time zone field was missing or empty is reported as
				// STATUS_CODE_UNDEFINED_FIELD, not as NOT_FOUND.
				if(exchangeInfo.timeZone != null && ! exchangeInfo.timeZone.equals( "" ) )
					return exchangeInfo.timeZone;
				else {
					throw new MiddlewareException( StatusCode.STATUS_CODE_UNDEFINED_FIELD );
				}
			}
			else {
				throw new MiddlewareException( StatusCode.STATUS_CODE_NOT_FOUND );
			}
		}
		else {
			// This branch is reached when the map was never set, or was cleared by
			// resetLoadExchangeInfoMap after the load check above.
			throw new MiddlewareException( StatusCode.STATUS_CODE_NOT_FOUND );
		}
	}

	/**
	 * Load the ExchangeInfoMap.
	 * This is the list of exchanges and information about it retrieved from the database. 
	 * <p>
	 * Use resetLoadExchangeInfoMap if the database has changed.  That will trigger this function to go re-fetch the list.
	 */
	private StatusCode loadExchangeInfoMap( ContentGatewayClient contentGatewayClient, long timeoutPeriod ) {
		// The state is checked before locking, the same as in loadCGUniversalFieldHelperList.
		if( contentGatewayClient.getState() != ContentGatewayClient.State.STATE_LOGGED_ON ) {
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}

		// This shares the same instance lock as the universal field load and both resets.
		synchronized( this ) {
			GetPattern.RequestParameters requestParameters = new GetPattern.RequestParameters();
			// One pattern request returns every exchange record. Each response block becomes one
			// map entry.
			requestParameters.symbolPatternList.add( new SymbolId( TableNumbers.TABLE_NO_EXCHANGE, "*" ) );

			RequestBlock requestBlock = new RequestBlock();
			// Only fields 311 and 1293 are requested, from relationship 0. These are the only two
			// ids the switch below handles.
			requestBlock.relationshipId = RelationshipIds.RELATIONSHIP_ID_NONE;
			requestBlock.fieldIdList.add( 311 );
			requestBlock.fieldIdList.add( 1293 );
			requestParameters.requestBlockList.add( requestBlock );

			GetPattern.ResponseParameters responseParameters = new GetPattern.ResponseParameters();
			StatusCode statusCode = ContentGatewayClient.getPattern().sendRequest( contentGatewayClient, requestParameters, responseParameters, timeoutPeriod );
			if( statusCode != StatusCode.STATUS_CODE_SUCCESS ) {
				return statusCode;
			}

			// A single validator is reused for every response block. It is re-initialized with
			// each block's field data.
			FieldListValidator fieldListValidator = new FieldListValidator( contentGatewayClient );
			Map< String, ExchangeInfo > exchangeInfoMap = new HashMap< String, ExchangeInfo >();

			int size = responseParameters.responseBlockList.size();
			for( int i = 0; i < size; i ++ ) {
				ResponseBlock responseBlock = responseParameters.responseBlockList.get( i );
				try {
					fieldListValidator.initialize( responseBlock.fieldData );
				} catch( MiddlewareException e ) {
					// A bad block aborts the whole load. The entries already built are dropped,
					// and the client map is not set.
					return e.getStatusCode();
				}

				ExchangeInfo exchangeInfo = new ExchangeInfo();
				exchangeInfo.symbol = responseBlock.responseKey.symbol;
				for( com.ralnotro.contentplatform.contentgatewayapi.common.detail.FieldListValidator.Field field : fieldListValidator ) {
					// Fields with any status other than 0 are skipped. That leaves name or
					// timeZone null, which getExchangeTimeZone reports as
					// STATUS_CODE_UNDEFINED_FIELD.
					switch( field.fieldStatus ) {
						// 0: field present with a normal value
						case FieldStatus.FIELD_STATUS_DEFINED:
							switch( field.fieldId ) {
								// 311: exchange name field
								case 311:
									exchangeInfo.name = field.fieldType.toString();
									break;
								// 1293: time zone field
								case 1293:
									exchangeInfo.timeZone = field.fieldType.toString();
									break;
							}
							break;
					}
				}

				// If the same symbol comes back twice, the later block replaces the earlier one.
				exchangeInfoMap.put( responseBlock.responseKey.symbol, exchangeInfo );
			}

			// The map is published only after every block has been parsed.
			contentGatewayClient.setExchangeInfoMap( exchangeInfoMap );
		}

		return StatusCode.STATUS_CODE_SUCCESS;
	}
}
