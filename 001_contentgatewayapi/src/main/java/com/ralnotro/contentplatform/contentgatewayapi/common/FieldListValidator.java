/*
 * Decodes a binary field-list message into per-field status, rules and typed values, and merges
 * later update messages or other validators into that state. Each message is walked field by field
 * through one reused MessageValidator: a little-endian 16-bit header gives the field id and flags
 * for an optional rules byte and an optional typed value. Decoded fields live in cachedFieldList,
 * indexed directly by field id, while fieldIdPresentBitmap and fieldIdList record which ids the
 * current state holds and in what first-arrival order. Value objects outlive reset, so later
 * decodes refill them instead of allocating. An initialize call starts a fresh state; the apply
 * methods layer updates onto whatever state is held.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldHeaderDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.common.messagebuilder.FieldRuleDefinitions;
import com.ralnotro.contentplatform.contentgatewayapi.consts.FieldStatus;
import com.ralnotro.middleware.StatusCode;
import com.ralnotro.middleware.activbase.MessageHandler;
import com.ralnotro.middleware.activbase.MessageValidator;
import com.ralnotro.middleware.activbase.MiddlewareException;
import com.ralnotro.middleware.fieldtypes.BaseFieldType;
import com.ralnotro.middleware.fieldtypes.FieldTypeEnum;
import com.ralnotro.middleware.fieldtypes.FieldTypeFactory;
import com.ralnotro.middleware.fieldtypes.IFieldType;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Iterating yields the Field objects of present ids in first-arrival order; these are the live
 * cached entries, so a later initialize or update changes them in place.
 */
public class FieldListValidator implements Iterable<FieldListValidator.Field> {
	
	private static final Logger log = Logger.getLogger(FieldListValidator.class.getPackage().getName());
	
	/**
	 * Decoded state of one field id: fieldStatus tells whether and why a value is or is not
	 * available, rules holds bit flags, and the decode paths set fieldType only for a field that
	 * carried a value.
	 */
	public static class Field {
		public static final short RULE_NONE = 0x0000;
		/**
		 * Set when the rules byte says the field must not update the stored value; the merge paths
		 * drop such fields.
		 */
		public static final short RULE_DOES_NOT_UPDATE_LAST_VALUE = 0x0001;
		/**
		 * Used for cache slots; status, type and rules keep Java defaults until a decode writes
		 * them.
		 */
		public Field(int fieldId) {
			this.fieldId= fieldId;
		}	
		public Field(int fieldId, IFieldType fieldType, short fieldStatus, short rules) {
			this.fieldId= fieldId;
			this.fieldType =fieldType;
			this.fieldStatus =fieldStatus;
			this.rules =rules;
		}

		// api
		public <T extends IFieldType> T getActivFieldType(int type) throws MiddlewareException {
			// Unchecked cast: the caller's T must match the class of the value object for the
			// requested type id, or a ClassCastException surfaces at the call site.
			return (T)getActivFieldTypeHelper(type);
		}
		
		/**
		 * Turns the field's status into either the value object or a MiddlewareException whose
		 * status code names the reason, e.g. a not-permissioned field gives
		 * STATUS_CODE_ACCESS_DENIED.
		 */
		private IFieldType getActivFieldTypeHelper(int type) throws MiddlewareException {
			switch (fieldStatus) {
			// matching status codes
			case FieldStatus.FIELD_STATUS_DEFINED:
				// A defined field still fails when the requested type id differs from the decoded
				// one, so callers must ask for the exact type.
				if (type != fieldType.getType()) {
					throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE);
				}
				return fieldType;
			case FieldStatus.FIELD_STATUS_UNDEFINED:
				throw new MiddlewareException(StatusCode.STATUS_CODE_UNDEFINED_FIELD);
			case FieldStatus.FIELD_STATUS_NOT_FOUND:
				throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
			case FieldStatus.FIELD_STATUS_NOT_PERMISSIONED:
				throw new MiddlewareException(StatusCode.STATUS_CODE_ACCESS_DENIED);
			// Statuses outside the four handled ones map to a generic failure.
			default:
				throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE);
			}	
		}
		

		/**
		 * Non-throwing counterpart of getActivFieldType: true only for a defined field whose type
		 * id matches.
		 */
		public boolean canConvertToType(int type) throws MiddlewareException {
			return (FieldStatus.FIELD_STATUS_DEFINED == fieldStatus) && (type == fieldType.getType());
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(String.format("fieldId=%d, ", fieldId));
			sb.append(String.format("fieldStatus=%s, ", FieldStatus.fieldStatusToString(fieldStatus)));
			// Only the does-not-update bit is rendered; other bits in rules are not shown.
			sb.append(String.format("rules=%s, ", ((rules & RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) ? "RULE_DOES_NOT_UPDATE_LAST_VALUE" : "RULE_NONE"));
			// Guards the fieldType dereference, which the decoders leave null for statuses other
			// than defined.
			if (fieldStatus == FieldStatus.FIELD_STATUS_DEFINED) {
				sb.append(String.format("fieldType=%s [%s] ", FieldTypeEnum.fieldTypeToString(fieldType.getType()), fieldType.toString()));
			}
			return sb.toString();
		}	
		/**
		 * True when the does-not-update bit is clear, e.g. rules 0x0000 gives true and 0x0001
		 * gives false.
		 */
		public boolean doesUpdateLastValue() {
			return (0 == (rules & RULE_DOES_NOT_UPDATE_LAST_VALUE)) ? true : false;
		}		
		public int fieldId;
		public IFieldType fieldType;
		public short fieldStatus;
		public short rules;
	}
	
	/**
	 * Keeps the value object apart from field.fieldType so it survives while the field is
	 * undefined (field.fieldType null) and can be refilled when a value of the same type arrives
	 * again.
	 */
	class CachedField {
		Field field;
		IFieldType fieldType;
		
		CachedField(int fieldId) {
			field = new Field(fieldId);
		}		
	}
	
	/**
	 * Walks fieldIdList by position and maps each id to its cache slot; the position lives in this
	 * one shared instance.
	 */
	private class FieldIterator  implements Iterator<Field> {
		FieldIterator() {
		}
		public boolean hasNext() {
			return (iteratorPos < fieldIdList.size());
		}
		public Field next() {
			return cachedFieldList.get(fieldIdList.get(iteratorPos++)).field;
		}
		public void remove() {
			throw new UnsupportedOperationException();
		}
		public void reset() {
			iteratorPos = 0;
		}
		int iteratorPos;
	}
	
	/**
	 * Every call rewinds and returns the same iterator object, so loops over one validator must
	 * not be nested or run at the same time, or they would share one position.
	 */
	public Iterator<Field> iterator() {
		fieldIterator.reset();
		return fieldIterator;
	}
	
	/**
	 * Lists are pre-sized for 1024 entries; the static counter counts constructions across all
	 * instances, and past 10000 each further construction logs a warning urging that one validator
	 * be kept and reused.
	 */
	public FieldListValidator() {
		fieldIdList = new ArrayList<Integer> (1024);
		cachedFieldList = new ArrayList<CachedField> (1024);
		fieldIdPresentBitmap = new BitSet();

		if (constructorCounter.incrementAndGet() > 10000) {
			log.warning(new StringBuilder().
					append("You have created ").append(constructorCounter.get()).append(" instances of FieldListValidator.").append("\n").
					append("You are constructing a new FieldListValidator per update that is expensive.").append("\n").
					append("Please change your code to make FieldListValidator a class member as discribed in FAQ "). append("http://support.vendor.example/modules/smartfaq/faq.php?faqid=37").
					append(" and demonstrated in samples.").toString());
		}
	}
	
	public FieldListValidator(FieldData fieldData) throws MiddlewareException {
		this();
		initialize(fieldData);
	}
	
	public void initialize(FieldData fieldData) throws MiddlewareException {		
		// reset clears the present set but keeps cached slots, so an id absent from this message
		// is reported absent even though its old slot remains.
		reset();
		// Rebinds the shared reader to this message's buffer, length and version; every following
		// read consumes from it.
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);

		// process all the fields
		while (!messageValidator.isEndOfMessage()) {
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);
			// shouldSkipFields is false here, so fields marked not to update the last value are
			// still decoded and stored.
			updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader),
					FieldHeaderDefinitions.isFieldDefined(fieldHeader), 
					false, 
					getCachedField(fieldId));	

			// A repeated id overwrites its slot but keeps its first position in fieldIdList, since
			// its bit is already set.
			if (!fieldIdPresentBitmap.get(fieldId)) {
				fieldIdPresentBitmap.set(fieldId, true);
				Integer fieldIdInstance = UniversalFieldHelper.getCachedFieldId(fieldId);
				fieldIdList.add(fieldIdInstance);
			}
		}
		// Set only after the whole message is parsed; an exception midway leaves it false from
		// reset, so getField then returns null.
		isInitialized = true;
	}

	/**
	 * Like initialize(FieldData), but only ids set in updateOnlyFieldIds are stored; other fields
	 * are still read through so the reader reaches the next header.
	 */
	public void initialize(FieldData fieldData, BitSet updateOnlyFieldIds) throws MiddlewareException {
		
		reset();
		
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while (!messageValidator.isEndOfMessage()) {
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);
			if (updateOnlyFieldIds.get(fieldId)) {
				updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader),
							FieldHeaderDefinitions.isFieldDefined(fieldHeader),
							false,
							getCachedField(fieldId));
				if ((!fieldIdPresentBitmap.get(fieldId))) {
					fieldIdPresentBitmap.set(fieldId, true);
					Integer fieldIdInstance = UniversalFieldHelper.getCachedFieldId(fieldId);
					fieldIdList.add(fieldIdInstance);
				}
			} else {				
				// validateField consumes the rules byte and value without storing them; without it
				// the reader would stop inside a value and misread the next header.
				validateField(messageValidator, FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader),
						FieldHeaderDefinitions.isFieldDefined(fieldHeader));
			}
		}
		isInitialized = true;
	}
			
	// apply update to master from update only fields that exist in master
	public void applyUpdateToExistingFieldsOnly(FieldListValidator fieldListValidator) throws MiddlewareException {
	
		// use iterator to work on actual fields
		for (Field field : fieldListValidator) {
			// Only ids already present here are touched; the source slot is read by id, and a
			// source field marked not to update the last value leaves the target unchanged inside
			// updateField.
			int fieldId = field.fieldId;
			
			if (fieldIdPresentBitmap.get(fieldId)) {
				CachedField sourceCachedField = fieldListValidator.cachedFieldList.get(fieldId);					
				updateField(sourceCachedField, getCachedField(fieldId));
			}
		}
		isInitialized = true;
	}	
	
	// apply update from the message only to fields that are already present
	public void applyUpdateToExistingFieldsOnly(FieldData fieldData) throws MiddlewareException {
		
		// No reset here, so existing fields and values remain and the message overwrites only the
		// present fields it carries.
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while (!messageValidator.isEndOfMessage()) {
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);
			
			if (fieldIdPresentBitmap.get(fieldId)) {
				try {
					// shouldSkipFields is true: a field marked not to update the last value has
					// its bytes consumed and then STATUS_CODE_IGNORED thrown, which the catch
					// turns into skipping that field.
					updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader),
							FieldHeaderDefinitions.isFieldDefined(fieldHeader), true, getCachedField(fieldId));
				} catch (MiddlewareException me) {					
					if (StatusCode.STATUS_CODE_IGNORED == me.getStatusCode()){						
						continue;
					} else {
						// Any other status is a decode error and aborts the merge, leaving fields
						// already applied in place.
						throw me;
					}
				}				
			} else {
				// Ids not present here are read past without storing, keeping the reader aligned.
				validateField(messageValidator, FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader),
						FieldHeaderDefinitions.isFieldDefined(fieldHeader));
			}
		}
		isInitialized = true;
	}	
	
	/**
	 * Merges every source field, adding new ids to this validator's present set; unlike the
	 * existing-only variant this one can grow fieldIdList.
	 */
	public void applyUpdate(FieldListValidator fieldListValidator) throws MiddlewareException {
		
		// use iterator to work on actual fields
		for (Field field : fieldListValidator) {
			int fieldId = field.fieldId;
			CachedField sourceCachedField = fieldListValidator.cachedFieldList.get(fieldId);
			updateField(sourceCachedField, getCachedField(fieldId));
			// A new id is recorded only when the source field updates the last value; e.g. source
			// field 7 with rules 0x0001 and absent here gets an empty slot from getCachedField,
			// updateField returns early, and 7 stays absent.
			if (!fieldIdPresentBitmap.get(fieldId) && field.doesUpdateLastValue()) {
				fieldIdPresentBitmap.set(fieldId, true);
				fieldIdList.add(fieldId);
			}
		}
		isInitialized = true;
	}
	
	/**
	 * Merges a raw update message without reset: carried fields are stored and new ids appended,
	 * except those marked not to update the last value.
	 */
	public void applyUpdate(FieldData fieldData) throws MiddlewareException {
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while (!messageValidator.isEndOfMessage()) {
			int fieldId;
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);
			try {
				updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), 
						FieldHeaderDefinitions.isFieldDefined(fieldHeader), 
						true,
						getCachedField(fieldId));
			} catch (MiddlewareException me) {
				// The ignored field's bytes were already consumed, so continue goes to the next
				// header; the field is not marked present.
				if (StatusCode.STATUS_CODE_IGNORED == me.getStatusCode()) {
					continue;
				} else {
					throw me;
				}
			}			
			
			if (!fieldIdPresentBitmap.get(fieldId)) {
				fieldIdPresentBitmap.set(fieldId, true);
				fieldIdList.add(fieldId);
			}
		}
		isInitialized = true;
	}	
	
	// copy a field from another validator's cache into the target cached field
	void updateField(CachedField sourceCachedField, 
						CachedField targetCachedField) throws MiddlewareException {
		// fields that do no last value are skipped
		if ((sourceCachedField.field.rules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) {			
			// Returns before touching the target, so its status, rules and value all stay as they
			// were.
			return;
		}
						
		// update status and rules
		targetCachedField.field.fieldStatus = sourceCachedField.field.fieldStatus;
		// Status and rules are copied before the value check, so an undefined source still marks
		// the target undefined.
		targetCachedField.field.rules = sourceCachedField.field.rules;

		// skip if the source field is undefined (skip the value).
		if (null == sourceCachedField.field.fieldType) {
			// Only the exposed reference is cleared; targetCachedField.fieldType keeps the old
			// value object for reuse.
			targetCachedField.field.fieldType = null;
			return;
		}		
		
		// if there is a similar field type already there just update the value
		if (	null != targetCachedField.fieldType && 
				targetCachedField.fieldType.getType() ==  sourceCachedField.fieldType.getType()) {
			// Same type id: the value is assigned into the existing object so no allocation is
			// needed; a missing or different type is replaced by a clone from FieldTypeFactory.
			targetCachedField.fieldType.assign(sourceCachedField.fieldType);
		} else {
			// clone the source field type
			targetCachedField.fieldType = FieldTypeFactory.getInstance().clone(sourceCachedField.fieldType);
		}
		
		// expose the cached field type through the field
		targetCachedField.field.fieldType = targetCachedField.fieldType;
		
	}

	// update field - may throw a MiddlewareException with STATUS_CODE_IGNORED for a skipped field
	// if shouldSkipFields == true, then skip fields that do not last value and do not update our
	// local representation of the field type if it does exist.
	protected void updateField(boolean isFieldRulesPresent, 
								boolean isFieldDefined,
								boolean shouldSkipFields,
								CachedField cachedField) throws MiddlewareException {
		
		// Defaults: a field with neither a rules byte nor a value ends undefined with RULE_NONE
		// and a null type.
		short fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
		short fieldRules = Field.RULE_NONE;
		IFieldType fieldType = null;
		
		if (isFieldRulesPresent) {
			// process the rules for the field
			short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();
			// The status comes from the rules byte; any value above FIELD_STATUS_NOT_PERMISSIONED
			// is rejected as INVALID_FORMAT.
			fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
			if (fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
			// A rules byte whose update flag is clear sets the does-not-update bit.
			if (!FieldRuleDefinitions.shouldUpdateField(tempFieldRules)) {
				fieldRules |= Field.RULE_DOES_NOT_UPDATE_LAST_VALUE;
			}
		}
		if (isFieldDefined) {
			// The type byte is read with bounds 0 and NUMBER_OF_FIELD_TYPES - 1.
			short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId() - 1);
			// When skipping, fields that do not update the last value are only validated and skipped,
			// so no field type is created for them.
			if (shouldSkipFields && 
				(fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) {
				// The body is validated first so the reader ends at the next header before IGNORED
				// is thrown; the cached slot is left untouched.
				BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
				throw new MiddlewareException(StatusCode.STATUS_CODE_IGNORED);
			}
			
			// Reuse the slot's value object when its type id matches; otherwise a new one from the
			// factory replaces it.
			if (null == cachedField.fieldType || cachedField.fieldType.getType() != type) {
				cachedField.fieldType = FieldTypeFactory.getInstance().create(type);
			}				
			fieldStatus = FieldStatus.FIELD_STATUS_DEFINED;
			fieldType = cachedField.fieldType;
			// Deserialization writes into the cached object, so a Field or value obtained earlier
			// sees the new value in place.
			fieldType.deserializeLengthAndBody(messageValidator);			
		} else if (shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) {
			// No value to consume, but the field is marked not to update while skipping, so only
			// IGNORED is signalled.
			throw new MiddlewareException(StatusCode.STATUS_CODE_IGNORED);
		} else if (FieldStatus.FIELD_STATUS_DEFINED == fieldStatus) {
			// a field marked as defined but carrying no value is treated as undefined
			fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
		}
		
		// All three are written together at the end, so a throw above leaves the slot's status and
		// rules as they were.
		cachedField.field.fieldStatus = fieldStatus;
		cachedField.field.rules = fieldRules;
		cachedField.field.fieldType = fieldType;
	}
	
	// update field - may throw a MiddlewareException with STATUS_CODE_IGNORED for a skipped field
	// if shouldSkipFields == true, then skip fields that do not last value and do not update our
	// local representation of the field type if it does exist.
	protected void updateField(MessageValidator messageValidator,
			boolean isFieldRulesPresent, 
			boolean isFieldDefined,
			boolean shouldSkipFields,
			CachedField cachedField) throws MiddlewareException {
		// Same as the overload above, but reads from the given validator.
		short fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
		short fieldRules = Field.RULE_NONE;
		IFieldType fieldType = null;

		// Every read in this overload uses the parameter, which shadows the instance reader, so
		// the caller's reader advances and the shared one is untouched.
		if (isFieldRulesPresent) {
			// process the rules for the field
			short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();
			fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
			if (fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
			if (!FieldRuleDefinitions.shouldUpdateField(tempFieldRules)) {
				fieldRules |= Field.RULE_DOES_NOT_UPDATE_LAST_VALUE;
			}
		}
		if (isFieldDefined) {
			short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId() - 1);
			// When skipping, fields that do not update the last value are only validated and skipped,
			// so no field type is created for them.
			if (shouldSkipFields && 
				(fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) {
				BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
				throw new MiddlewareException(StatusCode.STATUS_CODE_IGNORED);
			}
			
			if (null == cachedField.fieldType || cachedField.fieldType.getType() != type) {
				cachedField.fieldType = FieldTypeFactory.getInstance().create(type);
			}				
			fieldStatus = FieldStatus.FIELD_STATUS_DEFINED;
			fieldType = cachedField.fieldType;
			fieldType.deserializeLengthAndBody(messageValidator);			
		} else if (shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) {
			throw new MiddlewareException(StatusCode.STATUS_CODE_IGNORED);
		} else if (FieldStatus.FIELD_STATUS_DEFINED == fieldStatus){
			// a field marked as defined but carrying no value is treated as undefined
			fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
		}
		
		cachedField.field.fieldStatus = fieldStatus;
		cachedField.field.rules = fieldRules;
		cachedField.field.fieldType = fieldType;	
	}
	
	// this functions will iterate and validate a field in the message
	// and just skip the values.
	protected void validateField(MessageValidator messageValidator, boolean isFieldRulesPresent, boolean isFieldDefined) throws MiddlewareException {
		// Mirrors the update path's reads and status check but stores nothing and ignores the
		// update flag.
		if (isFieldRulesPresent) {
			// process the rules for the field
			short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();
			short fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
			if (fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED) {
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
		}
		if (isFieldDefined) {
			short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId() - 1);
			// Checks and steps over the value's length and body without creating a value object.
			BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
		}
	}	
	
	/**
	 * Marks an id present without touching its cache slot; a repeated call changes nothing.
	 */
	protected void setFieldIdPresent(int fieldId) {
		if (!fieldIdPresentBitmap.get(fieldId)) {
			fieldIdPresentBitmap.set(fieldId, true);
			Integer fieldIdInstance = UniversalFieldHelper.getCachedFieldId(fieldId);
			fieldIdList.add(fieldIdInstance);
		}
	}
	
	/**
	 * Pads the list with nulls until index fieldId exists, then creates the slot lazily; e.g.
	 * fieldId 5 on an empty list pads until the size exceeds 6, then fills index 5. Since ids are
	 * indexes, the list grows with the largest id seen.
	 */
	protected CachedField getCachedField(int fieldId) {
		if (fieldId >= cachedFieldList.size()) {
			cachedFieldList.ensureCapacity(fieldId +1);			
			while (cachedFieldList.size() <= fieldId+1) {
				cachedFieldList.add(null);
			}
		}
		CachedField cachedField  = cachedFieldList.get(fieldId);
		if (null == cachedField) {
			cachedField = new CachedField(fieldId);
			cachedFieldList.set(fieldId, cachedField);
		}
		return cachedField;
	}
	
	/**
	 * Clears presence only; cached slots and their value objects stay for reuse by the next
	 * decode.
	 */
	public void reset() {	
		isInitialized = false;
		fieldIdList.clear();
		fieldIdPresentBitmap.clear();
		// cached fields are kept so that created field types can be reused.
	}
	
	public int getNumberOfFields() {
		return fieldIdList.size();
	}

	/**
	 * Returns null before initialization or for an absent id; otherwise the live cached Field.
	 */
	public Field getField(int fieldId) {
		
		if (!isInitialized()) {
			return null;
		}
		
		if (!isFieldPresent(fieldId)) {
			return null;
		}
		
		return cachedFieldList.get(fieldId).field;
	}
	
	public boolean isFieldPresent(int fieldId) {
		return fieldIdPresentBitmap.get(fieldId);		
	}
	
	public boolean isInitialized() {
		return isInitialized;
	}
	
	/**
	 * Same null cases as getField; for a present field its status decides between the value object
	 * and a MiddlewareException.
	 */
	public <T extends IFieldType> T getActivFieldType(int fieldId, int fieldType) throws MiddlewareException {
		
		if (!isInitialized()) {
			return null;
		}
		
		if (!isFieldPresent(fieldId)) {
			return null;
		}
		return (T)((cachedFieldList.get(fieldId).field).getActivFieldTypeHelper(fieldType));
	}		
	
	/**
	 * Indexed by field id rather than by arrival; entries stay null for ids never seen.
	 */
	private ArrayList<CachedField> cachedFieldList;
	/**
	 * One bit per field id in the current state, mirroring fieldIdList for constant-time presence
	 * checks.
	 */
	private BitSet fieldIdPresentBitmap;
	
	// ids of the present fields, in order of arrival
	private List<Integer> fieldIdList;
	
	// iterator - a single instance is reused to avoid allocation
	private FieldIterator fieldIterator = new FieldIterator();
	
	// field validator
	private MessageValidator messageValidator = new MessageValidator();
	
	// is initialized
	protected boolean isInitialized;
	
	// counter
	public static AtomicInteger constructorCounter = new AtomicInteger();
}
