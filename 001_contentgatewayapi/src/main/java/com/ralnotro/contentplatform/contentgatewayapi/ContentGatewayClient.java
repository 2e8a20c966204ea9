package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.CommunicationCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ConflationInfoCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ContentGatewayInfoCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.HeartbeatCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ICommunicationCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IConflationInfoCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IContentGatewayInfoCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IHeartbeatCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.INewsResponsesCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IPermissionContextChangeCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.IRealtimeResponsesCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ISymbolDirectoryResponsesCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.ITimeSeriesResponsesCallback;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.NewsResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.PermissionContextChangeCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.RealtimeResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.SymbolDirectoryResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.clientcallbacks.TimeSeriesResponsesCallbackAdapter;
import com.ralnotro.contentplatform.contentgatewayapi.common.ContentGatewayInfoMessageSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.DynamicConflationInfoSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.FeedConflationInfoSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.contentplatform.contentgatewayapi.common.HeartbeatMessage;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonRequest;
import com.ralnotro.contentplatform.contentgatewayapi.common.LogonResponse;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsResponseParametersSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.NewsUpdateSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParameters;
import com.ralnotro.contentplatform.contentgatewayapi.common.RealtimeResponseParametersSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdate;
import com.ralnotro.contentplatform.contentgatewayapi.common.RecordUpdateSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.consts.MiscConsts;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryDeleteMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryListMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionEntryUpdateMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfo;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfoDeleteMessage;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfoMessage;
import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionEntry;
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
import com.ralnotro.middleware.activbase.Uuid;
import com.ralnotro.middleware.application.Application;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.service.OpenServiceRequest;
import com.ralnotro.middleware.system.Connection;
import com.ralnotro.middleware.system.HeapMessage;
import com.ralnotro.middleware.system.RequestId;
import com.ralnotro.middleware.system.SyncRequestId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Client of a content gateway. Requests are sent through it by the request helpers, which it
 * hands out (getFirst() ... getSymbols()), and the responses are decoded by its deserialize
 * methods at the protocol versions it holds.
 * <p>
 * A client decodes without a connection, so one made with a null application serves offline
 * decoding. Requests need a client that is logged on (connect); any other client answers them with
 * STATUS_CODE_NOT_CONNECTED.
 * <p>
 * Responses are matched to their requests by request id: the response to a posted request goes to
 * onRequestComplete, and messages the gateway sends unasked go to onParseMessage, which dispatches
 * them by message type. Request and message codes collide, so the two are never mixed. A subclass
 * may override either method.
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
	private volatile int symbolDirectoryProtocolVersion = 2;

	/**
	 * The permissioning user of the session, from the logon response; null until logged on.
	 */
	private volatile String permissioningUserId;
	private volatile PermissioningCache permissioningCache = new PermissioningCache();

	private volatile Connection connection;

	/**
	 * Requests whose response has not arrived, by request id: a queue a sending thread waits on, a
	 * SyncRequestId the caller collects from, or the RequestId of a posted request.
	 */
	private final Map<RequestId, Object> pendingRequests = new ConcurrentHashMap<RequestId, Object>();

	private volatile ICommunicationCallback communicationCallback = new CommunicationCallbackAdapter();
	private volatile IConflationInfoCallback conflationInfoCallback = new ConflationInfoCallbackAdapter();
	private volatile IContentGatewayInfoCallback contentGatewayInfoCallback = new ContentGatewayInfoCallbackAdapter();
	private volatile IHeartbeatCallback heartbeatCallback = new HeartbeatCallbackAdapter();
	private volatile INewsResponsesCallback newsResponsesCallback = new NewsResponsesCallbackAdapter();
	private volatile IPermissionContextChangeCallback permissionContextChangeCallback = new PermissionContextChangeCallbackAdapter();
	private volatile IRealtimeResponsesCallback realtimeResponsesCallback = new RealtimeResponsesCallbackAdapter();
	private volatile ISymbolDirectoryResponsesCallback symbolDirectoryResponsesCallback = new SymbolDirectoryResponsesCallbackAdapter();
	private volatile ITimeSeriesResponsesCallback timeSeriesResponsesCallback = new TimeSeriesResponsesCallbackAdapter();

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

	/**
	 * @return the symbol directory protocol version of the session
	 */
	public int getSymbolDirectoryProtocolVersion() {
		return symbolDirectoryProtocolVersion;
	}

	public void setCommunicationCallback(ICommunicationCallback communicationCallback) {
		this.communicationCallback = communicationCallback;
	}

	public void setConflationInfoCallback(IConflationInfoCallback conflationInfoCallback) {
		this.conflationInfoCallback = conflationInfoCallback;
	}

	public void setContentGatewayInfoCallback(IContentGatewayInfoCallback contentGatewayInfoCallback) {
		this.contentGatewayInfoCallback = contentGatewayInfoCallback;
	}

	public void setHeartbeatCallback(IHeartbeatCallback heartbeatCallback) {
		this.heartbeatCallback = heartbeatCallback;
	}

	public void setNewsResponsesCallback(INewsResponsesCallback newsResponsesCallback) {
		this.newsResponsesCallback = newsResponsesCallback;
	}

	public void setPermissionContextChangeCallback(IPermissionContextChangeCallback permissionContextChangeCallback) {
		this.permissionContextChangeCallback = permissionContextChangeCallback;
	}

	public void setRealtimeResponsesCallback(IRealtimeResponsesCallback realtimeResponsesCallback) {
		this.realtimeResponsesCallback = realtimeResponsesCallback;
	}

	public void setSymbolDirectoryResponsesCallback(ISymbolDirectoryResponsesCallback symbolDirectoryResponsesCallback) {
		this.symbolDirectoryResponsesCallback = symbolDirectoryResponsesCallback;
	}

	public void setTimeSeriesResponsesCallback(ITimeSeriesResponsesCallback timeSeriesResponsesCallback) {
		this.timeSeriesResponsesCallback = timeSeriesResponsesCallback;
	}

	/**
	 * Connects to the gateway at host:port and logs on. The logon response's protocol, time series
	 * and symbol directory versions become the client's. A refused logon closes the connection
	 * again and leaves the client disconnected.
	 * @param host the gateway's host
	 * @param port the gateway's port
	 * @param logonRequest the user, password and flags to log on with; a null uuid is filled in
	 * @param timeoutPeriod milliseconds to wait for the connection and for the logon response
	 * @return STATUS_CODE_SUCCESS when logged on, STATUS_CODE_NOT_CONNECTED when the connection
	 * failed, or the gateway's status for a refused logon
	 */
	public StatusCode connect(String host, int port, LogonRequest logonRequest, long timeoutPeriod) {
		state = State.STATE_CONNECTING;
		try {
			connection = Connection.connect(host, port, (int) timeoutPeriod);
		}
		catch(IOException e) {
			state = State.STATE_DISCONNECTED;
			communicationCallback.onConnectFailed(StatusCode.STATUS_CODE_NOT_CONNECTED);
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}
		state = State.STATE_CONNECTED;
		connection.start(new Connection.Listener() {
			public void onMessage(Connection connection, HeapMessage message) {
				onReceive(message);
			}

			public void onClosed(Connection closedConnection, boolean closedByThisSide) {
				if(!closedByThisSide && closedConnection == connection) {
					state = State.STATE_DISCONNECTED;
					communicationCallback.onBreak();
				}
			}
		});
		communicationCallback.onConnect();

		if(logonRequest.uuid == null)
			logonRequest.uuid = new Uuid();
		permissioningUserId = logonRequest.userId;
		MessageBuilder messageBuilder = new MessageBuilder();
		messageBuilder.setMessageVersion(protocolVersion);
		StatusCode statusCode;
		try {
			logonRequest.serialize(messageBuilder);
			// The logon response itself is read by onLogonResponse.
			statusCode = exchange(OpenServiceRequest.MESSAGE_TYPE, messageBuilder, new ArrayList<HeapMessage>(), timeoutPeriod);
		}
		catch(MiddlewareException e) {
			statusCode = e.getStatusCode();
		}
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			disconnect();
		return statusCode;
	}

	/**
	 * Takes the versions of a successful logon response. It runs on the reader thread, before the
	 * messages that follow the response are read at those versions. A response that cannot be
	 * read comes back carrying the failure's status.
	 */
	private HeapMessage onLogonResponse(HeapMessage response) {
		if(response.getStatusCode() != StatusCode.STATUS_CODE_SUCCESS)
			return response;
		LogonResponse logonResponse = new LogonResponse();
		try {
			logonResponse.deserialize(new MessageValidator(response.getMessage(), response.getLength()));
		}
		catch(MiddlewareException e) {
			return new HeapMessage(response.getMessage(), response.getLength(), response.getRequestId(), response.getMessageType(), e.getStatusCode());
		}
		protocolVersion = logonResponse.protocolVersion;
		timeSeriesProtocolVersion = logonResponse.timeSeriesProtocolVersion;
		symbolDirectoryProtocolVersion = logonResponse.symbolDirectoryProtocolVersion;
		if(logonResponse.permissioningUserId != null)
			permissioningUserId = logonResponse.permissioningUserId;
		permissioningCache = new PermissioningCache();
		state = State.STATE_LOGGED_ON;
		return response;
	}

	/**
	 * Logs off and disconnects. A logged-on client first reports its FieldListValidator counters
	 * to the gateway (ContentGatewayClientStats).
	 */
	public void disconnect() {
		Connection closingConnection = connection;
		if(closingConnection == null)
			return;
		if(state == State.STATE_LOGGED_ON) {
			MessageBuilder messageBuilder = new MessageBuilder();
			messageBuilder.setMessageVersion(protocolVersion);
			try {
				ContentGatewayClientStats.serialize(messageBuilder, getFieldListValidatorConstructorCount(), getFieldListValidatorFailureCount());
				closingConnection.send(MessageTypes.GATEWAY_MESSAGE_STATS, RequestId.generateEmptyRequestId(), StatusCode.STATUS_CODE_SUCCESS, messageBuilder.getMessage(), messageBuilder.getLength());
			}
			catch(MiddlewareException | IOException e) {
				log.warning("Failed to send the client stats: " + e);
			}
		}
		connection = null;
		state = State.STATE_DISCONNECTED;
		closingConnection.close();
		communicationCallback.onDisconnect();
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
		if(state != State.STATE_LOGGED_ON)
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		return exchange(messageType, messageBuilder, responses, timeoutPeriod);
	}

	/**
	 * Sends a request and waits for its one response frame, which goes into responses.
	 */
	private StatusCode exchange(char messageType, MessageBuilder messageBuilder, List<HeapMessage> responses, long timeoutPeriod) {
		RequestId requestId = new RequestId();
		BlockingQueue<HeapMessage> queue = new ArrayBlockingQueue<HeapMessage>(1);
		StatusCode statusCode = post(messageType, requestId, messageBuilder, queue);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			return statusCode;

		HeapMessage response = null;
		try {
			response = queue.poll(timeoutPeriod, TimeUnit.MILLISECONDS);
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if(response == null) {
			pendingRequests.remove(requestId);
			return StatusCode.STATUS_CODE_TIMEOUT;
		}
		responses.add(response);
		return response.getStatusCode();
	}

	/**
	 * Sends a request, first recording who receives its response.
	 */
	private StatusCode post(char messageType, RequestId requestId, MessageBuilder messageBuilder, Object receiver) {
		Connection sendConnection = connection;
		if(sendConnection == null)
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		pendingRequests.put(requestId, receiver);
		try {
			sendConnection.send(messageType, requestId, StatusCode.STATUS_CODE_SUCCESS, messageBuilder.getMessage(), messageBuilder.getLength());
		}
		catch(IOException e) {
			pendingRequests.remove(requestId);
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		}
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Hands a received frame to whoever waits for it: the response of a pending request by its
	 * request id, anything else to onParseMessage.
	 */
	private void onReceive(HeapMessage message) {
		Object receiver = pendingRequests.remove(message.getRequestId());
		if(receiver != null && message.getMessageType() == OpenServiceRequest.MESSAGE_TYPE)
			message = onLogonResponse(message);
		if(receiver instanceof BlockingQueue) {
			@SuppressWarnings("unchecked")
			BlockingQueue<HeapMessage> queue = (BlockingQueue<HeapMessage>) receiver;
			queue.offer(message);
		}
		else if(receiver instanceof SyncRequestId)
			((SyncRequestId) receiver).setResponse(message);
		else if(receiver != null)
			onRequestComplete(message);
		else
			onParseMessage(message);
	}

	/**
	 * Called with the response to a posted request; calls the response callback of its request
	 * type.
	 * @param response the response, carrying the request's message type and request id
	 */
	protected void onRequestComplete(HeapMessage response) {
		switch(response.getMessageType()) {
		case MessageTypes.GATEWAY_REQUEST_GET_FIRST:
			realtimeResponsesCallback.onGetFirstResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_LAST:
			realtimeResponsesCallback.onGetLastResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_NEXT:
			realtimeResponsesCallback.onGetNextResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_PREVIOUS:
			realtimeResponsesCallback.onGetPreviousResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_EQUAL:
			realtimeResponsesCallback.onGetEqualResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_MATCH:
			realtimeResponsesCallback.onGetMatchResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_PATTERN_EX:
		case MessageTypes.GATEWAY_REQUEST_DEPRECATED_GET_PATTERN:
		case '\u2108':	// GetMultiplePatternMatch
			realtimeResponsesCallback.onGetPatternResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_FIRST_HISTORY:
			timeSeriesResponsesCallback.onGetFirstHistoryResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_NEXT_HISTORY:
			timeSeriesResponsesCallback.onGetNextHistoryResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_FIRST_INTRADAY:
			timeSeriesResponsesCallback.onGetFirstIntradayResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_NEXT_INTRADAY:
			timeSeriesResponsesCallback.onGetNextIntradayResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_FIRST_TICKS:
			timeSeriesResponsesCallback.onGetFirstTicksResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_NEXT_TICKS:
			timeSeriesResponsesCallback.onGetNextTicksResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_NEWS_STORIES:
			newsResponsesCallback.onGetNewsStoriesResponse(response);
			break;
		case MessageTypes.GATEWAY_REQUEST_GET_SYMBOLS:
			symbolDirectoryResponsesCallback.onGetSymbolsResponse(response);
			break;
		default:
			log.warning("No callback for the response to request type " + (int) response.getMessageType());
		}
	}

	/**
	 * Called with each message the gateway sends unasked; dispatches it by message type.
	 * @param message the message
	 */
	protected void onParseMessage(HeapMessage message) {
		try {
			MessageValidator messageValidator = new MessageValidator(message.getMessage(), message.getLength(), protocolVersion);
			switch(message.getMessageType()) {
			case MessageTypes.GATEWAY_MESSAGE_RECORD_UPDATE:
				realtimeResponsesCallback.onRecordUpdate(message);
				break;
			case MessageTypes.GATEWAY_MESSAGE_NEWS_UPDATE:
				newsResponsesCallback.onNewsUpdate(message);
				break;
			case MessageTypes.GATEWAY_MESSAGE_HEARTBEAT:
				HeartbeatMessage heartbeatMessage = new HeartbeatMessage();
				heartbeatMessage.deserialize(messageValidator);
				heartbeatCallback.onHeartbeat(heartbeatMessage.dateTime);
				break;
			case MessageTypes.GATEWAY_MESSAGE_CONTENT_GATEWAY_INFO_UPDATE:
				ContentGatewayInfo contentGatewayInfo = new ContentGatewayInfo();
				ContentGatewayInfoMessageSerializer.deserialize(messageValidator, contentGatewayInfo);
				contentGatewayInfoCallback.onContentGatewayInfoUpdate(contentGatewayInfo);
				break;
			case MessageTypes.GATEWAY_MESSAGE_FEED_CONFLATION_CHANGE:
				FeedConflationInfo feedConflationInfo = new FeedConflationInfo();
				FeedConflationInfoSerializer.deserialize(feedConflationInfo, messageValidator);
				conflationInfoCallback.onFeedConflationChange(feedConflationInfo);
				break;
			case MessageTypes.GATEWAY_MESSAGE_DYNAMIC_CONFLATION_CHANGE:
				DynamicConflationInfo dynamicConflationInfo = new DynamicConflationInfo();
				DynamicConflationInfoSerializer.deserialize(dynamicConflationInfo, messageValidator);
				conflationInfoCallback.onDynamicConflationChange(dynamicConflationInfo);
				break;
			case MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_LIST:
			case MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_UPDATE:
			case MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_DELETE:
			case MessageTypes.GATEWAY_MESSAGE_USER_INFO_UPDATE:
			case MessageTypes.GATEWAY_MESSAGE_USER_INFO_DELETE:
				parsePermissionMessage(message.getMessageType(), messageValidator);
				break;
			default:
				log.warning("Unhandled message type " + (int) message.getMessageType());
			}
		}
		catch(MiddlewareException e) {
			log.warning("Failed to parse message type " + (int) message.getMessageType() + ": " + e.getStatusCode());
		}
	}

	/**
	 * Applies a pushed permission change to the permissioning cache and calls the permission
	 * context change callback: a user info change for its user, a permission entry change for
	 * every cached user, whose field bitmaps of the changed permission ids are dropped so that
	 * they are built again from the new entries.
	 */
	@SuppressWarnings("unchecked")
	private void parsePermissionMessage(char messageType, MessageValidator messageValidator) throws MiddlewareException {
		PermissioningCache cache = permissioningCache;
		MessageStorage storage = new MessageStorage();
		List<Character> changedPermissionIds = new ArrayList<Character>();
		switch(messageType) {
		case MessageTypes.GATEWAY_MESSAGE_USER_INFO_UPDATE:
			storage.deserialize(messageValidator, UserInfoMessage.fieldsMap);
			UserInfo userInfo = (UserInfo) requireValue(storage.get(UserInfoMessage.userInfoField));
			cache.updateUserInfo(userInfo);
			permissionContextChangeCallback.onPermissionContextUpdate(userInfo.userId);
			return;
		case MessageTypes.GATEWAY_MESSAGE_USER_INFO_DELETE:
			storage.deserialize(messageValidator, UserInfoDeleteMessage.fieldsMap);
			String userId = (String) requireValue(storage.get(UserInfoDeleteMessage.userIdField));
			cache.deleteUserInfo(userId);
			permissionContextChangeCallback.onPermissionContextDelete(userId);
			return;
		case MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_LIST:
			storage.deserialize(messageValidator, PermissionEntryListMessage.fieldsMap);
			List<PermissionEntry> permissionEntryList = (List<PermissionEntry>) requireValue(storage.get(PermissionEntryListMessage.permissionEntryListField));
			for(int permissionId = 0; permissionId < Math.max(permissionEntryList.size(), cache.permissionEntryList.size()); permissionId++)
				changedPermissionIds.add((char) permissionId);
			cache.updatePermissionEntryList(permissionEntryList);
			break;
		case MessageTypes.GATEWAY_MESSAGE_PERMISSION_ENTRY_UPDATE:
			storage.deserialize(messageValidator, PermissionEntryUpdateMessage.fieldsMap);
			PermissionEntry permissionEntry = (PermissionEntry) requireValue(storage.get(PermissionEntryUpdateMessage.permissionEntryField));
			changedPermissionIds.add(permissionEntry.getPermissionId());
			cache.updatePermissionEntry(permissionEntry);
			break;
		default:	// GATEWAY_MESSAGE_PERMISSION_ENTRY_DELETE
			storage.deserialize(messageValidator, PermissionEntryDeleteMessage.fieldsMap);
			Character permissionId = (Character) requireValue(storage.get(PermissionEntryDeleteMessage.permissionIdField));
			changedPermissionIds.add(permissionId);
			cache.deletePermissionEntry(permissionId);
		}
		for(Map.Entry<String, PermissionContext> cached : cache.userPermissionContextMap.entrySet()) {
			PermissionContext permissionContext = cached.getValue();
			synchronized(permissionContext) {
				UserInfo userInfo = (UserInfo) permissionContext.getUserRecord();
				if(userInfo != null && userInfo.userPermissionInfo != null) {
					for(char permissionId : changedPermissionIds)
						userInfo.userPermissionInfo.clearPermissionId(permissionId);
				}
			}
			permissionContextChangeCallback.onPermissionContextUpdate(cached.getKey());
		}
	}

	/**
	 * The value of a message's field, which the message must carry.
	 * @throws MiddlewareException STATUS_CODE_INVALID_FORMAT when it is absent
	 */
	private static Object requireValue(Object value) throws MiddlewareException {
		if(value == null)
			throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
		return value;
	}

	/**
	 * Posts a request without waiting. Its response goes to onRequestComplete, matched by requestId.
	 * @param messageType the request type
	 * @param requestId identifies the request and its response
	 * @param messageBuilder the request body
	 * @return the status of posting, STATUS_CODE_NOT_CONNECTED when the client is not logged on
	 */
	public StatusCode postGetRequest(char messageType, RequestId requestId, MessageBuilder messageBuilder) {
		if(state != State.STATE_LOGGED_ON)
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		return post(messageType, requestId, messageBuilder, requestId);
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
		if(state != State.STATE_LOGGED_ON)
			return StatusCode.STATUS_CODE_NOT_CONNECTED;
		return post(messageType, syncRequestId.getRequestId(), messageBuilder, syncRequestId);
	}

	/**
	 * Sends a realtime request, waits for the response and reads it into responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, RealtimeResponseParameters responseParameters, long timeoutPeriod) {
		return sendGetRequest(messageType, requestParameters, timeoutPeriod, response -> deserializeRealtimeResponse(response, responseParameters, true));
	}

	/**
	 * Sends a news request, waits for the response and reads it into responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, NewsResponseParameters responseParameters, long timeoutPeriod) {
		return sendGetRequest(messageType, requestParameters, timeoutPeriod, response -> deserializeNewsResponse(response, responseParameters, true));
	}

	/**
	 * Sends a symbol directory request, waits for the response and reads it into
	 * responseParameters.
	 */
	public StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, SymbolDirectoryResponseParameters responseParameters, long timeoutPeriod) {
		return sendGetRequest(messageType, requestParameters, timeoutPeriod, response -> deserializeSymbolDirectoryResponse(response, responseParameters, true));
	}

	/**
	 * Serializes the parameters, sends them, waits for the response and, when it carries data, reads
	 * it with reader. A failed read's status comes back instead of the response's.
	 */
	private StatusCode sendGetRequest(char messageType, IRequestParameters requestParameters, long timeoutPeriod, Function<HeapMessage, StatusCode> reader) {
		MessageBuilder messageBuilder = new MessageBuilder();
		StatusCode statusCode = serializeRequest(messageBuilder, requestParameters);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			return statusCode;

		List<HeapMessage> responses = new ArrayList<HeapMessage>();
		statusCode = sendRequest(messageType, messageBuilder, responses, timeoutPeriod);
		if(statusCode != StatusCode.STATUS_CODE_SUCCESS && statusCode != StatusCode.STATUS_CODE_PENDING)
			return statusCode;

		StatusCode readStatusCode = reader.apply(responses.get(0));
		return readStatusCode != StatusCode.STATUS_CODE_SUCCESS ? readStatusCode : statusCode;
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
