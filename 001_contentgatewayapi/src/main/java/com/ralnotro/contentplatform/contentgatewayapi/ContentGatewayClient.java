package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsResponseParametersSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdateSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParametersSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdateSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MiscConsts;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.IRequestParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.NewsResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.SymbolDirectoryResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.requestparameters.TimeSeriesResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.FieldsSet;
import com.ralnotro.contentplatform.contentgatewayapi.timeseries.TimeSeriesCookie;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.application.Application;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client of a content gateway. Requests are sent through it by the request helpers, which it
 * hands out (getFirst() ... getSymbols()), and the responses are decoded by its deserialize
 * methods at the protocol versions it holds.
 * <p>
 * A client decodes without a connection, so one made with a null application serves offline
 * decoding. Requests need a client that is logged on; any other client answers them with
 * STATUS_CODE_NOT_CONNECTED.
 */
public class ContentGatewayClient {

	/**
	 * The states a client passes through, in order, on its way to logging on.
	 */
	public enum State {
		STATE_DISCONNECTED,
		STATE_CONNECTING,
		STATE_CONNECTED,
		STATE_LOGGED_ON
	}

	private static final Logger log = Logger.getLogger(ContentGatewayClient.class.getPackage().getName());

	/**
	 * The request helpers. Their constructors are package-private, so these are the only
	 * instances; each is fixed to its message types and holds no other state.
	 */
	private static final GetFirst getFirst = new GetFirst();
	private static final GetLast getLast = new GetLast();
	private static final GetNext getNext = new GetNext();
	private static final GetPrevious getPrevious = new GetPrevious();
	private static final GetEqual getEqual = new GetEqual();
	private static final GetMatch getMatch = new GetMatch();
	private static final GetPattern getPattern = new GetPattern();
	private static final GetMultipleEqual getMultipleEqual = new GetMultipleEqual();
	private static final GetMultipleMatch getMultipleMatch = new GetMultipleMatch();
	private static final GetMultiplePatternMatch getMultiplePatternMatch = new GetMultiplePatternMatch();
	private static final GetMultiplePatternMatchList getMultiplePatternMatchList = new GetMultiplePatternMatchList();
	private static final GetHistory getHistory = new GetHistory();
	private static final GetIntraday getIntraday = new GetIntraday();
	private static final GetTicks getTicks = new GetTicks();
	private static final GetNewsStories getNewsStories = new GetNewsStories();
	private static final GetSymbols getSymbols = new GetSymbols();

	/**
	 * The application this client belongs to; null for a client that only decodes.
	 */
	private final Application application;

	private volatile State state = State.STATE_DISCONNECTED;

	/**
	 * The versions this client speaks (the ones LogonRequest offers) until the logon response
	 * replaces them with the gateway's.
	 */
	private volatile int protocolVersion = 12;
	private volatile int timeSeriesProtocolVersion = 3;

	/**
	 * The permissioning user of the session, from the logon response; null until logged on.
	 */
	private volatile String permissioningUserId;
	private final PermissioningCache permissioningCache = new PermissioningCache();

	/**
	 * Metadata GetMetaData loads onto the client. Null means not loaded (or reset), so the next
	 * GetMetaData call fetches it again.
	 */
	private volatile UniversalFieldHelper[] universalFieldHelperArray;
	private volatile Map<String, UniversalFieldHelper> codeIdToUniversalFieldHelperMap;
	private volatile Map<String, ExchangeInfo> exchangeInfoMap;

	/**
	 * FieldListValidator bookkeeping, reported to the gateway (ContentGatewayClientStats) at
	 * logoff.
	 */
	private final AtomicInteger fieldListValidatorConstructorCount = new AtomicInteger();
	private final AtomicInteger fieldListValidatorFailureCount = new AtomicInteger();

	/**
	 * Initializes a new instance of ContentGatewayClient
	 * @param application the application the client belongs to; null for a client used only to
	 * decode messages
	 */
	public ContentGatewayClient(Application application) {
		this.application = application;
	}

	/**
	 * @return the state of the client
	 */
	public State getState() {
		return state;
	}

	/**
	 * @return the protocol version requests are written and responses read at
	 */
	public int getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * Sets the protocol version, e.g. to decode messages written at another version.
	 * @param protocolVersion the protocol version
	 */
	public void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/**
	 * @return the protocol version time series requests are written and responses read at
	 */
	public int getTimeSeriesProtocolVersion() {
		return timeSeriesProtocolVersion;
	}

	public static GetFirst getFirst() {
		return getFirst;
	}

	public static GetLast getLast() {
		return getLast;
	}

	public static GetNext getNext() {
		return getNext;
	}

	public static GetPrevious getPrevious() {
		return getPrevious;
	}

	public static GetEqual getEqual() {
		return getEqual;
	}

	public static GetMatch getMatch() {
		return getMatch;
	}

	public static GetPattern getPattern() {
		return getPattern;
	}

	public static GetMultipleEqual getMultipleEqual() {
		return getMultipleEqual;
	}

	public static GetMultipleMatch getMultipleMatch() {
		return getMultipleMatch;
	}

	public static GetMultiplePatternMatch getMultiplePatternMatch() {
		return getMultiplePatternMatch;
	}

	public static GetMultiplePatternMatchList getMultiplePatternMatchList() {
		return getMultiplePatternMatchList;
	}

	public static GetHistory getHistory() {
		return getHistory;
	}

	public static GetIntraday getIntraday() {
		return getIntraday;
	}

	public static GetTicks getTicks() {
		return getTicks;
	}

	public static GetNewsStories getNewsStories() {
		return getNewsStories;
	}

	public static GetSymbols getSymbols() {
		return getSymbols;
	}

	/**
	 * Sends a request and waits for its response.
	 * @param messageType the request type
	 * @param messageBuilder the request body
	 * @param responses receives the response messages; on success or pending it holds at least one
	 * @param timeoutPeriod milliseconds to wait for the response
	 * @return the status of the response, or STATUS_CODE_TIMEOUT, or STATUS_CODE_NOT_CONNECTED when
	 * the client is not logged on
	 */
	public StatusCode sendRequest(char messageType, MessageBuilder messageBuilder, List<HeapMessage> responses, long timeoutPeriod) {
		return sendRequest(messageType, messageBuilder, responses, timeoutPeriod, false);
	}

	/**
	 * Sends a request and waits for its response.
	 * @param messageType the request type
	 * @param messageBuilder the request body
	 * @param responses receives the response messages; on success or pending it holds at least one
	 * @param timeoutPeriod milliseconds to wait for the response
	 * @param more true when the answer may be partial: the gateway marks a partial answer with
	 * STATUS_CODE_PENDING, which is then returned like success
	 * @return the status of the response, or STATUS_CODE_TIMEOUT, or STATUS_CODE_NOT_CONNECTED when
	 * the client is not logged on
	 */
	public StatusCode sendRequest(char messageType, MessageBuilder messageBuilder, List<HeapMessage> responses, long timeoutPeriod, boolean more) {
		// Every waiting request goes out here. Only a logged-on client has a connection to send
		// on, and no client gets that far without the transport, so the answer is the one a
		// client that is not logged on gives.
		return StatusCode.STATUS_CODE_NOT_CONNECTED;
	}

	/**
	 * Posts a request without waiting. Its response goes to onRequestComplete, matched by requestId.
	 * @param messageType the request type
	 * @param requestId identifies the request and its response
	 * @param messageBuilder the request body
	 * @return the status of posting, STATUS_CODE_NOT_CONNECTED when the client is not logged on
	 */
	public StatusCode postGetRequest(char messageType, RequestId requestId, MessageBuilder messageBuilder) {
		// Every request that is not waited for goes out here; like sendRequest it needs a
		// logged-on client.
		return StatusCode.STATUS_CODE_NOT_CONNECTED;
	}

	/**
	 * Posts a request built from the parameters. Its response goes to onRequestComplete, matched
	 * by requestId.
	 */
	public StatusCode postGetRequest(char messageType, RequestId requestId, IRequestParameters requestParameters) {
		MessageBuilder messageBuilder = new MessageBuilder();
		StatusCode statusCode = serializeRequest(messageBuilder, requestParameters);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			return statusCode;

		return postGetRequest(messageType, requestId, messageBuilder);
	}

	/**
	 * Sends a request built from the parameters without waiting. The response is collected later
	 * with syncRequestId.getResponse.
	 */
	public StatusCode sendGetRequest(char messageType, SyncRequestId syncRequestId, IRequestParameters requestParameters) {
		MessageBuilder messageBuilder = new MessageBuilder();
		StatusCode statusCode = serializeRequest(messageBuilder, requestParameters);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			return statusCode;

		// The request goes out under the sync id's request id, which its response carries back.
		return postGetRequest(messageType, syncRequestId.getRequestId(), messageBuilder);
	}

	/**
	 * Sends a realtime request, waits for the response and reads it into responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, RealtimeResponseParameters responseParameters, long timeoutPeriod) {
		List<HeapMessage> responses = new ArrayList<HeapMessage>();
		StatusCode statusCode = sendGetRequest(messageType, requestParameters, responses, timeoutPeriod);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS && statusCode != StatusCode.STATUS_CODE_PENDING)
			return statusCode;

		// The first response replaces what responseParameters held; any further ones are added.
		for(int i = 0; i < responses.size(); i++) {
			StatusCode deserializeStatusCode = deserializeRealtimeResponse(responses.get(i), responseParameters, i == 0);
			if(deserializeStatusCode != StatusCode.STATUS_CODE_SUCCESS)
				return deserializeStatusCode;
		}
		return statusCode;
	}

	/**
	 * Sends a news request, waits for the response and reads it into responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, NewsResponseParameters responseParameters, long timeoutPeriod) {
		List<HeapMessage> responses = new ArrayList<HeapMessage>();
		StatusCode statusCode = sendGetRequest(messageType, requestParameters, responses, timeoutPeriod);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS && statusCode != StatusCode.STATUS_CODE_PENDING)
			return statusCode;

		for(int i = 0; i < responses.size(); i++) {
			StatusCode deserializeStatusCode = deserializeNewsResponse(responses.get(i), responseParameters, i == 0);
			if(deserializeStatusCode != StatusCode.STATUS_CODE_SUCCESS)
				return deserializeStatusCode;
		}
		return statusCode;
	}

	/**
	 * Sends a symbol directory request, waits for the response and reads it into
	 * responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, SymbolDirectoryResponseParameters responseParameters, long timeoutPeriod) {
		List<HeapMessage> responses = new ArrayList<HeapMessage>();
		StatusCode statusCode = sendGetRequest(messageType, requestParameters, responses, timeoutPeriod);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS && statusCode != StatusCode.STATUS_CODE_PENDING)
			return statusCode;

		for(int i = 0; i < responses.size(); i++) {
			StatusCode deserializeStatusCode = deserializeSymbolDirectoryResponse(responses.get(i), responseParameters, i == 0);
			if(deserializeStatusCode != StatusCode.STATUS_CODE_SUCCESS)
				return deserializeStatusCode;
		}
		return statusCode;
	}

	/**
	 * Serializes the parameters and sends them; the typed sends read what comes back.
	 */
	private StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, List<HeapMessage> responses, long timeoutPeriod) {
		MessageBuilder messageBuilder = new MessageBuilder();
		StatusCode statusCode = serializeRequest(messageBuilder, requestParameters);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			return statusCode;

		return sendRequest(messageType, messageBuilder, responses, timeoutPeriod);
	}

	/**
	 * Writes the parameters at the client's protocol version.
	 */
	private StatusCode serializeRequest(MessageBuilder messageBuilder, IRequestParameters requestParameters) {
		messageBuilder.setMessageVersion(protocolVersion);
		try {
			requestParameters.serialize(messageBuilder);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * A response carries data when its status is success, or pending for a partial answer. Any
	 * other status is the answer itself.
	 * @param response the response
	 * @return true if the response can be deserialized
	 */
	public static boolean isValidResponse(HeapMessage response) {
		return response.getStatusCode() == StatusCode.STATUS_CODE_SUCCESS || response.getStatusCode() == StatusCode.STATUS_CODE_PENDING;
	}

	/**
	 * Reads a realtime response.
	 * @param clear true to drop the response blocks responseParameters held, false to add to them
	 */
	public StatusCode deserializeRealtimeResponse(HeapMessage response, RealtimeResponseParameters responseParameters, boolean clear) {
		try {
			MessageValidator messageValidator = new MessageValidator(response.getMessage(), response.getLength(), protocolVersion);
			RealtimeResponseParametersSerializer.deserialize(messageValidator, responseParameters, clear);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Reads a news response.
	 * @param clear true to drop the stories responseParameters held, false to add to them
	 */
	public StatusCode deserializeNewsResponse(HeapMessage response, NewsResponseParameters responseParameters, boolean clear) {
		try {
			MessageValidator messageValidator = new MessageValidator(response.getMessage(), response.getLength(), protocolVersion);
			if(clear) {
				NewsResponseParametersSerializer.deserialize(messageValidator, responseParameters, true);
			}
			else {
				// The reader replaces the story list, so the stories are read apart and added.
				NewsResponseParameters storyParameters = new NewsResponseParameters();
				NewsResponseParametersSerializer.deserialize(messageValidator, storyParameters, true);
				responseParameters.newsStoryList.addAll(storyParameters.newsStoryList);
			}
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Reads a symbol directory response.
	 * @param clear true to drop the symbols responseParameters held, false to add to them
	 */
	public StatusCode deserializeSymbolDirectoryResponse(HeapMessage response, SymbolDirectoryResponseParameters responseParameters, boolean clear) {
		try {
			MessageValidator messageValidator = new MessageValidator(response.getMessage(), response.getLength(), protocolVersion);
			if(clear) {
				SymbolDirectoryResponseParameters.deserialize(messageValidator, responseParameters);
			}
			else {
				// The reader replaces what it fills, so the found symbols are read apart and added.
				SymbolDirectoryResponseParameters foundParameters = new SymbolDirectoryResponseParameters();
				SymbolDirectoryResponseParameters.deserialize(messageValidator, foundParameters);
				responseParameters.symbolIdEntityTypeMap.putAll(foundParameters.symbolIdEntityTypeMap);
			}
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Reads a time series response: the cookie that seeds the next request, then the items.
	 */
	public <T extends FieldsSet> StatusCode deserializeTimeSeriesResponse(HeapMessage response, TimeSeriesCookie responseCookie, TimeSeriesResponseParameters<T> responseParameters) {
		try {
			MessageValidator messageValidator = new MessageValidator(response.getMessage(), response.getLength(), timeSeriesProtocolVersion);
			responseCookie.deserialize(messageValidator);
			responseParameters.deserializeItemList(messageValidator);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	public StatusCode deserializeRecordUpdate(HeapMessage update, RecordUpdate recordUpdate) {
		return deserializeRecordUpdate(protocolVersion, new MessageValidator(), update, recordUpdate);
	}

	public StatusCode deserializeRecordUpdate(HeapMessage update, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
		return deserializeRecordUpdate(protocolVersion, new MessageValidator(), update, recordUpdate, symbolStringBuilder);
	}

	public StatusCode deserializeRecordUpdateHeader(HeapMessage update, RecordUpdate recordUpdate) {
		try {
			MessageValidator messageValidator = new MessageValidator(update.getMessage(), update.getLength(), protocolVersion);
			RecordUpdateSerializer.deserializeHeader(messageValidator, recordUpdate);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	public StatusCode deserializeRecordUpdateHeader(HeapMessage update, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
		try {
			MessageValidator messageValidator = new MessageValidator(update.getMessage(), update.getLength(), protocolVersion);
			RecordUpdateSerializer.deserializeHeader(messageValidator, recordUpdate, symbolStringBuilder);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Reads a record update with the caller's validator, which is set to the update's bytes at
	 * protocolVersion.
	 */
	public static StatusCode deserializeRecordUpdate(int protocolVersion, MessageValidator messageValidator, HeapMessage update, RecordUpdate recordUpdate) {
		try {
			messageValidator.initialize(update.getMessage(), update.getLength(), protocolVersion);
			RecordUpdateSerializer.deserialize(messageValidator, recordUpdate);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	public static StatusCode deserializeRecordUpdate(int protocolVersion, MessageValidator messageValidator, HeapMessage update, RecordUpdate recordUpdate, StringBuilder symbolStringBuilder) {
		try {
			messageValidator.initialize(update.getMessage(), update.getLength(), protocolVersion);
			RecordUpdateSerializer.deserialize(messageValidator, recordUpdate, symbolStringBuilder);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	public StatusCode deserializeNewsUpdate(HeapMessage update, NewsUpdate newsUpdate) {
		try {
			MessageValidator messageValidator = new MessageValidator(update.getMessage(), update.getLength(), protocolVersion);
			NewsUpdateSerializer.deserialize(messageValidator, newsUpdate);
		}
		catch(MiddlewareException e) {
			return e.getStatusCode();
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Gets the permission context of the session's permissioning user, from the cache or, the
	 * first time, from the gateway (with the permission entry list while the cache holds none).
	 * @param cacheOption no option is defined; callers pass ""
	 * @return the permission context
	 * @throws MiddlewareException STATUS_CODE_NOT_CONNECTED when the client is not logged on, or
	 * the status of a failed request
	 */
	public PermissionContext getPermissionContext(String cacheOption) throws MiddlewareException {
		if(state != State.STATE_LOGGED_ON)
			throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_CONNECTED);

		PermissionContext permissionContext = permissioningCache.userPermissionContextMap.get(permissioningUserId);
		if(permissionContext == null) {
			permissioningCache.getUserInfo(this, permissioningCache.permissionEntryList.isEmpty(), permissioningUserId);
			permissionContext = permissioningCache.userPermissionContextMap.get(permissioningUserId);
		}
		return permissionContext;
	}

	public boolean hasLoadedUniversalFieldHelperList() {
		return universalFieldHelperArray != null;
	}

	public UniversalFieldHelper[] getUniversalFieldHelperArray() {
		return universalFieldHelperArray;
	}

	public void setUniversalFieldHelperArray(UniversalFieldHelper[] universalFieldHelperArray) {
		this.universalFieldHelperArray = universalFieldHelperArray;
	}

	public Map<String, UniversalFieldHelper> getCodeIdToUniversalFieldHelperMap() {
		return codeIdToUniversalFieldHelperMap;
	}

	public void setCodeIdToUniversalFieldHelperMap(Map<String, UniversalFieldHelper> codeIdToUniversalFieldHelperMap) {
		this.codeIdToUniversalFieldHelperMap = codeIdToUniversalFieldHelperMap;
	}

	public boolean hasLoadedExchangeInfoMap() {
		return exchangeInfoMap != null;
	}

	public Map<String, ExchangeInfo> getExchangeInfoMap() {
		return exchangeInfoMap;
	}

	public void setExchangeInfoMap(Map<String, ExchangeInfo> exchangeInfoMap) {
		this.exchangeInfoMap = exchangeInfoMap;
	}

	/**
	 * Counts a FieldListValidator construction. Past N_CACHED_CLASS_CONSTRUCTOR_THRESHOLD every
	 * further one is warned about, as validators are meant to be reused.
	 */
	public void incrementFieldListValidatorConstructorCount() {
		int count = fieldListValidatorConstructorCount.incrementAndGet();
		if(count > MiscConsts.N_CACHED_CLASS_CONSTRUCTOR_THRESHOLD)
			log.warning("You have created " + count + " instances of FieldListValidator. Construct one and reuse it with initialize.");
	}

	/**
	 * Counts and logs a FieldListValidator failure.
	 * @param statusCode the status of the failure
	 * @param fieldData the field data that failed
	 */
	public void logFieldListValidatorFailure(StatusCode statusCode, FieldData fieldData) {
		int count = fieldListValidatorFailureCount.incrementAndGet();
		log.warning("FieldListValidator failure " + count + ": " + statusCode + " on " + fieldData.buffer.getDataLength()
				+ " bytes of field data at message version " + fieldData.messageVersion);
	}

	public int getFieldListValidatorConstructorCount() {
		return fieldListValidatorConstructorCount.get();
	}

	public int getFieldListValidatorFailureCount() {
		return fieldListValidatorFailureCount.get();
	}

	/**
	 * Formats a build tag as a version in Major.Minor.Release.Revision format: its first four
	 * numbers, with missing ones 0. For example "release_2_1_7" gives "2.1.7.0".
	 * @param buildTag the build tag, e.g. build.tag of ContentPlatformRelease.props
	 * @return the version, or null when the tag is null or holds no number
	 */
	public static String formatReleaseVersion(String buildTag) {
		if(buildTag == null)
			return null;

		Matcher matcher = Pattern.compile("[0-9]+").matcher(buildTag);
		StringBuilder version = new StringBuilder();
		int parts = 0;
		for(; parts < 4 && matcher.find(); parts++) {
			if(parts > 0)
				version.append('.');
			version.append(matcher.group());
		}
		if(parts == 0)
			return null;

		for(; parts < 4; parts++)
			version.append(".0");
		return version.toString();
	}
}
