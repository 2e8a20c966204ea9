/*
 * Decodes a binary field list into per-id Field records and merges later updates into them. Each
 * entry starts with a little-endian 16-bit header giving the id and whether a rules byte and a
 * type-and-body follow. The decoding overloads of updateField read those parts and store the
 * result in a CachedField kept at index fieldId of cachedFieldList. fieldIdPresentBitmap and
 * fieldIdList record which ids the current message holds and in what order they first arrived, and
 * the iterator walks that order. reset clears only those two, so CachedField objects and their
 * decoded type instances survive and are reused by later messages.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common.detail;

import com.ralnotro.contentplatform.contentgatewayapi.common.FieldData;
import com.ralnotro.contentplatform.contentgatewayapi.common.UniversalFieldHelper;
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

public abstract class FieldListValidator implements Iterable<FieldListValidator.Field>
{
	/**
	 * One decoded field: its status, its rule flags and, when typed, its value instance;
	 * getActivFieldType checks the status before handing the value out.
	 */
	public static class Field
	{
		public static final short RULE_NONE = 0;
		/**
		 * Bit flag in rules; when set, the field's value must not replace the last value, so
		 * merges leave the target unchanged.
		 */
		public static final short RULE_DOES_NOT_UPDATE_LAST_VALUE = 0x0001;

		public Field(int fieldId)
		{
			this.fieldId = fieldId;
		}

		public Field(int fieldId, IFieldType fieldType, short fieldStatus, short rules)
		{
			this.fieldId = fieldId;
			this.fieldType = fieldType;
			this.fieldStatus = fieldStatus;
			this.rules = rules;
		}

		@SuppressWarnings("unchecked")
		public <T extends IFieldType> T getActivFieldType(int fieldType) throws MiddlewareException
		{
			return (T) getActivFieldTypeHelper(fieldType);
		}
		/**
		 * Only a DEFINED field whose type id equals the requested one yields its value; a mismatch
		 * gives INVALID_FIELD_TYPE, each other known status maps to its own code, e.g.
		 * NOT_PERMISSIONED gives ACCESS_DENIED, and anything else gives FAILURE.
		 */
		private IFieldType getActivFieldTypeHelper(int fieldType) throws MiddlewareException
		{
			switch (fieldStatus)
			{
				case FieldStatus.FIELD_STATUS_DEFINED:
				{
					if (fieldType == this.fieldType.getType())
						return this.fieldType;

					throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FIELD_TYPE);
				}
				case FieldStatus.FIELD_STATUS_UNDEFINED:
				{
					throw new MiddlewareException(StatusCode.STATUS_CODE_UNDEFINED_FIELD);
				}
				case FieldStatus.FIELD_STATUS_NOT_FOUND:
				{
					throw new MiddlewareException(StatusCode.STATUS_CODE_NOT_FOUND);
				}
				case FieldStatus.FIELD_STATUS_NOT_PERMISSIONED:
				{
					throw new MiddlewareException(StatusCode.STATUS_CODE_ACCESS_DENIED);
				}
				default:
				{
					throw new MiddlewareException(StatusCode.STATUS_CODE_FAILURE);
				}
			}
		}

		/**
		 * Same test as the DEFINED branch of the helper, answered as a boolean instead of an
		 * exception.
		 */
		public boolean canConvertToType(int fieldType) throws MiddlewareException
		{
			return (fieldStatus == FieldStatus.FIELD_STATUS_DEFINED) && (fieldType == this.fieldType.getType());
		}
		
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append(String.format("fieldId=%d, ", fieldId));
			sb.append(String.format("fieldStatus=%s, ", FieldStatus.fieldStatusToString(fieldStatus)));
			sb.append(String.format("rules=%s, ", ((rules & RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0) ? "RULE_DOES_NOT_UPDATE_LAST_VALUE" : "RULE_NONE"));
			// The type is printed only for DEFINED fields; fields with other statuses may carry a
			// null type.
			if(fieldStatus == FieldStatus.FIELD_STATUS_DEFINED)
				sb.append(String.format("fieldType=%s [%s] ", FieldTypeEnum.fieldTypeToString(fieldType.getType()), fieldType.toString()));
			
			return sb.toString();
		}

		public boolean doesUpdateLastValue()
		{
			// True when the RULE_DOES_NOT_UPDATE_LAST_VALUE bit is clear; e.g. rules 0x0001 gives
			// false, rules 0 gives true.
			return 0 == (rules & RULE_DOES_NOT_UPDATE_LAST_VALUE);
		}

		public int fieldId;
		public short fieldStatus;
		public short rules;
		public IFieldType fieldType;
	}

	/**
	 * Pairs the reported Field with the type instance kept for reuse. The two can differ: a field
	 * without a type sets field.fieldType to null but keeps fieldType, and a failed decode can
	 * leave a newly created fieldType that field does not point to.
	 */
	class CachedField
	{
		CachedField(int fieldId) { field = new Field(fieldId); }

		Field field;
		IFieldType fieldType;
	}

	protected FieldListValidator()
	{
		// 1024 is only the initial capacity; both lists start empty.
		fieldIdList = new ArrayList<Integer>(1024);
		cachedFieldList = new ArrayList<CachedField>(1024);
		fieldIdPresentBitmap = new BitSet();		
	}
	
	protected FieldListValidator(FieldData fieldData) throws MiddlewareException
	{
		// Runs the no-arg constructor first so the collections exist before initialize parses.
		this();
		initialize(fieldData);
	}

	protected void initialize(FieldData fieldData) throws MiddlewareException
	{
		// Clears presence and order but keeps cached entries, so an id seen in an earlier message
		// reuses its value instance.
		reset();

		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while(! messageValidator.isEndOfMessage())
		{
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);

			// shouldSkipFields is false, so even fields flagged not to update the last value are
			// decoded and stored during a full initialize.
			StatusCode statusCode = updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader), false, getCachedField(fieldId));
			if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
				throw new MiddlewareException(statusCode);

			// A repeated id is decoded again and overwrites the stored value, but it stays listed
			// once, at its first position.
			if(! fieldIdPresentBitmap.get(fieldId))
			{
				fieldIdPresentBitmap.set(fieldId, true);
				// This path lists the id returned by UniversalFieldHelper.getCachedFieldId, while
				// applyUpdate lists the raw id; the iterator uses list entries as indexes into
				// cachedFieldList.
				fieldIdList.add(UniversalFieldHelper.getCachedFieldId(fieldId));
			}
		}

		isInitialized = true;
	}

	protected void initialize(FieldData fieldData, BitSet updateOnlyFieldIds) throws MiddlewareException
	{
		reset();

		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while(! messageValidator.isEndOfMessage())
		{
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);

			// Only ids in updateOnlyFieldIds are decoded and recorded; the rest never enter the
			// presence set.
			if( updateOnlyFieldIds.get(fieldId) )
			{
				StatusCode statusCode = updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader), false, getCachedField(fieldId));
				if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
					throw new MiddlewareException(statusCode);

				if(! fieldIdPresentBitmap.get(fieldId))
				{
					fieldIdPresentBitmap.set(fieldId, true);

					fieldIdList.add(UniversalFieldHelper.getCachedFieldId(fieldId));
				}
			}
			else
			{
				// Unwanted fields must still be read through so the validator moves past their
				// bytes; otherwise the next header would be read from inside a body.
				validateField(messageValidator, FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader));
			}
		}

		isInitialized = true;
	}

	public void applyUpdateToExistingFieldsOnly(FieldListValidator fieldListValidator) throws MiddlewareException
	{
		// Uses the source's single shared iterator, so another iterator() call on the source
		// during this loop would restart it.
		for(Field field : fieldListValidator)
		{
			int fieldId = field.fieldId;			
			if(! fieldIdPresentBitmap.get(fieldId))
				continue;

			// A source field flagged not to update the last value leaves the target entry
			// untouched; see the merge overload of updateField.
			CachedField sourceCachedField = fieldListValidator.cachedFieldList.get(fieldId);

			StatusCode statusCode = updateField(sourceCachedField, getCachedField(fieldId));
			if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
				throw new MiddlewareException(statusCode);
		}

		// Set even when no field matched, since the existing fields remain valid.
		isInitialized = true;
	}

	protected void applyUpdateToExistingFieldsOnly(FieldData fieldData) throws MiddlewareException
	{
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while(! messageValidator.isEndOfMessage())
		{
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);

			// Only ids the current message already holds are decoded; shouldSkipFields is true, so
			// a no-update field is consumed and reported as IGNORED, which is tolerated here.
			if(fieldIdPresentBitmap.get(fieldId))
			{
				StatusCode statusCode = updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader), true, getCachedField(fieldId));
				if(statusCode != StatusCode.STATUS_CODE_SUCCESS && StatusCode.STATUS_CODE_IGNORED != statusCode)
					throw new MiddlewareException(statusCode);
			}
			else
			{
				validateField(messageValidator, FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader));
			}
		}

		isInitialized = true;
	}

	/**
	 * Unlike the existing-only variant, this also adds fields not yet held, appending them after
	 * the current order; a field that does not update the last value is not added.
	 */
	public void applyUpdate(FieldListValidator fieldListValidator) throws MiddlewareException
	{
		for(Field field : fieldListValidator)
		{
			int fieldId = field.fieldId;

			CachedField sourceCachedField = fieldListValidator.cachedFieldList.get(fieldId);

			StatusCode statusCode = updateField(sourceCachedField, getCachedField(fieldId));
			if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
				throw new MiddlewareException(statusCode);

			// A no-update field returns success from the merge but is not added as a new field;
			// e.g. a new id carrying rule 0x0001 is neither listed nor marked present.
			if(! fieldIdPresentBitmap.get(fieldId) && field.doesUpdateLastValue())
			{
				fieldIdPresentBitmap.set(fieldId, true);
				fieldIdList.add(fieldId);
			}
		}

		isInitialized = true;
	}

	protected void applyUpdate(FieldData fieldData) throws MiddlewareException
	{
		messageValidator.initialize(fieldData.buffer.getBuffer(), fieldData.buffer.getDataLength(), fieldData.messageVersion);
		while(! messageValidator.isEndOfMessage())
		{
			char fieldHeader = messageValidator.validateUnsignedBinaryIntegralShort(MessageHandler.Endian.ENDIAN_LITTLE);
			int fieldId = FieldHeaderDefinitions.getFieldId(fieldHeader);

			StatusCode statusCode = updateField(FieldHeaderDefinitions.isFieldRulesPresent(fieldHeader), FieldHeaderDefinitions.isFieldDefined(fieldHeader), true, getCachedField(fieldId));
			if(statusCode != StatusCode.STATUS_CODE_SUCCESS)
			{
				// An ignored field leaves both the stored value and the order untouched and is not
				// added.
				if( StatusCode.STATUS_CODE_IGNORED == statusCode )
				{
					continue;
				}
				throw new MiddlewareException(statusCode);
			}

			if(! fieldIdPresentBitmap.get(fieldId))
			{
				fieldIdPresentBitmap.set(fieldId, true);
				fieldIdList.add(fieldId);
			}
		}

		isInitialized = true;
	}

	private class FieldIterator implements Iterator<Field>
	{
		@Override public boolean hasNext() { return iteratorPos < fieldIdList.size(); }
		/**
		 * iteratorPos is shared state: iterator() returns this same object after rewinding it.
		 */
		@Override public Field next() { return cachedFieldList.get(fieldIdList.get(iteratorPos++)).field; }
		@Override public void remove() { throw new UnsupportedOperationException(); }
		public void reset() { iteratorPos = 0; }

		int iteratorPos;
	}

	@Override
	public Iterator<Field> iterator()
	{
		fieldIterator.reset();
		return fieldIterator;
	}

	/**
	 * Marks an id present and lists it without decoding anything into its entry.
	 */
	protected void setFieldIdPresent(int fieldId)
	{
		if(! fieldIdPresentBitmap.get(fieldId))
		{
			fieldIdPresentBitmap.set(fieldId, true);
			fieldIdList.add(UniversalFieldHelper.getCachedFieldId(fieldId));
		}
	}

	private StatusCode updateField(CachedField sourceCachedField, CachedField targetCachedField)
	{
		try
		{
			if( (sourceCachedField.field.rules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0 )
			{
				return StatusCode.STATUS_CODE_SUCCESS;
			}

			targetCachedField.field.fieldStatus = sourceCachedField.field.fieldStatus;
			targetCachedField.field.rules = sourceCachedField.field.rules;
			
			// A source without a value clears the target's reported type but keeps the target's
			// cached instance for later reuse.
			if( null == sourceCachedField.field.fieldType )
			{
				targetCachedField.field.fieldType = null;
				return StatusCode.STATUS_CODE_SUCCESS;
			}
			
			// Reuses the target instance when its type id matches and copies the value in with
			// assign; otherwise a fresh clone of the source instance replaces it.
			if( null == targetCachedField.fieldType 
					|| targetCachedField.fieldType.getType() != sourceCachedField.fieldType.getType() )
			{
				targetCachedField.fieldType = FieldTypeFactory.getInstance().clone(sourceCachedField.fieldType);
			}
			else
			{
				targetCachedField.fieldType.assign(sourceCachedField.fieldType);
			}
		}
		catch(MiddlewareException e)
		{
			// Status and rules may already have been copied when a clone or assign fails; the
			// reported type is then left as it was.
			return e.getStatusCode();
		}

		targetCachedField.field.fieldType = targetCachedField.fieldType;
		
		return StatusCode.STATUS_CODE_SUCCESS;
	}

	private StatusCode updateField(boolean isFieldRulesPresent, boolean isFieldDefined, boolean shouldSkipFields, CachedField cachedField)
	{
		// Starts as DEFINED: without a rules byte, a typed field counts as defined.
		short fieldStatus = FieldStatus.FIELD_STATUS_DEFINED;
		short fieldRules = Field.RULE_NONE;
		IFieldType fieldType = null;

		try
		{
			if(isFieldRulesPresent)
			{
				short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();

				fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
				// Statuses beyond NOT_PERMISSIONED are rejected as a format error before anything
				// is stored.
				if(fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED)
				{
					return StatusCode.STATUS_CODE_INVALID_FORMAT;
				}

				if(! FieldRuleDefinitions.shouldUpdateField(tempFieldRules))
				{
					fieldRules |= Field.RULE_DOES_NOT_UPDATE_LAST_VALUE;
				}	
			}

			if(isFieldDefined)
			{				
				// The type byte is range-checked against the known field types before it is used.
				short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId()-1);

				if(shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0)
				{
					// The body is still validated so the reader advances past it, but nothing is
					// stored.
					BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
					return StatusCode.STATUS_CODE_IGNORED;
				}
				else
				{
					// Keeps the cached instance when its type matches and creates a new one
					// otherwise, so steady updates to one field allocate nothing.
					if( null == cachedField.fieldType 
							|| cachedField.fieldType.getType() != type )
					{
						cachedField.fieldType = FieldTypeFactory.getInstance().create(type);						
					}
					fieldType = cachedField.fieldType;
					
					fieldType.deserializeLengthAndBody(messageValidator);
				}
			}
			else
			{
				// a field that does not update the last value is skipped, with or without a type
				if(shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0)
				{
					return StatusCode.STATUS_CODE_IGNORED;
				}
				// a field without a type cannot be defined
				if(FieldStatus.FIELD_STATUS_DEFINED == fieldStatus)
				{
					fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
				}
			}
		}
		catch(MiddlewareException e)
		{
			return e.getStatusCode();
		}

		// Only reached on success, so a failed or ignored field leaves the reported Field
		// unchanged, though cachedField.fieldType may already hold a new instance.
		cachedField.field.fieldStatus = fieldStatus;
		cachedField.field.rules = fieldRules;
		cachedField.field.fieldType = fieldType;

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	/**
	 * Unlike the private overload, this reads from the given validator and starts from UNDEFINED,
	 * setting DEFINED whenever a type is present. A typed field is therefore DEFINED even when its
	 * rules byte gave another status.
	 */
	protected StatusCode updateField(MessageValidator messageValidator, boolean isFieldRulesPresent, boolean isFieldDefined, boolean shouldSkipFields, CachedField cachedField)
	{
		short fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
		short fieldRules = Field.RULE_NONE;
		IFieldType fieldType = null;

		try
		{
			if(isFieldRulesPresent)
			{
				short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();

				fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
				if(fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED)
				{
					return StatusCode.STATUS_CODE_INVALID_FORMAT;
				}

				if(! FieldRuleDefinitions.shouldUpdateField(tempFieldRules))
				{
					fieldRules |= Field.RULE_DOES_NOT_UPDATE_LAST_VALUE;
				}	
			}

			if(isFieldDefined)
			{				
				short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId()-1);

				if(shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0)
				{
					BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
					return StatusCode.STATUS_CODE_IGNORED;
				}
				else
				{
					if( null == cachedField.fieldType 
							|| cachedField.fieldType.getType() != type )
					{
						cachedField.fieldType = FieldTypeFactory.getInstance().create(type);						
					}
					fieldStatus = FieldStatus.FIELD_STATUS_DEFINED;
					fieldType = cachedField.fieldType;
					
					fieldType.deserializeLengthAndBody(messageValidator);
				}
			}
			else
			{
				if(shouldSkipFields && (fieldRules & Field.RULE_DOES_NOT_UPDATE_LAST_VALUE) != 0)
				{
					return StatusCode.STATUS_CODE_IGNORED;
				}
				if(FieldStatus.FIELD_STATUS_DEFINED == fieldStatus)
				{
					fieldStatus = FieldStatus.FIELD_STATUS_UNDEFINED;
				}
			}
		}
		catch(MiddlewareException e)
		{
			return e.getStatusCode();
		}

		cachedField.field.fieldStatus = fieldStatus;
		cachedField.field.rules = fieldRules;
		cachedField.field.fieldType = fieldType;

		return StatusCode.STATUS_CODE_SUCCESS;
	}

	protected void validateField(MessageValidator messageValidator, boolean isFieldRulesPresent, boolean isFieldDefined) throws MiddlewareException
	{
		// Mirrors the decoding path but keeps nothing and throws instead of returning a status; it
		// serves to step over unwanted fields.
		if(isFieldRulesPresent)
		{
			short tempFieldRules = messageValidator.validateUnsignedBinaryIntegralByte();

			short fieldStatus = FieldRuleDefinitions.getFieldStatus(tempFieldRules);
			if(fieldStatus > FieldStatus.FIELD_STATUS_NOT_PERMISSIONED)
			{
				throw new MiddlewareException(StatusCode.STATUS_CODE_INVALID_FORMAT);
			}
		}

		if(isFieldDefined)
		{				
			short type = messageValidator.validateUnsignedBinaryIntegralByte(0, FieldTypeEnum.NUMBER_OF_FIELD_TYPES.getId()-1);
			BaseFieldType.validateSerializedLengthAndBody(type, messageValidator, null, null);
		}
	}
	
	protected CachedField getCachedField(int fieldId)
	{
		// Pads with nulls until the size exceeds fieldId+1; e.g. fieldId 5 on an empty list adds
		// seven nulls, leaving size 7.
		if(fieldId >= cachedFieldList.size())
		{
			cachedFieldList.ensureCapacity(fieldId+1);
			while( cachedFieldList.size() <= fieldId+1 )
			{
				cachedFieldList.add(null);
			}
		}

		CachedField cachedField = cachedFieldList.get(fieldId);
		// Entries are created lazily, on the first access to their id.
		if(null == cachedField)
		{
			cachedField = new CachedField(fieldId);
			cachedFieldList.set(fieldId, cachedField);
		}

		return cachedField;
	}

	public void reset()
	{
		// Until a later initialize or apply call sets isInitialized again, getField and
		// getActivFieldType return null.
		isInitialized = false;

		fieldIdList.clear();
		fieldIdPresentBitmap.clear();
	}
	
	public int getNumberOfFields()
	{
		return fieldIdList.size();
	}
	
	public Field getField(int fieldId)
	{
		if(! isInitialized())
		{
			return null;
		}
		
		// An id decoded in an earlier message still has a cached entry but is not returned unless
		// the current message holds it.
		if(! isFieldPresent(fieldId))
		{
			return null;
		}			
		
		return cachedFieldList.get(fieldId).field;
	}
	
	public boolean isFieldPresent(int fieldId)
	{		
		return fieldIdPresentBitmap.get(fieldId);		
	}
	
	public boolean isInitialized() { return isInitialized; }

	@SuppressWarnings("unchecked")
	public <T extends IFieldType> T getActivFieldType(int fieldId, int fieldType) throws MiddlewareException
	{
		if(! isInitialized())
		{
			return null;
		}
		
		if(! isFieldPresent(fieldId))
		{
			return null;
		}
		
		// Present fields go through the status check, so an undefined or unpermissioned field
		// throws rather than returning null.
		return (T) cachedFieldList.get(fieldId).field.getActivFieldTypeHelper(fieldType);
	}
	
	private FieldIterator fieldIterator = new FieldIterator();	
	private ArrayList<CachedField> cachedFieldList;
	private BitSet fieldIdPresentBitmap;
	private List<Integer> fieldIdList;

	private MessageValidator messageValidator = new MessageValidator();

	protected boolean isInitialized;
}
