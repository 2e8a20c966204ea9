package com.ralnotro.contentplatform.contentgatewayapi;

import com.ralnotro.contentplatform.contentgatewayapi.consts.MessageTypes;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.GetPermissionContextRequest;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionContextResponse;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.PermissionContextSerializer;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfo;
import com.ralnotro.contentplatform.contentgatewayapi.metadatamessages.UserInfoMessage;
import com.ralnotro.contentplatform.contentgatewayapi.permission.PermissionEntry;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageBuilder;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.genericmessage.Field;
import com.ralnotro.middleware.genericmessage.FieldContainer;
import com.ralnotro.middleware.genericmessage.MessageReference;
import com.ralnotro.middleware.genericmessage.MessageStorage;
import com.ralnotro.middleware.system.HeapMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maintains a cache of permissions by userid.
 */
class PermissioningCache {

	/**
	 * Keyed by userId. ConcurrentHashMap rejects null keys, so a null userId throws on put or get.
	 */
	Map<String, PermissionContext> userPermissionContextMap;
	/**
	 * Every change builds a new list and swaps this reference, so a list already handed to
	 * contexts is not modified here. Volatile makes the swap visible to other threads.
	 */
	volatile List<PermissionEntry> permissionEntryList;//keyed by perm id
	
	/**
	 * Instantiate this cache.
	 */
	PermissioningCache() {
		userPermissionContextMap = new ConcurrentHashMap<String, PermissionContext>();
		permissionEntryList = new ArrayList<PermissionEntry>();
	}
	
	/**
	 * Update a user info record for some user id in the cache.  If the user doesn't
	 * exist, this method will add the user.
	 * @param userInfo the record to update
	 */
	void updateUserInfo(UserInfo userInfo) {
		
		// An existing context keeps its entry list and only receives the new user info. A new
		// context is bound to the current snapshot.
		PermissionContext context = userPermissionContextMap.get(userInfo.userId);
		if(context == null) {
			context = new PermissionContext();
			context.setPermissionEntryList(permissionEntryList); //DESIGN-QUESTION: required?
			userPermissionContextMap.put(userInfo.userId, context);
		}

		context.setUserInfo(userInfo);
	}
	
	/**
	 * Deletes a user info record for some userid in the cache.
	 * @param userId the record to delete
	 */
	void deleteUserInfo(String userId) {		
		userPermissionContextMap.remove(userId);
	}
	
	/**
	 * Deletes a permission entry from the cache.
	 * @param permissionId the permission id of the entry to remove
	 */
	void deletePermissionEntry(Character permissionId) {
		
		// The Character is compared by its numeric value. An id at or past the end has no entry,
		// so there is nothing to delete. For example, with size 5, id 7 is ignored.
		if(permissionId >= permissionEntryList.size()) {
			//DESIGN-QUESTION: throw OMM?
			return;
		}

		// The list is copied so contexts still holding the old list see no change while the new
		// one is built.
		List<PermissionEntry> newPermissionList = new ArrayList<PermissionEntry>(permissionEntryList);
		// The slot is nulled rather than removed, so later entries keep index equal to permission
		// id.
		newPermissionList.set(permissionId, null);
		
		updateAllPermissionEntryListPointers(newPermissionList);
	}
	
	/**
	 * Updates an entry in the permission map.
	 * @param permissionEntry the permission entry to update.
	 */
	void updatePermissionEntry(PermissionEntry permissionEntry) {
		
		List<PermissionEntry> newPermissionList = new ArrayList<PermissionEntry>(permissionEntryList);
		
		//DESIGN-QUESTION: can permission IDs map sparsely?  Requires null checks?
		int permId = permissionEntry.getPermissionId();
		// Pads with nulls so the index equals the permission id. For example, with size 3 and id
		// 5, three nulls are added (indexes 3 to 5), then index 5 is set.
		while(permId >= newPermissionList.size())
			newPermissionList.add(null);
		
		newPermissionList.set(permId, permissionEntry);
		
		updateAllPermissionEntryListPointers(newPermissionList);
	}
	
	/**
	 * Updates the permission entry list
	 * @param newPermissionList an updated list
	 */
	void updatePermissionEntryList(List<PermissionEntry> newPermissionList) {
		updateAllPermissionEntryListPointers(newPermissionList);
	}
	
	/**
	 * Updates the permission entry lists for all the PermissionContext instances
	 * in the cache.
	 * @param newPermissionList A new snapshot of the permission entry lists.
	 */
	private void updateAllPermissionEntryListPointers(List<PermissionEntry> newPermissionList) {
		
		// Every cached context is switched to the same new snapshot before it becomes the cache's
		// current list.
		for(PermissionContext permissionContext: userPermissionContextMap.values() )
			permissionContext.setPermissionEntryList(newPermissionList);

		permissionEntryList = newPermissionList;
	}
	
	/**
	 * Gets from the permission service the permission entry list, if required, and the 
	 * user info record for the specified user id.
	 * @param contentGatewayClient the client to use for communication
	 * @param cacheAllUsersAndPermissionEntryList determines if the permission entry list
	 * should be fetched as well as the user info.
	 * @param userId the user id for which to get the user info record.
	 * @throws MiddlewareException
	 */
	void getUserInfo(ContentGatewayClient contentGatewayClient, boolean cacheAllUsersAndPermissionEntryList, String userId) throws MiddlewareException {

		// The request type depends on the flag: one value fetches only the user info, the other
		// also fetches the full permission entry list.
		char request = MessageTypes.GATEWAY_REQUEST_GET_USER_INFO;
		if(cacheAllUsersAndPermissionEntryList)
			request = MessageTypes.GATEWAY_REQUEST_GET_PERMISSION_CONTEXT;
			
		MessageBuilder messageBuilder = new MessageBuilder();
		MessageReference.serialize(messageBuilder, new FieldContainer[] {new Field.Reference(GetPermissionContextRequest.userIdField, userId)} );
		List<HeapMessage> responses = new ArrayList<HeapMessage>();
		// Waits 3000 ms. A failure status is thrown as MiddlewareException before the map is
		// touched.
		StatusCode status = contentGatewayClient.sendRequest(request, messageBuilder, responses, 3000);
		if(status != StatusCode.STATUS_CODE_SUCCESS)
			throw new MiddlewareException(status);
		
		// Only the first response is read.
		HeapMessage heapMessage = responses.get(0);
		MessageValidator messageValidator = new MessageValidator(heapMessage.getMessage(), heapMessage.getLength(), contentGatewayClient.getProtocolVersion());
		// This fresh context replaces any cached one for userId once it is complete.
		PermissionContext userPermissionContext = new PermissionContext();
		
		if(cacheAllUsersAndPermissionEntryList) {
			MessageStorage permissionContextResponse = new MessageStorage();
			permissionContextResponse.deserialize(messageValidator, PermissionContextResponse.fieldsMap);
			// The entry list and user info are nested inside the permission context field.
			MessageStorage permissionContext = (MessageStorage)permissionContextResponse.get(PermissionContextResponse.permissionContextField);

			@SuppressWarnings("unchecked")
			List<PermissionEntry> permissions = (List<PermissionEntry>)permissionContext.get(PermissionContextSerializer.permissionEntryListField);
			userPermissionContext.setPermissionEntryList(permissions); 

			userPermissionContext.setUserInfo( (UserInfo)permissionContext.get(PermissionContextSerializer.userInfoField));
			// The fetched list becomes the shared snapshot for every cached user, not only this
			// one.
			updateAllPermissionEntryListPointers(permissions);
		}
		else {
			MessageStorage currentUserInfo = new MessageStorage();
			currentUserInfo.deserialize(messageValidator, UserInfoMessage.fieldsMap);
			UserInfo userInfo = (UserInfo)currentUserInfo.get(UserInfoMessage.userInfoField);
			userPermissionContext.setUserInfo(userInfo);
			// Without the full fetch, the user is bound to the current snapshot, which is empty
			// after reset until entries arrive.
			userPermissionContext.setPermissionEntryList(permissionEntryList);
		}

		// The context is added only after it is fully built, so readers never see a half-filled
		// entry.
		userPermissionContextMap.put(userId, userPermissionContext);		
	}

	/**
	 * Clears the underlying permissioning data.
	 */
	void reset() {
		// Contexts already held by callers keep the old list after this reset.
		userPermissionContextMap.clear();
		permissionEntryList = new ArrayList<PermissionEntry>();
	}
}
